/*
 * Lists TaskManager.RewardNotice items, inflating each from item_red_packet and binding it through
 * AdPositions.modelRedPacket, with the same layout and model for every view type.
 */
package com.jalrabex.task.ui.adapter;

import android.content.Context;

import com.jalrabex.task.R;
import com.tortazo.databinding.ui.RecyclerViewAdapter;

import binding.AdPositions;

import reward.TaskManager;

public class RedPacketAdapter extends RecyclerViewAdapter<TaskManager.RewardNotice> {

    public RedPacketAdapter(Context context) {
        super(context);
    }

    @Override
    public int layout(int viewType) {
        return R.layout.item_red_packet;
    }

    @Override
    public int getModelId(int viewType) {
        return AdPositions.modelRedPacket;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }
}
