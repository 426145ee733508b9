/*
 * Asks the user to bind WeChat from FistActivity. Showing it posts an iaa_pop_show event, queues a
 * delayed reveal of the visible field and loads an embedded ad. Button id 0 dismisses the dialog
 * and finishes the activity; any other id starts a login, and the login code is sent to the server
 * on the IO thread. A non-null reply dismisses the dialog, marks the binding in TaskManager and
 * opens HintWatchVideoAd. A login error, null reply or network error only shows a toast and leaves
 * the dialog open for another try.
 */
package com.jalrabex.task.ui.dialogs;

import android.util.Size;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableInt;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Login;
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
import common.LoginCallback;

import reward.TaskManager;
import task.api.TaskApi;

public class NewBindWechatDialog extends BaseDialog implements BindData.OnClickListener {

  public FistActivity activity;

  /**
   * Starts INVISIBLE; runnable sets it VISIBLE when the delayed run queued in show arrives while
   * the dialog is still showing.
   */
  public ObservableInt visible = new ObservableInt(View.INVISIBLE);

  public NewBindWechatDialog(FistActivity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  public int layout() {
    return com.jalrabex.task.R.layout.task_dialog_new_bind_wechat;
  }

  @Override
  public void onClick(int id) {
    if (id == 0) {
      dismiss();
      activity.finish();
      return;
    }
    bindWechat();
  }

  @Override
  public void show() {
    super.show();
    Map<String, String> map = new HashMap<>();
    // This label names the popup in the iaa_pop_show event posted on the next line.
    map.put("iaa_pop_name", "新人绑定");
    Manager.getInstance().post("iaa_pop_show", map);
    // Queues runnable with 3000; dismiss removes it, and the runnable itself rechecks isShowing in
    // case it runs anyway.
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
      }

      @Override
      public void onError(String msg) {
        // A failed load is only reported; binding still works without the ad.
        AdErrorCallbacks.notifyError(this, msg);
      }
    }, 2, new Size(width, height), activity);
  }

  /**
   * One shared instance, so that removeMain in dismiss cancels exactly what show queued.
   */
  private Runnable runnable = () -> {
    if (!isShowing()) {
      return;
    }
    visible.set(View.VISIBLE);
  };

  @Override
  public void dismiss() {
    super.dismiss();
    // Removing runnable here stops a reveal from arriving after the dialog has closed.
    Manager.getInstance().removeMain(runnable);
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
  }

  private void bindWechat() {
    // Login runs first because the bind request carries the code it returns.
    Manager.getInstance().login(new LoginCallback() {
      @Override
      public void onLoginSuccess(Login login) {
        // The bind call blocks, so it runs in runIo; both outcomes return to the main thread
        // through runMain.
        Manager.getInstance().runIo(() -> {
          BindUserWechatReq req = new BindUserWechatReq();
          req.deviceId = Manager.getInstance().getDeviceId();
          req.code = login.code;
          req.appCode = Manager.getInstance().getAppCode();
          req.setUserId(Manager.getInstance().getUuid());
          try {
            // Any non-null body counts as success; its contents are not inspected.
            if (TaskApi.client.bindUserWechat(req).execute().body() == null) {
              bindWechatFail();
            } else {
              bindWechatSuccess();
            }
          } catch (IOException e) {
            e.printStackTrace();
            bindWechatFail();
          }
        });
      }

      @Override
      public void onLoginError(String code) {
        // A login error shows the same failure toast without attempting the bind.
        bindWechatFail();
      }
    }, 0);
  }

  private void bindWechatSuccess() {
    Manager.getInstance().runMain(() -> {
      // Dismisses, records the binding, then hands over to HintWatchVideoAd, all on the main
      // thread because they touch views.
      dismiss();
      TaskManager.markWechatBound(activity);
      new HintWatchVideoAd(activity).show();
    });
  }

  private void bindWechatFail() {
    Manager.getInstance().runMain(() -> {
      // The toast reports that WeChat binding failed; the dialog stays up, so the user can press
      // the button again.
      Toast.makeText(activity, "微信绑定失败~", Toast.LENGTH_SHORT).show();
    });
  }


}
