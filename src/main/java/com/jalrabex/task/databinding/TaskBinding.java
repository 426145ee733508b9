/*
 * A subclass gives its count of tagged views, its count of observable slots and its model's
 * variable id, and copies the model onto views in bind. setVariable stores the model and schedules
 * a rebind; executeBindings then clears dirty and runs bind. Inside bind, the visibility and text
 * helpers register observables so that a later change binds again.
 */
package com.jalrabex.task.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tortazo.databinding.BindData;

/**
 * Base of the task layouts' bindings: the root is tagged "layout/<name>_0" and the bound views "binding_1".."binding_N"
 * (views[N]). The model is set under one variable id; a change of a watched observable binds it again.
 */
abstract class TaskBinding<M> extends ViewDataBinding {
    final View[] views;
    M model;
    private final int variableId;
    private boolean dirty;

    TaskBinding(DataBindingComponent component, View root, int viewCount, int observables, int variableId) {
        super(component, root, observables);
        // Each view is indexed by the number in its tag, so views[0] is the root; the tags are
        // cleared once they have been read.
        Object[] bindings = mapBindings(component, root, viewCount, null, null);
        views = new View[viewCount];
        for (int i = 0; i < viewCount; i++) {
            views[i] = (View) bindings[i];
            if (views[i] != null) views[i].setTag(null);
        }
        this.variableId = variableId;
        setRootTag(root);
        // No model is set yet, so this first pass binds nothing, because executeBindings skips
        // bind while model is null.
        invalidateAll();
    }

    /** Binds the model (not null) to the views. */
    abstract void bind(M model);

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout does not use that variable.
        if (variableId != this.variableId) return false;
        model = (M) variable;
        notifyPropertyChanged(variableId);
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the library request a rebind whenever any watched observable
        // changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before bind runs, so a change arriving during bind marks the binding dirty
            // again.
            dirty = false;
        }
        if (model != null) bind(model);
    }

    /** A click on views[view] is model.onClick(id). */
    void click(int view, int id) {
        // The model must implement BindData.OnClickListener, or this cast throws.
        BindData.bindClick(views[view], (BindData.OnClickListener) model, id);
    }

    void visibility(int view, int localFieldId, ObservableInt value) {
        // localFieldId must be below the observables count given to the constructor; for example,
        // a count of 1 allows only slot 0.
        updateRegistration(localFieldId, value);
        views[view].setVisibility(value.get());
    }

    void text(int view, int localFieldId, ObservableField<String> value) {
        updateRegistration(localFieldId, value);
        ((TextView) views[view]).setText(value.get());
    }
}
