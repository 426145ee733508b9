/*
 * Data binding for a SignInDialog layout, built on TaskBinding with the modelDialog ad position.
 * Its bind method wires three click slots and shows the model's signNum, goldNum and allGoldNum as
 * text.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.SignInDialog;

import binding.AdPositions;

public class TaskDialogSignInBindingImpl extends TaskBinding<SignInDialog> {
    public TaskDialogSignInBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 7, 3, AdPositions.modelDialog);
    }

    @Override
    void bind(SignInDialog model) {
        click(1, 0);
        text(2, 0, model.signNum);
        text(3, 1, model.goldNum);
        text(4, 2, model.allGoldNum);
        click(5, 1);
        click(6, 2);
    }
}
