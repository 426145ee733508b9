/*
 * Takes or picks a photo and hands it to the feature screen for the type given in the intent.
 * initData reads the type and template, then checks permissions. Only when all three are granted
 * does startCamera fetch the camera provider and bind preview and capture to this activity's
 * lifecycle. The shutter writes to a new file path and the album button returns a path; both go
 * through nextPage, which opens the next screen and closes the camera.
 */
package com.calrotec.app_real.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.binding.CameraBinding
import app.media.ImagePathProvider
import app.media.ScreenRatio
import app.preview.PictureSelectHelper
import app.preview.StatusBarHelper
import app.preview.ToastHelper
import app.ui.dialog.MessageDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calrotec.common.ui.base.BaseActivity
import com.garderia.camera.R
import com.permissionx.guolindev.PermissionX
import com.tencent.bugly.crashreport.CrashReport
import java.io.File

/**
 * Camera of the real UI: the same camera as the organic one. A photo (taken or picked from the
 * album) goes by the feature type to its screen: 1 age, 2 AI face, 3 background (with the template),
 * 4 cartoon face, 5 hair design.
 */
class RealCameraActivity : BaseActivity() {
    companion object {
        fun startInterface(type: Int) {
            open(type, null)
        }

        /**
         * templateUrl may be null; it is passed on only for types 3 and 4.
         */
        fun open(type: Int, templateUrl: String?) {
            val intent = Intent(Utils.getApp(), RealCameraActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("templateUrl", templateUrl)
            ActivityUtils.startActivity(intent)
        }
    }

    private val binding by lazy { CameraBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private var imageCapture: ImageCapture? = null
    private var isBackCamera = true
    private lateinit var cameraProvider: ProcessCameraProvider
    private var type = 1
    private var templateUrl: String? = null

    override fun initData() {
        // A missing type falls back to 1, the age screen.
        type = intent.getIntExtra("type", 1)
        templateUrl = intent.getStringExtra("templateUrl")
        checkPermissions()
        initViews()
    }

    override fun initView() {
    }

    /** Opens the feature screen of this camera's type with the photo at [filePath]. */
    fun nextPage(filePath: String) {
        // Types 3 and 4 share one generating screen, told apart by type. Any other type opens
        // nothing and only closes the camera.
        when (type) {
            1 -> RealTimeAgeActivity.start(filePath, 1)
            2 -> RealAiFaceActivity.launch(filePath, 2)
            3, 4 -> RealPhotoGeneratingActivity.launch(filePath, type, templateUrl)
            5 -> RealDesignHairActivity.launch(filePath, 5)
        }
        finish()
    }

    private fun takePhoto() {
        val filePath = ImagePathProvider.getImageFilePath()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(File(filePath)).build()
        // Does nothing while imageCapture is still null, before the first binding. Callbacks run
        // on the main executor, so nextPage and the toasts run on the UI thread.
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    ToastHelper.showToast(exception.message ?: "拍照失败")
                    // The failure is also reported to Bugly as a caught exception.
                    CrashReport.postCatchedException(exception)
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    nextPage(filePath)
                }
            })
    }

    private fun initViews() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        binding.topTitleBar.setBackModel(1)
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setTitle("相机拍摄")
        binding.topTitleBar.setTitleColor(Color.WHITE)
        binding.topTitleBar.setOnBackClickListener(this) {
            finish()
            true
        }
        binding.cameraButton.setOnClickListener {
            // Disabled for a second so a double tap can't start two captures.
            it.isClickable = false
            takePhoto()
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        binding.reversalButton.setOnClickListener {
            it.isClickable = false
            // Flips the lens and rebinds all use cases, which builds a new ImageCapture for that
            // lens.
            isBackCamera = !isBackCamera
            bindCameraUseCases()
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        binding.photoImage.setOnClickListener {
            it.isClickable = false
            PictureSelectHelper.selectSingleImage(this) { path -> nextPage(path) }
            it.postDelayed({ it.isClickable = true }, 1000)
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // get() does not block here, since the listener runs only once the future is done.
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        // runCatching also covers reading cameraProvider before startCamera has set it, because a
        // lateinit property throws on first read; the failure then shows a toast.
        kotlin.runCatching {
            // Everything is unbound first so the old preview and capture are released before the
            // new pair is bound.
            cameraProvider.unbindAll()
            val screenAspectRatio = ScreenRatio.getScreenRatioType(this)
            // display is null while the preview view is not attached, so rotation falls back to 0
            // degrees.
            val rotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0
            val preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build()
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build()
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if (isBackCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT).build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        }.onFailure {
            ToastHelper.showToast("相机打开失败")
            CrashReport.postCatchedException(it)
        }
    }

    private fun checkPermissions() {
        val permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // When every permission is already granted, the explanation dialog is skipped.
        if (permissions.all { PermissionX.isGranted(this, it) }) {
            startCamera()
            return
        }
        MessageDialogFragment(getString(R.string.permission_store_camera), object : MessageDialogFragment.MessageListener {
            override fun cancel() {
                finish()
            }

            override fun onConfirmed() {
                PermissionX.init(this@RealCameraActivity).permissions(permissions)
                    .request { allGranted, _, _ -> if (allGranted) startCamera() else finish() }
            }
        }).show(supportFragmentManager, "QSPermissionDialog")
    }
}
