package com.bytedance.sdk.gdt.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where the GDT adapter runs its work: network calls on a worker thread, SDK and view calls on the main thread. */
public final class ThreadUtil {
    /**
     * A cached pool: a new thread starts when none is idle, and idle threads are reused.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runWork(Runnable task) {
        WORKER.execute(task);
    }

    public static void runUi(Runnable task) {
        // On the main thread the task runs at once, in step with the caller; otherwise it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run(); else MAIN.post(task);
    }
}
