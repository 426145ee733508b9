/*
 * A confirmation dialog with a fixed 306dp width. Any button dismisses it and finishes the host
 * activity. Back presses and outside touches are ignored, so pressing a button is the only way to
 * close it.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;

import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import binding.AdPositions;

public class ChangeSuccessDialog extends BaseDialog implements BindData.OnClickListener {

    public Activity activity;

    public ChangeSuccessDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_dialog_change_success;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.modelDialog, this);
    }

    @Override
    public void onClick(int which) {
        // Dismissing before finish means the dialog window is already gone when its activity goes
        // away.
        dismiss();
        activity.finish();
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_306);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }
}
