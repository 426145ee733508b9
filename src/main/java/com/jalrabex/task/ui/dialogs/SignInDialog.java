/*
 * Shows a full-screen sign-in dialog that touching outside and pressing back cannot close. The
 * constructor records sign-in as the reward source, bindModel fills three observable texts from
 * the task config, and show() loads an embedded ad into the ad_group view. Every click dismisses
 * the dialog first. Id 0 opens the double-gold dialog only when the host is FistActivity. Ids 1
 * and 2 load a reward ad: its reward callback sends an add-gold request on the IO thread, and its
 * close callback, queued after that request, shows the gold-received dialog or finishes the
 * activity.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Size;

import androidx.databinding.ObservableField;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.ui.activities.FistActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ad.AdErrorCallbacks;
import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import task.api.TaskApi;

import binding.AdPositions;

import reward.TaskManager;

/**
 * 签到弹窗 sign-in-dialog
 */
public class SignInDialog extends BaseDialog implements BindData.OnClickListener {

    /**
     * Kept as an Activity rather than a plain context because every failure path finishes it, and
     * the follow-up dialogs are built from it.
     */
    private Activity activity;

    public SignInDialog(Activity context) {
        super(context);
        activity = context;
        // Source "2" is stored now and read back through TaskManager.getSource when onReward
        // builds the AddGold request.
        TaskManager.saveSource("2", getContext()); // 2 签到
    }

    @Override
    public int width() {
        // Uses the system display metrics, so the dialog is sized to the whole screen in pixels,
        // not to the host window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean touchClose() {
        // With this and backClose both false, the user can leave only through a clicked id.
        return false;
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_dialog_sign_in;
    }

    /**
     * These three fields are read by the layout; the "0" defaults stay on screen when the config
     * is null.
     */
    public ObservableField<String> goldNum = new ObservableField<>("0");
    public ObservableField<String> allGoldNum = new ObservableField<>("0=0.0元");
    public ObservableField<String> signNum = new ObservableField<>("0");

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.signInModel, this);
        Config config = TaskManager.getConfig();
        if(config != null) {
            double gold = config.gold;
            // Rounds the cash value to two decimals before formatting. For example, gold 12345
            // with a rate of 10000 gives 1.2345, then 123.45, which rounds to 123, then 1.23, and
            // the text becomes "12345=1.23元".
            double rmb = Math.round((gold / TaskManager.getGoldRate()) * 100d) / 100d;
            String s = String.format("%.0f=%.2f元", gold, rmb);
            allGoldNum.set(s);
            signNum.set(String.valueOf(config.signNum));
            goldNum.set(String.valueOf(TaskManager.getSignGold()));
        }
    }

    @Override
    public void onClick(int id) {
        // Dismissing first means every branch leaves the dialog closed; an id other than 0, 1 or 2
        // only dismisses and keeps the activity open.
        dismiss();
        if (id == 0) {
            if (!(activity instanceof FistActivity)) {
                activity.finish();
                return;
            }
            new DoubleGlobModeDialog((FistActivity) activity).show();
            return;
        }

        // Ids 1 and 2 take the same reward-ad path.
        if (id == 1 || id == 2) {
            AdLoader loadAd = Manager.getInstance().getLoadAd();
            if (loadAd == null) {
                activity.finish();
                return;
            }

            // Ad position 5 with a null size, unlike the sized embedded ad loaded in show().
            loadAd.load(new AdLoadCallback() {
                @Override
                public void onError(String msg) {
                    activity.finish();
                }

                @Override
                public void onSuccess(AdInstance data) {
                    data.show(null, new RewardAdListener() {
                        // Becomes true only after the server returns a non-null result, so a
                        // failed ad, a null body or an IOException all end in finishing the
                        // activity on close.
                        private boolean granted;

                        @Override
                        public void onError(String msg) {
                            activity.finish();
                        }

                        @Override
                        public void onClose() {
                            // After the add-gold request queued before it, and only for gold granted.
                            Manager.getInstance().runMainAfterIo(() -> {
                                if (granted) new ShowGetGlobDialog(activity).show(); else activity.finish();
                            });
                        }

                        @Override
                        public void onReward(float ecpm) {
                            AdEvents.reportReward(this, ecpm);
                            // The blocking execute() runs on the IO executor, not the main thread;
                            // the close handler depends on this job having finished first.
                            Manager.getInstance().runIo(() -> {
                                AddGold addGold = new AddGold();
                                addGold.appCode = Manager.getInstance().getAppCode();
                                addGold.source = TaskManager.getSource(activity);
                                addGold.ecpm = ecpm;
                                addGold.deviceId = Manager.getInstance().getDeviceId();
                                addGold.isDouble = "0";
                                addGold.setUserId(Manager.getInstance().getUuid());
                                try {
                                    AddGoldResult body = TaskApi.client.addGold(addGold).execute().body();
                                    // A null body leaves the stored gold values unchanged and
                                    // granted false.
                                    if (body == null) return;
                                    TaskManager.setEarnedGold(body.gold);
                                    TaskManager.setTotalGold(body.myGold);
                                    granted = true;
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
            }, 5, null, activity);
        }

    }

    @Override
    public void show() {
        super.show();
        Map<String, String> map = new HashMap<>();
        map.put("iaa_pop_name", "签到");
        Manager.getInstance().post("iaa_pop_show", map);
        AdLoader loadAd = Manager.getInstance().getLoadAd();
        // Without a loader the dialog still shows, just without the embedded ad.
        if (loadAd == null) return;
        Resources resources = activity.getResources();
        // A 306 by 275 dp slot, converted to pixels for this device.
        Size size = new Size(resources.getDimensionPixelSize(R.dimen.dp_306),
                resources.getDimensionPixelSize(R.dimen.dp_275));
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onError(String msg) {
                AdErrorCallbacks.notifyError(this, msg);
            }

            @Override
            public void onSuccess(AdInstance data) {
                // The ad is placed in the layout's ad_group container, and its callbacks only
                // report events; no gold is requested from this ad.
                data.show(getDataBinding().getBinding().getRoot().findViewById(com.jalrabex.task.R.id.ad_group), new RewardAdListener() {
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
                    @Override
                    public void onClose() {
                        AdEvents.reportClose(this);
                    }
                });
            }
        }, 15, size, activity);
    }
}
