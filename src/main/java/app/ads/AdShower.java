package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.activities.RedPacketActivity;

import java.util.HashMap;
import java.util.Map;

import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;
import reward.StringDecoder;

public class AdShower implements AdLoader {
    public static SparseArray<String> sceneNames = new SparseArray<>();

    static {
        sceneNames.put(0, StringDecoder.decode(""));
        sceneNames.put(1, StringDecoder.decode(""));
        sceneNames.put(2, StringDecoder.decode(""));
        sceneNames.put(3, StringDecoder.decode(""));
        sceneNames.put(4, StringDecoder.decode(""));
        sceneNames.put(5, "\u91d1\u5e011");
        sceneNames.put(6, "\u91d1\u5e011");
        sceneNames.put(7, "\u91d1\u5e012");

        sceneNames.put(9, StringDecoder.decode(""));

        sceneNames.put(12, "双倍");
        sceneNames.put(13, "双倍");
        sceneNames.put(14, "签到");
        sceneNames.put(15, "签到");
        sceneNames.put(17, "随机弹窗");
        sceneNames.put(18, "随机弹窗");

        sceneNames.put(16, "日常任务");
        sceneNames.put(19, "新手任务");
    }

    public AdLoader delegate;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdShower(AdLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void load(final AdLoadCallback adLoadCallback, final int scene, final Size size, final Activity activity) {
        mainHandler.post(() -> delegateLoad(adLoadCallback, activity, size, scene));
    }

    private void delegateLoad(AdLoadCallback adLoadCallback, Activity activity, Size size, int scene) {
        delegate.load(new LoadingCallback(adLoadCallback, activity, size == null, scene), scene, size, activity);
    }

    public class LoadingCallback implements AdLoadCallback {
        public boolean showLoading;
        public AdLoadCallback delegate;
        public Activity activity;
        public Dialog loadingDialog;
        public int sceneId;

        public LoadingCallback(AdLoadCallback delegate, Activity activity, boolean showLoading, int sceneId) {
            this.delegate = delegate;
            this.activity = activity;
            this.showLoading = showLoading;
            this.sceneId = sceneId;
            if (showLoading) {
                loadingDialog = Manager.getInstance().loadingDialog(activity);
                mainHandler.post(() -> showDialogIfAlive(activity));
            }
        }

        private void showDialogIfAlive(Activity activity) {
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onError(final String msg) {
            mainHandler.post(() -> handleError(msg));
        }

        private void handleError(String msg) {
            delegate.onError(msg);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccess(final AdInstance adInstance) {
            mainHandler.post(() -> handleSuccess(adInstance));
        }

        private void handleSuccess(AdInstance adInstance) {
            delegate.onSuccess(new WrappedAd(adInstance, activity, !showLoading, sceneId));
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public class ShowEventListener implements RewardAdListener {
        public RewardAdListener listener;
        public AdInstance ad;
        public Activity activity;
        public boolean isFeed;
        public int sceneIndex;

        public ShowEventListener(RewardAdListener listener, AdInstance ad, Activity activity, boolean isFeed, int sceneIndex) {
            this.listener = listener;
            this.ad = ad;
            this.activity = activity;
            this.isFeed = isFeed;
            this.sceneIndex = sceneIndex;
        }

        @Override
        public void onReward(final float reward) {
            mainHandler.post(() -> dispatchReward(reward));
        }

        private void dispatchReward(float reward) {
            if (listener == null) return;
            listener.onReward(reward);
        }

        @Override
        public void onSuccess() {
            mainHandler.post(this::dispatchSuccess);
            reportShowEvent();
        }

        private void dispatchSuccess() {
            if (listener == null) return;
            listener.onSuccess();
        }

        @Override
        public void onError(final String message) {
            mainHandler.post(() -> dispatchError(message));
        }

        private void dispatchError(String msg) {
            if (listener == null) return;
            listener.onError(msg);
        }

        @Override
        public void onClose() {
            mainHandler.post(this::dispatchClose);
        }

        private void dispatchClose() {
            if (listener == null) return;
            listener.onClose();
            listener = null;
        }

        private void reportShowEvent() {
            String name = sceneNames.get(sceneIndex);
            if (TextUtils.isEmpty(name)) return;
            Map<String, String> map = new HashMap<>();
            map.put("iaa_ad_id", ad.id());
            map.put("iaa_ad_type", isFeed ? "信息流" : "激励");
            map.put("iaa_ad_scene_name", activity instanceof FistActivity || activity instanceof RedPacketActivity ? StringDecoder.decode("") : "任务模块");
            map.put("iaa_ad_ecpm", ad.getEcpm());
            map.put("iaa_ad_subscene_name", name);
            Manager.getInstance().post("iaa_ad_show", map);
        }
    }

    public class WrappedAd implements AdInstance {
        public AdInstance ad;
        public Activity activity;
        public boolean isFeed;
        public int sceneIndex;

        public WrappedAd(AdInstance ad, Activity activity, boolean isFeed, int sceneIndex) {
            this.ad = ad;
            this.activity = activity;
            this.isFeed = isFeed;
            this.sceneIndex = sceneIndex;
        }

        @Override
        public String getEcpm() {
            return ad.getEcpm();
        }

        @Override
        public String id() {
            return ad.id();
        }

        @Override
        public void show(ViewGroup adContainer, RewardAdListener listener) {
            ad.show(adContainer, new ShowEventListener(listener, this, activity, isFeed, sceneIndex));
        }
    }
}
