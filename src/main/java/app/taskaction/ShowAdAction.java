/*
 * Shows a reward ad and, when the reward fires, requests gold for the given source on the IO
 * runner. A successful response updates the stored gold, marks the listener as granted and
 * publishes an "allQuery" entry to the fragment's params. On close, the gold dialog is posted
 * behind pending IO work and opens only if granted. No static state is involved: the granted flag
 * lives on each listener.
 */
package app.taskaction;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import reward.TaskManager;

import task.api.TaskApi;

/**
 * Shows a reward ad, loaded for ad scene 14, and asks the server for gold as soon as the
 * reward fires.
 */
public class ShowAdAction implements TaskAction {
    @Override
    public void execute(final TaskMainFragment fragment, String... params) {
        if (params != null && params.length > 0) {
            loadAd(params[0], fragment);
        }
    }


    public void loadAd(final String source, final TaskMainFragment fragment) {
        // The source is saved before the loader check, so it is stored even when no loader exists
        // and nothing shows.
        TaskManager.saveSource(source, fragment.getContext());
        AdLoader loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) {
            return;
        }
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onSuccess(AdInstance ad) {
                ad.show(null, new RewardAdListener() {
                    // This per-ad flag is set only by a successful add-gold response; a null body
                    // or IOException leaves it false, which suppresses the dialog.
                    private boolean granted;

                    @Override
                    public void onSuccess() {
                        // Passes the listener itself to the success event report.
                        AdEvents.reportSuccess(this);
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onClose() {
                        // The gold dialog opens after the add-gold request queued before it, and
                        // only for gold granted.
                        Manager.getInstance().runMainAfterIo(() -> {
                            if (granted) fragment.startActivity(DialogActivity.startIntent(fragment.getContext(), ShowGetGlobDialog.class));
                        });
                    }

                    @Override
                    public void onReward(float ecpm) {
                        // Hands the request to the IO runner; source and ecpm come straight from
                        // this ad, not from fragment fields as in AddGoldAction.
                        Manager.getInstance().runIo(() -> requestAddGold(source, ecpm, fragment));
                    }

                    public void updateParams(TaskMainFragment fragment, List<String> strings) {
                        // Replaces the fragment's params value with the given list; it is called
                        // through the main runner.
                        fragment.params.set(strings);
                    }

                    public void requestAddGold(String source, float ecpm, final TaskMainFragment fragment) {
                        AddGold addGold = new AddGold();
                        addGold.appCode = Manager.getInstance().getAppCode();
                        addGold.source = source;
                        addGold.ecpm = ecpm;
                        addGold.deviceId = Manager.getInstance().getDeviceId();
                        addGold.isDouble = "0";
                        addGold.setUserId(Manager.getInstance().getUuid());
                        try {
                            final AddGoldResult result = TaskApi.client.addGold(addGold).execute().body();
                            if (result != null) {
                                // The returned gold values are stored as the gold earned and the total.
                                TaskManager.setEarnedGold(result.gold);
                                TaskManager.setTotalGold(result.myGold);
                                granted = true;
                                // The list is built on the IO side, and only its publication is
                                // posted to main.
                                final List<String> strings = new ArrayList<>();
                                strings.add("allQuery");
                                strings.add(source);
                                Manager.getInstance().runMain(() -> updateParams(fragment, strings));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(String message) {

            }
        }, 14, null, fragment.getActivity());
    }
}
