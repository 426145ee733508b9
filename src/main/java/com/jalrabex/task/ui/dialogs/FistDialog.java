/*
 * The first full-screen dialog on FistActivity; constructing it saves source "1" through
 * TaskManager. show() posts an "iaa_pop_show" event and schedules two main-thread tasks. After
 * 2000 ms the bound visible field turns VISIBLE, and after 3000 ms onClick(1) runs, which opens
 * the red packet without a tap. Button 0 opens SignInDialog instead. The isShowing checks turn
 * both delayed tasks into no-ops once the user has already closed the dialog.
 */
package com.jalrabex.task.ui.dialogs;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.jalrabex.task.ui.activities.FistActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;

import java.util.HashMap;
import java.util.Map;

import binding.AdPositions;

import reward.StringDecoder;
import reward.TaskManager;

public class FistDialog extends BaseDialog implements BindData.OnClickListener {

    public FistActivity fistActivity;

    public FistDialog(FistActivity activity) {
        super(activity);
        this.fistActivity = activity;
        TaskManager.saveSource("1", getContext());
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_fist;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.modelDialog, this);
    }

    @Override
    public void onClick(int which) {
        // The 3000 ms auto-click is never removed in dismiss, so this check makes it do nothing
        // after a manual choice and stops the action from running twice.
        if (!isShowing()) {
            return;
        }
        dismiss();
        if (which == 0) {
            new SignInDialog(fistActivity).show();
        } else if (which == 1) {
            fistActivity.openRedPacket();
        }
    }

    @Override
    public int width() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int height() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    /**
     * Starts INVISIBLE and is switched by the delayed runnable.
     */
    public ObservableInt visible = new ObservableInt(View.INVISIBLE);
    /**
     * Kept in a field so dismiss can pass the same instance to removeMain.
     */
    private Runnable runnable = () -> {
        if (!isShowing()) {
            return;
        }
        visible.set(View.VISIBLE);
    };

    @Override
    public void show() {
        super.show();
        Map<String, String> showMap = new HashMap<>();
        showMap.put("iaa_pop_name", StringDecoder.decode("Xlm4KUqiREA="));
        Manager.getInstance().post("iaa_pop_show", showMap);

        // Timeline from show: visible at 2000 ms, then an automatic onClick(1) at 3000 ms unless
        // the dialog is already closed.
        Manager.getInstance().runMain(runnable, 2000);
        Manager.getInstance().runMain(() -> onClick(1), 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the pending visibility change; the auto-click is left to the isShowing guard in
        // onClick.
        Manager.getInstance().removeMain(runnable);
    }
}
