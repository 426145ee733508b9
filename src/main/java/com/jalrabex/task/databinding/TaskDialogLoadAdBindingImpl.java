/*
 * Attaches a LoadAdDialog to a layout tagged only at its root; bind updates no views and no
 * observables are registered.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.LoadAdDialog;

import binding.AdPositions;

public class TaskDialogLoadAdBindingImpl extends TaskBinding<LoadAdDialog> {
    public TaskDialogLoadAdBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(LoadAdDialog model) {
    }
}
