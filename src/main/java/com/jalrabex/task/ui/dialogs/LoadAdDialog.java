package com.jalrabex.task.ui.dialogs;

import android.app.Activity;

import com.jalrabex.task.R;
import com.tortazo.databinding.ui.BaseDialog;

/** Shown while a reward ad loads when the host app gives no loading dialog. */
public class LoadAdDialog extends BaseDialog {
    public LoadAdDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_load_ad;
    }

    /**
     * A touch outside does not close it. Back still does, because backClose() keeps its default.
     */
    @Override
    public boolean touchClose() {
        return false;
    }
}
