// The phone's camera hardware, a stand-in: a back lens ("0") and a front lens ("1") that CameraX opens through the
// camera factory that the device sets in the app's own CameraXConfig, where camera2's would reach real hardware.
// The preview streams no frames; a still capture delivers a JPEG of stubs/run/pictures/camera.png, or of the file
// that the system property camera.photo names, at the size CameraX chose; the front lens sees it mirrored.
package stubs.run;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.*;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class DeviceCamera implements CameraInternal {
    static final List<Size> SIZES = List.of(new Size(640, 480), new Size(640, 360), new Size(320, 240), new Size(320, 180));
    /** The image reader of the capture use case bound last: captures go there. */
    static Reader reader;

    /** Puts the lenses into the app's own CameraX config, as a phone's hardware; a new process starts a new CameraX. */
    static void install(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        try {
            ProcessCameraProvider.shutdown().get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        CameraXConfig own = ((CameraXConfig.Provider) app).getCameraXConfig();
        UseCaseConfigFactory.Provider defaults = own.getUseCaseConfigFactoryProvider(null);
        Map<String, DeviceCamera> lenses = new LinkedHashMap<>();
        lenses.put("0", new DeviceCamera("0", CameraSelector.LENS_FACING_BACK));
        lenses.put("1", new DeviceCamera("1", CameraSelector.LENS_FACING_FRONT));
        // The provider ignores the maxImages and usage arguments, unlike a platform ImageReader,
        // which caps how many images may be held at once.
        ImageReaderProxyProvider readers = (width, height, format, maxImages, usage) -> reader = new Reader(width, height, format);
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(own)
                .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) -> new Factory(lenses))
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> {
                    UseCaseConfigFactory factory = defaults.newInstance(context);
                    return (type, mode) -> {
                        MutableOptionsBundle options = MutableOptionsBundle.from(factory.getConfig(type, mode));
                        if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers);
                        return OptionsBundle.from(options);
                    };
                }).build());
    }

    final String id;
    final int facing;
    final LiveDataObservable<State> state = new LiveDataObservable<>();
    final MutableLiveData<CameraState> cameraState = new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));
    final Info info = new Info();
    final CameraControlInternal control = (CameraControlInternal) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CameraControlInternal.class}, (proxy, method, args) -> {
                if (method.getName().equals("submitStillCaptureRequests")) return capture((List<CaptureConfig>) args[0]);
                if (method.getName().equals("getImplementation")) return proxy;
                // Every other call, such as zoom, focus, flash or exposure, goes to CameraX's
                // empty control and changes nothing, whereas camera2's control drives the
                // hardware.
                return method.invoke(CameraControlInternal.DEFAULT_EMPTY_INSTANCE, args);
            });

    DeviceCamera(String id, int facing) {
        this.id = id;
        this.facing = facing;
        state.postValue(State.CLOSED);
    }

    /** The shutter: the lens's picture as a JPEG into the capture reader, one per request. */
    ListenableFuture<List<Void>> capture(List<CaptureConfig> requests) {
        Bitmap photo = BitmapFactory.decodeFile(System.getProperty("camera.photo", "stubs/run/pictures/camera.png"));
        if (photo == null || reader == null) return Futures.immediateFailedFuture(new IllegalStateException("no picture on the sensor"));
        Reader target = reader;
        Matrix lens = new Matrix();
        lens.setScale((facing == CameraSelector.LENS_FACING_FRONT ? -1f : 1f) * target.width / photo.getWidth(), (float) target.height / photo.getHeight());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), lens, true).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        List<Void> done = new ArrayList<>();
        for (CaptureConfig request : requests) {
            for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) callback.onCaptureStarted(request.getId());
            target.deliver(new Shot(target, jpeg.toByteArray(), request.getTagBundle()));
            for (CameraCaptureCallback callback : request.getCameraCaptureCallbacks()) callback.onCaptureCompleted(request.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
            done.add(null);
        }
        return Futures.immediateFuture(done);
    }

    void opened(boolean open) {
        state.postValue(open ? State.OPEN : State.CLOSED);
        cameraState.postValue(CameraState.create(open ? CameraState.Type.OPEN : CameraState.Type.CLOSED));
    }

    @Override public void open() { opened(true); }
    @Override public void close() { opened(false); }
    @Override public ListenableFuture<Void> release() { opened(false); return Futures.immediateFuture(null); }
    @Override public Observable<State> getCameraState() { return state; }

    @Override public void attachUseCases(Collection<UseCase> useCases) {
        // Use cases are started and the lens reported open at once; no device is opened and
        // opening never fails, unlike camera2, which opens asynchronously and can report errors.
        for (UseCase useCase : useCases) { useCase.onSessionStart(); useCase.onCameraControlReady(); }
        opened(true);
    }

    @Override public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) useCase.onSessionStop();
    }

    @Override public CameraControlInternal getCameraControlInternal() { return control; }
    @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
    @Override public void onUseCaseActive(UseCase useCase) { }
    @Override public void onUseCaseInactive(UseCase useCase) { }
    @Override public void onUseCaseUpdated(UseCase useCase) { }
    @Override public void onUseCaseReset(UseCase useCase) { }

    /** What CameraX reads of a lens: facing, sizes, formats; no flash, zoom, stabilisation or high speed. */
    class Info implements CameraInfoInternal {
        @Override public String getCameraId() { return id; }
        @Override public int getLensFacing() { return facing; }
        @Override public CameraSelector getCameraSelector() { return new CameraSelector.Builder().requireLensFacing(facing).build(); }
        /**
         * Always 0, whereas camera2 reports the sensor orientation from its characteristics.
         */
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        /**
         * Returns null, whereas camera2's info returns its CameraCharacteristics.
         */
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(List.of()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() { return Set.of(ImageFormatConstants.INTERNAL_DEFINED_IMAGE_FORMAT_PRIVATE, android.graphics.ImageFormat.YUV_420_888, android.graphics.ImageFormat.JPEG); }
        @Override public List<Size> getSupportedResolutions(int format) { return SIZES; }
        @Override public List<Size> getSupportedHighResolutions(int format) { return List.of(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Set.of(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Set.of(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Set.of(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return List.of(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return List.of(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, SIZES.get(0).getWidth(), SIZES.get(0).getHeight()); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        @Override public boolean hasFlashUnit() { return false; }
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(TorchState.OFF); }
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f)); }
        @Override public LiveData<CameraState> getCameraState() { return cameraState; }
        @Override public String getImplementationType() { return CameraInfo.IMPLEMENTATION_TYPE_FAKE; }
        @Override public ExposureState getExposureState() {
            return new ExposureState() {
                @Override public int getExposureCompensationIndex() { return 0; }
                @Override public Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
                @Override public Rational getExposureCompensationStep() { return Rational.ZERO; }
                @Override public boolean isExposureCompensationSupported() { return false; }
            };
        }
    }

    /** The phone's list of lenses. */
    static class Factory implements CameraFactory, CameraCoordinator {
        final Map<String, DeviceCamera> lenses;

        Factory(Map<String, DeviceCamera> lenses) { this.lenses = lenses; }

        @Override public CameraInternal getCamera(String cameraId) { return lenses.get(cameraId); }
        @Override public Set<String> getAvailableCameraIds() { return lenses.keySet(); }
        @Override public CameraCoordinator getCameraCoordinator() { return this; }
        /**
         * Returns null, whereas camera2's factory returns the system CameraManager.
         */
        @Override public Object getCameraManager() { return null; }
        @Override public void onCameraIdsUpdated(List<String> cameraIds) { }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            List<CameraIdentifier> ids = new ArrayList<>();
            for (String id : lenses.keySet()) ids.add(CameraIdentifier.Companion.create(id));
            return ConstantObservable.withValue(ids);
        }
        // one lens at a time: no concurrent cameras
        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return List.of(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return List.of(); }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) { }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return CAMERA_OPERATING_MODE_SINGLE; }
        @Override public void setCameraOperatingMode(int cameraOperatingMode) { }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Each use case gets the first size CameraX lists for it (the one nearest its aspect ratio). */
    static class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size, StreamUseCase streamUseCase) {
            return SurfaceConfig.Companion.create(SurfaceConfig.Companion.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW, streamUseCase);
        }

        @Override public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId, List<AttachedSurfaceInfo> attached,
                Map<UseCaseConfig<?>, List<Size>> sizes, boolean previewStabilization, boolean videoCapture, boolean featureCombination, boolean maxFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            // Takes the first listed size for each use case without checking which stream
            // combinations the hardware supports.
            sizes.forEach((config, list) -> specs.put(config, StreamSpec.builder(list.get(0)).build()));
            return new SurfaceStreamSpecQueryResult(specs, Map.of(), 30);
        }

        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Where captured pictures arrive for CameraX's capture pipeline. */
    static class Reader implements ImageReaderProxy {
        final int width, height, format;
        final Deque<ImageProxy> images = new ArrayDeque<>();
        final Surface surface = new Surface();
        OnImageAvailableListener listener;
        Executor executor;

        Reader(int width, int height, int format) { this.width = width; this.height = height; this.format = format; }

        void deliver(ImageProxy image) {
            images.add(image);
            if (listener != null) executor.execute(() -> listener.onImageAvailable(this));
        }

        /**
         * Older pending images are dropped without being closed, whereas
         * ImageReader.acquireLatestImage closes the ones it skips.
         */
        @Override public ImageProxy acquireLatestImage() { ImageProxy last = images.pollLast(); images.clear(); return last; }
        @Override public ImageProxy acquireNextImage() { return images.poll(); }
        @Override public void close() { images.clear(); if (reader == this) reader = null; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        /**
         * Fixed at 2 whatever CameraX asked for, and never enforced: deliver queues any number of
         * images.
         */
        @Override public int getMaxImages() { return 2; }
        @Override public Surface getSurface() { return surface; }
        @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) { this.listener = listener; this.executor = executor; }
        @Override public void clearOnImageAvailableListener() { listener = null; }
    }

    /** One captured JPEG: a single plane of its bytes. */
    static class Shot implements ImageProxy, ImageInfo, ImageProxy.PlaneProxy {
        final Reader reader;
        final ByteBuffer bytes;
        final TagBundle tags;
        final long timestamp = System.nanoTime();
        Rect crop;

        Shot(Reader reader, byte[] jpeg, TagBundle tags) {
            this.reader = reader;
            this.bytes = ByteBuffer.wrap(jpeg);
            this.tags = tags;
            this.crop = new Rect(0, 0, reader.width, reader.height);
        }

        /**
         * Closing does nothing, whereas a platform image's close returns its slot to the reader.
         */
        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return reader.format; }
        @Override public int getHeight() { return reader.height; }
        @Override public int getWidth() { return reader.width; }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {this}; }
        @Override public ImageInfo getImageInfo() { return this; }
        /**
         * No android.media.Image backs this shot, whereas images from a platform reader return
         * theirs.
         */
        @Override public android.media.Image getImage() { return null; }
        @Override public TagBundle getTagBundle() { return tags; }
        @Override public long getTimestamp() { return timestamp; }
        /**
         * Always 0, and populateExifData adds nothing, so the shot carries no orientation, unlike
         * captures from real hardware.
         */
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder exifBuilder) { }
        @Override public int getRowStride() { return 0; }
        @Override public int getPixelStride() { return 0; }
        @Override public ByteBuffer getBuffer() { return bytes; }
    }
}
