/*
 * Drives an attributed user from the real UI's home screen into each feature and checks the screen
 * or image each one ends on, then tests the template, style-list and background-compositing
 * helpers directly. main() reaches home, camera() adds a tile click, and take() then feeds the
 * camera a generated photo. The helpers image(), bytes() and tap() read an ImageView's bitmap,
 * turn its pixels into a comparable string and click a list row. Each flow depends on fixed waits,
 * so a step can only be checked after the wait that follows it.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ImageResAdapter4RealHeadCutout;
import app.adapter.PaintingStyleAdapter;
import app.data.FilterSource;
import app.media.BackgroundChanger;
import com.calrotec.app_real.R;
import com.calrotec.app_real.activity.RealAiFaceActivity;
import com.calrotec.app_real.activity.RealAiPaintingActivity;
import com.calrotec.app_real.activity.RealAiPaintingResultActivity;
import com.calrotec.app_real.activity.RealBigImageActivity;
import com.calrotec.app_real.activity.RealCameraActivity;
import com.calrotec.app_real.activity.RealDesignHairActivity;
import com.calrotec.app_real.activity.RealMainActivity;
import com.calrotec.app_real.activity.RealResultActivity;
import com.calrotec.app_real.activity.RealSingleTempleActivity;
import com.calrotec.app_real.activity.RealTempleListActivity;
import com.calrotec.app_real.activity.RealTimeAgeActivity;
import com.calrotec.app_real.model.AiPaintingStyleModel;
import com.calrotec.app_real.model.BaiduChangeBgModel;
import com.calrotec.app_real.model.PersonInfo;
import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import stubs.run.Device;

/** The attributed user's feature flows, from the real UI's main screen to each result. */
public class RealFeatureTest extends AppTest {
    Device main() throws Exception {
        // Set before the app starts, so the launch takes the attributed path that ends on the
        // new-user guide, which the next two steps dismiss.
        System.setProperty("reyun.attribution", "kuaishou");
        Device device = pastSplash();
        device.click("tv_right_done"); // the new-user guide, skipped
        device.js("android", "onClose");
        device.waitMs(1000);
        assertTrue(device.top() instanceof RealMainActivity);
        return device;
    }

    /** Home's tile for each feature type (RealHomeFragment.goToPage). */
    static final String[] TILES = {null, "fl_top", "fl_first_right", "fl_third_left", "fl_second_right", "fl_first_left", "fl_third_right"};

    /** A Home tile: the reward ad, watched and closed, then the feature's screen. */
    Device camera(int type) throws Exception {
        Device device = main();
        // The type indexes TILES directly, so it must be 1 to 6; index 0 holds null. For example,
        // type 5 picks fl_first_left, which RealMainTest shows opening the camera with a type
        // extra of 5.
        device.click(TILES[type]);
        device.waitMs(4000);
        return device;
    }

    /** A photo: a small colour gradient (or, broken, a text file). */
    String photo(boolean broken) throws IOException {
        // The same cache file is used on every call, so each photo overwrites the one before it.
        File file = new File(device.app.getCacheDir(), "photo.png");
        BufferedImage photo = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // Pixel i gets i times 0x10204, which gives every pixel a different colour: pixel (1,0) is
        // 0x010204 and pixel (0,1), at i = 64, is 0x408100.
        for (int i = 0; i < 64 * 64; i++) photo.setRGB(i % 64, i / 64, i * 0x10204);
        // The broken file keeps the .png name, but its bytes are plain text.
        if (broken) Files.write(file.toPath(), "not an image".getBytes());
        else ImageIO.write(photo, "png", file);
        return file.getPath();
    }

    void take(Device device, boolean broken, long ms) throws Exception {
        // A broken photo skips shoot() and goes straight to the camera screen's nextPage(), so
        // top() must be a RealCameraActivity at this point.
        if (broken) ((RealCameraActivity) device.top()).nextPage(photo(true)); // a file that is no picture, as the album could give
        else shoot(photo(false));
        // Queued work runs first, then the caller's wait gives the feature time to process the
        // photo.
        device.settle();
        device.waitMs(ms);
    }

    static Bitmap image(Device device, String id) {
        // This casts without checking, so it throws if the view is not an ImageView or does not
        // hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) device.find(id)).getDrawable()).getBitmap();
    }

    /** The image's pixels, to tell images apart. */
    static String bytes(Bitmap image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // The string is the hash of the pixel array, so images with the same size and pixels give
        // the same string, and different images differ except for a hash collision.
        return Arrays.hashCode(pixels) + "";
    }

    static void tap(Device device, String list, int item) {
        // getChildAt counts laid-out children, so the item index is only valid for rows that are
        // on screen.
        View row = ((RecyclerView) device.find(list)).getChildAt(item);
        (row.hasOnClickListeners() ? row : ((ViewGroup) row).getChildAt(0)).performClick();
        device.waitMs(2000);
    }

    /** The first filter is generated at once from the photo; another one gives another image; back to the first from the cache. */
    Bitmap filters(int type, Class<? extends Activity> screen) throws Exception {
        Device device = camera(type);
        take(device, false, 2000);
        assertEquals(screen, device.top().getClass());
        Bitmap first = image(device, "ivFilterContent");
        // Row 1 must change the image, which shows that a second filter was applied.
        tap(device, "rvSelFilter", 1);
        assertNotEquals(bytes(first), bytes(image(device, "ivFilterContent")));
        tap(device, "rvSelFilter", 0);
        // Going back to row 0 must give exactly the first pixels again.
        assertEquals(bytes(first), bytes(image(device, "ivFilterContent")));
        return first;
    }

    @Test
    public void ageFilters() throws Exception {
        filters(1, RealTimeAgeActivity.class);
    }

    @Test
    public void aiFaceFiltersByGender() throws Exception {
        // Type 2 starts with the female result. The switch below reads the inherited device and
        // must change the image.
        Bitmap woman = filters(2, RealAiFaceActivity.class);
        device.click("tvMan");
        device.waitMs(2000);
        assertNotEquals(bytes(woman), bytes(image(device, "ivFilterContent")));
    }

    @Test
    public void hairFilters() throws Exception {
        filters(5, RealDesignHairActivity.class);
    }

    @Test
    public void backgroundFromATemplate() throws Exception {
        Device device = main();
        // Tile 3 is clicked directly, like camera() does, because the template list needs the same
        // 4 s wait.
        device.click(TILES[3]);
        device.waitMs(4000);
        tap(device, "rvTemple", 1);
        assertTrue(device.top() instanceof RealSingleTempleActivity);
        device.click("ll_get_same");
        assertTrue(device.top() instanceof RealCameraActivity);
        // The longer wait covers the background change before the result screen appears.
        take(device, false, 5000);
        assertTrue(device.top() instanceof RealResultActivity);
        Bitmap result = image(device, "ivPreView");
        // The result bitmap must come out 720 px wide, whatever the size of the 64 px input.
        assertEquals(720, result.getWidth());
        device.click("ivPreView");
        assertTrue(device.top() instanceof RealBigImageActivity);
    }

    @Test
    public void cartoonFace() throws Exception {
        Device device = camera(4);
        take(device, false, 5000);
        assertTrue(device.top() instanceof RealResultActivity);
        assertNotNull(image(device, "ivPreView"));
    }

    @Test
    public void aServerErrorToastsAndCloses() throws Exception {
        Device device = camera(4);
        // When the broken file reaches the server, the feature must show a toast and fall back to
        // the main screen.
        take(device, true, 5000);
        assertTrue(device.top() instanceof RealMainActivity);
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aiPaintingFromAStyle() throws Exception {
        Device device = main();
        device.click(TILES[6]);
        device.waitMs(4000);
        // A prompt is typed first, and a style row is chosen before painting starts.
        device.type("etInput", "a cat");
        tap(device, "rvStyle", 1);
        device.click("tvStartPaint");
        device.waitMs(5000); // polled until done: the result screen starts
        device.waitMs(1000); // and loads the painting
        assertTrue(device.top() instanceof RealAiPaintingResultActivity);
        assertNotNull(image(device, "ivPreView"));
        // Row 1 of the style list is the one whose label the result screen receives as its style
        // extra.
        assertEquals("水彩", device.top().getIntent().getStringExtra("style"));
    }

    /** The template and style lists given other data: rows announced as they go and come, no selection carried over. */
    @Test
    public void listsTakeOtherData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // A one-element array, so the anonymous observer can change the count.
        int[] rows = {0};
        RecyclerView.AdapterDataObserver announced = new RecyclerView.AdapterDataObserver() {
            // Inserts add to the count and removals subtract from it, so the count ends as the
            // number of rows the adapter announced.
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { rows[0] -= count; }
        };
        ImageResAdapter4RealHeadCutout templates = new ImageResAdapter4RealHeadCutout();
        templates.registerAdapterDataObserver(announced);
        templates.setData(FilterSource.INSTANCE.getTempleIds());
        // The template ids from FilterSource must be announced as 8 inserted rows.
        assertEquals(8, rows[0]);
        PaintingStyleAdapter styles = new PaintingStyleAdapter();
        list.setAdapter(styles);
        styles.setData(Arrays.asList(new AiPaintingStyleModel(R.mipmap.real_style_1, "油画", false), new AiPaintingStyleModel(R.mipmap.real_style_2, "水彩", false)));
        // Idling the main looper lets the RecyclerView lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        // The click on row 1 above selected it. The new one-item list must not keep that
        // selection, or clicking its only row could not give position 0.
        styles.setData(Arrays.asList(new AiPaintingStyleModel(R.mipmap.real_style_3, "卡通", false)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals(0, styles.getSelectedPosition());
    }

    /** A background change with a URL that isn't one, a page that isn't a picture, or a foreground that isn't one gives no image; a foreground larger than the background is fitted into it. */
    @Test
    public void backgroundChangeFailsAsNullAndFitsALargeForeground() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400×300 PNG becomes the foreground. It is wider than the 200 px background used below.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        PersonInfo person = new PersonInfo(100, 0, 1, 0, 100);
        // Base64 flag 0 is Base64.DEFAULT. The model lists the same person twice, with a count of
        // 2.
        BaiduChangeBgModel twoPersons = new BaiduChangeBgModel(Base64.encodeToString(png.toByteArray(), 0), null, null, Arrays.asList(person, person), 2, null, null, null);
        assertNull(BackgroundChanger.INSTANCE.downloadBitmap("no url", twoPersons));
        // The privacy page is HTML, so downloading it succeeds but does not decode to a bitmap.
        assertNull(BackgroundChanger.INSTANCE.downloadBitmap(server.url("/web/privacy.html"), twoPersons));
        Bitmap background = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The larger foreground is fitted into the background, so the result keeps the
        // background's 200 px width.
        assertEquals(200, BackgroundChanger.INSTANCE.composeBackground(background, twoPersons).getWidth());
        // This foreground is valid base64 but not image data, so no image is composed.
        assertNull(BackgroundChanger.INSTANCE.composeBackground(background, new BaiduChangeBgModel("bm8=", null, null, Arrays.asList(person, person), 2, null, null, null)));
    }
}
