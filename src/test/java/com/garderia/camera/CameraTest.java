/*
 * Drives the camera screen on a simulated device: a new user reaches it from the Home tile, and
 * the permission answer decides whether the preview runs or the app falls back to Home. The
 * capture and album tests hand off to the generating screen and read its intent extras (enterType,
 * filePath, isBackLens) and the saved picture. opens watches activity creation, so it catches that
 * screen even if it moves on quickly. The pinch test builds a ZoomView on the camera activity and
 * feeds it hand-made two-pointer events from fingers.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.InputDevice;
import android.view.MotionEvent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.garderia.camera.activity.CameraActivity;
import com.garderia.camera.activity.MainActivity;
import com.garderia.camera.activity.PhotoGeneratingActivity;
import com.tortazo.databinding.widget.ZoomView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import stubs.run.Device;

public class CameraTest extends AppTest {
    /** A new user taps the old-photo tile on Home and agrees to the explanation: the system asks for the permissions. */
    Device camera() {
        Device device = pastSplash();
        device.click("img1");
        device.click("layout_confirm");
        return device;
    }

    @Test
    public void allowedCameraShowsPreviewAndTakesPhotoToGenerating() throws Exception {
        Device device = camera();
        // Grants the request the explanation triggered; the short wait lets the preview start
        // before the view tree is dumped.
        device.answerPermissions(true);
        device.waitMs(500);
        assertTrue(device.top() instanceof CameraActivity);
        assertTrue(device.dump().contains("PreviewView #previewView"));
        Activity generating = opens(device, "ivCameraBtn");
        assertEquals(PhotoGeneratingActivity.class, generating.getClass());
        // The camera path is expected to send 3 as enterType; the album path below sends 2.
        assertEquals(3, generating.getIntent().getIntExtra("enterType", 0));
        // the sensor's picture: sky above, a red house (left or, mirrored by the front lens, right)
        Bitmap photo = BitmapFactory.decodeFile(generating.getIntent().getStringExtra("filePath"));
        assertTrue(generating.getIntent().getBooleanExtra("isBackLens", false));
        // Samples at 55/160 and 105/160 of the width, 75/120 of the height: on a 1600×1200 photo
        // that is (550, 750) or (1050, 750). One red value above 150 is enough, so the check
        // passes whichever way the image is mirrored.
        assertTrue(Color.red(photo.getPixel(photo.getWidth() * 55 / 160, photo.getHeight() * 75 / 120)) > 150
                || Color.red(photo.getPixel(photo.getWidth() * 105 / 160, photo.getHeight() * 75 / 120)) > 150);
        // A point 1/24 down the centre column, (800, 50) on 1600×1200, must be strongly blue.
        assertTrue(Color.blue(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 24)) > 200);
    }

    @Test
    public void albumPickerListsThePhonesPicturesAndATappedOneGoesToGenerating() throws Exception {
        Device device = camera();
        device.answerPermissions(true);
        device.click("ivPhoto");
        // The album needs the image-read permission; a second dialog is answered only when it was
        // not already granted.
        if (device.app.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) device.answerPermissions(true);
        // The picker is expected to list exactly two pictures from the phone's media.
        assertEquals(2, ((RecyclerView) device.find("recycler")).getAdapter().getItemCount());
        Activity generating = opens(device, "ivPicture:2");
        assertEquals(PhotoGeneratingActivity.class, generating.getClass());
        assertEquals(2, generating.getIntent().getIntExtra("enterType", 0));
        assertTrue(BitmapFactory.decodeFile(generating.getIntent().getStringExtra("filePath")).getWidth() > 0);
    }

    /** The first screen a tap opens (the generating screen may have passed on to the result by the time the tap settles). */
    static Activity opens(Device device, String id) {
        List<Activity> opened = new ArrayList<>();
        ActivityLifecycleCallback created = (activity, stage) -> { if (stage == Stage.CREATED) opened.add(activity); };
        // Registered before the click, so the new screen's CREATED stage is not missed.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(created);
        device.click(id);
        // Settles up to 50 times and stops as soon as one screen is created; if none is, get(0)
        // throws and the test fails.
        for (int i = 0; opened.isEmpty() && i < 50; i++) device.settle(); // the capture's threads, on a busy machine
        // Removing the callback keeps it from collecting screens created later in the test.
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(created);
        return opened.get(0);
    }

    @Test
    public void deniedCameraClosesBackToHome() throws Exception {
        Device device = camera();
        device.answerPermissions(false);
        // Denying is enough to leave the camera screen, and Home is what remains on top.
        assertTrue(device.top() instanceof MainActivity);
    }

    /** Two fingers spread on a zoom view: the zoom stays in the lens's range (1 to 1 on this phone's lenses). */
    @Test
    public void pinchKeepsTheZoomInTheLensRange() throws Exception {
        Device device = camera();
        device.answerPermissions(true);
        // The view is built on the camera activity, which is also passed as the lifecycle owner
        // for its preview.
        ZoomView view = new ZoomView(device.top());
        view.preview((LifecycleOwner) device.top());
        device.waitMs(500);
        // Sends five events at spans 200 to 600. The first puts down the second pointer (index 1
        // in the action bits) and the rest are moves, so the finger gap grows steadily from 400 to
        // 1200 px.
        for (int span = 200; span <= 600; span += 100) view.onTouchEvent(fingers(span == 200 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE, span));
        assertEquals(1f, view.zoom, 0);
    }

    static MotionEvent fingers(int action, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        // Both fingers sit span either side of x = 500 with y left at 0, so the gap is twice the
        // span; at span 600 the first finger is at −100.
        at[0].x = 500 - span;
        at[1].x = 500 + span;
        // Two pointers with ids 0 and 1, time 0, unit precision and touchscreen source; the action
        // decides whether this is the down or a move.
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
