/*
 * Shows an image alongside a horizontal list of filters and swaps the image when a filter is
 * tapped. initData must run first: it reads the file path, design type and result path, builds the
 * list, seeds the cache for the preselected filter, and decodes the starting image. A tap reuses a
 * path cached in the parent class per filter index, or launches PhotoGeneratingActivity and picks
 * up its result in onActivityResult. Both paths end in applyImage, which moves the selection from
 * lastInfo to newInfo.
 */
package com.garderia.camera.base

import adapters.PhotoFilterAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrotec.common.model.PhotoFilterModel
import com.garderia.camera.activity.PhotoGeneratingActivity
import com.garderia.camera.databinding.ActivityPhotoFilterBinding
import design.PicDesignType
import imageload.ImageLoader
import launcher.PicDesignLauncher
import app.preview.ImageBase64Codec
import app.preview.ImageSaver
import app.preview.StatusBarHelper
import app.preview.ToastHelper
import java.io.File

abstract class BasePhotoFilterActivity : TencentApiCacheActivity() {

    /**
     * Inflating the binding also sets the content view, so the first access to binding puts the
     * layout on screen.
     */
    private val binding by lazy { ActivityPhotoFilterBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private lateinit var arrayData: ArrayList<PhotoFilterModel>
    private var filePath: String = ""
    private var originalPath: String? = ""
    private var currentIndex = 0
    private lateinit var lastInfo: PhotoFilterModel
    private lateinit var newInfo: PhotoFilterModel
    private var filterType = PicDesignType.PIC_DESIGN_FILTER.value

    private lateinit var adapter: PhotoFilterAdapter


    protected abstract fun provideFilePath(): String

    override fun initView() {}
    protected abstract fun createFilterList() : ArrayList<PhotoFilterModel>

    /**
     * Expects newInfo to already be set by the click listener; the result path is cached under
     * that filter's index before the selection moves.
     */
    private fun applyImage(imagePath: String) {
        // Paths under /storage are local files; anything else is shown as a decoded bitmap
        if (imagePath.indexOf("/storage") > -1) {
            ImageLoader.loadFile(binding.iconView, File(imagePath))
        }else{
            showBitmap(imagePath)
        }

        putResultImage(filterType, newInfo.index, imagePath)

        lastInfo.show = false
        // Items are replaced at the position given by their own index, so each model's index must
        // equal its position in arrayData.
        arrayData.removeAt(lastInfo.index)
        arrayData.add(lastInfo.index, lastInfo)
        newInfo.show = true
        arrayData.removeAt(newInfo.index)
        arrayData.add(newInfo.index, newInfo)
        lastInfo = newInfo
        currentIndex = newInfo.index
        // The same arrayData instance is passed back after the in-place edits, followed by a
        // request for a full redraw.
        adapter.submitList(arrayData)
        adapter.notifyDataSetChanged()
    }

    private fun setupFilterList() {
        arrayData = createFilterList()
        adapter = PhotoFilterAdapter(filterType, arrayData)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Must follow the arrayData assignment and come before any click, because the click
        // listener compares against lastInfo.
        selectedInitialFilter()

        adapter.setOnItemClickListener { tempAdapter, view, i ->
            newInfo = tempAdapter.getItem(i) as PhotoFilterModel
            // Tapping the filter that is already selected does nothing.
            if(lastInfo.index == newInfo.index)return@setOnItemClickListener

            val imagePath = getResultImage(filterType, newInfo.index)
            // An empty string means no result is cached for this index yet, so one is generated
            // first.
            if (imagePath.isEmpty()) {
                startGeneration(newInfo)
            } else {
                applyImage(imagePath)
            }
        }

    }

    private fun selectedInitialFilter(){
        val model = arrayData.filter {
            it.show
        }[0]
        // Caches the starting image under the preselected filter, so tapping back to it reuses
        // that image instead of generating it again.
        originalPath?.let { putResultImage(filterType, model.index, it) }
        lastInfo = model
        currentIndex = model.index
    }

    private fun setupViews() {
        binding.titleText.setOnClickListener{
            // Clicks are blocked for 1000 ms so repeated taps cannot start overlapping saves; the
            // toast callbacks are sent to the UI thread.
            binding.titleText.isClickable = false
            // The cast assumes iconView currently holds a BitmapDrawable.
            val drawable: BitmapDrawable = binding.iconView.drawable as BitmapDrawable
            val bitmap: Bitmap = drawable.bitmap
            ImageSaver.saveBitmapAsync(
                bitmap = bitmap,
                success = { message -> runOnUiThread{ ToastHelper.showToast(message)} },
                error = { error -> runOnUiThread {   ToastHelper.showToast(error)} }
            )
            binding.titleText.postDelayed({
                binding.titleText.isClickable = true
            },1000)
        }

        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        binding.titleBar.setBackModel(1)
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setTitle("处理完成")
        binding.titleBar.setTitleColor(Color.WHITE)
        binding.titleBar.setOnBackClickListener(this) {
            finish()
            true
        }
    }

    override fun initData() {

        // These fields are read before setupFilterList because selectedInitialFilter uses
        // originalPath and filterType.
        this.filePath = provideFilePath()
        this.filterType = PicDesignLauncher.getDesignType()
        this.originalPath = PicDesignLauncher.resultPath

        setupFilterList()
        setupViews()
        showBitmap(originalPath)
    }

    protected fun showBitmap(imagePath: String?) {

        imagePath?.let {
            val bitmap = ImageBase64Codec.decodeBase64(it)
            binding.iconView.setImageBitmap(bitmap)
        }
    }

    private fun startGeneration(model: PhotoFilterModel) {
        // Only the filter design type starts generation; for any other type a tap on an uncached
        // filter does nothing.
        if (filterType == PicDesignType.PIC_DESIGN_FILTER.value) {
            PhotoGeneratingActivity.startForResult(this,
                filePath, model.code, true, getRequestCode())
        }
    }

    // 273 is the request code used when a filter result is generated
    private  fun getRequestCode() : Int {
        return  if(filterType == PicDesignType.PIC_DESIGN_FILTER.value){ 273 }else  -1
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                273 -> {
                    data?.let {
                        // The returned file path replaces filePath, so later generations start
                        // from that file.
                        filePath = it.getStringExtra("extra_file_path") ?: ""
                        // The result image comes from PicDesignLauncher.resultPath, not from the
                        // intent.
                        val imagePath = PicDesignLauncher.resultPath
                        originalPath = imagePath
                        applyImage(imagePath)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
