/*
 * Shows the earned gold and the total with its yuan value, as ShowGetGlobDialog opens it once its
 * reward request succeeds. bindModel reads both values from TaskManager. show posts an
 * iaa_pop_show event, queues a delayed reveal and loads an embedded ad, and clickAble turns true
 * only after that ad is handed to show. Every click dismisses the dialog. Id 0 continues to
 * NewBindWechatDialog inside FistActivity and finishes any other activity, while other ids only
 * close the dialog.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Size;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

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

import reward.TaskManager;

public class ShowGetDoubleGlobDialog extends BaseDialog implements BindData.OnClickListener {

  private Activity activity;

  /**
   * Starts INVISIBLE and is set VISIBLE by runnable after the delay queued in show.
   */
  public ObservableInt visible = new ObservableInt(View.INVISIBLE);
  /**
   * Stays false when no loader exists or the load fails; it becomes true only in the load success
   * callback.
   */
  public ObservableBoolean clickAble = new ObservableBoolean(false);
  //任务金币数
  public ObservableField<String> goldNum = new ObservableField<>("0");
  //所有金币数
  public ObservableField<String> allGoldNum = new ObservableField<>("0=0.0元");

  /**
   * Rechecks isShowing because a queued run may reach the main thread after the dialog is gone;
   * dismiss also removes it.
   */
  private Runnable runnable = () -> {
    if (!isShowing()) {
      return;
    }
    visible.set(View.VISIBLE);
  };

  public ShowGetDoubleGlobDialog(Activity context) {
    super(context);
    this.activity = context;
  }

  @Override
  public int layout() {
    return com.jalrabex.task.R.layout.task_dialog_show_get_double_glob;
  }

  @Override
  public void onClick(int id) {
    // Every id dismisses the dialog; only id 0 leads anywhere further.
    dismiss();
    if (id == 0) {
      if (activity instanceof FistActivity) {
        new NewBindWechatDialog((FistActivity) activity).show();
      } else {
        activity.finish();
      }
    }
  }

  @Override
  public void show() {
    super.show();
    //IAA弹窗展示
    Map<String, String> map = new HashMap<>();
    // The popup label in the event depends on the host: FistActivity reports one label and any
    // other activity reports the other.
    map.put("iaa_pop_name", activity instanceof FistActivity ? "金币2" : "双倍");
    Manager.getInstance().post("iaa_pop_show", map);
    // Queues the delayed reveal; dismiss cancels it through removeMain.
    Manager.getInstance().runMain(runnable, 3000);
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
        // Runs right after the ad is handed to show, so clicks governed by this flag open only
        // once the embedded ad is placed.
        clickAble.set(true);
      }

      @Override
      public void onError(String msg) {
        // On a load failure clickAble stays false.
        AdErrorCallbacks.notifyError(this, msg);
      }
    }, 7, new Size(width, height), activity);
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
    // A rate of 3300 makes 10000 gold 3.03 yuan, and
    // "%.0f=%.2f元" shows "10000=3.03元". A rate of 0 makes the division infinite.
    double totalGold = TaskManager.getTotalGold();
    double round = Math.round((totalGold / TaskManager.getGoldRate()) * 100.0) / 100.0;
    String rmbStr = String.format("%.0f=%.2f元", totalGold, round);
    allGoldNum.set(rmbStr);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Removing runnable stops a reveal from arriving after the dialog has closed.
    Manager.getInstance().removeMain(runnable);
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
