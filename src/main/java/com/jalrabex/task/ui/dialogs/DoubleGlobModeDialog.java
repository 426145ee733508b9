/*
 * A full-screen offer shown on FistActivity where every path leads on to NewBindWechatDialog.
 * Button 0 goes there directly. Any other button loads a rewarded ad with request code 12 and no
 * container, and opens the next dialog when that ad closes or fails, whether or not a reward was
 * paid. show() also loads a second ad with code 13 into the layout's ad_group view, sized 306 by
 * 275 dp. Failures of that second ad are only reported and leave the dialog open.
 */
package com.jalrabex.task.ui.dialogs;

import android.content.res.Resources;
import android.util.Size;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.FistActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import ad.AdErrorCallbacks;
import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import binding.AdPositions;

public class DoubleGlobModeDialog extends BaseDialog implements BindData.OnClickListener {

    public FistActivity activity;

    public DoubleGlobModeDialog(FistActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_dialog_double_glob_mode;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.modelDialog, this);
    }

    @Override
    public void onClick(int which) {
        // Dismissing first means the ad or the next dialog never opens on top of this one.
        dismiss();
        if (which == 0) {
            new NewBindWechatDialog(activity).show();
        } else {
            AdLoader loadAd = Manager.getInstance().getLoadAd();
            // With no ad loader configured, the flow skips straight to the next step.
            if (loadAd == null) {
                new NewBindWechatDialog(activity).show();
                return;
            }
            loadAd.load(new AdLoadCallback() {
                @Override
                public void onSuccess(AdInstance adInstance) {
                    // A null container is passed here, whereas show() places its ad in ad_group.
                    adInstance.show(null, new RewardAdListener() {
                        @Override
                        public void onSuccess() {
                            AdEvents.reportSuccess(this);
                        }

                        @Override
                        public void onError(String msg) {
                            new NewBindWechatDialog(activity).show();
                        }

                        @Override
                        public void onReward(float reward) {
                            AdEvents.reportReward(this, reward);
                        }

                        @Override
                        public void onClose() {
                            // Closing the ad moves on regardless of whether onReward fired.
                            new NewBindWechatDialog(activity).show();
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    new NewBindWechatDialog(activity).show();
                }
            }, 12, null, activity);
        }
    }

    @Override
    public int width() {
        // System metrics are used, so the dialog takes the full screen width and, below, the full
        // height.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public int height() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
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
        // super.show() must come first, because the ad_group lookup below needs the data-binding
        // root to exist.
        super.show();
        AdLoader loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            return;
        }
        // The dp values become pixels through the activity's resources, giving the size of the
        // embedded ad slot.
        Size size = new Size(
                activity.getResources().getDimensionPixelSize(R.dimen.dp_306),
                activity.getResources().getDimensionPixelSize(R.dimen.dp_275)
        );
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onSuccess(AdInstance adInstance) {
                adInstance.show(getDataBinding().getBinding().getRoot().findViewById(com.jalrabex.task.R.id.ad_group), new RewardAdListener() {
                    @Override
                    public void onSuccess() {
                        AdEvents.reportSuccess(this);
                    }

                    @Override
                    public void onError(String msg) {
                        AdEvents.reportError(this, msg);
                    }

                    @Override
                    public void onReward(float reward) {
                        AdEvents.reportReward(this, reward);
                    }

                    @Override
                    public void onClose() {
                        AdEvents.reportClose(this);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // A load failure is only forwarded; the dialog stays up and its buttons still
                // work.
                AdErrorCallbacks.notifyError(this, msg);
            }
        }, 13, size, activity);
    }
}
