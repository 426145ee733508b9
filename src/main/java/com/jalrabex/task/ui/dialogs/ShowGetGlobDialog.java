/*
 * Shows the earned gold stored in TaskManager and offers a second reward ad. Button id 0, a
 * missing loader, any ad error and a close without granted gold all take the same exit:
 * NewBindWechatDialog inside FistActivity, or finishing any other activity. When the second ad
 * pays, the add-gold request is sent with isDouble "1" and TaskManager takes the new earned and
 * total gold. Closing the ad then opens ShowGetDoubleGlobDialog. show posts an iaa_pop_show event
 * only inside FistActivity and loads an embedded ad whatever the host.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Size;

import androidx.databinding.ObservableField;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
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

import binding.AdPositions;

import reward.TaskManager;
import task.api.TaskApi;

public class ShowGetGlobDialog extends BaseDialog  implements BindData.OnClickListener {

  private Activity activity;

  /**
   * goldNum and allGoldNum hold placeholder text until bindModel replaces them with TaskManager
   * values.
   */
  public ObservableField<String> goldNum = new ObservableField<>("0");

  public ObservableField<String> allGoldNum = new ObservableField<>("0=0.0元");

  private int currentGold = 0;

  public ShowGetGlobDialog(Activity context) {
    super(context);
    this.activity = context;
  }

  @Override
  public int layout() {
    return com.jalrabex.task.R.layout.task_dialog_show_get_glob;
  }

  @Override
  public void onClick(int id) {
    // Dismisses before any branch, so the dialog is gone whichever path follows.
    dismiss();
    if (id == 0) {
      //拒绝领取
      if (activity instanceof FistActivity) {
        goBindWechatDialog();
      } else {
        activity.finish();
      }
    } else {
      AdLoader loadAd = Manager.getInstance().getLoadAd();
      if (loadAd == null) {
        // Takes the same exit as id 0, because without a loader no second reward can be earned.
        if (activity instanceof FistActivity) {
          goBindWechatDialog();
        } else {
          activity.finish();
        }
        return;
      }
      loadAd.load(new AdLoadCallback() {
        @Override
        public void onSuccess(AdInstance adInstance) {
          adInstance.show(null, new RewardAdListener() {
            // Shared between the IO request and onClose; it turns true only once the server
            // returns a non-null body.
            private boolean granted;

            @Override
            public void onSuccess() {
              AdEvents.reportSuccess(this);
            }

            @Override
            public void onReward(float ecpm) {
              //上报reward
              Manager.getInstance().runIo(() -> {
                // Built like LuckDialog's request except that isDouble is "1"; source comes from
                // the value saved in TaskManager.
                AddGold addGold = new AddGold();
                addGold.appCode = Manager.getInstance().getAppCode();
                addGold.ecpm = ecpm;
                addGold.source = TaskManager.getSource(getContext());
                addGold.deviceId = Manager.getInstance().getDeviceId();
                addGold.isDouble = "1";
                addGold.setUserId(Manager.getInstance().getUuid());
                try {
                  // A null body leaves granted false, and onClose then routes through
                  // onError(null).
                  AddGoldResult result = TaskApi.client.addGold(addGold).execute().body();
                  if (result != null) {
                    TaskManager.setEarnedGold(result.gold);
                    TaskManager.setTotalGold(result.myGold);
                    granted = true;
                  }
                } catch (IOException e) {
                  // Network errors are only logged; granted stays false.
                  e.printStackTrace();
                }
              });
            }

            @Override
            public void onClose() {
              //看完广告弹出成功: after the add-gold request queued before it, and only for gold granted
              Manager.getInstance().runMainAfterIo(() -> {
                // A missing grant calls this listener's own onError with null, reusing its exit
                // path instead of a separate branch.
                if (granted) new ShowGetDoubleGlobDialog(activity).show(); else onError(null);
              });
            }

            @Override
            public void onError(String msg) {
              // msg is not read, so onClose can pass null.
              if (activity instanceof FistActivity) {
                goBindWechatDialog();
              } else {
                activity.finish();
              }
            }
          });
        }

        @Override
        public void onError(String msg) {
          if (activity instanceof FistActivity) {
            goBindWechatDialog();
          } else {
            activity.finish();
          }
        }
      }, 5, null, activity);
    }
  }

  private void goBindWechatDialog() {
    // The cast relies on each caller in this class checking activity instanceof FistActivity
    // first.
    new NewBindWechatDialog((FistActivity) activity).show();
  }

  @Override
  public void show() {
    super.show();
    // The popup event is posted only when FistActivity hosts the dialog.
    if (activity instanceof FistActivity){
      Map<String, String> map = new HashMap<>();
      //IAA弹窗展示
      map.put("iaa_pop_name", "金币1");
      Manager.getInstance().post("iaa_pop_show", map);
    }
    AdLoader loadAd = Manager.getInstance().getLoadAd();
    if (loadAd == null) {
      return;
    }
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
        // Only reported; the button that offers the reward still works because onClick loads its
        // own ad.
        AdErrorCallbacks.notifyError(this, msg);
      }
    }, 6, new Size(width, height), activity);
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
    bindModel(AdPositions.viewModel, this);
    // Earned gold from the last successful add-gold reply, turned into text.
    goldNum.set(TaskManager.getEarnedGold() + "");
    double totalGold = TaskManager.getTotalGold();
    // Rounds to two decimals: a total of 1234 at rate 1000 gives 1.234, times 100 is 123.4, which
    // rounds to 123, giving 1.23 and the text "1234=1.23元".
    double round = Math.round((totalGold / TaskManager.getGoldRate()) * 100.0) / 100.0;
    String rmbStr = String.format("%.0f=%.2f元", totalGold, round);
    allGoldNum.set(rmbStr);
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
