// The README's example of the image client (Volc, which no screen of the app calls): cartoon, enhancePhoto and
// hairStyle on an image file, against the stub server's visual API under Robolectric; the results go to OUTDIR.
package stubs.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import com.zaldemex.xianyan.imagedeal.DealImageListener;
import com.zaldemex.xianyan.imagedeal.volc.Volc;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StubServer;

@RunWith(HttpClientRunner.class)
public class VolcRun {
    /** Arguments: IMAGE OUTDIR. */
    public static void main(String[] args) {
        System.setProperty("volc.args", String.join("\n", args));
        Result r = JUnitCore.runClasses(VolcRun.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("volc.args").split("\n");
        String image = args[0];
        File out = new File(args[1]);
        out.mkdirs();
        StubServer server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("volc_url", server.url("")).commit();
        Volc volc = Volc.getInstance(app);
        save(out, "cartoon", l -> volc.cartoon("jp", image, l));
        save(out, "enhancePhoto", l -> volc.enhancePhoto(image, l));
        save(out, "hairStyle", l -> volc.hairStyle(image, "0", l));
        server.stop();
    }

    /** Runs one call, waits for the listener, copies its result file to OUTDIR/NAME.EXT or prints its error. */
    static void save(File out, String name, Consumer<DealImageListener> op) throws Exception {
        String[] answer = new String[2];
        op.accept(new DealImageListener() {
            public void onStart() {}
            public void onError(String message) { answer[1] = message == null ? "null" : message; }
            public void onSuccess(String path) { answer[0] = path; }
        });
        for (int i = 0; i < 1500 && answer[0] == null && answer[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (answer[0] == null) {
            System.out.println(name + ": error " + answer[1]);
            return;
        }
        File to = new File(out, name + answer[0].substring(answer[0].lastIndexOf('.')));
        Files.copy(new File(answer[0]).toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.out.println(name + ": " + to.getPath());
    }
}
