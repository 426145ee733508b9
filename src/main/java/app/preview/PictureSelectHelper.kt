/*
 * Wraps the PictureSelector gallery to pick a single image and compress it with Luban.
 * selectSingleImage opens the gallery with a SingleResultListener. openGallery configures the
 * style, image-only filtering, single selection, custom layouts and CompressEngineImpl. The
 * compress engine hands the picked Uris to compressImages, which runs Luban and reports each file
 * through CompressCallback. SingleResultListener then passes the compressed path, or else the real
 * path, to the caller.
 */
package app.preview

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.Luban
import app.engine.ImageLoaderEngine
import com.calrotec.common.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.DateUtils
import java.io.File

/**
 * 图片选择与压缩公共逻辑封装。
 *
 */
object PictureSelectHelper {
    /**
     * success receives a file path, and nothing is called if the user cancels.
     */
    fun selectSingleImage(context: Context, success: (String) -> Unit) {
        openGallery(context, SingleResultListener(success))
    }

    /**
     * 打开相册选择图片，并配置压缩引擎。
     *
     * @param context   Activity 或 Fragment 上下文。
     * @param onResult 选择结果回调。
     */
    fun openGallery(context: Context, onResult: OnResultCallbackListener<LocalMedia>) {
        // The style objects are built before the picker is created, since setSelectorUIStyle takes
        // the finished style.
        val selectorStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setDarkStatusBarBlack(true)
        selectMainStyle.setMainListBackgroundColor(
            ContextCompat.getColor(context, R.color.color_FFFBFBFB)
        )
        selectorStyle.setSelectMainStyle(selectMainStyle)
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(3)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(ImageLoaderEngine.createEngine())
            .isDisplayCamera(false)
            .setDefaultAlbumName("所有照片")
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPageStrategy(true, true)
            .isDirectReturnSingle(true)
            .setQueryOnlyMimeType("image/jpeg", "image/jpg", "image/png", "image/x-ms-bmp")
            .setInjectLayoutResourceListener { context, resourceSource ->
                getLayoutForMode(
                    context, resourceSource
                )
            }
            .setCompressEngine(CompressEngineImpl())
            .forResult(onResult)
    }

    /**
     * 获取不同 ResourceSource 对应的布局 id。
     */
    private fun getLayoutForMode(context: Context?, resourceSource: Int): Int {
        // Source code 1 maps to the selector fragment layout, 3 maps to the grid item layout, and
        // every other code gets 0.
        return when (resourceSource) {
            1 -> R.layout.ps_hr_fragment_selector
            3 -> R.layout.ps_item_grid_image
            else -> 0
        }
    }

    /**
     * PictureSelector 压缩引擎的具体实现。
     */
    class CompressEngineImpl : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>, // source：待压缩的图片或视频 Uri 列表；
            call: OnKeyValueResultCallbackListener // call：压缩完成或失败后回调的监听器；
        ) {
            // Compression is delegated entirely to compressImages, which reports back through
            // call.
            compressImages(context, source, call)
        }
    }

    /**
     * 使用 [Luban] 对多张图片进行压缩，并将结果通过回调返回。
     */
    fun compressImages(
        context: Context,
        source: ArrayList<Uri>,
        callbackListener: OnKeyValueResultCallbackListener
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(4000)
            .setRenameListener { fileName: String -> generateFileName(fileName) }
            .filter { filePath: String -> isSupportedImage(filePath) }
            .setCompressListener(CompressCallback(callbackListener))
            .launch()
    }

    /**
     * 生成压缩后的文件名。
     */
    private fun generateFileName(fileName: String): String {
        // Keeps the original extension. For example, "a.png" becomes a generated "QM_" name ending
        // in ".png", and "photo" with no dot gets ".jpg".
        val index = fileName.lastIndexOf(".")
        return if (index == -1) {
            DateUtils.getCreateFileName("QM_") + ".jpg"
        } else {
            DateUtils.getCreateFileName("QM_") + fileName.substring(index)
        }
    }

    /**
     * 判断当前文件是否为支持压缩的图片类型。
     */
    private fun isSupportedImage(it: String): Boolean {
        // && binds tighter than ||, so this reads (image and not http) or not gif. A local .png
        // passes, a remote .gif fails, and any non-GIF path passes.
        return PictureMimeType.isUrlHasImage(it) && !PictureMimeType.isHasHttp(it) || !PictureMimeType.isUrlHasGif(
            it
        )
    }

    /**
     * 将 [Luban] 的监听回调适配到 [OnKeyValueResultCallbackListener]。
     */
    private class CompressCallback(private val listener: OnKeyValueResultCallbackListener) :
        OnNewCompressListener {
        override fun onStart() {
        }

        /**
         * Reports the compressed file's absolute path keyed by its source.
         */
        override fun onSuccess(source: String, compressFile: File) {
            listener.onCallback(source, compressFile.absolutePath)
        }

        override fun onError(source: String, e: Throwable) {
            // On failure, a null compressed path is reported for that source.
            listener.onCallback(source, null)
        }
    }

    /**
     * 单张选择结果回调，自动选择压缩路径优先。
     */
    class SingleResultListener(private val callback: (String) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        /**
         * Only the first entry is used, and a null result or null first entry calls nothing.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            var localMedia: LocalMedia?
            var path: String
            if (result != null) {
                localMedia = result.get(0)
                if (localMedia == null) {
                    return
                }
                // The compressed path is preferred whenever the picker marks the media as
                // compressed.
                path = if (localMedia.isCompressed) {
                    localMedia.compressPath
                } else {
                    localMedia.realPath
                }
                callback(path)
            }
        }

        /**
         * Cancelling never calls the success callback.
         */
        override fun onCancel() {
        }
    }
}
