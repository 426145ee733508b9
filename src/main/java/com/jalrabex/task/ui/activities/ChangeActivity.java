/*
 * Withdrawal screen that shows the user's gold balance and its money value, lets the user choose
 * one of three withdrawal tiers, and submits the request. initOthers loads an ad into ad_group,
 * then fetches the balance on an IO thread and posts the UI updates to the main thread. bindModel
 * picks the default tier depending on whether withdrawal is already enabled, and it starts a
 * withdrawal immediately when the launching Uri carries change=true. startChange requires a bound
 * WeChat account before change() sends the signed request. On success the screen returns to tier 2
 * and shows a success dialog.
 */
package com.jalrabex.task.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import ad.AdErrorCallbacks;
import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;
import binding.AdPositions;
import task.api.TaskApi;
import reward.StringDecoder;
import reward.TaskManager;
import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.Initiate;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.ChangeSuccessDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.dp.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeActivity extends BaseActivity implements BindData.OnClickListener {

    /**
     * Selected tier index, set to 1, 2 or 3 by onClick, bindModel and changeSuccess.
     */
    public ObservableField<Integer> pos = new ObservableField<>(2);
    /**
     * VISIBLE only while TaskManager reports withdrawal as not enabled.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);
    // 兑换点所需额度
    public ObservableField<Integer> needGoldNum = new ObservableField<>(1000000);

    /**
     * Replaced with the server's gold count once the balance query succeeds.
     */
    public ObservableField<String> allGoldNum = new ObservableField<>("0");

    public ObservableField<String> allMoney = new ObservableField<>("0.0元");

    /**
     * Parsed from the launch Uri in bindModel and reset on the next onResume.
     */
    private boolean autoChange = false;

    @Override
    public void initOthers() {
        super.initOthers();
        // Lets the layout draw behind the now transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);



        AdLoader load = Manager.getInstance().getLoadAd();
        // The return comes before runIo, so without a loader the balance query below never runs
        // either.
        if (null == load)
            return;

        // The ad size is given in pixels, converted from dimension resources.
        Size size = new Size(
                 getResources().getDimensionPixelSize(R.dimen.dp_306)
                ,getResources().getDimensionPixelSize(R.dimen.dp_275));

        load.load(new AdLoadCallback() {
            @Override
            public void onError(String msg) {
                AdErrorCallbacks.notifyError(this, msg);
            }

            @Override
            public void onSuccess(AdInstance instance) {
                // The ad is placed inside the ad_group container of this activity's layout.
                instance.show(getDataBinding().getBinding().getRoot().findViewById(com.jalrabex.task.R.id.ad_group), new RewardAdListener() {
                    @Override
                    public void onClose() {
                        AdEvents.reportClose(this);
                    }

                    @Override
                    public void onError(String msg) {
                        AdEvents.reportError(this, msg);
                    }

                    @Override
                    public void onReward(float ecpm) {
                        AdEvents.reportReward(this, ecpm);
                    }

                    @Override
                    public void onSuccess() {
                        AdEvents.reportSuccess(this);
                    }
                });
            }
        }, 10, size, this);

        Manager.getInstance().runIo(() -> {
            // 查询金币
            try {
                // execute() blocks, which is why this runs via runIo. A null body skips the update
                // entirely.
                Config config = TaskApi.client.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body();

                if (null != config) {
                    // Observable fields drive views, so they are set on the main thread.
                    Manager.getInstance().runMain(() -> {
                        TaskManager.setConfig(config);
                        // 金币
                        allGoldNum.set(String.valueOf(config.gold));
                        // 金额
                        String money = String.format("%.2f元", ((double) Math.round(config.gold / TaskManager.getGoldRate() * 100)) / 100);
                        // The money value is gold divided by the gold rate, rounded to two
                        // decimals. For example, 30000 gold at a rate of 10000 gives 3, then ×100
                        // = 300, rounded to 300, then /100 gives "3.00元".
                        allMoney.set(money);
                    });
                }
            } catch (IOException e) {
                // On failure the fields keep their initial "0" and "0.0元".
                e.printStackTrace();
            }
        });
    }

    private void change() {
        Manager.getInstance().runIo(() -> {
            try {
                Initiate initiate = new Initiate();
                initiate.appCode = Manager.getInstance().getAppCode();
                initiate.deviceId = Manager.getInstance().getDeviceId();
                initiate.userId = Manager.getInstance().getUuid();

                // For a rate of 10000, the tiers give a fee of 1000×100/10000 = 10,
                // 1000000×100/10000 = 10000, or 2000000×100/10000 = 20000.
                initiate.fee = (float) (needGoldNum.get() * 100.0f / TaskManager.getGoldRate());

                // The same time string goes into both timeStr and the signature, so the two stay
                // consistent.
                String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                initiate.timeStr = time;
                // The signed text is "uuid_time_key", joined with underscores.
                initiate.sign = BindUserWechatReq.sign(String.format("%s_%s_%s", Manager.getInstance().getUuid(), time, "YOUR_SIGN_KEY"));

                // Any non-null body counts as success. A failure or a null body leaves the screen
                // unchanged, with no message.
                if (TaskApi.client.initiateWithdraw(initiate).execute().body() != null)
                    Manager.getInstance().runMain(new Runnable() {
                        @Override
                        public void run() {
                            changeSuccess();
                        }
                    });

            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void changeSuccess() {
        visible.set(View.GONE);
        // Resets to tier 2, the same tier bindModel picks once withdrawal is enabled.
        needGoldNum.set((int) (TaskManager.getGoldRate() * 100));
        pos.set(2);
        TaskManager.enableWithdraw(this);
        new ChangeSuccessDialog(this).show();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // Exposes this activity to the layout, which binds to its public observable fields.
        bindModel(AdPositions.VIEW_MODEL, this);

        Intent intent = getIntent();
        // Without an intent or a data Uri, the defaults remain: tier 2, needGoldNum 1000000, and
        // no auto withdrawal.
        if (null == intent)
            return;

        Uri uri = intent.getData();

        if (null == uri)
            return;

        String value = uri.getQueryParameter("change");
        // parseBoolean is true only for "true" in any case. A missing parameter gives false.
        autoChange = Boolean.parseBoolean(value);

        // If withdrawal is not yet enabled, the small tier (rate × 0.1) is preselected and its
        // view shown. Otherwise tier 2 (rate × 100) is preselected.
        if (!TaskManager.isWithdrawEnabled(this)) {
            visible.set(View.VISIBLE);
            needGoldNum.set((int) (TaskManager.getGoldRate() * 0.1));
            pos.set(1);
        } else {
            visible.set(View.GONE);
            needGoldNum.set((int) (TaskManager.getGoldRate() * 100));
            pos.set(2);
        }

        // This runs after the tier is chosen, so an automatic withdrawal uses that tier's
        // needGoldNum.
        if (autoChange) {
            startChange();
        }
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_activity_change;
    }


    public void startChange() {
        // 检测微信
        if (TaskManager.isWechatBound(this)) {
            // A bound account goes straight to the request; otherwise the bind dialog is shown and
            // nothing is submitted.
            change();
        } else {
            new BindWechatDialog(this).show();
        }
    }

    @Override
    public void onClick(int index) {
        // Index 0 closes the screen, 1 opens the rules page, 2 to 4 select tiers 1 to 3, and 5
        // shows the video hint dialog.
        if (0 == index) {
            finish();
        } else if (1 == index) {
            startActivity(Web.startWebIntent(this, TaskManager.getWithdrawRuleUrl(), StringDecoder.decode("L2YzvRlLAbIUqKaWzxU2OQ==")));
        } else if (2 == index) {
            needGoldNum.set((int) (TaskManager.getGoldRate() * 0.1));
            pos.set(1);
        } else if (3 == index) {
            needGoldNum.set((int) (TaskManager.getGoldRate() * 100));
            pos.set(2);
        } else if (4 == index) {
            // Tier 3 needs twice the gold of tier 2 (rate × 200).
            needGoldNum.set((int) (TaskManager.getGoldRate() * 200));
            pos.set(3);
        } else if (5 == index) {
            new HintWatchVideoAd(this).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the auto flag, so the automatic start happens at most once per launch.
        if (autoChange) {
            autoChange = false;
        }
    }
}
