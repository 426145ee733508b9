/*
 * Runs image and video edits against a remote visual service off the main thread and hands each
 * result back as a local file path or a URL. A single eagerly built instance holds the service
 * client, a background Handler on its own HandlerThread, a main-thread Handler, a cache directory
 * with a FileLruCache, and an OpenUri opener; init must finish before any request is accepted,
 * which getInstance arranges. Each public entry method calls listener.onStart, rejects the call
 * with "not init" when needed, and posts one AbsRunnable subclass to the background handler. A
 * runnable reads the input into bytes, Base64-encodes them into a request, accepts only code
 * 10000, decodes the returned payload, and stores it through buff2file or buff2Video. Its onError
 * and onSuccess callbacks are re-posted to the main thread.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import android.util.Base64;
import com.zaldemex.xianyan.imagedeal.DealImageListener;
import com.zaldemex.xianyan.imagedeal.FileLruCache;
import com.zaldemex.xianyan.imagedeal.InputImage;
import com.zaldemex.xianyan.imagedeal.openuri.OpenUri;
import com.volcengine.service.visual.model.request.VisualConvertPhotoRequest;
import com.volcengine.service.visual.model.request.VisualEmoticonEditRequest;
import com.volcengine.service.visual.model.request.VisualEnhancePhotoRequest;
import com.volcengine.service.visual.model.request.VisualHumanSegmentRequest;
import com.volcengine.service.visual.model.request.VisualImageFlowRequest;
import com.volcengine.service.visual.model.request.VisualJPCartoonRequest;
import com.volcengine.service.visual.model.request.VisualSkySegmentRequest;
import com.volcengine.service.visual.model.response.VisualConvertPhotoResponse;
import com.volcengine.service.visual.model.response.VisualEmoticonEditResponse;
import com.volcengine.service.visual.model.response.VisualEnhancePhotoResponse;
import com.volcengine.service.visual.model.response.VisualHumanSegmentResponse;
import com.volcengine.service.visual.model.response.VisualImageFlowResponse;
import com.volcengine.service.visual.model.response.VisualJPCartoonResponse;
import com.volcengine.service.visual.model.response.VisualSkySegmentResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Public entry methods come in overloads: the InputImage form does the real work, while the Uri
 * and String forms wrap their argument in a lambda that is opened only later, on the background
 * thread.
 */
public class Volc {

    /**
     * The instance exists from class load but stays unusable until init runs; callers are expected
     * to go through getInstance rather than touch this field.
     */
    private static Volc volc = new Volc();

    /**
     * Draws bmp over bg, centred horizontally and aligned to bg's bottom edge, into a new bitmap
     * of bg's size. Example: bg 1000x800 and bmp 600x500 give paddingX (1000-600)*0.5 = 200 and
     * paddingY 800-500 = 300, so bmp covers x 200..800 and y 300..800. When bmp is wider or taller
     * than bg the matching offset is 0 and the canvas clips whatever falls outside bg.
     */
    public static Bitmap addFrameToImage(Bitmap bmp, Bitmap bg) {
        Log.e("addFrameToImage", "bg.getWidth():" + bg.getWidth() + " bg.getHeight():" + bg.getHeight() + " bmp.getWidth():" + bmp.getWidth() + " bmp.getHeight():" + bmp.getHeight());
        // ARGB_8888 keeps an alpha channel, so transparent pixels of a segmented foreground leave
        // the background visible once both are drawn.
        Bitmap ret = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(ret);
        Paint pt = new Paint();
        // The background must be drawn first; the default Paint composites later draws on top, so
        // swapping the two calls would hide the foreground.
        cv.drawBitmap(bg, 0, 0, pt);
        int imageWidth = bmp.getWidth();
        int imageHeight = bmp.getHeight();
        int frameWidth = bg.getWidth();
        int frameHeight = bg.getHeight();
        // Only the horizontal offset is halved; the vertical offset takes the whole height
        // difference, which is what pins bmp to the bottom rather than the middle.
        float paddingX = frameWidth > imageWidth ? (frameWidth - imageWidth) * 0.5f : 0;
        int paddingY = frameHeight > imageHeight ? frameHeight - imageHeight : 0;
        cv.drawBitmap(bmp, paddingX, paddingY, pt);
        return ret;
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with a
     * subsample factor equal to the larger of the integer size ratios, never below 1. Example: a
     * 4000x3000 image with a 1000x1000 request gives widthRatio 4 and heightRatio 3, so
     * inSampleSize is 4 and the result is about 1000x750.
     */
    private Bitmap byteArrayToBitmap(byte[] byteArray, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set this call allocates no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
        int oriWidth = options.outWidth;
        int oriHeight = options.outHeight;
        int inSampleSize = 1;
        int widthRatio = oriWidth / reqWidth;
        int heightRatio = oriHeight / reqHeight;
        inSampleSize = Math.max(inSampleSize, widthRatio);
        inSampleSize = Math.max(inSampleSize, heightRatio);
        options.inSampleSize = inSampleSize;
        // The flag must be cleared again, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
    }

    /**
     * Initialises the shared instance on first use and returns it; later calls skip init because
     * isInit sees openUri already set.
     */
    public static Volc getInstance(Context context) {
        if (volc.isInit())
            return volc;
        volc.init(context);
        return volc;
    }

    /**
     * Service client obtained in init; every runnable reaches it through getVisualService.
     */
    private VisualServiceImpl visualService;
    /**
     * Handler on the single "volc" HandlerThread created in init, so all queued jobs run one after
     * another on that thread.
     */
    private Handler handler;
    /**
     * Bound to the main looper from construction, so result callbacks can be delivered there even
     * before init.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cache directory under the app's external files dir; both buff2file and buff2Video write
     * their output here.
     */
    private File dir;
    /**
     * Cache that every saved result file is added to, created in init with a capacity argument of
     * 80.
     */
    private FileLruCache cache;
    /**
     * Opener used by the Uri and String overloads; it is assigned last in init, which is why
     * isInit tests it.
     */
    private OpenUri openUri;

    /**
     * Reads the whole input stream into memory through a 1 MiB buffer and returns the bytes.
     * Returns null if image.open() yields no stream or any read throws; in every case both streams
     * are closed in the finally block.
     */
    private byte[] inputImage2bytes(InputImage image) {
        InputStream open = image.open();
        if (open == null) return null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 1024];
        int len;
        try {
            // The loop ends as soon as read returns 0 or -1, so a stream that briefly returns 0
            // would be cut short there.
            while ((len = open.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the same monitor as init, so a thread that sees openUri set also sees the
     * fields init assigned before it.
     */
    private synchronized boolean isInit() {
        return openUri != null;
    }

    /**
     * These static accessors take the instance explicitly; the inner runnables pass Volc.this to
     * reach the enclosing object's private state.
     */
    public static Handler getMainHandler(Volc volc) {
        return volc.mainHandler;
    }

    public static VisualServiceImpl getVisualService(Volc volc) {
        return volc.visualService;
    }

    public static byte[] toImageBytes(Volc volc, InputImage inputImage) {
        return volc.inputImage2bytes(inputImage);
    }

    public static FileLruCache getCache(Volc volc) {
        return volc.cache;
    }

    public static File getDir(Volc volc) {
        return volc.dir;
    }

    /**
     * openUri is dereferenced only when the lambda is invoked on the background thread, which
     * happens only after the init check below has passed.
     */
    public void cartoon(String type, Uri uri, final DealImageListener listener) {
        cartoon(type, () -> openUri.openUri(uri), listener);
    }

    /**
     * onStart is called before the init check, so an uninitialised call reports onStart and then
     * onError("not init") synchronously on the caller's thread, without going through the main
     * handler.
     */
    public void cartoon(String type, InputImage image, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        // Jobs queue on one looper and run strictly in posting order; a slow request delays every
        // job posted after it.
        handler.post(new Cartoon(type, image, listener));
    }

    public void cartoon(String type, String url, final DealImageListener listener) {
        cartoon(type, () -> openUri.openUri(url), listener);
    }

    /**
     * Same start, init check and post sequence as cartoon, queuing a ConvertPhoto job.
     */
    public void convertPhoto(InputImage image, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new ConvertPhoto(image, listener));
    }

    public void convertPhoto(String url, final DealImageListener listener) {
        convertPhoto(() -> openUri.openUri(url), listener);
    }

    /**
     * Queues a DollyZoom job, whose result is delivered as a saved .mp4 path rather than an image.
     */
    public void dollyZoom(InputImage image, final DealImageListener listener) {
        if (listener != null) listener.onStart();
        if (!isInit()) {
            if (listener != null) listener.onError("not init");
            return;
        }
        handler.post(new DollyZoom(image, listener));
    }

    public void dollyZoom(String url, final DealImageListener listener) {
        dollyZoom(() -> openUri.openUri(url), listener);
    }

    public void emotionEdit(Uri uri, final int type, final DealImageListener listener) {
        emotionEdit(() -> openUri.openUri(uri), type, listener);
    }

    /**
     * The int type is handed unchanged to EmoticonEdit, which passes it as the service choice.
     */
    public void emotionEdit(InputImage image, final int type, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new EmoticonEdit(type, image, listener));
    }

    public void emotionEdit(String url, final int type, final DealImageListener listener) {
        emotionEdit(() -> openUri.openUri(url), type, listener);
    }

    /**
     * Queues an EnhancePhoto job after the usual onStart and init check.
     */
    public void enhancePhoto(InputImage image, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new EnhancePhoto(image, listener));
    }

    public void enhancePhoto(String url, final DealImageListener listener) {
        enhancePhoto(() -> openUri.openUri(url), listener);
    }

    /**
     * Despite the parameter name, this takes an InputImage whose bytes are read when the job runs.
     */
    public void eyeClose2Open(InputImage url, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new EyeClose2Open(url, listener));
    }

    public void eyeClose2Open(String url, final DealImageListener listener) {
        eyeClose2Open(() -> openUri.openUri(url), listener);
    }

    /**
     * Unlike the other operations, image and video are passed to the service as strings and are
     * never opened or read locally; the job polls for the finished result.
     */
    public void faceFusionMovie(String image, String video, boolean enableFaceBeautify, DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new FaceFusionMovie(image, video, enableFaceBeautify, listener));
    }

    /**
     * Queues a FacePretty job after the usual onStart and init check.
     */
    public void facePretty(InputImage image, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new FacePretty(image, listener));
    }

    public void facePretty(String url, final DealImageListener listener) {
        facePretty(() -> openUri.openUri(url), listener);
    }

    public void hairStyle(Uri uri, final String type, final DealImageListener listener) {
        hairStyle(() -> openUri.openUri(uri), type, listener);
    }

    /**
     * The type string reaches the request as the hair type.
     */
    public void hairStyle(InputImage url, final String type, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new HairStyle(type, url, listener));
    }

    public void hairStyle(String url, final String type, final DealImageListener listener) {
        hairStyle(() -> openUri.openUri(url), type, listener);
    }

    /**
     * Scales a bitmap down by an integer factor by encoding it to PNG and decoding it again with
     * inSampleSize. Note the argument order is height first. Example: a 2000x1000 bitmap with h
     * 500 and w 500 gives widthRatio 4 and heightRatio 2, so the factor is 4 and the result is
     * about 500x250. When both sizes are 0 or less the input is returned as is.
     */
    public static Bitmap zoom(int h, int w, Bitmap bitmap) {
        if (w <= 0 && h <= 0)
            return bitmap;
        if (bitmap == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        int oriWidth = bitmap.getWidth();
        int oriHeight = bitmap.getHeight();
        int widthRatio = oriWidth / w;
        int heightRatio = oriHeight / h;
        options.inSampleSize = Math.max(1, Math.max(widthRatio, heightRatio));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the round trip only changes size, not pixel quality, apart from the
        // subsampling itself.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] ret = outputStream.toByteArray();
        return BitmapFactory.decodeByteArray(ret, 0, ret.length, options);
    }

    /**
     * Needs two inputs: the photo sent to the service and a background that is read locally only
     * after the service succeeds.
     */
    public void humanSegment(InputImage image, InputImage bg, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new HumanSegment(image, bg, listener));
    }

    /**
     * Both URLs are wrapped lazily; neither is opened until the HumanSegment job runs.
     */
    public void humanSegment(String url, String bgUrl, final DealImageListener listener) {
        humanSegment(() -> openUri.openUri(url), () -> openUri.openUri(bgUrl), listener);
    }

    /**
     * Queues an ImageFlow job, whose result is saved as an .mp4 file.
     */
    public void imageFlow(InputImage url, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new ImageFlow(url, listener));
    }

    public void imageFlow(String url, final DealImageListener listener) {
        imageFlow(() -> openUri.openUri(url), listener);
    }

    public void img2imgStyle(Uri uri, final String type, final DealImageListener listener) {
        img2imgStyle(() -> openUri.openUri(uri), type, listener);
    }

    /**
     * The type string is used as the prompt of the style request.
     */
    public void img2imgStyle(InputImage url, final String type, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new Img2ImgStyle(type, url, listener));
    }

    public void img2imgStyle(String url, final String type, final DealImageListener listener) {
        img2imgStyle(() -> openUri.openUri(url), type, listener);
    }

    /**
     * Sets up every shared field; openUri is written last so isInit only reports true once the
     * handler, directory and cache exist.
     */
    public synchronized void init(Context context) {
        visualService = VisualServiceImpl.getInstance();
        visualService.setAccessKey("YOUR_ACCESS_KEY");
        visualService.setSecretKey("YOUR_SECRET_KEY");
        // The API's address from the settings store ("volc_url", e.g. the stub server http://127.0.0.1:port)
        Uri url = Uri.parse(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("volc_url", ""));
        // The stored address overrides the service endpoint only when it parses with an authority;
        // otherwise the client keeps its own scheme and host.
        if (url.getAuthority() != null) {
            visualService.setScheme(url.getScheme());
            visualService.setHost(url.getAuthority());
        }

        // The thread must be started before getLooper is called, since a looper exists only on a
        // running thread.
        HandlerThread handlerThread = new HandlerThread("volc");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Results live in an app-specific external directory that is created here if missing.
        dir = new File(context.getExternalFilesDir(null), "ai_image_cache_volc");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cache = new FileLruCache(dir, 80);
        // Assigning this field is what makes isInit return true, so it must remain the final step
        // of init.
        openUri = new OpenUri.Builder().setContext(context).build();
    }

    public void potraitEffect(Uri uri, final String type, final DealImageListener listener) {
        potraitEffect(() -> openUri.openUri(uri), type, listener);
    }

    /**
     * Note the argument order differs from the Uri and String overloads: the job takes the image
     * before the type.
     */
    public void potraitEffect(InputImage image, final String type, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new PotraitEffect(image, type, listener));
    }

    public void potraitEffect(String url, final String type, final DealImageListener listener) {
        potraitEffect(() -> openUri.openUri(url), type, listener);
    }

    /**
     * Same shape as humanSegment: the sky result is laid over a background that is read locally
     * afterwards.
     */
    public void skySegment(InputImage image, InputImage bg, final DealImageListener listener) {
        if (listener != null)
            listener.onStart();
        if (!isInit()) {
            if (listener != null)
                listener.onError("not init");
            return;
        }
        handler.post(new SkySegment(image, bg, listener));
    }

    public void skySegment(String url, String bgUrl, final DealImageListener listener) {
        skySegment(() -> openUri.openUri(url), () -> openUri.openUri(bgUrl), listener);
    }

    /**
     * Base for every job: keeps the listener, persists result bytes to the cache directory, checks
     * response codes, and routes both callbacks to the main thread.
     */
    public abstract class AbsRunnable implements Runnable {
        public DealImageListener listener;

        public AbsRunnable(DealImageListener listener) {
            this.listener = listener;
        }

        /**
         * Writes video bytes to a new file named after the current uptime in milliseconds with an
         * .mp4 suffix. On success the file joins the cache and its absolute path goes to
         * onSuccess; on an IOException the message goes to onError and any partial file is
         * deleted.
         */
        public void buff2Video(byte[] buff) {
            if (buff == null) {
                onError("buff is empty");
                return;
            }
            File file = new File(getDir(Volc.this), SystemClock.uptimeMillis() + ".mp4");
            FileOutputStream outputStream = null;
            boolean isSave = false;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(buff, 0, buff.length);
                outputStream.flush();
                // Closing inside the try means a failed close also counts as a failed save; isSave
                // becomes true only after close returns.
                outputStream.close();
                isSave = true;
            } catch (IOException e) {
                onError(e.getMessage());
                if (file.exists()) {
                    file.delete();
                }
            } finally {
                // The stream is closed here only on the failure path, since the success path
                // already closed it.
                if (!isSave) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Reporting success from the finally block guarantees onSuccess is reached
                    // only when isSave is true, and never together with onError.
                    getCache(Volc.this).add(file);
                    onSuccess(file.getAbsolutePath());
                }
            }
        }

        /**
         * Same save, cache and callback sequence as buff2Video, with a .jpg suffix; every image
         * result goes through here.
         */
        public void buff2file(byte[] buff) {
            if (buff == null) {
                onError("buff is empty");
                return;
            }
            File file = new File(getDir(Volc.this), SystemClock.uptimeMillis() + ".jpg");
            FileOutputStream outputStream = null;
            boolean isSave = false;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(buff);
                outputStream.flush();
                outputStream.close();
                isSave = true;
            } catch (IOException e) {
                onError(e.getMessage());
                if (file.exists()) {
                    file.delete();
                }
            } finally {
                if (!isSave) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    getCache(Volc.this).add(file);
                    onSuccess(file.getAbsolutePath());
                }
            }
        }

        /**
         * Only the code 10000 counts as success; any other code makes the caller report the
         * response's message through onError.
         */
        public boolean success(int code) {
            if (10000 == code) {
                return true;
            }
            return false;
        }

        // 回调统一切换到主线程执行
        public void onError(String message) {
            // Compares the current thread with the main looper's thread; off the main thread the
            // call re-posts itself and returns, and the re-posted call then passes this check and
            // delivers once.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                getMainHandler(Volc.this).post(() -> onError(message));
                return;
            }
            if (listener != null)
                listener.onError(message);
        }

        /**
         * Uses the same one-hop re-post as onError, so listeners always see results on the main
         * thread.
         */
        public void onSuccess(String path) {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                getMainHandler(Volc.this).post(() -> onSuccess(path));
                return;
            }
            if (listener != null)
                listener.onSuccess(path);
        }
    }

    /**
     * 卡通画 功能的实现方式是传入图片，产出一张卡通效果图
     */
    public class Cartoon extends AbsRunnable {
        /**
         * Passed to the request as the cartoon type.
         */
        public String type;
        public InputImage image;

        public Cartoon(String type, InputImage image, DealImageListener listener) {
            super(listener);
            this.type = type;
            this.image = image;
        }

        @Override
        public void run() {
            try {
                VisualJPCartoonRequest request = new VisualJPCartoonRequest();
                // Rotation is fixed at 0 for every request.
                request.setRotation(0);
                request.setCartoonType(type);
                byte[] bytes = toImageBytes(Volc.this, image);
                // The DEFAULT flag's output includes line breaks, and the
                // service responses are decoded with the same flag.
                String text = Base64.encodeToString(bytes, Base64.DEFAULT);
                request.setImageBase64(text);
                VisualJPCartoonResponse response = getVisualService(Volc.this).jpCartoon(request);
                // A non-success code ends the job with the service's message, before any data is
                // read.
                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualJPCartoonResponse.JPCartoonData data = response.getData();
                // Only a null data object is rejected at this point.
                if (data == null) {
                    onError("data is null");
                    return;
                }
                // The decoded bytes are saved as they arrive, without being decoded into a bitmap
                // first.
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                onError(e.getMessage());
            }
        }
    }

    public class ConvertPhoto extends AbsRunnable {
        public InputImage image;

        public ConvertPhoto(InputImage image, DealImageListener listener) {
            super(listener);
            this.image = image;
        }

        @Override
        public void run() {
            try {
                VisualConvertPhotoRequest request = new VisualConvertPhotoRequest();
                String text = Base64.encodeToString(toImageBytes(Volc.this, image), Base64.DEFAULT);
                request.setImageBase64(text);
                VisualConvertPhotoResponse response = getVisualService(Volc.this).convertPhoto(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualConvertPhotoResponse.ConvertPhotoData data = response.getData();
                // An empty image string is treated the same as missing data, so nothing is
                // written.
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * dolly zoom 输入一张图片，产出一段视频
     */
    public class DollyZoom extends AbsRunnable {
        public InputImage image;

        public DollyZoom(InputImage image, DealImageListener listener) {
            super(listener);
            this.image = image;
        }

        @Override
        public void run() {
            try {
                // This request takes an array of Base64 strings; a single-element array carries
                // the one input image.
                DollyZoomRequest request = new DollyZoomRequest();
                // The inner class calls the private reader directly, which has the same effect as
                // toImageBytes.
                String text = Base64.encodeToString(inputImage2bytes(image), Base64.DEFAULT);
                request.setBinary_data_base64(new String[]{text});
                DollyZoomResponse response = getVisualService(Volc.this).dollyZoom(request);
                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                DollyZoomResponse.Data data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getBinary_data_base64())) {
                    onError("data is null");
                    return;
                }
                // The result is a video, so it is saved through buff2Video with an .mp4 suffix.
                buff2Video(Base64.decode(data.getBinary_data_base64(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * emoticon_edit 根据人物表情制作相关的表情包。
     */
    public class EmoticonEdit extends AbsRunnable {
        public int type;
        public InputImage image;

        public EmoticonEdit(int type, InputImage image, DealImageListener listener) {
            super(listener);
            this.type = type;
            this.image = image;
        }

        @Override
        public void run() {
            try {
                VisualEmoticonEditRequest request = new VisualEmoticonEditRequest();
                // The int from emotionEdit is sent unchanged as the service choice.
                request.setServiceChoice(type);
                byte[] bytes = toImageBytes(Volc.this, image);
                String text = Base64.encodeToString(bytes, Base64.DEFAULT);
                request.setImageBase64(text);
                VisualEmoticonEditResponse response = getVisualService(Volc.this).emotionEdit(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualEmoticonEditResponse.EmoticonEditData data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * imaege_flow 为图片添加指定的运动效果
     */
    public class ImageFlow extends AbsRunnable {
        public InputImage image;

        public ImageFlow(InputImage image, DealImageListener listener) {
            super(listener);
            this.image = image;
        }

        @Override
        public void run() {
            try {
                VisualImageFlowRequest request = new VisualImageFlowRequest();
                byte[] bytes = inputImage2bytes(image);
                String text = Base64.encodeToString(bytes, Base64.DEFAULT);
                request.setImageBase64(text);
                // The motion ratio is fixed at 3 for every request and is not exposed to callers.
                request.setMotionRatio(3f);
                VisualImageFlowResponse response = getVisualService(Volc.this).imageFlow(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualImageFlowResponse.ImageFlowData data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getVideo())) {
                    onError("data is null");
                    return;
                }
                // The video field, not an image field, carries the payload here, so the output is
                // stored as .mp4.
                buff2Video(Base64.decode(data.getVideo(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * enhance_photo 增强图片效果
     */
    public class EnhancePhoto extends AbsRunnable {
        public InputImage image;

        public EnhancePhoto(InputImage image, DealImageListener listener) {
            super(listener);
            this.image = image;
        }

        @Override
        public void run() {
            try {
                VisualEnhancePhotoRequest request = new VisualEnhancePhotoRequest();
                String text = Base64.encodeToString(inputImage2bytes(image), Base64.DEFAULT);
                request.setImageBase64(text);
                VisualEnhancePhotoResponse response = getVisualService(Volc.this).enhancePhoto(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualEnhancePhotoResponse.EnhancePhotoData data = response.getData();
                // Missing data and an empty image string both end the job without writing a file.
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * eye_close2open 输入一张图片，将闭眼的人脸变为睁眼的状态，输出这个新的图片
     */
    public class EyeClose2Open extends AbsRunnable {
        public InputImage image;

        public EyeClose2Open(InputImage image, DealImageListener listener) {
            super(listener);
            this.image = image;
        }

        @Override
        public void run() {
            try {
                EyeClose2OpenRequest request = new EyeClose2OpenRequest();
                String text = Base64.encodeToString(inputImage2bytes(image), Base64.DEFAULT);
                request.setImageBase64(text);
                // The request and response types here are not from the imported request and
                // response packages and are resolved by simple name.
                EyeClose2OpenResponse response = getVisualService(Volc.this).eyeClose2Open(request);
                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                EyeClose2OpenResponse.Data data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * face_pretty 美化人脸
     */
    public class FacePretty extends AbsRunnable {
        public InputImage image;

        public FacePretty(InputImage image, DealImageListener listener) {
            super(listener);
            this.image = image;
        }

        @Override
        public void run() {
            try {
                FacePrettyRequest request = new FacePrettyRequest();
                String text = Base64.encodeToString(inputImage2bytes(image), Base64.DEFAULT);
                request.setImageBase64(text);
                FacePrettyResponse response = getVisualService(Volc.this).facePretty(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                // Response data is reached through its nested Data type, like the other
                // non-imported request types.
                FacePrettyResponse.Data data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * hairstyle 输入一张人物图片，改变人物的发型，实现发型的替换
     */
    public class HairStyle extends AbsRunnable {
        public String type;
        public InputImage image;

        public HairStyle(String type, InputImage image, DealImageListener listener) {
            super(listener);
            this.type = type;
            this.image = image;
        }

        @Override
        public void run() {
            try {
                HairStyleRequest request = new HairStyleRequest();
                // The caller's type string selects the hair type on the request.
                request.setHairType(type);
                String text = Base64.encodeToString(inputImage2bytes(image), Base64.DEFAULT);
                request.setImageBase64(text);
                HairStyleResponse response = getVisualService(Volc.this).hairStyle(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                HairStyleResponse.Data data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /*img2img_style  按描述的风格输出图片*/
    public class Img2ImgStyle extends AbsRunnable {
        public String type;
        public InputImage image;

        public Img2ImgStyle(String type, InputImage image, DealImageListener listener) {
            super(listener);
            this.type = type;
            this.image = image;
        }

        @Override
        public void run() {
            try {
                Img2ImgStyleRequest request = new Img2ImgStyleRequest();
                // The type given to img2imgStyle becomes the text prompt.
                request.setPrompt(type);
                request.setBinaryDataBase64(new String[]{Base64.encodeToString(toImageBytes(Volc.this, image), Base64.DEFAULT)});
                Img2ImgStyleResponse style = getVisualService(Volc.this).img2ImgStyle(request);

                if (!success(style.getCode())) {
                    onError(style.getMessage());
                    return;
                }
                Img2ImgStyleResponse.Data data = style.getData();
                // Requires a non-null array with at least one element before indexing into it.
                if (data == null || data.getBinaryDataBase64() == null || data.getBinaryDataBase64().length <= 0) {
                    onError("data is null");
                    return;
                }
                // Only the first returned image is saved; any further elements are ignored.
                buff2file(Base64.decode(data.getBinaryDataBase64()[0], Base64.DEFAULT));
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    public class PotraitEffect extends AbsRunnable {
        public InputImage image;
        public String type;

        public PotraitEffect(InputImage image, String type, DealImageListener listener) {
            super(listener);
            this.image = image;
            this.type = type;
        }

        @Override
        public void run() {
            try {
                VisualPotraitEffectRequest request = new VisualPotraitEffectRequest();
                // The type string is passed through to the request unchanged.
                request.setType(type);
                request.setImageBase64(Base64.encodeToString(toImageBytes(Volc.this, image), Base64.DEFAULT));
                VisualPotraitEffectResponse response = getVisualService(Volc.this).potraitEffect(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualPotraitEffectResponse.PotraitEffectData data = response.getData();
                // Only a null data object is rejected; the image string is decoded as it stands.
                if (data == null) {
                    onError("data is null");
                    return;
                }
                buff2file(Base64.decode(data.getImage(), Base64.DEFAULT));
            } catch (Exception e) {
                onError(e.getMessage());
            }
        }
    }

    public class HumanSegment extends AbsRunnable {
        public InputImage image;
        public InputImage bg;

        public HumanSegment(InputImage image, InputImage bg, DealImageListener listener) {
            super(listener);
            this.image = image;
            this.bg = bg;
        }

        @Override
        public void run() {
            try {
                VisualHumanSegmentRequest request = new VisualHumanSegmentRequest();
                byte[] bytes = toImageBytes(Volc.this, image);
                String text = Base64.encodeToString(bytes, Base64.DEFAULT);
                request.setImageBase64(text);
                // Both request flags are set to 1 on every call, and the foreground image is the
                // only response field read afterwards.
                request.setReturnForegroundImage(1);
                request.setRefine(1);
                VisualHumanSegmentResponse response = getVisualService(Volc.this).humanSegment(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualHumanSegmentResponse.HumanSegmentData data = response.getData();
                // A missing foreground image ends the job before the background is opened.
                if (data == null || TextUtils.isEmpty(data.getForeGroundImage())) {
                    onError("data is null");
                    return;
                }


                byte[] decode = Base64.decode(data.getForeGroundImage(), Base64.DEFAULT);


                // The background is opened only after the service call succeeds. If either decode
                // returns null, the exception in addFrameToImage is reported through onError.
                Bitmap base;
                try (InputStream in = bg.open()) {
                    base = BitmapFactory.decodeStream(in);
                }
                // The foreground is laid over the background with addFrameToImage, so the output
                // takes the background's size.
                Bitmap bitmap = addFrameToImage(BitmapFactory.decodeByteArray(decode, 0, decode.length), base);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so the composite is flattened before it is saved at
                // quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                buff2file(outputStream.toByteArray());
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /*skySegment 天空分割*/
    public class SkySegment extends AbsRunnable {
        public InputImage image;
        public InputImage bg;

        public SkySegment(InputImage image, InputImage bg, DealImageListener listener) {
            super(listener);
            this.image = image;
            this.bg = bg;
        }

        @Override
        public void run() {
            try {
                VisualSkySegmentRequest request = new VisualSkySegmentRequest();
                byte[] bytes = toImageBytes(Volc.this, image);
                String text = Base64.encodeToString(bytes, Base64.DEFAULT);
                request.setImageBase64(text);
                VisualSkySegmentResponse response = getVisualService(Volc.this).skySegment(request);

                if (!success(response.getCode())) {
                    onError(response.getMessage());
                    return;
                }
                VisualSkySegmentResponse.SkySegmentData data = response.getData();
                if (data == null || TextUtils.isEmpty(data.getImage())) {
                    onError("data is null");
                    return;
                }
                byte[] decode = Base64.decode(data.getImage(), Base64.DEFAULT);
                // The sky result is decoded before the background is read; the two are then
                // combined the same way as in HumanSegment.
                Bitmap bp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                Bitmap bg;
                // this.bg is needed because the local bitmap named bg shadows the input field.
                try (InputStream in = this.bg.open()) {
                    bg = BitmapFactory.decodeStream(in);
                }
                // The segmented image is placed centred and bottom-aligned over the background
                // bitmap.
                bp = addFrameToImage(bp, bg);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Flattened to JPEG at quality 100 before being written through buff2file.
                bp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                buff2file(outputStream.toByteArray());
            } catch (Exception e) {
                Log.e("======", "dada", e);
                onError(e.getMessage());
            }
        }
    }

    /**
     * 人脸融合视频：提交任务后每 3 秒查询一次结果，最多查询 5 次
     */
    public class FaceFusionMovie extends AbsRunnable {
        /**
         * A URL string handed straight to the service; it is never opened locally.
         */
        public String image;
        public String video;
        public boolean enableFaceBeautify;

        public FaceFusionMovie(String image, String video, boolean enableFaceBeautify, DealImageListener listener) {
            super(listener);
            this.image = image;
            this.video = video;
            this.enableFaceBeautify = enableFaceBeautify;
        }

        @Override
        public void run() {
            // Checks run in a fixed order, so with image "" and video "" the reported error is
            // "video is empty".
            if (image == null) {
                onError("image is null");
                return;
            }
            if (TextUtils.isEmpty(video)) {
                onError("video is empty");
                return;
            }
            if (TextUtils.isEmpty(image)) {
                onError("image is empty");
                return;
            }
            // The request is filled from public fields rather than setters.
            FaceFusionMovieRequest request = new FaceFusionMovieRequest();
            request.enableFaceBeautify = enableFaceBeautify;
            request.videoUrl = video;
            try {
                request.imageUrl = image;
                FaceFusionMovieResponse response = getVisualService(Volc.this).faceFusionMovie(request);
                // A non-success code on the submit call ends the job before any polling starts.
                if (!success(response.code)) {
                    onError(response.message);
                    return;
                }
                FaceFusionMovieResponse.Data data = response.data;
                if (data == null || TextUtils.isEmpty(data.taskId)) {
                    onError("response video id is empty");
                    return;
                }
                FaceFusionMovieGetRequest getRequest = new FaceFusionMovieGetRequest();
                // The submit response's task id is passed on to the result query; a non-empty
                // value was already required above.
                getRequest.taskId = response.data.taskId;
                // Each not-done result is followed by a three-second sleep, including the fifth,
                // so an unfinished task reports "time out error" after about 15 seconds of
                // waiting.
                for (int i = 0; i < 5; i++) {
                    FaceFusionMovieGetResponse getResponse = getVisualService(Volc.this).faceFusionMovieGetResult(getRequest);
                    // A failed poll ends the job at once rather than retrying.
                    if (!success(getResponse.code)) {
                        onError(getResponse.message);
                        return;
                    }
                    FaceFusionMovieGetResponse.Data getResponseData = getResponse.data;
                    if (getResponseData == null) {
                        onError("get video error");
                        return;
                    }
                    // Any status other than "done" keeps the loop polling.
                    if ("done".equals(getResponseData.status)) {
                        // respData is parsed as JSON; optString yields an empty string when
                        // "video_url" is absent, which the next check rejects.
                        String video_url = new JSONObject(getResponse.data.respData).optString("video_url");
                        if (TextUtils.isEmpty(video_url)) {
                            onError("video_url is empty");
                            return;
                        }
                        // The success value here is the remote video URL, not a local path, and
                        // nothing is added to the cache.
                        onSuccess(video_url);
                        return;
                    }
                    // The sleep blocks the shared handler thread, so every job queued after this
                    // one waits for the whole poll.
                    Thread.sleep(3000);
                }
                onError("time out error");
            } catch (Exception e) {
                onError(e.getMessage());
            }

        }
    }
}
