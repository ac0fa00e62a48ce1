/*
 * Runs a CameraX screen that takes a photo or lets the user pick a photo or video from the
 * gallery, then sends the result on. startCamera binds a back or front preview once the camera
 * provider is ready. The first tap after each bind rebinds with imageCapture before
 * takePhoto-style capture in takeImage. A captured photo goes back to the caller with setResult
 * when one of the flow flags (user profile, messages, provider flow, public profile, provider
 * profile) is set, and each flag is cleared as it is used. Otherwise the photo goes to
 * VideoPlayerActivity through the shared top-level videoUri, videoFile, isImage and isFromGallery.
 * Picked media is sent to the player if it is judged to be an image, or to a trimmer first if it
 * is a video.
 */
package com.braneria.sniffle.CameraKit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recording
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.gowtham.library.utils.LogMessage
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo
import com.iammert.library.cameravideobuttonlib.CameraVideoButton
import com.braneria.sniffle.Activities.SnuffleTrimmerActivity
import com.braneria.sniffle.Activities.VideoPlayerActivity
import com.braneria.sniffle.Fragments.isFromUserProfile
import com.braneria.sniffle.Fragments.userProfileUri
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.ProviderFlow.Fragments.fromProviderFlow
import com.braneria.sniffle.ProviderFlow.Fragments.isFromProviderProfile
import com.braneria.sniffle.ProviderFlow.Fragments.providerImageFile
import com.braneria.sniffle.ProviderFlow.Fragments.providerProfilePicture
import com.braneria.sniffle.ProviderFlow.isFromPublicProfileFlow
import com.braneria.sniffle.ProviderFlow.publicProfileFile
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityCameoBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The media the player screen shows next, set here and read by VideoPlayerActivity: whether it is a
 * photo, and whether it came from the gallery rather than the camera.
 */
var videoUri: Uri? = null
/**
 * The video file the player or upload code reads next. It is set from a fresh path in
 * captureVideo, from the trimmed output path in startForResult, or through setValues.
 */
var videoFile: File? = null
var isImage = false
var isFromGallery = false

/**
 * The camera and gallery screen. Its flags record which use cases are bound to the camera right
 * now, so the tap and long-press handlers know when they must rebind.
 */
class CameoActivity : AppCompatActivity() {
    /**
     * The camera from the most recent bindToLifecycle call. The torch is switched on this object,
     * so a rebind replaces the camera the torch toggle acts on.
     */
    var camera: Camera? = null
    private var recording: Recording? = null
    private lateinit var viewBinding: ActivityCameoBinding
    /**
     * Built once in onCreate and reused on every rebind, so takeImage always captures through the
     * same use case.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    var preview: Preview? = null
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * The lens chosen last, either back or front. The tap and long-press handlers read it with !!,
     * so those handlers rely on it being set before the user can press.
     */
    var selectCamera: CameraSelector? = null
    /**
     * True while the front camera is selected, and false for the back camera.
     */
    var isCameraChange = false
    var isFlashOn = false
    /**
     * True while imageCapture is bound next to preview. startCamera resets it to false, so the
     * next tap rebinds with imageCapture before it captures.
     */
    var isImageClick = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * True while only preview is bound, as in video mode. It starts true, so the first long press
     * skips the rebind.
     */
    var isCaptureVideo=true
    override fun onBackPressed() {
        // Clears the provider-flow flag when leaving, so a later launch does not send its photo
        // back as a provider image.
        super.onBackPressed()
        fromProviderFlow=false
    }
    /**
     * Handles the TrimVideo result: the trimmed file path becomes both videoUri and videoFile,
     * marked as a gallery video, and the player opens on it.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The trimmed path is read twice from the same result, once as a Uri and once as a
                // File, so both globals point at the same output.
                val uri = Uri.parse(TrimVideo.getTrimmedVideoPath(result.data))
                videoUri = uri
                isFromGallery = true
                isImage = false
                videoFile = File(TrimVideo.getTrimmedVideoPath(result.data))
                Log.d(TAG, "Trimmed path:: $uri")
                val intent = Intent(this, VideoPlayerActivity::class.java)
                intent.putExtra("videoPath", uri.toString())
                startActivity(intent)
            } else {
                LogMessage.v("videoTrimResultLauncher data is null")
            }
        }

    /**
     * The timestamp pattern used for the names of cache photos and output videos. Its millisecond
     * part keeps names unique unless two captures land in the same millisecond.
     */
    private val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
    private val VIDEO_EXTENSION = ".mp4"
    private var accentColor = R.color.purple_500
    private var spanCount = 2
    private var limit = 2

    /**
     * Handles a gallery pick. The media is judged to be an image when the string form of the
     * returned Intent contains "Image" in any case or ".jpg". For example, an images/media content
     * Uri matches, while a video/media Uri goes to the trimmer. Any exception is ignored.
     */
    val startForResultImageGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    if (result.data.toString().contains("Image", true) || result.data.toString().contains(".jpg",true)) {
                        // A photo was picked
                        videoUri = result?.data?.data
                        isImage=true
                        isFromGallery=true
                        val intent = Intent(this, VideoPlayerActivity::class.java)
                        intent.putExtra("videoPath", result?.data?.data.toString())
                        startActivity(intent)
                    } else {
                        // A picked video must be trimmed to between 1 and 15 units, using accurate
                        // cuts, before startForResult receives it.
                        TrimVideo.activity("${result?.data?.data}")
                            .setTrimType(TrimType.MIN_MAX_DURATION)
                            .setMinToMax(1, 15)
                            .setAccurateCut(true)
                            .start(this, startForResult)
                    }
                } catch (e: Exception) {
                }

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second setContentView replaces this layout with the binding's own inflated root, so
        // all views are reached through viewBinding.
        setContentView(R.layout.activity_cameo)
        viewBinding = ActivityCameoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        imageCapture = ImageCapture.Builder().build()
        // Sets 16000 on the capture button. onStartRecord sets the same value again as 16 * 1000.
        viewBinding.videoCaptureButton.setVideoDuration(16000)
        viewBinding.videoCaptureButton.enableVideoRecording(false)
        viewBinding.videoCaptureButton.enablePhotoTaking(true)
        viewBinding.videoCaptureButton.setActionListener(object : CameraVideoButton.ActionListener {
            // Long press: if photo mode is bound, this rebinds with preview only (dropping
            // imageCapture) and flips the flags to video mode before captureVideo runs.
            override fun onStartRecord() {
                if (!isCaptureVideo){
                    isImageClick=false
                    isCaptureVideo = true
                    cameraProvider?.unbindAll()
                    camera = cameraProvider?.bindToLifecycle(
                        this@CameoActivity, selectCamera!!, preview
                    )
                    viewBinding.videoCaptureButton.setVideoDuration(16 * 1000);
                    captureVideo()
                }else{
                    captureVideo()
                }
            }

            override fun onEndRecord() {
                Log.d("inTouchMode","onEndRecord")
            }

            // Tap: the first tap after a bind rebinds with preview plus imageCapture, because
            // startCamera binds preview alone. Later taps capture straight away.
            override fun onSingleTap() {
                if (!isImageClick) {
                    isImageClick = true
                    isCaptureVideo=false
                    cameraProvider?.unbindAll()
                    camera = cameraProvider?.bindToLifecycle(
                        this@CameoActivity, selectCamera!!, preview, imageCapture
                    )
                    takeImage()
                } else {
                    takeImage()
                }
            }

            override fun onDurationTooShortError() {

            }

        })

        // Toggles the torch on the current camera. isFlashOn is not applied again after a rebind.
        viewBinding.switchFlashLight.setOnClickListener {
            if (isFlashOn) {
                isFlashOn = false
                camera?.cameraControl?.enableTorch(false)
            } else {
                isFlashOn = true
                camera?.cameraControl?.enableTorch(true)

            }
        }

        // Switches between back and front. startCamera rebinds preview only and resets
        // isImageClick, so the next tap adds imageCapture to the new lens.
        viewBinding.rotateCamera.setOnClickListener {
            if (isCameraChange) {
                isCameraChange = false
                selectCamera = CameraSelector.DEFAULT_BACK_CAMERA
                startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            } else {
                isCameraChange = true
                selectCamera = CameraSelector.DEFAULT_FRONT_CAMERA
                startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            }
        }


        // Opens the system picker for images and videos, and its result arrives in
        // takeOrSelectVideoResultLauncher.
        viewBinding.pickFromGallery.setOnClickListener {
            startVideo()
        }
        // In flows that expect a photo back, the screen is set to photo-only: long press is
        // disabled and the gallery button is hidden. At this point cameraProvider has not been set
        // by startCamera, so the safe call binds nothing, and startCamera later resets
        // isImageClick to false.
        if (fromProviderFlow || isFromPublicProfileFlow || isFromProviderProfile || AlertManger.getInstance().getIsFromMessagesValue() || isFromUserProfile) {
            isImageClick = true
            isCaptureVideo=false
            camera = cameraProvider?.bindToLifecycle(
                this, selectCamera!!, preview, imageCapture
            )
            viewBinding.videoCaptureButton.isLongClickable = false
            viewBinding.pickFromGallery.visibility = View.GONE
        }
        // The camera starts now if every permission is held. Otherwise it starts from
        // onRequestPermissionsResult with request code 10.
        if (allPermissionsGranted()) {
            selectCamera = CameraSelector.DEFAULT_BACK_CAMERA
            startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        } else {
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }

        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Captures one JPEG into a timestamped file in cacheDir, then sends it on from the main-thread
     * callback.
     */
    fun takeImage() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time stamped name and MediaStore entry.
        val name =
            SimpleDateFormat(FILENAME_FORMAT, Locale.getDefault()).format(System.currentTimeMillis())
        // These MediaStore values hold a display name, a MIME type and, above API 28, a relative
        // path. The capture below writes to a File instead.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }
        val file = File(
            cacheDir,
            SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )
        // A fresh timestamped name almost never exists yet, so this mostly makes sure that
        // cacheDir, the parent folder, exists.
        if(!file.exists()) {
            file.parentFile?.mkdirs()
        }
        // Create output options object which contains the target file
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken

        imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // A failure is only logged, so the screen stays open and the user can tap again.
                override fun onError(exc: ImageCaptureException) {
                    Log.d(TAG, "Photo capture failed: ${exc.message}" + "+ $exc")
                }
                // The caller is chosen by checking flags in a fixed order: user profile, messages,
                // provider flow, public profile, provider profile. Each matching branch clears its
                // flag, stores the file or Uri in its shared global, returns imageUri and
                // finishes. If two flags were set, only the first one is used.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = "Photo capture Clear: ${output.savedUri}"
                    Log.d(TAG,msg)
                    val msg2 = "Photo capture succeeded: ${output.savedUri}"
                    if (isFromUserProfile){
                        isFromUserProfile = false
                        userProfileUri=output.savedUri
                        val intent=Intent()
                        intent.putExtra("imageUri",output.savedUri.toString())
                        setResult(RESULT_OK,intent)
                        finish()
                    }else if (AlertManger.getInstance().getIsFromMessagesValue()) {
                        AlertManger.getInstance().setValue(false)
                        AlertManger.getInstance().setValue(file)
                        val intent=Intent()
                        intent.putExtra("imageUri",output.savedUri.toString())
                        setResult(RESULT_OK,intent)
                        finish()
                    } else if (fromProviderFlow) {
                        fromProviderFlow = false
                        providerImageFile = file
                        val intent=Intent()
                        intent.putExtra("imageUri",output.savedUri.toString())
                        setResult(RESULT_OK,intent)
                        finish()
                    }
                    else if(isFromPublicProfileFlow){
                        isFromPublicProfileFlow=false
                        publicProfileFile=file
                        val intent=Intent()
                        intent.putExtra("imageUri",output.savedUri.toString())
                        setResult(RESULT_OK,intent)
                        finish()
                    } else if (isFromProviderProfile){
                        isFromProviderProfile=false
                        providerProfilePicture = file
                        val intent=Intent()
                        intent.putExtra("imageUri",output.savedUri.toString())
                        setResult(RESULT_OK,intent)
                        finish()
                    }
                    else {
                        // No caller is waiting, so the photo goes to the player through the shared
                        // globals. This activity stays on the back stack, so pressing back returns
                        // to the camera.
                        videoUri = output.savedUri
                        isImage = true
                        isFromGallery=false
                        val intent = Intent(this@CameoActivity, VideoPlayerActivity::class.java)
                        intent.putExtra("videoPath", output.savedUri.toString())
                        startActivity(intent)
                        Log.d(TAG, msg2)
                    }
                }
            })
    }

    /**
     * Builds a File in baseFolder named with the current time in format plus extension, such as
     * the FILENAME pattern followed by ".mp4". Nothing is created on disk.
     */
    fun createFile(baseFolder: File, format: String, extension: String) =
        File(
            baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension
        )

    /**
     * Prefers an app-name folder inside the first external media directory. It falls back to
     * filesDir when there is no such directory or mkdirs could not create the folder.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else filesDir
    }

    /**
     * The button is disabled while this runs and re-enabled on every exit path. If a recording
     * exists, the first press stops it and clears it.
     */
    private fun captureVideo() {
        viewBinding.videoCaptureButton.isEnabled = false

        val curRecording = recording
        if (curRecording != null) {
            // Stop the current recording session.
            curRecording.stop()
            recording = null
            viewBinding.videoCaptureButton.isEnabled = true
            return
        }
        videoFile = null
        // A new timestamped .mp4 path in the output directory is assigned before the audio
        // permission is checked, so videoFile changes even when recording cannot go on.
        videoFile = createFile(getOutputDirectory(), FILENAME, VIDEO_EXTENSION)

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {

            // Request code 2002 sends the answer to the audio branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.RECORD_AUDIO), 2002
            )
            viewBinding.videoCaptureButton.isEnabled = true
            return
        } else {
            val outputOptions = VideoCapture.OutputFileOptions.Builder(videoFile!!).build()
            viewBinding.videoCaptureButton.isEnabled = true
        }
    }

    /**
     * Gets the process camera provider asynchronously. The listener runs on the main executor,
     * where it stores the provider and binds a new preview on the chosen lens.
     */
    @SuppressLint("RestrictedApi")
    private fun startCamera(cameraSelector: CameraSelector) {
        val context = this
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // Only preview is bound below, so the photo state is reset here to make the next tap
            // rebind with imageCapture.
            isImageClick = false
            preview = Preview.Builder().build().also {
                it.setSurfaceProvider(viewBinding.viewFinder.surfaceProvider)
            }

            try {
                // The view finder's display can be null before the view is attached, so this call
                // may throw. The exception is ignored, and the preview keeps its default rotation.
                preview!!.setTargetRotation(viewBinding.viewFinder.display.rotation);
            } catch (e: Exception) {

            }
            try {
                // Everything is unbound first because a lens can be bound to the lifecycle only in
                // one set of use cases at a time. A binding failure is only logged and leaves
                // camera null.
                cameraProvider?.unbindAll()
                camera = cameraProvider?.bindToLifecycle(
                    this, cameraSelector, preview
                )
            } catch (exc: Exception) {
                Log.d(TAG, "Use case binding failed" + "$exc")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Checks CAMERA and RECORD_AUDIO, plus WRITE_EXTERNAL_STORAGE on API 28 and below, as built in
     * the companion object.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        super.onDestroy()
        // cameraExecutor is created at the end of onCreate, so this assumes onCreate ran to the
        // end.
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 10 is the first full permission request. If it is refused, the screen
        // closes, because the camera cannot start.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                selectCamera = CameraSelector.DEFAULT_BACK_CAMERA
                startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        } else if (requestCode == 2002) {
            if (ActivityCompat.checkSelfPermission(
                    this, android.Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                selectCamera = CameraSelector.DEFAULT_BACK_CAMERA
                startCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            }
        }
    }

    /**
     * The launcher that startVideo uses. It also counts the content resolver's MIME type starting
     * with "image/" as an image, next to the string checks. Videos skip TrimVideo and go to
     * SnuffleTrimmerActivity, with the Uri kept in trimmerOutSourceFile and passed as MAIN_OBJ.
     */
    var takeOrSelectVideoResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
               result.data?.let {
                   if (result.data?.data != null) {
                       LogMessage.v("Video path:: " + result.data!!.data)
                       try {
                           // The MIME check runs first, so an image Uri whose string does not
                           // mention "Image" or ".jpg" still reaches the player. Any exception,
                           // including one thrown here, is ignored.
                           if (contentResolver.getType(result.data!!.data!!)?.startsWith("image/") == true || result.data!!.data.toString().contains("Image", true) || result.data!!.data.toString().contains(".jpg",true)) {
                               videoUri = result.data?.data
                               isImage=true
                               isFromGallery=true
                               val intent = Intent(this, VideoPlayerActivity::class.java)
                               intent.putExtra("videoPath", result.data!!.data.toString())
                               startActivity(intent)
                           } else {
                               trimmerOutSourceFile = result.data!!.data
                               val intent = Intent(this, SnuffleTrimmerActivity::class.java)
                               intent.putExtra("MAIN_OBJ", result.data!!.data)
                               startActivity(intent)
                           }
                       } catch (e: Exception) {
                       }
                   } else {
                       Toast.makeText(this, "video uri is null", Toast.LENGTH_SHORT).show()
                   }
               }
            } else {
                LogMessage.v("takeVideoResultLauncher data is null")
            }
        }

    fun startVideo() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        takeOrSelectVideoResultLauncher.launch(intent)
    }

    /**
     * Handles results sent with request code 106 through the older API. It uses the same rule as
     * startForResultImageGallery, but it checks the picked Uri's string rather than the Intent's.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            try {
                if (data?.data.toString().contains("Image", true) || data?.data.toString().contains(".jpg",true)) {
                    // A photo was picked
                    videoUri = data?.data
                    isImage=true
                    isFromGallery=true
                    val intent = Intent(this, VideoPlayerActivity::class.java)
                    intent.putExtra("videoPath", data?.data.toString())
                    startActivity(intent)
                } else {
                    TrimVideo.activity("${data?.data}")
                        .setTrimType(TrimType.MIN_MAX_DURATION)
                        .setMinToMax(1, 15)
                        .setAccurateCut(true)
                        .start(this, startForResult)
                }

            } catch (e: Exception) {
            }
        }
    }

    companion object {
        var videoGalleryFile: File? = null
        var trimmerOutSourceFile: Uri? = null
        /**
         * Marks a gallery video, picked elsewhere, as the media the player shows next.
         */
        fun setValues(videoFIle: File) {
            videoFile = videoFIle
            isFromGallery = true
            isImage = false
        }

        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Built once when the class loads, so the API level check runs a single time.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        ).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
        private const val TAG = "CameraXApp"
    }
}
