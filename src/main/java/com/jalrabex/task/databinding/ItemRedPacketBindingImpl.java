/*
 * Fills a red packet row from a TaskManager.RewardNotice into views[1] to views[4]; no observables
 * are watched, so only a new model changes the row.
 */
package com.jalrabex.task.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.AdPositions;

import reward.TaskManager;

public class ItemRedPacketBindingImpl extends TaskBinding<TaskManager.RewardNotice> {
    public ItemRedPacketBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 5, 0, AdPositions.modelRedPacket);
    }

    /**
     * The amount shows two decimals with the unit appended, so 1.5 becomes 1.50.
     */
    @Override
    void bind(TaskManager.RewardNotice model) {
        ((ImageView) views[1]).setImageResource(model.iconRes);
        ((TextView) views[2]).setText(model.text);
        ((TextView) views[3]).setText(String.format("%.2f元", model.amount));
        ((TextView) views[4]).setText(model.timeText);
    }
}
