/*
 * Base of the photo-effect screens: subclasses supply the entry type, photo path, view model and
 * filter lists, and this class runs selection, generation, caching and saving. A tap calls select,
 * which either shows a cached result at once or marks the position pending and asks the view model
 * to generate it. The first answer from a result stream or the error stream ends the pending
 * request. pending also acts as a lock: while it is set, taps and gender switches are ignored. The
 * gender field and getResult/putResult come from the base class.
 */
package com.calrotec.app_real.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.binding.PhotoFilterBinding
import app.photofilter.PhotoFilterViewModel
import app.preview.ImageBase64Codec
import app.preview.ImageSaver
import app.preview.StatusBarHelper
import app.preview.ToastHelper
import app.user.Gender
import com.calrotec.app_real.model.RealPhotoFilterModel

/**
 * Photo-effect screen with a filter list (1 age, 2 AI face, 5 hair design): the selected filter is
 * generated from the photo at once, another one on tap; results are cached by type, position and
 * (for 2 and 5) gender, and the shown one can be saved.
 */
abstract class RealBasePhotoFilterActivity : RealTencentApiCacheActivity() {
    private val binding by lazy { PhotoFilterBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private lateinit var adapter: FilterAdapter
    private var models = ArrayList<RealPhotoFilterModel>()
    private var shown = 0
    /**
     * Position waiting for a generated result, or -1 when none; only one request runs at a time.
     */
    private var pending = -1

    abstract fun getEnterType(): Int

    abstract fun getFilePath(): String

    abstract fun getPhotoFilterViewModel(): PhotoFilterViewModel

    /** The list shown first. */
    abstract fun getFilterModels(): ArrayList<RealPhotoFilterModel>

    /** Women's list. */
    open fun getPresetFilters(): ArrayList<RealPhotoFilterModel> = getFilterModels()

    /** Men's list. */
    open fun getAltPresetFilters(): ArrayList<RealPhotoFilterModel> = getFilterModels()

    override fun initView() {
    }

    override fun initData() {
        StatusBarHelper.setLightStatusBar(this, true)
        binding.topTitleBar.setTitle(when (getEnterType()) { 1 -> "时光相机"; 2 -> "AI换脸"; else -> "发型设计" })
        binding.topTitleBar.setOnBackClickListener(this) {
            finish()
            true
        }
        // Only the age type (1) has no gender choice; its age label shows in place of the two
        // gender buttons.
        val byGender = getEnterType() != 1
        binding.tvMan.visibility = if (byGender) View.VISIBLE else View.GONE
        binding.tvWoman.visibility = if (byGender) View.VISIBLE else View.GONE
        binding.tvAgeLabel.visibility = if (byGender) View.GONE else View.VISIBLE
        binding.tvWoman.setOnClickListener { switchGender(Gender.WOMAN_CODE.value) }
        binding.tvMan.setOnClickListener { switchGender(Gender.MAN_CODE.value) }
        models = getFilterModels()
        adapter = FilterAdapter(1, models)
        binding.rvSelFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelFilter.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> select(position) }
        binding.tvSave.setOnClickListener { save() }
        observe()
        markGender()
        // Starts on the model flagged show, or on 0 when none is flagged; first forces generation
        // even though shown already starts at 0.
        select(models.indexOfFirst { it.show }.coerceAtLeast(0), true)
    }

    private fun observe() {
        val viewModel = getPhotoFilterViewModel()
        viewModel.errorMessage.observe(this) {
            dismissLoading()
            pending = -1
            ToastHelper.showToast(it ?: "生成失败")
        }
        // Age results arrive as an image field and the face results as merge_image; either way
        // they land in showResult, and results without an image are dropped.
        viewModel.resultLiveData.observe(this) { it.image?.let { image -> showResult(image) } }
        viewModel.successResponseLiveData.observe(this) { it.result?.let { face -> showResult(face.merge_image) } }
        viewModel.responseLiveData.observe(this) { it.result?.let { face -> showResult(face.merge_image) } }
    }

    /** Shows the cached result of the filter at [position], or generates it from the photo. */
    private fun select(position: Int, first: Boolean = false) {
        // Example: with shown 0 and nothing pending, select(2) finds no cache, sets pending to 2
        // and starts generation. Tapping 3 meanwhile returns here, and so does tapping 0 again.
        if (position !in models.indices || pending != -1 || (position == shown && !first)) return
        val cached = getResult(getEnterType(), position)
        if (cached.isNotEmpty()) {
            show(position, cached)
            return
        }
        pending = position
        showLoading()
        getPhotoFilterViewModel().generateFromPhoto(getFilePath(), models[position])
    }

    private fun showResult(image: String) {
        dismissLoading()
        // A result that arrives with no pending position, for example after an error has already
        // cleared it, is neither cached nor shown.
        if (pending == -1) return
        // Cached under the entry type and the pending position, so selecting that position again
        // later skips the request.
        putResult(getEnterType(), pending, image)
        show(pending, image)
        pending = -1
    }

    private fun show(position: Int, image: String) {
        binding.ivFilterContent.setImageBitmap(ImageBase64Codec.decodeBase64(image))
        // Only the model at position is flagged as shown.
        models.forEachIndexed { i, model -> model.show = i == position }
        shown = position
        adapter.submitList(models)
    }

    private fun switchGender(value: Int) {
        if (gender == value || pending != -1) return
        gender = value
        // The women's or men's list replaces the current one; select(0, true) then shows or
        // generates the first filter of the new list.
        models = if (value == Gender.WOMAN_CODE.value) getPresetFilters() else getAltPresetFilters()
        markGender()
        adapter.submitList(models)
        select(0, true)
    }

    private fun markGender() {
        val woman = gender == Gender.WOMAN_CODE.value
        binding.tvWoman.setBackgroundColor(if (woman) Color.parseColor("#3F51B5") else Color.parseColor("#E0E0E0"))
        binding.tvMan.setBackgroundColor(if (woman) Color.parseColor("#E0E0E0") else Color.parseColor("#3F51B5"))
        binding.tvWoman.setTextColor(if (woman) Color.WHITE else Color.parseColor("#212121"))
        binding.tvMan.setTextColor(if (woman) Color.parseColor("#212121") else Color.WHITE)
    }

    private fun save() {
        val bitmap: Bitmap = (binding.ivFilterContent.drawable as? BitmapDrawable)?.bitmap ?: return ToastHelper.showToast("保存失败")
        // Save is disabled for one second so repeated taps don't start several saves.
        binding.tvSave.isClickable = false
        ImageSaver.saveBitmapAsync(bitmap,
            success = { message -> runOnUiThread { ToastHelper.showToast(message) } },
            error = { error -> runOnUiThread { ToastHelper.showToast(error) } })
        binding.tvSave.postDelayed({ binding.tvSave.isClickable = true }, 1000)
    }
}
