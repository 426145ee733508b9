/*
 * Binds a RedPacketActivity: views[1] is clickable as id 0 and shown per visible, views[2] shows
 * redPacketTitle, views[3] lists redPacketAdapter, and views[4] is clickable as id 1; slots 0 and
 * 1 watch the two observables.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.task.ui.activities.RedPacketActivity;

import binding.AdPositions;

public class TaskDialogRedPacketBindingImpl extends TaskBinding<RedPacketActivity> {
    public TaskDialogRedPacketBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 5, 2, AdPositions.VIEW_MODEL);
    }

    @Override
    void bind(RedPacketActivity model) {
        click(1, 0);
        visibility(1, 0, model.visible);
        text(2, 1, model.redPacketTitle);
        RecyclerView list = (RecyclerView) views[3];
        // Set only when missing, so a rebind does not replace the layout manager.
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // The comparison avoids resetting the list when a rebind finds the same adapter already
        // attached.
        if (list.getAdapter() != model.redPacketAdapter) list.setAdapter(model.redPacketAdapter);
        click(4, 1);
    }
}
