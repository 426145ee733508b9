/*
 * Red packet screen that lists the messages from TaskManager.generateMessages, titles itself with
 * the app label, animates an amount in a RunTextView and reveals the `visible` element after a
 * delay. Index 0 closes it with RESULT_CANCELED. Any other click loads a reward ad: if the reward
 * fires, it posts addGold with isDouble "1" and returns RESULT_OK when the ad closes. Every other
 * outcome returns RESULT_CANCELED, and the caller uses that result to pick its next dialog.
 */
package com.jalrabex.task.ui.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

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
import com.jalrabex.task.R;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.adapter.RedPacketAdapter;
import com.jalrabex.task.ui.widgets.RunTextView;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RedPacketActivity extends BaseActivity implements BindData.OnClickListener {

    /**
     * Starts INVISIBLE and is switched to VISIBLE by runnable, scheduled in bindModel.
     */
    public ObservableInt visible = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> redPacketTitle = new ObservableField<>(StringDecoder.decode("2XLg1/TrTPhv5GEcliX1XGP+xyWZ77cf"));

    public RedPacketAdapter redPacketAdapter;

    /**
     * Set only in onReward, and it decides the result code when the ad closes.
     */
    private boolean doubleRed = false;

    private Runnable runnable = () -> {
        visible.set(View.VISIBLE);
    };

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.VIEW_MODEL, this);

        redPacketAdapter = new RedPacketAdapter(this);
        redPacketAdapter.setHasStableIds(true);
        // Fixed input of 194.12F; the resulting items come from TaskManager.
        redPacketAdapter.addItem(TaskManager.generateMessages(194.12F));

        redPacketTitle.set(getAppName() + StringDecoder.decode("3r7+S/zOcXQX7Z6JFFo+IQ=="));
        // Scheduled with a delay of 2000 through runMain, so the element appears after the screen
        // is already showing.
        Manager.getInstance().runMain(runnable, 2000);

        // The cast is implicit in the generic findViewById, so tv_num must be a RunTextView or
        // this line throws.
        RunTextView textView = getRoot().findViewById(R.id.tv_num);
        textView.setMoney(5.88f);
    }

    public String getAppName() {
        PackageManager pm = getPackageManager();
        try {

            // Reads the application label. If the package is not found, the method falls back to
            // "APP".
            return pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "APP";
    }

    @Override
    public void initOthers() {
        super.initOthers();

        Map<String, String> params = new HashMap<>();
        params.put("iaa_pop_name", StringDecoder.decode("4EChNz6OJnU="));
        // Reports the popup event as soon as the screen initialises.
        Manager.getInstance().post("iaa_pop_show", params);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public int layout() {
        return R.layout.task_dialog_red_packet;
    }

    @Override
    public void onClick(int index) {
        // Closing here skips the ad, so the caller receives CANCELED.
        if (0 == index) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        AdLoader load = Manager.getInstance().getLoadAd();
        if (null == load) {
            // Each failure path returns CANCELED and finishes, so the caller never waits on this
            // screen.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        load.load(new AdLoadCallback() {
            @Override
            public void onError(String msg) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onSuccess(AdInstance instance) {
                instance.show(null, new RewardAdListener() {
                    @Override
                    public void onClose() {
                        // OK only if onReward ran before the close; a closed ad without a reward
                        // returns CANCELED.
                        setResult(doubleRed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onReward(float ecpm) {
                        doubleRed = true;
                        // The network call blocks, so it runs on the IO thread while onClose
                        // finishes the activity on its own.
                        Manager.getInstance().runIo(() -> {
                            // 发奖励
                            AddGold req = new AddGold();
                            req.appCode = Manager.getInstance().getAppCode();
                            req.ecpm = ecpm;
                            req.source = TaskManager.getSource(RedPacketActivity.this);
                            req.deviceId = Manager.getInstance().getDeviceId();
                            req.isDouble = "1";
                            req.setUserId(Manager.getInstance().getUuid());

                            try {
                                AddGoldResult body = TaskApi.client.addGold(req).execute().body();
                                if (null != body) {
                                    // Updates the shared TaskManager totals that other screens
                                    // read.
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
        }, 1, null, this);
    }
}
