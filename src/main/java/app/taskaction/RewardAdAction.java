/*
 * Loads and shows a reward ad and, if the reward fired before the ad closed, publishes an
 * "AdReward" entry with the source to the fragment's params. One static flag, shared by every
 * caller including PlayRewardAdAction's scene-16 path, records whether the current ad rewarded. It
 * is cleared at the start of each load and set by the reward callback.
 */
package app.taskaction;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import java.util.ArrayList;
import java.util.List;

import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import reward.TaskManager;

public class RewardAdAction implements TaskAction {
    public static boolean rewardEarned = false;

    public static boolean isRewardEarned() {
        return rewardEarned;
    }

    @Override
    public void execute(final TaskMainFragment fragment, String... params) {
        if (params != null && params.length > 0) {
            loadRewardAd(params[0], 19, fragment);
        }
    }

    public static void loadRewardAd(final String source, int scene, final TaskMainFragment fragment) {
        // The flag is reset before the early returns, so a skipped load still reads as not
        // rewarded.
        setRewardEarned(false);
        if (fragment.getContext() == null) {
            return;
        }
        TaskManager.saveSource(source, fragment.getContext());
        AdLoader loadAd = Manager.getInstance().getLoadAd();
        if(loadAd == null){
            return;
        }
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onSuccess(AdInstance ad) {
                ad.show(null, new RewardAdListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onClose() {
                        if (isRewardEarned()) {
                            List<String> strings = new ArrayList<>();
                            strings.add("AdReward");
                            strings.add(source);
                            // This is reached only when onReward ran before close; an ad closed
                            // without a reward leaves params unchanged.
                            fragment.params.set(strings);
                        }
                    }

                    @Override
                    public void onReward(float ecpm) {
                        // AddGoldAction later reads this stored ecpm when it requests gold.
                        fragment.ecpm = ecpm;
                        setRewardEarned(true);
                    }
                });
            }

            @Override
            public void onError(String message) {

            }
        }, scene, null, fragment.getActivity());
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setRewardEarned(boolean isReward) {
        rewardEarned = isReward;
        return rewardEarned;
    }
}
