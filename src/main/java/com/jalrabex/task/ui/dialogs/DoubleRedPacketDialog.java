/*
 * A full-screen offer to double a red packet by watching a rewarded ad, with request code 3.
 * Button 0, a missing loader, a load error or a playback error all go through onClick(0) to
 * NewBindWechatDialog. The doubleRed flag joins the two ad callbacks: onReward sets it, and
 * onClose reads it to choose between ShowGetGlobDialog (rewarded) and the skip path. show() posts
 * an "iaa_pop_show" event and loads a second ad with code 4 into the ad_group view at 306 by 275
 * dp.
 */
package com.jalrabex.task.ui.dialogs;

import android.content.res.Resources;
import android.util.Size;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.FistActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import java.util.HashMap;
import java.util.Map;

import ad.AdErrorCallbacks;
import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import binding.AdPositions;

import reward.StringDecoder;

public class DoubleRedPacketDialog extends BaseDialog implements BindData.OnClickListener {
    /**
     * Written only in onReward and read only in onClose; it is never reset, so once true it stays
     * true for this dialog instance.
     */
    private boolean doubleRed = false;

    public FistActivity activity;

    public DoubleRedPacketDialog(FistActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_dialog_double_red_packet;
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
            new NewBindWechatDialog(activity).show();
        } else {
            AdLoader loadAd = Manager.getInstance().getLoadAd();
            if (loadAd == null) {
                // Reusing onClick(0) makes every fallback behave exactly like pressing the skip
                // button.
                onClick(0);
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
                            onClick(0);
                        }

                        @Override
                        public void onReward(float reward) {
                            doubleRed = true;
                            AdEvents.reportReward(this, reward);
                        }

                        @Override
                        public void onClose() {
                            // Closing the ad before the reward leaves the flag false and leads to
                            // NewBindWechatDialog; watching until onReward fires sets it, so the
                            // close opens ShowGetGlobDialog instead.
                            if (!doubleRed) {
                                onClick(0);
                            } else {
                                new ShowGetGlobDialog(activity).show();
                            }
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    onClick(0);
                }
            }, 3, null, activity);//红包奖励翻倍
        }
    }

    @Override
    public int width() {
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
        super.show();
        // The pop name is decoded at runtime, and the event is posted before the loader check, so
        // it is recorded even when no ad can load.
        Map<String, String> showMap = new HashMap<>();
        showMap.put("iaa_pop_name", StringDecoder.decode("EVqtlL/DKSQ="));
        Manager.getInstance().post("iaa_pop_show", showMap);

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
                // This lookup works only because super.show() above has already created the
                // binding root.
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
                // A failed embedded ad is only reported; the buttons stay usable.
                AdErrorCallbacks.notifyError(this, msg);
            }
        }, 4, size, activity);
    }
}
