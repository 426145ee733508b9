/*
 * Provides a single shared entry point that holds the host address, the caller's setup data and
 * two Handlers: one on the main Looper and one on a background "task_api" thread. The public init
 * checks its arguments, stores them and queues the private init, which makes three blocking API
 * calls in turn, stores each result in TaskManager, sets the init flag and then reports success or
 * an IOException to the listener on the main thread. Until that flag is set, the methods that
 * return the main fragment or the activity intents return null. The same instance also forwards
 * statistics events to every registered tracker and exposes runIo and runMain for posting work to
 * either thread.
 */
package com.jalrabex.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.QueryConfigReq;
import com.jalrabex.task.api.models.QueryConfigRes;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.TaskMainActivity;
import com.jalrabex.task.ui.dialogs.LoadAdDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.AdLoader;

import common.LoginCallback;

import task.api.TaskApi;

import app.ads.AdShower;

import common.StatisticsTracker;

import reward.TaskManager;

public class Manager implements StatisticsTracker {
    
    /**
     * Created when the class loads; the constructor is public, so any other instance gets its own
     * handlers and its own background thread.
     */
    private static Manager manager = new Manager();
    /**
     * Default host, replaced by setHost or setRoute.
     */
    private static String uri = "192.168.105.48";
    
    private Handler main;
    private Handler api;
    private AdLoader loadAd;
    /**
     * Becomes true only after all three fetches in the private init finish without an IOException;
     * getMain, getMainActivity and getChangeActivity check it.
     */
    private boolean init = false;
    private Context context;
    private long uuid;
    private TaskListener listener;
    private String deviceId;
    private String appCode;
    /**
     * The copy-on-write list lets post iterate it while trackers are registered or removed from
     * other threads, without a ConcurrentModificationException.
     */
    private List<StatisticsTracker> statisticsList = new CopyOnWriteArrayList<>();
    
    public Manager() {
        this.main = new Handler(Looper.getMainLooper());
        // One background thread, so the init fetches and every runIo task run one at a time, in
        // the order they were posted.
        HandlerThread handlerThread = new HandlerThread("task_api");
        handlerThread.start();
        this.api = new Handler(handlerThread.getLooper());
    }
    
    public String getAppCode() {
        return appCode;
    }
    
    public static String getHost() {
        return uri;
    }
    
    public static void setHost(String uri) {
        // setHost appends "qionqi/" to its argument, while setRoute stores its argument unchanged;
        // for example, setHost("h/") stores "h/qionqi/".
        Manager.uri = uri + "qionqi/";
    }
    
    public static void setRoute(String uri) {
        Manager.uri = uri;
    }
    
    private void init() {
        // Runs on the background thread, because execute() blocks until each response arrives.
        this.api.post(() -> {
            try {
                TaskApi taskApi = TaskApi.client;
                // 拉取用户数据
                Config config = taskApi.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body();
                // The config is stored even when the body is null; only the per-field updates
                // below are skipped in that case.
                TaskManager.setConfig(config);
                if (config != null) {
                    TaskManager.setFirstLaunch(context, config.isFist());
                    TaskManager.setSignedIn(context, config.isSignIn());
                    TaskManager.setTotalGold(config.gold);
                    TaskManager.setSignDay(config.signNum);
                }
                // 拉取配置文件
                QueryConfigRes taskConfig = taskApi.queryConfig(new QueryConfigReq()).execute().body();
                // A null response body stores null as the query config rather than leaving the
                // earlier value in place.
                TaskManager.setQueryConfig(taskConfig == null ? null : taskConfig.toQueryConfig());
                
                QueryConfigReq goldListReq = new QueryConfigReq();
                // The same query endpoint with the profile key "task_list" returns the gold list
                // instead of the general config.
                goldListReq.profileKey = "task_list";
                QueryConfigRes goldList = taskApi.queryConfig(goldListReq).execute().body();
                TaskManager.setGoldList(goldList == null ? null : goldList.toGoldList());
                
                // 拉取完成
                this.init = true;
                // Listener callbacks are posted to the main thread so the listener can touch the
                // UI.
                this.runMain(() -> {
                    if (this.listener != null) {
                        this.listener.onInitSuccess();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from any one of the calls skips the fetches after it and leaves
                // the init flag unchanged.
                this.runMain(() -> {
                    if (this.listener != null) {
                        this.listener.onInitError(e.getMessage());
                    }
                });
            }
        });
    }
    
    public static Manager getInstance() {
        return manager;
    }
    
    public Intent getChangeActivity() {
        // Null until the init fetches succeed; the intent uses the Context given to init.
        if (!this.init) {
            return null;
        }
        return new Intent(context, ChangeActivity.class);
    }
    
    public Context getContext() {
        return context;
    }
    
    public String getDeviceId() {
        return deviceId;
    }
    
    public AdLoader getLoadAd() {
        return this.loadAd;
    }
    
    public Fragment getMain() {
        if (!this.init) {
            return null;
        }
        return new TaskMainFragment();
    }
    
    public Intent getMainActivity() {
        if (!this.init) {
            return null;
        }
        return new Intent(context, TaskMainActivity.class);
    }
    
    public long getUuid() {
        return uuid;
    }
    
    /**
     * On a null context or loadAd, the error is reported at once on the caller's thread and no
     * field changes; otherwise the fields are stored before the fetches are queued.
     */
    public void init(Context context, AdLoader loadAd, long uuid, TaskListener listener, String deviceId, String appCode) {
        if (context == null) {
            if (listener != null) {
                listener.onInitError("context is null");
            }
            return;
        }
        if (loadAd == null) {
            if (listener != null) {
                listener.onInitError("loadAd is null");
            }
            return;
        }
        this.deviceId = deviceId;
        this.appCode = appCode;
        this.context = context;
        // The given loader is wrapped, so getLoadAd returns the AdShower and not the object passed
        // in.
        this.loadAd = new AdShower(loadAd);
        this.uuid = uuid;
        this.listener = listener;
        this.init();
    }
    
    /**
     * A listener may supply its own loading dialog; without a listener a LoadAdDialog is returned.
     */
    public Dialog loadingDialog(Activity context) {
        if (this.listener != null) {
            return this.listener.loadDialog(context);
        }
        return new LoadAdDialog(context);
    }
    
    public void login(LoginCallback callback, int type) {
        // With no listener, the login fails at once through the callback, so the callback must not
        // be null.
        if (this.listener == null) {
            callback.onLoginError("not found login");
            return;
        }
        this.listener.loginIn(type, callback);
    }
    
    @Override
    public void post(String event, Map<String, String> map) {
        // Forwards each event to every tracker in the order they were registered.
        for (StatisticsTracker value : this.statisticsList) {
            value.post(event, map);
        }
    }
    
    public void registerStatistics(StatisticsTracker tracker) {
        if (tracker == null) return;
        // A tracker already in the list, as judged by equals, is not added a second time.
        if (statisticsList.contains(tracker)) return;
        this.statisticsList.add(tracker);
    }
    
    public void removeMain(Runnable runnable) {
        // Cancels pending runnables posted through either runMain overload, matched by the same
        // Runnable instance.
        main.removeCallbacks(runnable);
    }
    
    public void runIo(Runnable runnable) {
        this.api.post(runnable);
    }

    /**
     * Runs on the main thread once the tasks queued with runIo before it have run.
     */
    public void runMainAfterIo(Runnable runnable) {
        // The ordering holds because the background thread runs its queue in post order, so
        // runMain is queued only after the earlier runIo tasks have finished.
        runIo(() -> runMain(runnable));
    }
    
    public void runMain(Runnable runnable) {
        this.main.post(runnable);
    }
    
    public void runMain(Runnable runnable, long millis) {
        // The delay in milliseconds counts from now, and the runnable can be cancelled with
        // removeMain before it runs.
        this.main.postDelayed(runnable, millis);
    }
    
    public void unRegisterStatistics(StatisticsTracker tracker) {
        if (tracker == null) return;
        // Removing a tracker that was never registered leaves the list unchanged.
        statisticsList.remove(tracker);
    }
}
