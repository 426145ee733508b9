/*
 * views[1] is clickable as id 0 and is shown or hidden by model.visible, watched in slot 0, while
 * views[2] is clickable as id 1.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.NewBindWechatDialog;

import binding.AdPositions;

public class TaskDialogNewBindWechatBindingImpl extends TaskBinding<NewBindWechatDialog> {
    public TaskDialogNewBindWechatBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 1, AdPositions.modelDialog);
    }

    @Override
    void bind(NewBindWechatDialog model) {
        click(1, 0);
        visibility(1, 0, model.visible);
        click(2, 1);
    }
}
