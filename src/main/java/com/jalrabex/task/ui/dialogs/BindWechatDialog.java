/*
 * Asks the user to bind WeChat. Button 0 closes the dialog and also finishes the host when it is a
 * FistActivity. Any other button logs in through Manager, then on an IO thread sends a
 * BindUserWechatReq built from the device id, the login code, the app code and the user uuid. A
 * null response body or an IOException ends in a failure toast. Success marks the account as bound
 * and opens HintWatchVideoAd. Both outcomes return to the main thread through runMain before they
 * touch the UI.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.widget.Toast;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Login;
import com.jalrabex.task.ui.activities.FistActivity;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.dp.R;

import java.io.IOException;

import task.api.TaskApi;

import binding.AdPositions;
import common.LoginCallback;

import reward.TaskManager;

public class BindWechatDialog extends BaseDialog implements BindData.OnClickListener {

    public Activity activity;

    public BindWechatDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_dialog_bind_wechat;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.modelDialog, this);
    }

    @Override
    public void onClick(int which) {
        if (which == 0) {
            dismiss();
            if (activity instanceof FistActivity) {
                activity.finish();
            }
        } else {
            bindWechat();//绑定微信
        }
    }

    private void bindWechat() {
        Manager.getInstance().login(new LoginCallback() {
            @Override
            public void onLoginSuccess(Login login) {
                // execute() is a blocking call, so the request runs on the IO thread and not in
                // the login callback's thread.
                Manager.getInstance().runIo(() -> {
                    BindUserWechatReq bindWechat = new BindUserWechatReq();
                    bindWechat.deviceId = Manager.getInstance().getDeviceId();
                    bindWechat.code = login.code;
                    bindWechat.appCode = Manager.getInstance().getAppCode();
                    bindWechat.setUserId(Manager.getInstance().getUuid());
                    try {
                        // A response with a null body counts as failure, the same as an
                        // IOException.
                        if (TaskApi.client.bindUserWechat(bindWechat).execute().body() == null) {
                            bindWechatFail();
                            return;
                        }
                        bindWechatSuccess();
                    } catch (IOException e) {
                        e.printStackTrace();
                        bindWechatFail();
                    }
                });
            }

            @Override
            public void onLoginError(String s) {
                bindWechatFail();
            }
        }, 0);
    }

    private void bindWechatFail() {
        // Reached from the IO thread and from onLoginError, so the toast and dismiss are posted to
        // the main thread.
        Manager.getInstance().runMain(() -> {
            Toast.makeText(activity, "微信绑定失败~", Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }

    private void bindWechatSuccess() {
        Manager.getInstance().runMain(() -> {
            // Order is dismiss, then persist the bound flag, then open the next prompt.
            dismiss();
            TaskManager.markWechatBound(activity);
            new HintWatchVideoAd(activity).show();
        });
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_306);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public boolean touchClose() {
        return false;
    }
}
