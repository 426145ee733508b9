/*
 * Entry screen that opens FistDialog at start and, through openRedPacket, plays a reward ad. When
 * the reward fires, gold is credited via addGold with isDouble "0". When the ad closes,
 * RedPacketActivity is opened for a result: a cancelled result shows NewBindWechatDialog, and any
 * other shows DoubleRedPacketDialog. A missing loader or an ad error finishes this activity. It
 * also declares a "textColor" binding adapter that takes a color resource id.
 */
package com.jalrabex.task.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;
import task.api.TaskApi;
import reward.TaskManager;
import com.jalrabex.task.Manager;
import com.jalrabex.task.R;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.dialogs.DoubleRedPacketDialog;
import com.jalrabex.task.ui.dialogs.FistDialog;
import com.jalrabex.task.ui.dialogs.NewBindWechatDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.result.activity.ResultCallback;

import java.io.IOException;

public class FistActivity extends BaseActivity {

    /**
     * Created in initOthers, so openRedPacketPage depends on initOthers having run.
     */
    private Result result;

    @BindingAdapter("textColor")
    public static void textColor(@NonNull final TextView view, @ColorRes int color) {
        // Context.getColor exists from API 23. Older devices use the deprecated
        // Resources.getColor.
        view.setTextColor(Build.VERSION.SDK_INT >= 23 ? view.getContext().getColor(color) : view.getContext().getResources().getColor(color));
    }

    private void openRedPacketPage() {
        result.startActivityForResult(0, new Intent(this, RedPacketActivity.class), new ResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                // RedPacketActivity returns CANCELED unless its own reward fired, so only a
                // rewarded second ad leads to the double dialog.
                if (resultCode == Activity.RESULT_CANCELED) {
                    new NewBindWechatDialog(FistActivity.this).show();
                } else {
                    new DoubleRedPacketDialog(FistActivity.this).show();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Suppresses the exit animation.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    public void initOthers() {
        super.initOthers();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Built before the dialog is shown, so the dialog's actions find it ready.
        result = new Result.Build(this).build();

        new FistDialog(this).show();
    }

    @Override
    public int layout() {
        // Suppresses the transition as a side effect of supplying the layout id.
        overridePendingTransition(0, 0);
        return R.layout.task_activity_fist;
    }

    public void openRedPacket() {
        AdLoader load = Manager.getInstance().getLoadAd();
        if (null == load) {
            finish();
            return;
        }

        load.load(new AdLoadCallback() {
            @Override
            public void onError(String msg) {
                finish();
            }

            @Override
            public void onSuccess(AdInstance instance) {
                // No container view is passed here, unlike the withdrawal screen's ad.
                instance.show(null, new RewardAdListener() {
                    @Override
                    public void onClose() {
                        // Runs on close whether or not onReward fired, so the red packet page
                        // always follows a closed ad.
                        openRedPacketPage();
                    }

                    @Override
                    public void onError(String msg) {
                        finish();
                    }

                    @Override
                    public void onReward(float ecpm) {
                        // The blocking network call runs off the main thread, and the TaskManager
                        // totals are updated from that IO thread.
                        Manager.getInstance().runIo(() -> {
                            // 发奖励
                            AddGold req = new AddGold();
                            req.appCode = Manager.getInstance().getAppCode();
                            req.ecpm = ecpm;
                            req.source = TaskManager.getSource(FistActivity.this);
                            req.deviceId = Manager.getInstance().getDeviceId();
                            // "0" marks the single reward; RedPacketActivity sends "1".
                            req.isDouble = "0";
                            req.setUserId(Manager.getInstance().getUuid());

                            try {
                                AddGoldResult body = TaskApi.client.addGold(req).execute().body();
                                // A null body or an IOException leaves the stored gold totals
                                // unchanged.
                                if (null != body) {
                                    TaskManager.setEarnedGold(body.gold);
                                    TaskManager.setTotalGold(body.myGold);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });

                    }

                    @Override
                    public void onSuccess() {
                        AdEvents.reportSuccess(this);
                    }
                });
            }
        }, 0, null, this);
    }
}
