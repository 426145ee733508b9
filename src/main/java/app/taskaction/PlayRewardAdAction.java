package app.taskaction;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * Shows a reward ad for the first parameter, loaded for ad scene 16.
 */
public class PlayRewardAdAction implements TaskAction {
    @Override
    public void execute(TaskMainFragment fragment, String... params) {
        if (params != null && params.length > 0) {
            RewardAdAction.loadRewardAd(params[0], 16, fragment);
        }
    }
}
