/*
 * views[1] is clickable as id 0 and its visibility follows model.visible, watched in the single
 * observable slot 0; views[2] is clickable as id 1.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.FistDialog;

import binding.AdPositions;

public class TaskDialogFistBindingImpl extends TaskBinding<FistDialog> {
    public TaskDialogFistBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 1, AdPositions.modelDialog);
    }

    @Override
    void bind(FistDialog model) {
        click(1, 0);
        visibility(1, 0, model.visible);
        click(2, 1);
    }
}
