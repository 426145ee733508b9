/*
 * Connects views[1] and views[2] to LuckDialog's click handler as ids 0 and 1, with no watched
 * observables.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.LuckDialog;

import binding.AdPositions;

public class TaskDialogLuckBindingImpl extends TaskBinding<LuckDialog> {
    public TaskDialogLuckBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(LuckDialog model) {
        click(1, 0);
        click(2, 1);
    }
}
