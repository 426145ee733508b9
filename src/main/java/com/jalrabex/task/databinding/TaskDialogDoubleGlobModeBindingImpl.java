/*
 * Sends clicks on views[1] and views[2] to DoubleGlobModeDialog as ids 0 and 1, so that dialog
 * must implement BindData.OnClickListener.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.DoubleGlobModeDialog;

import binding.AdPositions;

public class TaskDialogDoubleGlobModeBindingImpl extends TaskBinding<DoubleGlobModeDialog> {
    public TaskDialogDoubleGlobModeBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(DoubleGlobModeDialog model) {
        click(1, 0);
        click(2, 1);
    }
}
