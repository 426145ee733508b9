package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.garderia.camera.activity.CameraActivity;
import com.garderia.camera.activity.MainActivity;
import com.garderia.camera.activity.PhotoGeneratingActivity;
import org.junit.Test;
import stubs.run.Device;

public class CameraTest extends AppTest {
    /** A new user taps the old-photo tile on Home and agrees to the explanation: the system asks for the permissions. */
    Device camera() {
        Device device = start();
        device.click("check_agreement");
        device.click("layout_confirm");
        device.waitMs(5000);
        device.click("img1");
        device.click("layout_confirm");
        return device;
    }

    @Test
    public void allowedCameraShowsPreviewAndTakesPhotoToGenerating() throws Exception {
        Device device = camera();
        device.answerPermissions(true);
        device.waitMs(500);
        assertTrue(device.top() instanceof CameraActivity);
        assertTrue(device.dump().contains("PreviewView #previewView"));
        device.click("ivCameraBtn");
        Activity generating = device.top();
        assertEquals(PhotoGeneratingActivity.class, generating.getClass());
        assertEquals(3, generating.getIntent().getIntExtra("enterType", 0));
        // the sensor's picture: sky above, a red house (left or, mirrored by the front lens, right)
        Bitmap photo = BitmapFactory.decodeFile(generating.getIntent().getStringExtra("filePath"));
        assertTrue(generating.getIntent().getBooleanExtra("isBackLens", false));
        assertTrue(Color.red(photo.getPixel(photo.getWidth() * 55 / 160, photo.getHeight() * 75 / 120)) > 150
                || Color.red(photo.getPixel(photo.getWidth() * 105 / 160, photo.getHeight() * 75 / 120)) > 150);
        assertTrue(Color.blue(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 24)) > 200);
    }

    @Test
    public void deniedCameraClosesBackToHome() throws Exception {
        Device device = camera();
        device.answerPermissions(false);
        assertTrue(device.top() instanceof MainActivity);
    }
}
