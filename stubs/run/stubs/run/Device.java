// The phone's stand-in for the run command and the tests: starts the manifest's Application and launcher
// activity under Robolectric, brings up the activities the app starts, and takes a person's actions.
package stubs.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.startup.AppInitializer;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

public class Device {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();
    /** The activity whose permission request the system's dialog shows, and that request, until a person answers it. */
    Activity asking;
    ShadowActivity.IntentForResult request;

    /** Points the app's servers at the stub server (settings the app reads), then taps the launcher icon. */
    public Device(String serverUrl) {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", serverUrl + "/api/").putString("web_url", serverUrl + "/web/")
                .putString("image_url", serverUrl + "/img/").putString("volc_url", serverUrl).commit();
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) // kept across the app's starts
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        try { // a new process: androidx.startup has run no initializer yet (tests share one JVM)
            Field initializer = AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        DeviceCamera.install(app);
        Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        launch(main.setClassName(app, launcher.activityInfo.name));
        settle();
    }

    public Activity top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

    @SuppressWarnings("unchecked")
    void launch(Intent intent) {
        ResolveInfo target = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        // Unlike Android, which would open the other app's activity, this stub only pauses and
        // stops the top one and starts nothing.
        if (target != null && !target.activityInfo.packageName.equals(app.getPackageName())) { // another app: this one goes to the background
            stack.get(stack.size() - 1).pause().stop();
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName()
                    : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            for (int i = stack.size() - 1; i >= 0; i--) {
                // FLAG_ACTIVITY_CLEAR_TOP is the only flag honoured here. Android also applies
                // others, such as FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_SINGLE_TOP, which this
                // stub ignores.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i + 1) end(stack.remove(stack.size() - 1));
                    stack.get(i).newIntent(intent).restart().resume();
                    return;
                }
            }
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the activity: paused and stopped as far as it still runs (one under another is stopped already), then destroyed. */
    static Activity end(ActivityController<? extends Activity> c) {
        Lifecycle.State s = c.get() instanceof LifecycleOwner ? ((LifecycleOwner) c.get()).getLifecycle().getCurrentState() : Lifecycle.State.RESUMED;
        if (s.isAtLeast(Lifecycle.State.RESUMED)) c.pause();
        if (s.isAtLeast(Lifecycle.State.STARTED)) c.stop();
        return c.destroy().get();
    }

    /** Lets the main thread and the app's background work run, and keeps the activity stack as a phone would. */
    public void settle() {
        for (int round = 0; round < 10 || busy() && round < 250; round++) {
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idle();
            keepStack();
        }
    }

    /** Starts the activities that the app started and ends the ones that finished, as a phone does at once. */
    void keepStack() {
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) launch(next.intent);
            else if (asking == null) { asking = top(); request = next; }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                Activity done = end(stack.remove(i));
                if (i > 0) result(stack.get(i - 1).get(), done);
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    /** An activity started for a result hands it to the one below it, before that one resumes. */
    static void result(Activity caller, Activity done) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException e) {
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e; // not started for a result
        }
    }

    /** Background work whose answer the app awaits: PictureSelector's tasks (loading the album) still running. */
    static boolean busy() {
        try {
            Field pool = Class.forName("com.luck.picture.lib.thread.PictureThreadUtils").getDeclaredField("TASK_POOL_MAP");
            pool.setAccessible(true);
            for (Object task : ((Map<?, ?>) pool.get(null)).keySet()) if (!(boolean) task.getClass().getMethod("isDone").invoke(task)) return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return false;
    }

    /** Lets ms pass on the looper's clock and, as the app also reads System.currentTimeMillis(), in real time. */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try { Thread.sleep(Math.min(100, ms - t)); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            keepStack();
        }
        settle();
    }

    /** The app is swiped away: its activities end, and the process-wide lifecycle sees it stop. */
    public void close() {
        while (!stack.isEmpty()) end(stack.remove(stack.size() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The visible view with this id name, topmost window first; "NAME:N" is the N-th of them (in a list, say). */
    public View find(String idName) {
        if (idName.contains(":")) {
            List<View> all = new ArrayList<>();
            collect(top().getWindow().getDecorView(), app.getResources().getIdentifier(idName.split(":")[0], "id", app.getPackageName()), all);
            return all.get(Integer.parseInt(idName.split(":")[1]) - 1);
        }
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), app.getResources().getIdentifier(idName, "id", app.getPackageName()));
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no visible view #" + idName);
    }

    static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void collect(View v, int id, List<View> all) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) all.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, all);
    }

    /** A tap on the view: it reaches the nearest clickable view under the finger. */
    public void click(String idName) {
        View v = find(idName);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    public void type(String idName, String text) { ((TextView) find(idName)).setText(text); settle(); }

    /** The page's script calls METHOD on the object that the visible WebView registered under OBJECT (an array: A,B,...). */
    public Object js(String object, String method, String... args) throws Exception {
        Method m = jsMethod(object, method);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = m.getParameterTypes()[i];
            values[i] = t == int.class ? Integer.valueOf(args[i]) : t == boolean.class ? Boolean.valueOf(args[i])
                    : t == String[].class ? (args[i].isEmpty() ? new String[0] : args[i].split(",")) : args[i];
        }
        Object answer = m.invoke(jsObject(object), values);
        settle();
        return answer;
    }

    public Method jsMethod(String object, String method) {
        for (Method m : jsObject(object).getClass().getMethods()) if (m.getName().equals(method)) return m;
        throw new IllegalArgumentException("no method " + method + " on " + object);
    }

    Object jsObject(String object) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            Object o = jsObject(roots.get(i), object);
            if (o != null) return o;
        }
        throw new IllegalArgumentException("no visible WebView has " + object);
    }

    static Object jsObject(View v, String object) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof WebView) return shadowOf((WebView) v).getJavascriptInterface(object);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Object o = jsObject(((ViewGroup) v).getChildAt(i), object);
                if (o != null) return o;
            }
        }
        return null;
    }

    /** A person answers the system's permission dialog: grants (allow) or refuses (deny) all that the app asked for. */
    public void answerPermissions(boolean allow) throws Exception {
        if (asking == null) throw new IllegalStateException("no permission request is open");
        String[] permissions = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        // Every requested permission gets the same answer, unlike Android's dialog, where each can
        // be granted or refused on its own.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(permissions);
        // once refused, a phone lets the app explain why it asks before it asks again
        else for (String permission : permissions) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        Method result = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class, String.class);
        result.setAccessible(true);
        Activity activity = asking;
        asking = null;
        result.invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results), "permissions");
        settle();
    }

    /** A host screen of the app starts a library's screen (null: the library isn't ready). */
    public void host(Intent screen) {
        if (screen == null) throw new IllegalStateException("the screen isn't ready yet");
        top().startActivity(screen);
        settle();
    }

    public void back() { top().onBackPressed(); settle(); }

    /** The home key: the app goes to the background. */
    public void home() { stack.get(stack.size() - 1).pause().stop(); waitMs(1000); }

    /** The launcher icon again: the app comes back where it was. */
    public void open() { stack.get(stack.size() - 1).restart().resume(); settle(); }

    /** The top activity's window, then the windows over it (dialogs, toasts). */
    public List<View> windows() {
        List<View> list = new ArrayList<>(List.of(top().getWindow().getDecorView()));
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams && root.getVisibility() == View.VISIBLE
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) list.add(root);
        }
        return list;
    }

    /** The screen as text: view class, id name and text of each visible view, indented by depth. */
    public String dump() {
        StringBuilder sb = new StringBuilder("== " + top().getClass().getName() + "\n");
        for (View root : windows()) dump(root, 0, sb);
        Toast toast = ShadowToast.getLatestToast(); // a toast shown and not yet gone
        if (toast != null && !shadowOf(toast).isCancelled()) {
            sb.append("Toast").append(toast.getView() == null ? " \"" + ShadowToast.getTextOfLatestToast() + "\"" : "").append('\n');
            if (toast.getView() != null) dump(toast.getView(), 1, sb);
        }
        return sb.toString();
    }

    static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    }

    /** A PNG of the screen: the activity, then each window over it centred on a dimmed layer. */
    public void shot(String file) throws Exception {
        List<View> windows = windows();
        Bitmap bmp = Bitmap.createBitmap(windows.get(0).getWidth(), windows.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        windows.get(0).draw(canvas);
        for (View root : windows.subList(1, windows.size())) {
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.save();
            // Each window is centred regardless of its gravity or position, whereas Android places
            // a window by its layout params.
            canvas.translate((bmp.getWidth() - root.getWidth()) / 2f, (bmp.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream o = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
