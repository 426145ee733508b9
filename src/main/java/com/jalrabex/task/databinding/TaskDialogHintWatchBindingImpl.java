/*
 * Reports clicks on views[1] and views[2] to HintWatchVideoAd as ids 0 and 1; the layout has three
 * tagged views and no observables.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;

import binding.AdPositions;

public class TaskDialogHintWatchBindingImpl extends TaskBinding<HintWatchVideoAd> {
    public TaskDialogHintWatchBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3, 0, AdPositions.modelDialog);
    }

    @Override
    void bind(HintWatchVideoAd model) {
        click(1, 0);
        click(2, 1);
    }
}
