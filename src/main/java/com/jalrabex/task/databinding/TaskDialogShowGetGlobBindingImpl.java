/*
 * Data binding for a ShowGetGlobDialog layout, built on TaskBinding with the modelDialog ad
 * position. Its bind method wires two click slots and shows the model's goldNum and allGoldNum as
 * text.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;

import binding.AdPositions;

public class TaskDialogShowGetGlobBindingImpl extends TaskBinding<ShowGetGlobDialog> {
    public TaskDialogShowGetGlobBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 5, 2, AdPositions.modelDialog);
    }

    @Override
    void bind(ShowGetGlobDialog model) {
        click(1, 0);
        text(2, 0, model.goldNum);
        text(3, 1, model.allGoldNum);
        click(4, 1);
    }
}
