/*
 * Loads SharedPreferences off the calling thread: each loadPrefs call wraps a PrefsLoadTask in a
 * FutureTask and queues it on one shared single-thread executor. Loads therefore run one at a time
 * in submission order, and callers block only when they call get on the returned Future.
 */
package app.prefs.timing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class AsyncPrefs {
    public static class PrefsLoadTask implements Callable<SharedPreferences> {
        public final Context context;
        public final String prefsName;

        public PrefsLoadTask(Context context, String prefsName) {
            this.context = context;
            this.prefsName = prefsName;
        }

        @Override
        public SharedPreferences call() {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    /**
     * One worker thread serves every load for this instance; nothing here shuts it down.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 使用单线程线程池来预加载preference
     *
     * @param name    preference name
     */
    public Future<SharedPreferences> loadPrefs(Context context, final String name) {
        Callable<SharedPreferences> callable = new PrefsLoadTask(context, name);
        FutureTask<SharedPreferences> futureTask = new FutureTask<>(callable);
        executor.execute(futureTask);
        return futureTask;
    }
}
