/*
 * Attaches a TaskMainActivity as the model of a layout tagged only at its root; with no
 * observables, bind has no views to update.
 */
package com.jalrabex.task.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalrabex.task.ui.activities.TaskMainActivity;

import binding.AdPositions;

public class TaskActivityMainBindingImpl extends TaskBinding<TaskMainActivity> {
    public TaskActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1, 0, AdPositions.VIEW_MODEL);
    }

    @Override
    void bind(TaskMainActivity model) {
    }
}
