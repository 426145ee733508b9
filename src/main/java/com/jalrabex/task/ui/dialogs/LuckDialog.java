/*
 * Shows a full-screen dialog with an embedded ad and two choices: button id 0 finishes the host
 * activity, and any other id loads a reward ad. When that ad pays out, a background request books
 * gold with the server and stores the earned and total gold in TaskManager. Closing the ad then
 * opens ShowGetGlobDialog if gold was granted, or finishes the activity. The granted flag is the
 * state shared between the reward request and the close handler, and every failure in this reward
 * flow ends by finishing the activity.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Size;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import java.io.IOException;

import ad.AdErrorCallbacks;
import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import binding.AdPositions;

import reward.TaskManager;
import task.api.TaskApi;

public class LuckDialog extends BaseDialog implements BindData.OnClickListener {

  /**
   * Kept so that every exit path can finish the host and the follow-up dialog can be built on it.
   */
  private Activity activity;

  public LuckDialog(Activity context) {
    super(context);
    this.activity = context;
    // Saves source "11" at construction because the add-gold request built in onClick reads it
    // back through TaskManager.getSource for its source field.
    TaskManager.saveSource("11", getContext());
  }

  @Override
  public int layout() {
    return com.jalrabex.task.R.layout.task_dialog_luck;
  }

  @Override
  public void onClick(int id) {
    // Dismisses before branching, so the dialog is gone whatever the ad loader does next.
    dismiss();
    if (id == 0) {
      activity.finish();
      return;
    }
    AdLoader loadAd = Manager.getInstance().getLoadAd();
    // Without a loader no reward can be earned, so the activity is finished the same way as for id
    // 0.
    if (loadAd == null) {
      activity.finish();
      return;
    }

    loadAd.load(new AdLoadCallback() {
      @Override
      public void onSuccess(AdInstance adInstance) {
        adInstance.show(null, new RewardAdListener() {
          // Set on the IO thread only when the server answers with a non-null body; onClose reads
          // it to choose between the gold dialog and finishing.
          private boolean granted;

          @Override
          public void onSuccess() {
            AdEvents.reportSuccess(this);
          }

          @Override
          public void onReward(float ecpm) {
            AdEvents.reportReward(this, ecpm);
            //上报reward
            Manager.getInstance().runIo(() -> {
              // The request runs inside runIo because execute() blocks until the server answers;
              // isDouble is "0" here, while ShowGetGlobDialog sends "1" for its reward.
              AddGold addGold = new AddGold();
              addGold.appCode = Manager.getInstance().getAppCode();
              addGold.ecpm = ecpm;
              addGold.source = TaskManager.getSource(getContext());
              addGold.deviceId = Manager.getInstance().getDeviceId();
              addGold.isDouble = "0";
              addGold.setUserId(Manager.getInstance().getUuid());
              try {
                // A null body leaves granted false, so closing the ad finishes the activity
                // instead of showing gold.
                AddGoldResult result = TaskApi.client.addGold(addGold).execute().body();
                if (result != null) {
                  // The returned gold goes into the earned gold and myGold into the total gold,
                  // which the follow-up dialogs read for their display.
                  TaskManager.setEarnedGold(result.gold);
                  TaskManager.setTotalGold(result.myGold);
                  granted = true;
                }
              } catch (IOException e) {
                // A network failure is only logged; granted stays false and the close handler
                // falls back to finishing the activity.
                e.printStackTrace();
              }
            });
          }

          @Override
          public void onClose() {
            //看完广告弹出成功: after the add-gold request queued before it, and only for gold granted
            Manager.getInstance().runMainAfterIo(() -> {
              if (granted) new ShowGetGlobDialog(activity).show(); else activity.finish();
            });
          }

          @Override
          public void onError(String msg) {
            // An ad that fails while showing ends the flow without booking any gold.
            activity.finish();
          }
        });
      }

      @Override
      public void onError(String msg) {
        activity.finish();
      }
    }, 17, null, activity);
  }

  @Override
  public void show() {
    // The dialog is shown first; the embedded ad below is optional and is skipped when no loader
    // exists.
    super.show();
    AdLoader loadAd = Manager.getInstance().getLoadAd();
    if (loadAd == null) {
      return;
    }
    // The pixel sizes of dp_306 and dp_275 become the requested size of the ad placed inside the
    // ad_group view.
    int width = activity.getResources().getDimensionPixelSize(R.dimen.dp_306);
    int height = activity.getResources().getDimensionPixelSize(R.dimen.dp_275);
    loadAd.load(new AdLoadCallback() {
      @Override
      public void onSuccess(AdInstance adInstance) {
        adInstance.show(getDataBinding().getBinding().getRoot().findViewById(com.jalrabex.task.R.id.ad_group), new RewardAdListener() {
          @Override
          public void onSuccess() {
            AdEvents.reportSuccess(this);
          }

          @Override
          public void onReward(float ecpm) {
            AdEvents.reportReward(this, ecpm);
          }

          @Override
          public void onClose() {
            AdEvents.reportClose(this);
          }

          @Override
          public void onError(String msg) {
            AdEvents.reportError(this, msg);
          }
        });
      }

      @Override
      public void onError(String msg) {
        // Load failures are only reported; the dialog stays open and its buttons still lead into
        // onClick.
        AdErrorCallbacks.notifyError(this, msg);
      }
    }, 18, new Size(width, height), activity);
  }

  @Override
  public boolean touchClose() {
    return false;
  }

  @Override
  public boolean backClose() {
    return false;
  }

  @Override
  public void bindModel() {
    super.bindModel();
    // Passes AdPositions.viewModel together with this dialog as the OnClickListener, so that bound
    // clicks arrive in onClick with their ids.
    bindModel(AdPositions.viewModel, this);
  }

  @Override
  public int width() {
    // Takes the full display size in pixels from the system resources, so the dialog spans the
    // screen.
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  @Override
  public int height() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }
}
