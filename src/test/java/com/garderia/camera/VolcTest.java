/*
 * Runs the Volc image client's calls against the test server and reduces each outcome to the
 * string its listener received. call() turns the asynchronous callback into a return value by
 * pumping the main looper until an answer arrives. volc() must run before any call, because it
 * stores the server address in settings and re-initialises the one shared Volc instance. The first
 * test checks that every operation writes its own distinct output. The second checks that a
 * missing file or non-image bytes end in onError.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.zaldemex.xianyan.imagedeal.DealImageListener;
import com.zaldemex.xianyan.imagedeal.volc.Volc;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.run.HttpClientRunner;

/** Volc's image client against the stub server's visual API (nothing in the app calls it: a plain Application here). */
@RunWith(HttpClientRunner.class)
@Config(application = Application.class)
public class VolcTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Runs one call; answers "ok PATH" or "error MESSAGE", as the listener heard it on the main thread. */
    String call(Consumer<DealImageListener> op) throws InterruptedException {
        // A one-slot array lets the anonymous listener store its answer where this method, on the
        // test thread, can poll it; null means no answer yet.
        String[] answer = new String[1];
        op.accept(new DealImageListener() {
            public void onStart() {}
            public void onError(String message) { answer[0] = "error " + message; onMain(); }
            public void onSuccess(String path) { answer[0] = "ok " + path; onMain(); }
            // Checks that each callback comes on the main thread, after the answer has already
            // been stored.
            void onMain() { assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread()); }
        });
        // Waits at most 500 rounds of 20 ms, about 10 seconds; on timeout the result is null, and
        // the caller's startsWith then throws NullPointerException.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the device's clock runs too
        }
        return answer[0];
    }

    Volc volc() {
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, so init below already reads this
        // URL.
        app.getSharedPreferences("settings", 0).edit().putString("volc_url", server.url("")).commit();
        Volc volc = Volc.getInstance(app);
        volc.init(app); // a new app in each test: point the one instance at this test's server
        return volc;
    }

    @Test
    public void operationsWriteTheirOwnTransformOfTheImage() throws Exception {
        Volc volc = volc();
        File photo = new File(app.getFilesDir(), "photo.png");
        BufferedImage in = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // Fills the image with a gradient so any transform changes its bytes: pixel (10,5) gets
        // red 60, green 40, blue 90, and the largest values, 39*6=234 and 29*8=232, stay within
        // 255.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) in.setRGB(x, y, x * 6 << 16 | y * 8 << 8 | 90);
        ImageIO.write(in, "png", photo);
        String cartoon = call(l -> volc.cartoon("jp", photo.getPath(), l));
        String enhanced = call(l -> volc.enhancePhoto(() -> new ByteArrayInputStream(read(photo)), l));
        // Passing cartoon as the message shows the first answer if the assertion fails.
        assertTrue(cartoon, cartoon.startsWith("ok ") && enhanced.startsWith("ok "));
        // substring(3) strips the "ok " prefix, leaving the written file's path.
        byte[] a = read(new File(cartoon.substring(3))), b = read(new File(enhanced.substring(3)));
        assertTrue(cartoon, cartoon.contains("ai_image_cache_volc") && ImageIO.read(new ByteArrayInputStream(a)).getWidth() == 40);
        // The three byte arrays must differ pairwise, so neither operation returned the input
        // unchanged or the other's output.
        assertFalse(Arrays.equals(a, b) || Arrays.equals(a, read(photo)) || Arrays.equals(b, read(photo)));
        String movie = call(l -> volc.faceFusionMovie(server.url("/tpl/face?w=40&h=30"), server.url("/tpl/scene?w=40&h=30"), true, l));
        // This answer is a URL rather than a local path; it is fetched and decoded, and its width
        // must match the w=40 passed to the templates.
        assertTrue(movie, movie.startsWith("ok http") && ImageIO.read(new URL(movie.substring(3))).getWidth() == 40);
    }

    @Test
    public void aMissingOrUnreadableImageReachesTheListenerAsAnError() throws Exception {
        Volc volc = volc();
        // The file does not exist; only the "error " prefix is checked, not the message.
        assertTrue(call(l -> volc.facePretty(new File(app.getFilesDir(), "none.png").getPath(), l)).startsWith("error "));
        // Four bytes of text cannot decode as an image, and the exact message is asserted.
        assertEquals("error image format error", call(l -> volc.hairStyle(() -> new ByteArrayInputStream("text".getBytes()), "2", l)));
    }

    /**
     * Wraps the checked IOException so read can be used inside the Supplier lambda passed to
     * enhancePhoto.
     */
    static byte[] read(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
