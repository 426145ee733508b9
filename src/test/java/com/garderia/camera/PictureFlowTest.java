/*
 * Runs the picture pipeline through each Home tile on one shared device. home reuses the device
 * and backs up to the main screen before each tile. capture writes a picture into the app's
 * external files and feeds it to the camera or, as the album would, straight to the generating
 * screen; generated then waits for that screen to give way. shown reads the bitmap in
 * ivFilterContent, processed compares a sample pixel against the photo's own colours, and toast
 * reads the custom toast text. The tests cover the result save, the filter cache, a refused
 * picture, templates and a missing file.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calrotec.common.model.PhotoFilterModel;
import com.garderia.camera.activity.CameraActivity;
import com.garderia.camera.activity.MainActivity;
import com.garderia.camera.activity.PhotoFilterActivity;
import com.garderia.camera.activity.PhotoGeneratingActivity;
import com.garderia.camera.activity.ResultActivity;
import com.garderia.camera.activity.SingleTempleActivity;
import com.garderia.camera.activity.TemplateListActivity;
import adapters.PhotoFilterAdapter;
import app.preview.BitmapScaler;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.run.Device;

/** Home tile → camera → a photo → the generating screen → the result, filter or template screens. */
public class PictureFlowTest extends AppTest {
    /** The four colours of the photo (photo.png). */
    static final int[] PHOTO = {0xdc2828, 0x28b43c, 0x2846dc, 0xf0d228};

    Device home(String tile) {
        // Only the first call passes the splash; later calls keep the device and its stack.
        if (device == null) pastSplash();
        while (!(device.top() instanceof MainActivity)) device.back();
        device.click(tile);
        return device;
    }

    /** The camera screen takes the photo (the back lens, as it starts), or the album gives a picture; it is generated. */
    void capture(Device device, boolean camera, byte[] picture) throws Exception {
        assertTrue(device.top() instanceof CameraActivity);
        File photo = new File(device.app.getExternalFilesDir(null), "photo.png");
        // Saved under the app's external files so the screens can read it from a path.
        Files.write(photo.toPath(), picture);
        if (camera) shoot(photo.getPath());
        else PhotoGeneratingActivity.Companion.startFromContext(photo.getPath(), 2, null); // an empty file handed on as the album would (its picker lists only real pictures)
        generated(device);
    }

    void capture(Device device) throws Exception {
        capture(device, true, getClass().getResourceAsStream("/photo.png").readAllBytes());
    }

    static void generated(Device device) {
        device.settle();
        // Waits at most 60 times 100 ms, six seconds, for the generating screen to hand over; a
        // refused picture returns to the camera instead.
        for (int t = 0; t < 60 && device.top() instanceof PhotoGeneratingActivity; t++) device.waitMs(100);
    }

    static Bitmap shown(Device device) {
        return ((BitmapDrawable) ((ImageView) device.find("ivFilterContent")).getDrawable()).getBitmap();
    }

    /** Far from each of the photo's own colours: the picture went through an operation. */
    static void processed(Bitmap b) {
        // Samples one pixel a quarter of the way in from the top left.
        int c = b.getPixel(b.getWidth() / 4, b.getHeight() / 4);
        for (int p : PHOTO)
            assertTrue(Math.abs(Color.red(c) - (p >> 16 & 255)) + Math.abs(Color.green(c) - (p >> 8 & 255)) + Math.abs(Color.blue(c) - (p & 255)) > 60);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.calrotec.common.R.id.tvMes)).getText().toString();
    }

    @Test
    public void oldPhotoAndDefogShowTheirResultsWhichSaveAndGoOn() throws Exception {
        Bitmap[] results = new Bitmap[2];
        String[] tiles = {"img1", "img3"};
        for (int i = 0; i < 2; i++) {
            Device device = home(tiles[i]);
            capture(device);
            assertTrue(device.top() instanceof ResultActivity);
            results[i] = shown(device);
            processed(results[i]);
            // Counting inserts first makes the one at that position the save's own.
            int entries = shadowOf(device.app.getContentResolver()).getInsertStatements().size();
            device.click("tvSave");
            device.waitMs(500);
            assertEquals("保存成功", toast());
            // The save is an insert into the shared external images collection.
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(device.app.getContentResolver()).getInsertStatements().get(entries).getUri());
            device.click("tvNext");
            assertTrue(device.top() instanceof CameraActivity);
        }
        // The two tiles must process the photo differently.
        assertFalse(results[0].sameAs(results[1]));
    }

    @Test
    public void filterScreenGeneratesATappedFilterOnceAndShowsItsOwnImage() throws Exception {
        Device device = home("img2");
        capture(device);
        assertTrue(device.top() instanceof PhotoFilterActivity);
        PhotoFilterAdapter filters = (PhotoFilterAdapter) ((RecyclerView) device.find("rvSelFilter")).getAdapter();
        // 13 entries are expected; index 1 is the first filter, marked shown and already applied
        // on arrival.
        assertEquals(13, filters.getItemCount());
        PhotoFilterModel first = filters.getItem(1);
        assertTrue(first.getShow() && first.getText().equals("白茶"));
        Bitmap whiteTea = shown(device);
        processed(whiteTea);
        Bitmap[] shown = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            device.click("ivStylePhoto:" + (3 + i)); // index 2, then 3: not generated yet
            generated(device);
            assertTrue(device.top() instanceof PhotoFilterActivity);
            shown[i] = shown(device);
        }
        assertFalse(shown[0].sameAs(shown[1]) || shown[0].sameAs(whiteTea));
        ShadowActivity filter = shadowOf(device.top());
        // Drains every start recorded so far, so the next check sees only what the cached tap
        // starts.
        while (filter.getNextStartedActivityForResult() != null) { }
        device.click("ivStylePhoto:3"); // generated before: shown from the cache, nothing started
        assertNull(filter.getNextStartedActivityForResult());
        // The cached result is the same image that was shown the first time.
        assertTrue(shown(device).sameAs(shown[0]));
        device.click("ivStylePhoto:2");
        // Going back to the first filter shows its original image again.
        assertTrue(shown(device).sameAs(whiteTea));
    }

    @Test
    public void aPictureTheImageServiceRefusesEndsTheGeneratingScreenWithItsMessage() throws Exception {
        Device device = home("img1");
        capture(device, false, new byte[0]); // an empty picture: the image service answers that the image is missing
        assertTrue(device.top() instanceof CameraActivity);
        // The generating screen closes back to the camera, and the toast carries the service's
        // message.
        assertEquals("empty image", toast());
    }

    @Test
    public void aTemplateGivesThePhotoItsBackground() throws Exception {
        Bitmap[] results = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            Device device = home("img4");
            assertTrue(device.top() instanceof TemplateListActivity);
            // The first pass takes a template straight from the list; the second opens a
            // template's detail screen and uses its get-same button.
            if (i == 0) device.click("img:1");
            else {
                device.click("clItem:2");
                assertTrue(device.top() instanceof SingleTempleActivity);
                device.click("ll_get_same");
            }
            capture(device);
            assertTrue(device.top() instanceof ResultActivity);
            results[i] = shown(device);
            int corner = results[i].getPixel(0, 0);
            // The corner must differ from the centre, showing the template drew something around
            // the photo.
            assertTrue(corner != results[i].getPixel(results[i].getWidth() / 2, results[i].getHeight() / 2));
        }
        // The two templates must give different corners.
        assertTrue(results[0].getPixel(0, 0) != results[1].getPixel(0, 0));
    }

    @Test
    public void aPathWithNoPictureDecodesToNone() {
        // A path with no file yields null, not an exception.
        assertNull(BitmapScaler.INSTANCE.decodeSampledBitmap("target/missing.png", 100, 100));
    }
}
