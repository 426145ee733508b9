/*
 * Runs a CameraX capture screen with an album fallback. Permissions are checked first; if any is
 * missing, an explanation dialog leads to a PermissionX request, and a refusal closes the screen.
 * Once the camera provider arrives asynchronously, a preview and an ImageCapture use case are
 * bound to this activity's lifecycle, and they are rebound whenever the lens flag flips. A
 * captured photo is saved to a path from ImagePathProvider and handed to PhotoGeneratingActivity
 * with type 3 and the lens flag; an album pick is handed over with type 2.
 */
package com.garderia.camera.activity

import android.Manifest
import android.graphics.Color
import android.view.LayoutInflater
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.bugly.crashreport.CrashReport
import com.garderia.camera.R
import com.garderia.camera.databinding.ActivityCameraBinding
import design.PicDesignType
import app.ui.dialog.MessageDialogFragment
import launcher.PicDesignLauncher
import app.media.ImagePathProvider
import app.media.ScreenRatio
import com.permissionx.guolindev.PermissionX
import app.preview.PictureSelectHelper
import app.preview.StatusBarHelper
import app.preview.ToastHelper
import java.io.File

/**
 * 相机拍摄页面
 * 支持拍照、镜头切换等功能
 */

class CameraActivity : BaseActivity() {
    companion object {
        fun startActivity() {
            ActivityUtils.startActivity(CameraActivity::class.java)
        }
    }

    // 通过反射创建视图绑定，并设置为页面内容视图
    private val binding by lazy {
        // The binding comes from a static "inflate" method looked up by name. Renaming that method
        // breaks this only at run time.
        val inflated = ActivityCameraBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCameraBinding
        // The first access to binding also sets the content view; within this class that first
        // access happens in initViews.
        setContentView(inflated.root)
        inflated
    }
    /**
     * Stays null until bindCameraUseCases builds it, so a shutter tap before the provider is ready
     * does nothing because of the safe call.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Toggled by switchCamera, read when the lens is selected, and forwarded to
     * PhotoGeneratingActivity with each captured photo.
     */
    private var isBackCamera = true
    private var photoPath = ""
    /**
     * Set only in startCamera's listener; a switch tap before then throws inside
     * bindCameraUseCases' runCatching and shows the failure toast.
     */
    private lateinit var cameraProvider: ProcessCameraProvider

    override fun initView() {
        val designType = PicDesignLauncher.getDesignType()
        if (designType != PicDesignType.PIC_DESIGN_CHANGE_BG.value && designType != PicDesignType.PIC_DESIGN_OLD_COLOR.value && designType != PicDesignType.PIC_DESIGN_FILTER.value && designType != PicDesignType.PIC_DESIGN_DEFOG.value) {

        }
    }

    /**
     * The permission check runs first, but the camera only starts later on the main executor,
     * after initViews has inflated the layout.
     */
    override fun initData() {
        checkPermissions()
        initViews()
    }

    private fun switchCamera() {
        // Rebinding is required because bindCameraUseCases unbinds everything and builds new use
        // cases for the new lens.
        isBackCamera = !isBackCamera
        bindCameraUseCases()
    }

    private fun takePhoto() {
        val filePath = ImagePathProvider.getImageFilePath()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(File(filePath)).build()
        // Callbacks run on the main executor, so the toast and the activity launch happen on the
        // UI thread.
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // Falls back to a fixed failure text when the exception has no message, and
                    // the exception is also reported to Bugly.
                    ToastHelper.showToast(exception.message ?: "拍照失败")
                    CrashReport.postCatchedException(exception)
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    PhotoGeneratingActivity.startFromContext(filePath, 3, isBackCamera)
                }
            }
        )
    }

    private fun selectImageFromAlbum() {
        // Album picks pass type 2 and no lens flag, while captured photos pass type 3 together
        // with the flag.
        PictureSelectHelper.selectSingleImage(this) { path ->
            PhotoGeneratingActivity.startFromContext(path, 2)
        }
    }


    private fun initViews() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this, false)
        binding.titleBar.setBackModel(1)
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setTitle("相机拍摄")
        binding.titleBar.setTitleColor(Color.WHITE)
        binding.titleBar.setOnBackClickListener(this) {
            finish()
            true
        }

        // Thumbnail and cover image both take a photo. Each tap disables the view for 1000 ms, so
        // a second tap within that second is ignored.
        binding.thumbnail.apply {
            setOnClickListener {
                isClickable = false
                takePhoto()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        binding.coverImage.apply {
            setOnClickListener {
                isClickable = false
                takePhoto()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        binding.switchIcon.apply {
            setOnClickListener {
                isClickable = false
                switchCamera()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        // This icon opens the album picker, and it uses the same one-second tap guard as the other
        // buttons.
        binding.flashIcon.apply {
            setOnClickListener {
                isClickable = false
                selectImageFromAlbum()
                postDelayed({ isClickable = true }, 1000)
            }
        }


    }


    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider future completes, and only then
        // are the use cases bound.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        // A binding failure is reported to the user and to Bugly, as a failed capture is.
        kotlin.runCatching {
            // Releases the previous preview and capture use cases so that the new ones can bind,
            // for example after a lens switch.
            cameraProvider.unbindAll()
            val screenAspectRatio = ScreenRatio.getScreenRatioType(this)
            // Falls back to ROTATION_0 when the preview view is not attached to a display yet.
            val rotation = if (binding.previewView.display == null) Surface.ROTATION_0 else binding.previewView.display.rotation
            val preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation).build()
            // Uses the same aspect ratio and rotation as the preview, so the saved photo keeps the
            // framing shown on screen.
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build()
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(if (isBackCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
                .build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // If no camera matches the selector or binding fails, the exception is caught by
            // runCatching and the toast is shown.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        }.onFailure {
            ToastHelper.showToast("相机打开失败")
            CrashReport.postCatchedException(it)
        }


    }

    private fun requestPermissions() {
        val permissions = arrayListOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionX.init(this)
            .permissions(permissions)
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.permission_store_camera_self)
                // Runs for permissions that are permanently denied, and offers a dialog that leads
                // to system settings.
                scope.showForwardToSettingsDialog(deniedList, message, getString(android.R.string.ok))
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // All three permissions must be granted; if any is denied, the screen closes.
                    startCamera()
                } else {
                    finish()
                }
            }
    }

    private fun checkPermissions() {
        val cameraGranted = PermissionX.isGranted(this, Manifest.permission.CAMERA)
        val writeExGranted = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readExGranted=PermissionX.isGranted(this,Manifest.permission.READ_EXTERNAL_STORAGE)
        // When all three are already granted, the camera starts straight away and no explanation
        // dialog is shown.
        if (cameraGranted && writeExGranted && readExGranted) {
            startCamera()
            return
        }

        val message = getString(R.string.permission_store_camera)
        val listener = object : MessageDialogFragment.MessageListener {
            override fun cancel() {
                finish()
            }

            override fun onConfirmed() {
                requestPermissions()
            }

        }
        // Cancelling the dialog closes the screen, while confirming it starts the system
        // permission request.
        MessageDialogFragment(message, listener).show(supportFragmentManager, "QSPermissionDialog")
    }


}
