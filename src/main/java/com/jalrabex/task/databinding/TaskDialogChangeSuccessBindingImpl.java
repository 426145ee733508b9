/*
 * Gives the success dialog one clickable view, views[1], reported as id 0; the layout has 2 tagged
 * views including the root and no observables.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.ChangeSuccessDialog;

import binding.AdPositions;

public class TaskDialogChangeSuccessBindingImpl extends TaskBinding<ChangeSuccessDialog> {
    public TaskDialogChangeSuccessBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 2, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(ChangeSuccessDialog model) {
        click(1, 0);
    }
}
