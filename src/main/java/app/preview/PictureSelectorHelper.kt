/*
 * Opens a styled PictureSelector gallery for choosing one image. It passes the selector a custom
 * layout lookup and a compress engine. The engine forwards the picked URIs to compressImages,
 * which runs Luban and returns each source path together with its compressed file path, or null if
 * compression failed. The selector then hands the results to the caller's onResult listener.
 */
package app.preview

import android.content.Context
import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.calrotec.common.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.DateUtils
import app.engine.ImageLoaderEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

object PictureSelectorHelper {

    /**
     * Set as the compress engine in openGallery. It passes the whole batch through to
     * compressImages unchanged.
     */
    class CompressEngine: CompressFileEngine {
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
            compressImages(context, source, call)
        }
    }

    /**
     * 生成裁剪文件名称
     */
    fun generateCropFileName(filePath: String): String {
        val suffix = filePath.lastIndexOf(".")
        // The suffix is taken from the last dot onward, so "photo.png" gives ".png". A path with
        // no dot falls back to ".jpg".
        val fileSuffix = if (suffix != -1) filePath.substring(suffix) else ".jpg"
        return DateUtils.getCreateFileName("QM_") + fileSuffix
    }

    // 按注入的资源类型返回自定义布局
    @LayoutRes
    fun getLayoutResource(context: Context?, resourceType: Int): Int = when (resourceType) {
            // Types 1, 2 and 3 map to custom selector, preview and grid-item layouts. Any other
            // type gets 0.
            1 -> R.layout.real_ps_custom_fragment_selector
            2 -> R.layout.real_ps_custom_fragment_preview
            3 -> R.layout.real_ps_item_grid_image
            else -> 0
        }

    /**
     * 判断图片是否需要压缩
     */
    fun shouldCompress(path: String?) =
        (PictureMimeType.isUrlHasImage(path)
                && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path)

    /**
     * 打开第三方相册
     */
    fun openGallery(context: Context, onResult: OnResultCallbackListener<LocalMedia>) {
        val pictureSelectorStyle = PictureSelectorStyle()
        //底部导航栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.getBottomPreviewSelectText()
        bottomNavBarStyle.setCompleteCountTips(false)

        //选择主界面
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.color_F9FCF9))
        selectMainStyle.setDarkStatusBarBlack(true)
        // This holds a color resource id, which each getColor call turns into an actual color.
        val white: Int = R.color.white
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, white))
        selectMainStyle.setSelectText(context.resources.getString(R.string.picture_done))
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, white))
        selectMainStyle.setPreviewSelectBackground(R.drawable.selector_picture_preview)
        selectMainStyle.setSelectBackground(R.drawable.selector_picture_checkbox)
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.color_FBFFF9))



        pictureSelectorStyle.setSelectMainStyle(selectMainStyle)
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle)

        // Shows only images in three columns with no camera tile, allows a single pick, loads in
        // pages and lists only JPEG, PNG and BMP files. onResult fires once compression has
        // reported back.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(3)
            .setSelectorUIStyle(pictureSelectorStyle)
            .setImageEngine(ImageLoaderEngine.createEngine())
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isPageStrategy( true, true)
            .setQueryOnlyMimeType("image/jpeg", "image/jpg", "image/png", "image/x-ms-bmp")
            .setInjectLayoutResourceListener {context, resourceSource ->
                getLayoutResource(context,resourceSource)
            }
            .setCompressEngine(CompressEngine()) // 压缩处理
            .forResult(onResult)
    }

    fun compressImages(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // ignoreBy is measured in kilobytes, so Luban leaves files under 4000 KB uncompressed.
        Luban
            .with(context)
            .load(source)
            .ignoreBy(4000)
            .setRenameListener {
                // Each output file gets a generated QM_ name and keeps the source file's suffix.
                generateCropFileName(it)
            }
            //需要压缩文件的条件
            .filter {
                // Only paths that pass shouldCompress are compressed.
                shouldCompress(it)
            }
            .setCompressListener(object : OnNewCompressListener {
                // Nothing needs to happen when a batch starts.
                override fun onStart() {

                }

                override fun onSuccess(source: String, compressFile: File) {
                    // The result is keyed by the source path, so the selector can match each
                    // compressed file back to its pick.
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A null path tells the selector that this source has no compressed file.
                    call.onCallback(source, null)
                }
            })
            .launch()
    }

}
