/*
 * Runs a main-thread countdown shared by splash-ad subclasses and retries failed loads while it
 * runs. startTimer starts one CountDownTimer of countdownMillis that ticks every second. A
 * subclass reports failures through onAdLoadFail or onLoadTimeout, and the next tick calls its
 * reloadAd. When the countdown ends, onCountdownFinish is called, and cancelTimer stops it early.
 */
package app.ads;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.preview.DebugLog;

public abstract class BaseSplashAd {
    /**
     * Subclasses pass this to the SDK as the per-request timeout in milliseconds.
     */
    protected final int timeoutMs = 4000;
    long requestTime = System.currentTimeMillis();
    long  loadSuccessTime = System.currentTimeMillis();
    protected long countdownMillis = 5000;
    private boolean loadTimedOut = false;
    private boolean loadFailed = false;
    /**
     * Nothing in this class sets this back to false, so only the first startTimer call starts a
     * countdown and later calls return at once.
     */
    protected boolean timerRunning = false;
    /**
     * Subclasses read this to ignore a load success that arrives after the countdown has ended.
     */
    protected boolean timerFinished = false;
    protected CountDownTimer countDownTimer = null;

    protected abstract void onCountdownFinish();
    protected abstract void reloadAd();
    protected void startTimer() {
        if (timerRunning) return;
        DebugLog.INSTANCE.logError("开启定时器:" + getCurrentTime());
        timerRunning = true;
        timerFinished = false;
        startCountdown();
    }

    private void startCountdown() {
        // CountDownTimer posts its callbacks on the thread that creates it, so a call from another
        // thread is re-posted onto the main looper first.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            new Handler(Looper.getMainLooper()).post(this::startCountdown);
            return;
        }
        // With 5000 ms and a 1000 ms interval, ticks come at about 5, 4, 3, 2 and 1 seconds left,
        // and then onFinish runs.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onFinish() {
                DebugLog.INSTANCE.logError("结束定时器:" + getCurrentTime());
                timerFinished = true;
                onCountdownFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                DebugLog.INSTANCE.logError("定时器进行中:" + millisUntilFinished / 1000);
                // Both flags are cleared after reloadAd so each failure causes one reload; a
                // failure on the final tick gets no retry.
                if (loadTimedOut || loadFailed) {
                    reloadAd();
                    loadTimedOut = false;
                    loadFailed = false;

                }
            }
        }.start();
    }

    protected String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    /**
     * The flags stay as they are, so after a cancel no onFinish and no further tick-driven reloads
     * happen.
     */
    protected void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }




    /**
     * True marks a failure for the next tick to retry.
     */
    protected void onAdLoadFail(Boolean failed) {
        DebugLog.INSTANCE.logError("SplashAdLoadFail加载错误:" + failed);
        this.loadFailed = failed;
    }



    /**
     * Passing false clears a pending timeout retry; passing true makes the next tick reload.
     */
    protected void onLoadTimeout(Boolean timedOut) {
        DebugLog.INSTANCE.logError("AdLoadTimeout超时:" + timedOut);
        this.loadTimedOut = timedOut;

    }
}
