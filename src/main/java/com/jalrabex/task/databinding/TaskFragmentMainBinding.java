/*
 * Abstract data binding for a fragment layout that holds an ad container and the library's
 * WebView. The binding subclass receives both views through the constructor. It implements
 * setFragment, which the @Bindable mFragment field backs, so the layout's expressions can reach
 * the TaskMainFragment.
 */
package com.jalrabex.task.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.tortazo.databinding.widget.WebView;

/** Binding of task_fragment_main. */
public abstract class TaskFragmentMainBinding extends ViewDataBinding {
    public final FrameLayout adGroup;
    public final WebView webView;

    @Bindable
    protected TaskMainFragment mFragment;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. adGroup and webView are final, so each
     * binding keeps the same two views for its whole life.
     */
    protected TaskFragmentMainBinding(DataBindingComponent component, View root, int localFieldCount, FrameLayout adGroup, WebView webView) {
        super(component, root, localFieldCount);
        this.adGroup = adGroup;
        this.webView = webView;
    }

    public abstract void setFragment(TaskMainFragment fragment);
}
