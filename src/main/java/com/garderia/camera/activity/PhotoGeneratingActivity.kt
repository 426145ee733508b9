package com.garderia.camera.activity

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.garderia.camera.databinding.LayoutGeneratePictureWaitingBinding
import launcher.PicDesignLauncher
import design.PicDesignType
import app.preview.BitmapScaler
import app.preview.ImageBase64Codec
import app.preview.ImageSaver
import app.preview.ToastHelper
import app.photo.PhotoGeneratingViewModel

/**
 * A waiting screen shown while a photo is being generated. It displays a progress bar
 * and a percentage text driven by a countdown timer, and starts the image operation
 * selected by [PicDesignLauncher.type].
 *
 * The activity reads the following intent extras:
 * - `filePath`: The path of the image file to be processed.
 * - `isResult`: Whether a filter result should be returned through `setResult`
 *   instead of opening the filter screen.
 * - `isBackLens`: Whether the image should be cropped to the screen before processing.
 * - `enterType`: The entry type; a value of 3 also saves the image to the gallery.
 * - `photo_filter`: The filter to apply when the operation is a photo filter.
 */
class PhotoGeneratingActivity : BaseActivity() {
    companion object {

        fun startForResult(
            activity: Activity,
            filePath: String,
            photoFilter: Int,
            isResult: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(activity, PhotoGeneratingActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("isResult", isResult)
            intent.putExtra("photo_filter", photoFilter)
            // This entry passes no enterType or isBackLens, so both take their defaults: 0,
            // meaning no gallery save, and false, meaning no crop.
            ActivityUtils.startActivityForResult(activity, intent, requestCode)
        }

        fun startFromContext(filePath: String, enterType: Int, isBackLens: Boolean? = null) {
            // Started from the application context, so no caller activity is needed and no result
            // is returned.
            val intent = Intent(Utils.getApp(), PhotoGeneratingActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("enterType", enterType)
            // A null isBackLens is stored as false.
            intent.putExtra("isBackLens", isBackLens ?: false)
            ActivityUtils.startActivity(intent)
        }
    }


    private val viewModel: PhotoGeneratingViewModel by viewModels()

    // The current progress value.
    private var progress = 0
    // The main view binding for the activity.
    private val binding by lazy {
        // Setting the content view happens the first time the binding is accessed.
        LayoutGeneratePictureWaitingBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var isResult = false
    private var isBackLens = false
    private var enterType = 0
    private lateinit var countDownTimer: CountDownTimer
    private var filePath = ""
    // The type of image processing operation to perform.
    private var type: Int = PicDesignType.PIC_DESIGN_OLD_COLOR.value
    private var photoFilter = 1

    override fun initView() {
        when (PicDesignLauncher.type) {
            PicDesignType.PIC_DESIGN_CHANGE_BG.value -> {
                val imagePath = PicDesignLauncher.imagePath
                // Drops everything up to and including the first "/". When there is no "/",
                // indexOf returns -1, so the whole path is tracked.
                val templateName = imagePath.substring(imagePath.indexOf("/") + 1)
                AnalyticsTracker.trackBackgroundChange("替换背景照片生成页", templateName)
            }

            PicDesignType.PIC_DESIGN_OLD_COLOR.value -> {
                AnalyticsTracker.trackApplyColor("老照片上色生成页")
            }

            PicDesignType.PIC_DESIGN_FILTER.value -> {
                AnalyticsTracker.trackSketchPhoto("质感滤镜生成页")
            }

            PicDesignType.PIC_DESIGN_DEFOG.value -> {
                AnalyticsTracker.trackSharpeningPhoto("照片除雾生成页")
            }
        }
        processImage()
    }


    override fun initData() {
        // Retrieve the image processing type from the launcher.
        type = PicDesignLauncher.type

        // Retrieve the `isResult` flag from the intent with a default value of false.
        isResult = intent.getBooleanExtra("isResult", false)

        // Retrieve the file path from the intent.
        filePath = intent.getStringExtra("filePath") ?: ""

        isBackLens = intent.getBooleanExtra("isBackLens", false)

        enterType = intent.getIntExtra("enterType", 0)

        // The filter extra is read only for the filter operation, and defaults to 1 when it is
        // absent.
        if (type == PicDesignType.PIC_DESIGN_FILTER.value) {
            photoFilter = intent.getIntExtra("photo_filter", 1)
        }

        // Start the countdown timer for the progress bar.
        startCountDown()
        observeViewModel()
    }

    /**
     * Checks the image's orientation and corrects it if necessary.
     *
     * @param path The path to the image file.
     * @return A string representing the path of the rotated or original image.
     */
    fun rotateImageIfNeeded(path: String): String {
        // This is only set inside the save callback. If the save reports an error, or the callback
        // has not run before the return, an empty string comes back and processImage finishes the
        // activity.
        var rotatedPath = ""
        // A rotation is done only for a positive degree. Otherwise the path goes straight to the
        // crop/scale step.
        val degree = ImageUtils.getRotateDegree(path)
        if (degree > 0) {
            val bitmap = BitmapFactory.decodeFile(path)
            val rotateBitmap = ImageUtils.rotate(bitmap, degree, 0f, 0f)
            ImageSaver.saveBitmapToFile(
                rotateBitmap,
                { filePath ->
                    rotatedPath = processBitmapPath(filePath)
                },
                { errorMsg ->
                    ToastHelper.showToast(errorMsg)
                }
            )
        } else {
            return processBitmapPath(path)
        }
        return rotatedPath
    }

    /**
     * Updates the progress bar and the percentage text based on an increment.
     *
     * @param progressVar The amount to increment the progress by. If this value is below
     * 100, it is added to the progress; otherwise the progress is set to 100.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progressVar: Int) {
        // Any increment of 100 or more pins progress at 100. Smaller values add up without a cap,
        // so ticks that arrive after a late start can push the text past 100%.
        progress = if (progressVar < 100) progress.plus(progressVar) else 100
        binding.progressBar.progress = progress
        binding.titleText.text = "$progress%"
    }

    /**
     * Prepares the image (rotation, cropping or scaling) and starts the processing request.
     *
     * Finishes the activity if the image could not be prepared. For an `enterType` of 3
     * the prepared image is also saved to the gallery.
     */
    fun processImage() {
        val rotateImagePath = rotateImageIfNeeded(filePath)
        // Later steps read the field, so it is replaced with the prepared path. This includes the
        // gallery save, deliverResult and the path returned in result mode.
        this@PhotoGeneratingActivity.filePath = rotateImagePath
        if (rotateImagePath.isNotEmpty()) {
            // Only entry type 3 copies the prepared image to the gallery.
            if (enterType == 3) {
                ImageSaver.saveImageToGallery(this, filePath) {
                }
            }
            deliverResult()
        } else {
            finish()
        }
    }

    /**
     * 请求处理器
     */
    fun deliverResult() {
        // A type not listed here sends no request. In that case only the timer keeps the screen
        // moving.
        when (type) {
            PicDesignType.PIC_DESIGN_OLD_COLOR.value -> viewModel.getBlackAndWhiteData(filePath)
            PicDesignType.PIC_DESIGN_FILTER.value -> viewModel.requestPhotoFilterData(filePath, photoFilter)
            PicDesignType.PIC_DESIGN_DEFOG.value -> viewModel.getDefog(filePath, this)
            PicDesignType.PIC_DESIGN_CHANGE_BG.value -> viewModel.getChangeBg(filePath, PicDesignLauncher.imagePath)
        }
    }

    // region countdown and progress
    /**
     * Starts a timer to simulate a loading process and update the progress bar.
     */
    fun startCountDown() {
        // Runs for 5000 ms with a tick every 50 ms, which gives about 100 ticks of +1. The bar
        // therefore reaches about 100% after five seconds even if no result has come back.
        // onFinish adds 0, so it only redraws the current value.
        countDownTimer = object : CountDownTimer(5000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgress(1)
            }

            override fun onFinish() {
                updateProgress(0)
            }
        }
        countDownTimer.start()
    }

    /**
     * Cancels the countdown timer.
     */
    fun cancelCountDown() {
        countDownTimer.cancel()
    }
    // endregion

    /**
     * Processes the result of an image operation. This method sets the final progress to 100%,
     * stores the result path and opens the next screen (or returns a result for a filter
     * operation started for a result), then finishes the activity.
     *
     * @param resultPath The resulting image; an empty or null value means the operation failed.
     */
    fun handleResult(resultPath: String?) {
        // The timer is stopped before progress is forced to 100, so later ticks cannot change the
        // final value.
        cancelCountDown()
        updateProgress(100)
        // Every failure path ends the screen. A null or empty result shows a toast and never
        // reaches PicDesignLauncher.
        if (resultPath.isNullOrEmpty()) {
            ToastHelper.showToast("图片生成失败")
            finish()
            return
        }
        PicDesignLauncher.setResultPath(resultPath)
        if (type == PicDesignType.PIC_DESIGN_FILTER.value) {
            // Captures the prepared input path, so the filter screen receives the image that was
            // processed. The generated result is passed separately through PicDesignLauncher.
            val listPath = filePath
            runOrReturnResult {
                PhotoFilterActivity.start(listPath)
            }
        } else {
            ResultActivity.start()
        }
        finish()
    }

    /**
     * Crops the image to the screen (for back lens shots) and/or scales it down when it is
     * oversized, then saves the resulting bitmap to a file.
     *
     * @param path The path of the image file.
     * @return The path of the saved image, the original path if nothing had to be done,
     * or an empty string on failure.
     */
    fun processBitmapPath(path: String): String {
        var resultPath = path
        val oversized = BitmapScaler.isOversized(path)
        if (isBackLens || oversized) {
            // Back-lens shots are always cropped to the screen, and they are scaled only when the
            // original is oversized. Images that are only oversized are decoded with sampling
            // instead of being cropped.
            val preparedBitmap = if (isBackLens) {
                val cropBitmap = ImageSaver.cropToScreen(this, resultPath, true)
                if (oversized) {
                    cropBitmap?.let { BitmapScaler.scaleBitmap(it) }
                } else {
                    cropBitmap
                }
            } else {
                BitmapScaler.decodeSampledBitmap(resultPath)
            }
            // A null bitmap from any branch shows an error toast and yields an empty path, which
            // makes processImage finish the activity.
            if (preparedBitmap == null) {
                ToastHelper.showToast("图片生成出错")
                resultPath = ""
            }
            preparedBitmap?.let {
                // On success, the saved file's path replaces the input path. On error, the result
                // falls back to an empty string.
                ImageSaver.saveBitmapToFile(it, {
                    resultPath = it
                }, {
                    ToastHelper.showToast(it)
                    resultPath = ""
                })
            }
        }
        return resultPath
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    /**
     * Observes the LiveData feeds from the `PhotoGeneratingViewModel` to handle the results
     * of the different image processing tasks.
     *
     * ### Key LiveData Observations:
     * - `errorMessage`: Shows the message, cancels the countdown and finishes the activity.
     * - `bitmapResult`: Encodes the resulting Bitmap and passes it to `handleResult`.
     * - `processedPath`, `filterResult`, `changeBgResult`: Pass the result to `handleResult`.
     */
    fun observeViewModel() {
        viewModel.errorMessage.observe(this) { message ->
            ToastHelper.showToast(message)
            // An error stops the timer and closes the screen without calling handleResult.
            cancelCountDown()
            finish()
        }

        viewModel.bitmapResult.observe(this) { bitmap ->
            val encodeToBase64 = ImageBase64Codec.encodeToBase64(bitmap, 100)
            handleResult(resultPath = encodeToBase64)
        }
        viewModel.processedPath.observe(this) { resultPath ->
            handleResult(resultPath)
        }
        viewModel.filterResult.observe(this) { resultPath ->
            handleResult(resultPath)
        }
        viewModel.changeBgResult.observe(this) { resultPath ->
            handleResult(resultPath)
        }
    }

    fun runOrReturnResult(result: () -> Unit) {
        if (!isResult) {
            result()
        } else {
            val returnIntent = Intent()
            // In result mode the caller gets the prepared input path under "extra_file_path". The
            // generated result is only stored in PicDesignLauncher. No screen is opened in this
            // mode, and handleResult still finishes the activity afterwards.
            returnIntent.putExtra("extra_file_path", filePath)
            setResult(RESULT_OK, returnIntent)
        }
    }
}
