/*
 * Binds a ShowGetDoubleGlobDialog: views[2] and views[3] show the gold amounts, views[1] is
 * clickable as id 0 and shown per visible, and views[4] is clickable as id 1.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.ShowGetDoubleGlobDialog;

import binding.AdPositions;

public class TaskDialogShowGetDoubleGlobBindingImpl extends TaskBinding<ShowGetDoubleGlobDialog> {
    public TaskDialogShowGetDoubleGlobBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 5, 4, AdPositions.modelDialog);
    }

    @Override
    void bind(ShowGetDoubleGlobDialog model) {
        click(1, 0);
        visibility(1, 0, model.visible);
        text(2, 1, model.goldNum);
        text(3, 2, model.allGoldNum);
        click(4, 1);
        // Slot 3 is registered directly, so a change of clickAble rebinds and updates views[4]'s
        // enabled state; the constructor's count of 4 covers slots 0 to 3.
        updateRegistration(3, model.clickAble);
        views[4].setEnabled(model.clickAble.get());
    }
}
