package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.FistActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import java.util.HashMap;
import java.util.Map;

import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import binding.AdPositions;

import reward.StringDecoder;

public class HintWatchVideoAd extends BaseDialog implements BindData.OnClickListener {

    public Activity activity;

    public HintWatchVideoAd(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_dialog_hint_watch;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.modelDialog, this);
    }

    @Override
    public void onClick(int which) {
        dismiss();
        if (which == 0) {
            // Hosts other than FistActivity stay open with nothing further happening.
            if (activity instanceof FistActivity) {
                activity.finish();
            }
        } else {
            AdLoader loadAd = Manager.getInstance().getLoadAd();
            if (loadAd == null) {
                changeFail();
                return;
            }
            loadAd.load(new AdLoadCallback() {
                @Override
                public void onSuccess(AdInstance adInstance) {
                    adInstance.show(null, new RewardAdListener() {
                        @Override
                        public void onSuccess() {
                            AdEvents.reportSuccess(this);
                        }

                        @Override
                        public void onError(String msg) {
                            changeFail();
                        }

                        @Override
                        public void onReward(float reward) {
                            AdEvents.reportReward(this, reward);
                        }

                        @Override
                        public void onClose() {
                            // Any close, even one before the reward, counts as success and goes on
                            // to the change step.
                            changeSuccess();
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    changeFail();
                }
            }, 9, null, activity);
        }
    }

    private void changeFail() {
        // Other hosts are left open; no message is shown.
        if (this.activity instanceof FistActivity) {
            activity.finish();
        }
    }

    private void changeSuccess() {
        // When the host is already the change screen, it is started in place, which avoids
        // launching a new activity.
        if (this.activity instanceof ChangeActivity) {
            ((ChangeActivity) this.activity).startChange();
        } else {
            Intent intent = new Intent();
            String action = String.format("activity://%s/change?change=true", this.activity.getPackageName());
            intent.setData(Uri.parse(action));
            this.activity.startActivity(intent);
            // The FistActivity host is finished after the next screen is started, so it does not
            // stay behind it.
            if (this.activity instanceof FistActivity) {
                this.activity.finish();
            }
        }
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_306);
    }

    @Override
    public int height() {
        // Fixed size: 306dp wide and 311dp tall, converted to pixels.
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_311);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public void show() {
        // The event is posted after super.show(), so it is sent only when the dialog is actually
        // shown.
        super.show();
        Map<String, String> showMap = new HashMap<>();
        showMap.put("iaa_pop_name", StringDecoder.decode("xAqQt0JBK1cNe4CJF8KRRg=="));
        Manager.getInstance().post("iaa_pop_show", showMap);
    }
}
