/*
 * Shows a CameraX preview inside a frame layout and lets a pinch change the camera's zoom ratio.
 * Data binding calls preview directly or through a lens switch; preview waits for the camera
 * provider if needed, then binds preview and image-capture use cases to the lifecycle owner and
 * keeps the camera's control and info. Pinches do nothing until that binding sets cameraControl,
 * and zoom is the shared ratio each pinch multiplies and each switch resets.
 */
package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public class ZoomView extends FrameLayout {

    /**
     * Current zoom ratio, multiplied by each pinch step and clamped to the camera's range; starts
     * at 1.0.
     */
    public float zoom;

    /**
     * Null until the provider future completes inside preview.
     */
    public ProcessCameraProvider cameraProvider;

    public PreviewView previewView;

    public ImageCapture imageCapture;

    public ListenableFuture<ProcessCameraProvider> future;

    public CameraControl cameraControl;

    public CameraInfo cameraInfo;

    /**
     * Field initializers run after the superclass constructor, so getContext is already set here;
     * returning true lets the detector restart its scale factor after each handled step.
     */
    private ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scale(detector);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    });

    /**
     * Starts at the front lens, so the first bind uses it and a switch to front is ignored.
     */
    private int cameraId = CameraSelector.LENS_FACING_FRONT;

    public ZoomView(@NonNull Context context) {
        super(context);
        addView(previewView = new PreviewView(getContext()));
        future = ProcessCameraProvider.getInstance(getContext());
        zoom = 1.0f;
    }

    public ZoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addView(previewView = new PreviewView(getContext()));
        future = ProcessCameraProvider.getInstance(getContext());
        zoom = 1.0f;
    }

    public ZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(previewView = new PreviewView(getContext()));
        future = ProcessCameraProvider.getInstance(getContext());
        zoom = 1.0f;
    }

    public ZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addView(previewView = new PreviewView(getContext()));
        future = ProcessCameraProvider.getInstance(getContext());
        zoom = 1.0f;
    }

    @BindingAdapter("preview")
    public static void preview(ZoomView view, LifecycleOwner lifecycleOwner) {
        view.preview(lifecycleOwner);
    }

    private void scale(ScaleGestureDetector detector) {
        // No camera bound yet, so there is nothing to zoom.
        if (cameraControl == null) {
            return;
        }
        ZoomState state = cameraInfo.getZoomState().getValue();
        // E.g. zoom 2.0 times a scale factor of 1.5 gives 3.0, which a camera with a 2.5 maximum
        // clamps to 2.5.
        zoom = Math.max(state.getMinZoomRatio(), Math.min(zoom * detector.getScaleFactor(), state.getMaxZoomRatio()));
        cameraControl.setZoomRatio(zoom);
    }

    private void switchCamera(LifecycleOwner owner, int cameraId) {
        // Only the back and front lens constants are accepted and the current lens is not rebound;
        // a real switch resets zoom so the next pinch starts from 1.0.
        if (cameraId != CameraSelector.LENS_FACING_BACK && cameraId != CameraSelector.LENS_FACING_FRONT) {
            return;
        }
        if (this.cameraId == cameraId) {
            return;
        }
        this.cameraId = cameraId;
        zoom = 1.0f;
        preview(owner);
    }

    @BindingAdapter({"cameraId", "owner"})
    public static void switchCamera(ZoomView view, Integer cameraId, LifecycleOwner owner) {
        // An unset boxed cameraId arrives as null and is ignored; a null owner still records the
        // new lens but binds nothing.
        if (cameraId == null) {
            return;
        }
        view.switchCamera(owner, cameraId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scaleGestureDetector.onTouchEvent(event);
    }

    public void preview(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return;
        }
        if (cameraProvider != null) {
            // Releases earlier use cases so the lens chosen by cameraId can be bound fresh.
            cameraProvider.unbindAll();
            Preview preview = new Preview.Builder().build();
            imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(cameraId).build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            // Binding ties the camera to the owner's lifecycle; its control and info replace
            // earlier ones used by scale.
            Camera camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture);
            cameraControl = camera.getCameraControl();
            cameraInfo = camera.getCameraInfo();
        } else {
            // Wait for the camera provider, then bind the preview again
            future.addListener(() -> {
                try {
                    // Runs on the main thread; cameraProvider is now set, so the repeat call takes
                    // the binding branch.
                    cameraProvider = future.get();
                    preview(lifecycleOwner);
                } catch (Exception e) {
                    // A failed provider leaves cameraControl null, so pinches keep doing nothing.
                    e.printStackTrace();
                }
            }, ContextCompat.getMainExecutor(getContext()));
        }
    }
}
