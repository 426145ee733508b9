/*
 * Asks the server to grant gold for the last reward ad and shows the gold dialog when it succeeds.
 * execute hands grantGold to the manager's IO runner. grantGold builds an AddGold request from the
 * manager's identity values, the fragment's ecpm and the saved source, stores the returned totals,
 * then posts the dialog to the main runner.
 */
package app.taskaction;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import java.io.IOException;

import reward.TaskManager;

import task.api.TaskApi;

public class AddGoldAction implements TaskAction {
    @Override
    public void execute(final TaskMainFragment fragment, String... params) {
        Manager.getInstance().runIo(() -> grantGold(fragment));
    }

    public static void grantGold(final TaskMainFragment fragment) {
        AddGold addGold = new AddGold();
        addGold.appCode = Manager.getInstance().getAppCode();
        // This is whatever ecpm was last written on the fragment, for example by RewardAdAction's
        // reward callback.
        addGold.ecpm = fragment.ecpm;
        addGold.source = TaskManager.getSource(fragment.getContext());
        addGold.deviceId = Manager.getInstance().getDeviceId();
        addGold.isDouble = "0";
        addGold.setUserId(Manager.getInstance().getUuid());
        try {
            final AddGoldResult result = TaskApi.client.addGold(addGold).execute().body();
            // A null body or an IOException stores nothing and shows no dialog.
            if (result != null) {
                TaskManager.setEarnedGold(result.gold);
                TaskManager.setTotalGold(result.myGold);
                Manager.getInstance().runMain(() -> showGetGoldDialog(fragment));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void showGetGoldDialog(TaskMainFragment fragment) {
        fragment.startActivity(DialogActivity.startIntent(fragment.getContext(), ShowGetGlobDialog.class));
    }
}
