/*
 * Routes clicks on the two tagged views to DoubleRedPacketDialog's onClick, with id 0 for views[1]
 * and id 1 for views[2], and watches nothing.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.DoubleRedPacketDialog;

import binding.AdPositions;

public class TaskDialogDoubleRedPacketBindingImpl extends TaskBinding<DoubleRedPacketDialog> {
    public TaskDialogDoubleRedPacketBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(DoubleRedPacketDialog model) {
        click(1, 0);
        click(2, 1);
    }
}
