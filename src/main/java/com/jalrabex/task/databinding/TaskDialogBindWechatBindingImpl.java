/*
 * Wires views[1] and views[2] of the WeChat binding dialog to BindWechatDialog's click handler
 * with ids 0 and 1; no observables are watched.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.BindWechatDialog;

import binding.AdPositions;

public class TaskDialogBindWechatBindingImpl extends TaskBinding<BindWechatDialog> {
    public TaskDialogBindWechatBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(BindWechatDialog model) {
        click(1, 0);
        click(2, 1);
    }
}
