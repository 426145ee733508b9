/*
 * Hosts the task web page and bridges it to native code. JS calls arrive through jsLoad and data,
 * are looked up by name in two static maps, and run on the main thread. Each resume or unhide asks
 * the page to refresh and updates a visibility flag. On the first visit in the process it opens
 * either the first-launch page or the sign-in dialog. On later visits it schedules a "luck" check
 * on a background HandlerThread after 60 seconds; that check queries the server and, while today's
 * limit is not reached, opens LuckDialog through the main-thread handler. Pause, hide and destroy
 * remove the pending check, and destroy also quits the thread.
 */
package com.jalrabex.task.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.QueryUserTaskListReq;
import com.jalrabex.task.api.models.QueryUserTaskListRes;
import com.jalrabex.task.databinding.TaskFragmentMainBinding;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;
import com.jalrabex.task.ui.dialogs.LuckDialog;
import com.jalrabex.task.ui.dialogs.SignInDialog;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.databinding.widget.WebView;
import com.tortazo.dp.R;
import com.tortazo.result.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.AdErrorCallbacks;
import ad.AdEvents;
import ad.AdInstance;
import ad.AdLoadCallback;
import ad.AdLoader;
import ad.RewardAdListener;

import task.api.TaskApi;

import binding.AdPositions;

import reward.TaskManager;

import app.taskaction.AddGoldAction;
import app.taskaction.AppCodeProvider;
import app.taskaction.DeviceIdProvider;
import app.taskaction.OpenChangeActivityAction;
import app.taskaction.PermissionRequestProvider;
import app.taskaction.PlayRewardAdAction;
import app.taskaction.RewardAdAction;
import app.taskaction.ShowAdAction;
import app.taskaction.StringTaskAction;
import app.taskaction.TaskAction;
import app.taskaction.UuidProvider;

import com.google.gson.reflect.TypeToken;

/**
 * 任务主页面 task-main-fragment
 * 1.接收用户操作
 * 2.请求服务端数据
 * 3.向用户返回数据
 */
public class TaskMainFragment extends BaseFragment implements WebView.JsListener, WebView.DataListener, BindData.OnClickListener {
    /**
     * Static, so the flag lasts across fragment instances in the process; only the first
     * startTimer call sees it as true.
     */
    private static boolean firstVisit = true;
    /**
     * Static and shared by every instance; onHiddenChanged writes it and onResume reads it.
     */
    private static boolean isVisible = true;
    /**
     * Delay in milliseconds (60 seconds) before each luck check.
     */
    private static final long NEXT_LUCK_TIME = 60000;

    /**
     * Keyed by the JS method name passed to jsLoad; names not in the map are ignored.
     */
    public static Map<String, TaskAction> jsActions = new HashMap<>();

    public ObservableField<String> url = new ObservableField<>();
    public ObservableInt show0_1;
    public float ecpm = 0;

    static {
        jsActions.put("dailyTaskClick", new PlayRewardAdAction());
        jsActions.put("newTask", new RewardAdAction());
        jsActions.put("addGold", new AddGoldAction());
        jsActions.put("isSoCick", new ShowAdAction());
        jsActions.put("extractClick", new OpenChangeActivityAction());
    }

    /**
     * Keyed by the name passed to data(); an unknown key yields the string "null", not a Java
     * null.
     */
    public static Map<String, StringTaskAction> dataProviders = new HashMap<>();

    static {
        dataProviders.put("requestPermission", new PermissionRequestProvider());
        dataProviders.put("getUserId", new UuidProvider());
        dataProviders.put("getAppCode", new AppCodeProvider());
        dataProviders.put("getDeviceId", new DeviceIdProvider());
    }

    /**
     * Pulses the view between 80% and full size on both axes, 800 ms each way, reversing forever;
     * each time the binding applies the attribute, a new set starts.
     */
    @BindingAdapter(value = {"anim"})
    public static void anim(View view, int taskClose) {
        ValueAnimator va1 = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        va1.setRepeatMode(ValueAnimator.REVERSE);
        va1.setRepeatCount(ValueAnimator.INFINITE);
        ValueAnimator va2 = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        va2.setRepeatMode(ValueAnimator.REVERSE);
        va2.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet as = new AnimatorSet();
        as.play(va1).with(va2);
        as.setDuration(800);
        as.start();
    }

    private Result result;
    /**
     * Main-looper handler, used to leave the luck thread before starting an activity.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private HandlerThread thread = new HandlerThread("luck");
    private Handler luck;
    /**
     * Runs on the luck thread, so the blocking server query is kept off the main thread.
     */
    private Runnable runnable = () -> {
        try {
            QueryUserTaskListReq req = QueryUserTaskListReq.createLuckRedPacket(Manager.getInstance().getUuid());
            Object body = TaskApi.client.queryUserTaskList(req).execute().body();
            if (body == null) return;
            // The body comes back typed as Object, so it is turned back into JSON and parsed as a
            // list; only its first entry is used.
            String s = new Gson().toJson(body);
            List<QueryUserTaskListRes> list = new Gson().fromJson(s, new TypeToken<List<QueryUserTaskListRes>>() {
            }.getType());
            if (list == null || list.isEmpty()) return;
            QueryUserTaskListRes res = list.get(0);
            if (res == null) return;
            TaskManager.setTotalGold(res.myGold);
            // The daily count is raised before the limit test, so it grows even when no dialog
            // follows. For example, with a limit of 5, a count of 5 after incrementing returns
            // early; a count of 4 with finishNum 3 saves source "11" and opens the dialog.
            int i = TaskManager.incrementDailyFinish(Manager.getInstance().getContext());
            if (i >= TaskManager.getLookAdNum() || res.finishNum >= TaskManager.getLookAdNum())
                return;
            TaskManager.saveSource("11", Manager.getInstance().getContext()); // 11幸运红包
        } catch (IOException e) {
            e.printStackTrace();
            // A network failure shows no dialog and does not reschedule.
            return;
        }
        handler.post(() -> {
            // The fragment may have been detached by the time this runs on the main thread;
            // starting an activity then would fail.
            if (!isAdded()) return;
            Intent intent = DialogActivity.startIntent(getContext(), LuckDialog.class);
            startActivity(intent);
        });
    };

    @Override
    public int layout() {
        return com.jalrabex.task.R.layout.task_fragment_main;
    }

    public ObservableField<List<String>> params = new ObservableField<>();
    /**
     * Name of the JS function that startTimer calls on the web view with the "allQuery" argument.
     */
    public ObservableField<String> method = new ObservableField<>("native");

    public TaskMainFragment() {
        // Each instance starts its own thread here so that its looper exists for the luck handler;
        // onDestroy quits it.
        thread.start();
        luck = new Handler(thread.getLooper());
        // Starts hidden until startTimer applies the withdraw setting.
        show0_1 = new ObservableInt(View.GONE);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(AdPositions.taskModel, this);
        AdLoader loadAd = Manager.getInstance().getLoadAd();
        if (loadAd == null) return;
        Resources resources = getResources();
        Size size = new Size(resources.getDimensionPixelSize(R.dimen.dp_306),
                resources.getDimensionPixelSize(R.dimen.dp_275));
        // Same embedded-ad pattern as the sign-in dialog, at position 11.
        loadAd.load(new AdLoadCallback() {
            @Override
            public void onError(String msg) {
                AdErrorCallbacks.notifyError(this, msg);
            }

            @Override
            public void onSuccess(AdInstance data) {
                data.show(getDataBinding().getBinding().getRoot().findViewById(com.jalrabex.task.R.id.ad_group), new RewardAdListener() {
                    @Override
                    public void onError(String msg) {
                        AdEvents.reportError(this, msg);
                    }

                    @Override
                    public void onReward(float ecpm) {
                        AdEvents.reportReward(this, ecpm);
                    }

                    @Override
                    public void onSuccess() {
                        AdEvents.reportSuccess(this);
                    }

                    @Override
                    public void onClose() {
                        AdEvents.reportClose(this);
                    }
                });
            }
        }, 11, size, getActivity());
    }

    @Override
    public String data(String key, String... args) {
        StringTaskAction taskAction = dataProviders.get(key);
        if (taskAction != null) {
            return taskAction.provide(this, args);
        }
        return "null";
    }

    @Override
    public void initOthers() {
        super.initOthers();
        Map<String, String> map = new HashMap<>();
        map.put("iaa_page_name", "任务页");
        Manager.getInstance().post("iaa_page_show", map);
        url.set(TaskManager.getTaskUrl(getContext())); // 主页地址
        // requestPermission relies on this object, so it must not be called before initOthers.
        result = new Result.Build(this).build();
    }

    @Override
    public void jsLoad(String methodName, String... args) {
        // 检测是否在主线程
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {// 非主线程
            // Re-posts the same call with the same arguments to the main thread, so every action
            // executes there.
            Manager.getInstance().runMain(() -> jsLoad(methodName, args)); // 运行到主线程
            return;
        }

        TaskAction taskAction = jsActions.get(methodName);
        if (taskAction != null) {
            taskAction.execute(this, args);
        }
    }

    public String requestPermission(String name) {
        String[] strings = result.check(name);
        // Returns "1" when check yields null or an empty array, and "0" when it returns any entry.
        return strings == null || strings.length <= 0 ? "1" : "0";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        luck.removeCallbacks(runnable);
        thread.quit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isVisible) startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only removes a pending check; one already running still finishes, and its post is
        // guarded by isAdded.
        luck.removeCallbacks(runnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisible = false;
            luck.removeCallbacks(runnable);
        } else {
            isVisible = true;
            startTimer();
        }
    }

    public void startTimer() {
        List<String> list = new ArrayList<>();
        list.add("allQuery");
        ((TaskFragmentMainBinding) getDataBinding().getBinding()).webView.js(method.get(), list);
        // Shows the view only while withdraw is not enabled.
        show0_1.set(TaskManager.isWithdrawEnabled(getContext()) ? View.GONE : View.VISIBLE);
        if(firstVisit){ // 第一次进入mainFragment firstVisit默认为true
            firstVisit = false;
            if(TaskManager.isFirstLaunch(getContext())){ // 首次启动 跳转首次提示页面
                // Request code 0; on this first visit no luck check is scheduled.
                startActivityForResult(new Intent(getContext(), FistActivity.class), 0);
            } else if(!TaskManager.isSignedIn(getContext())){
                Intent intent = DialogActivity.startIntent(getContext(), SignInDialog.class);
                startActivity(intent);
            }
        } else {
            // Removing before posting keeps at most one pending check and restarts the 60-second
            // countdown each time.
            luck.removeCallbacks(runnable);
            luck.postDelayed(runnable, NEXT_LUCK_TIME);
        }
    }

    @Override
    public void onClick(int id) {
        // Only id 0 is handled; without a bound WeChat account the user is sent to bind one
        // instead of the video hint.
        if (id == 0) {
            if (TaskManager.isWechatBound(getContext())) {
                new HintWatchVideoAd(getActivity()).show();
            } else {
                new BindWechatDialog(getActivity()).show();
            }
        }

    }

}
