/*
 * Holds the Web activity bound to the web layout and has no view fields. A subclass implements
 * setActivity, and localFieldCount is passed to the library as the number of observable slots.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.ui.activities.Web;

/** Binding of task_activity_web. */
public abstract class TaskActivityWebBinding extends ViewDataBinding {
    @Bindable
    protected Web mActivity;

    protected TaskActivityWebBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setActivity(Web activity);
}
