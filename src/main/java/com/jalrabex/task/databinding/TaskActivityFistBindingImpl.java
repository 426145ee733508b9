/*
 * Binds a FistActivity to a layout whose only tagged view is its root: one view, no observables,
 * and bind changes nothing.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.activities.FistActivity;

import binding.AdPositions;

public class TaskActivityFistBindingImpl extends TaskBinding<FistActivity> {
    public TaskActivityFistBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1, 0, AdPositions.VIEW_MODEL);
    }

    @Override
    void bind(FistActivity model) {
    }
}
