/*
 * Collects a provider's name, email, phone, passport photo and selfie, then creates the provider
 * record, or, when isProviderProfileEdit is set, prefills the form from providerProfile and sends
 * an update. Each photo goes through a fixed chain: takePicture has the camera write to a new file
 * behind a FileProvider uri, onActivityResult hands that uri to startCrop, and the crop callback
 * in pictLuncher swaps the cropped file into selfieFile or passportFile and refreshes its preview.
 * isSelfie, set by the tapped button, routes every step of that chain to the right field, so it
 * must not change while a capture is in progress. Submit runs ValidateProviderDetails, which
 * checks fields in order and stops at the first failure. Only a valid form reaches createProvider
 * or updateProvider, which compress the photos they send, show a progress overlay and close the
 * screen through a confirmation dialog on success.
 */
package com.braneria.sniffle.ProviderFlow.Fragments

import android.Manifest.permission.CAMERA
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.braneria.sniffle.Activities.isEmailValid
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.UpdateProviderMainModel
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.CreateProviderCallBacks
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.FragmentCreateProviderBinding

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Runs as an activity: finish() in the confirmation dialog closes it, and onBackPressed,
 * onActivityResult and onRequestPermissionsResult are activity callbacks.
 */
class CreateProviderFragment : AppCompatActivity() {
    lateinit var binding: FragmentCreateProviderBinding
    lateinit var countryCode: String
    /**
     * FileProvider uri of the file the camera writes into; it is kept between takePicture and
     * onActivityResult because the result intent is not read, and it is passed to startCrop on
     * success.
     */
    var imageUri: Uri? = null
    var gender: String? = null
    var dob: String? = null
    /**
     * Holds the new camera file first, then the cropped file after a successful crop; create-mode
     * validation stops while it is null.
     */
    var selfieFile: File? = null
    var passportFile: File? = null
    var croppedImageUri: Uri? = null
    /**
     * Matched in onRequestPermissionsResult; it differs from 200, the request code used for the
     * camera intent.
     */
    var CAMERA_REQUEST_CODE = 10
    /**
     * Chooses which of selfieFile and passportFile the capture, the cancel restore and the crop
     * result act on; it is set just before each takePicture call.
     */
    var isSelfie = false
    /**
     * Copy of the field takePicture is about to replace, so a cancelled capture can restore the
     * earlier photo instead of keeping the new, unused temp file.
     */
    private var previousImageFile: File? = null
    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before the activity starts; it receives the outcome of startCrop.
     */
    var pictLuncher = this.registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.

            croppedImageUri = result.uriContent
            // The preview and upload fields take the cropped file in place of the camera's file;
            // a unique name keeps the passport and selfie crops apart.
            result.getUriFilePath(this, uniqueName = true)?.let { path ->
                if (isSelfie) selfieFile = File(path) else passportFile = File(path)
            }
            // For a passport the text field shows the file name, which also satisfies the
            // non-empty passport check in edit mode.
            if (!isSelfie) {
                binding.etPassport.setText(passportFile?.name ?: "")
                Glide
                    .with(this)
                    .load(passportFile)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.place_holder)
                    .into(binding.passportPreview)
            } else {
                // The selfie preview is set straight from the local file, without Glide's
                // placeholder or caching.
                binding.profileImage.setImageURI(Uri.fromFile(selfieFile))
            }
        } else {
            // An error occurred.
            result.error
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every binding access below depends on this inflation running first.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_create_provider
        )

        // Edit mode prefills name, email and date of birth from the stored profile and hides the
        // phone block, since updateProvider sends no phone number.
        if (providerProfile != null && isProviderProfileEdit ){
            binding.firstName.setText(providerProfile?.data?.provider_role?.first_name)
            binding.lastName.setText(providerProfile?.data?.provider_role?.last_name)
            dob = providerProfile?.data?.provider_role?.dob
            binding.email.setText(providerProfile?.data?.email.toString())
            binding.phoneLy.visibility = View.GONE

            // Stored image paths are relative and are appended to the storage base address.
            Glide.with(this)
                .load("https://api.wagly.example/public/storage/"   + providerProfile?.data?.provider_role?.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into( binding.profileImage)

            // With a stored passport the text field holds its server path, so an unchanged
            // passport still passes validation; passportFile stays null and updateProvider then
            // sends no passport file.
            val passportPhoto = providerProfile?.data?.provider_role?.passport_photo
            if (passportPhoto != null) {
                Glide.with(this)
                    .load("https://api.wagly.example/public/storage/" + passportPhoto)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.place_holder)
                    .into(binding.passportPreview)
                binding.etPassport.setText(passportPhoto)
                binding.passportPreview.visibility = View.VISIBLE
            } else {
                binding.passportPreview.visibility = View.GONE
            }
        }

        // The selfie button is hidden in edit mode because updateProvider takes no selfie.
        if (isProviderProfileEdit){
            binding.takeSelfie.visibility = View.GONE
        }

        // Read once at start and again on each country change, so countryCode is set before
        // createProvider prefixes it to the number.
        countryCode = binding.countryCodeHolder.selectedCountryCode
        Log.d("countryCode", countryCode)
        binding.countryCodeHolder.setOnCountryChangeListener {
            countryCode = binding.countryCodeHolder.selectedCountryCode
            Log.d("countryCode", countryCode)
        }
        binding.countryCodeHolder.setAutoDetectedCountry(true)

        binding.takeSelfie.setOnClickListener {
            isSelfie = true
            takePicture()
        }

        binding.passportContainer.setOnClickListener {
            isSelfie = false
            takePicture()
        }

        // A verified profile is first asked for confirmation; its OK button then runs the same
        // validation used for unverified profiles.
        binding.submitProviderDetails.setOnClickListener {
            if (providerProfile?.data?.provider_role?.isVerified == true) {
                updatedConfirmationDialog()
            } else{
                ValidateProviderDetails()
            }
        }


        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.acceptTerms.setOnClickListener {
            val url = "https://www.wagly.example/en/terms-of-service-1/"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Read the edit flag before clearing it: isCreateProviderBack becomes true only when leaving
        // create mode.
        ProviderFlowBaseActivity.isCreateProviderBack = !isProviderProfileEdit
        // Resetting the flag means the next opening starts in create mode unless it is set again
        // beforehand.
        isProviderProfileEdit = false
    }

    /**
     * Checks run top to bottom and stop at the first failure, which gets an inline error with
     * focus, a dialog or a toast. Edit mode checks the passport text field and skips the phone and
     * selfie; create mode requires the phone number and both photo files.
     */
    fun ValidateProviderDetails() {
        if (isProviderProfileEdit){
// for Update Provider details

            if (binding.firstName.text.isEmpty()) {
                binding.firstName.error = "Please enter your first name."
                binding.firstName.requestFocus()
            }  else if (binding.lastName.text.isEmpty()) {
                binding.lastName.error = "Please enter your last name."
                binding.lastName.requestFocus()
            } else if (binding.email.text.isEmpty()) {
                binding.email.error = getString(R.string.please_enter_email_address)
                binding.email.requestFocus()
            } else if (!isEmailValid(binding.email.text.toString())) {
                binding.email.error = getString(R.string.please_enter_a_valid_email_address)
                binding.email.requestFocus()
            } else if (!binding.privacyCheck.isChecked) {
                AlertManger.getInstance()
                    .statusDailog(
                        this,
                        "To become a Dog-Walker you need to accept Wagly Terms and Conditions"
                    )
            }
            else if (binding.etPassport.text.isEmpty()) {
                Toast.makeText(this, "Please attach your passport image.", Toast.LENGTH_LONG).show()
            } else {
                // An offline submit shows a dialog and leaves the form as it is, ready for another
                // attempt.
                if (checkInternetConnection()) {
                    updateProvider()
                } else {
                    AlertManger.getInstance()
                        .statusDailog(this, "Please check your internet connection")
                }

            }
        }else{
// for create provider details
            if (binding.firstName.text.isEmpty()) {
                binding.firstName.error = "Please enter your first name."
                binding.firstName.requestFocus()
            } else if (binding.lastName.text.isEmpty()) {
                binding.lastName.error = "Please enter your last name."
                binding.lastName.requestFocus()
            } else if (binding.email.text.isEmpty()) {
                binding.email.error = getString(R.string.please_enter_email_address)
                binding.email.requestFocus()
            } else if (!isEmailValid(binding.email.text.toString())) {
                binding.email.error = getString(R.string.please_enter_a_valid_email_address)
                binding.email.requestFocus()
            } else if (binding.number.text.isEmpty()) {
                binding.number.error = getString(R.string.please_enter_your_number)
                binding.number.requestFocus()
            }
            else if (passportFile == null) {
                // The passport is checked before the selfie and the terms box, and both photo
                // failures show the same message.
                Toast.makeText(this, "Please attach your image.", Toast.LENGTH_LONG).show()
            }
            else if (selfieFile == null) {
                Toast.makeText(this, "Please attach your image.", Toast.LENGTH_LONG).show()
            } else if (!binding.privacyCheck.isChecked) {
                AlertManger.getInstance()
                    .statusDailog(
                        this,
                        "To become a Dog-Walker you need to accept Wagly Terms and Conditions"
                    )
            }

            else {
                if (checkInternetConnection()) {
                    createProvider()

                } else {
                    AlertManger.getInstance()
                        .statusDailog(this, "Please check your internet connection")
                }
            }


        }


    }

    /**
     * Returns true only when an active network exists and reports itself connected; it does not
     * test whether the server can be reached.
     */
    fun checkInternetConnection(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }


    /**
     * A null imageFile becomes an empty path rather than stopping here; the output name is
     * randomString(20) plus .jpg, and 800 and 600 are the width and height handed to
     * compressImageByDimensions.
     */
    fun compressImageFile(imageFile: File?): File? {
        val filePath = imageFile?.path ?: ""
        val outputFileName = MessageActivity.randomString(20) + ".jpg"

        return SessionManager.getInstance().compressImageByDimensions(
            filePath,
            800,  // width
            600,  // height
            outputFileName,
            this
        )
    }
    /**
     * Runs only after validation, so both photo files are set. The phone is sent as a plus sign,
     * the country code and the typed digits: code 44 and 7700900123 become +447700900123. The
     * progress overlay shown first is dismissed in both callbacks.
     */
    fun createProvider() {
        AlertManger.getInstance().progressBarWhiteBackground(this)
        val compressedSelfieImageFile = compressImageFile(selfieFile)
        val compressedPassportImageFile = compressImageFile(passportFile)
        println("Compressed image saved at: ${compressedSelfieImageFile?.absolutePath}")

        network.getInstance().createProvider(
            this,
            binding.firstName.text.toString(),
            binding.lastName.text.toString(),
            binding.email.text.toString(),
            "+$countryCode${binding.number.text}",
            compressedSelfieImageFile,
            compressedPassportImageFile,
            object : CallBackListiner {
                // Callbacks switch to the UI thread before touching dialogs. isCreateProviderBack
                // is cleared here because the dialog closes the screen with finish(), which does
                // not pass through onBackPressed.
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        ProviderFlowBaseActivity.isCreateProviderBack = false

                        confirmationDialog()
                    }
                }

                // An error leaves the form filled in, so the user can submit again.
                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@CreateProviderFragment, error.message.toString())                    }
                }
            }
        )
    }

    /**
     * Only a newly cropped passport is compressed and sent; without one, null goes to the network
     * call. The provider id is taken from the stored profile.
     */
    fun updateProvider() {
        AlertManger.getInstance().progressBarWhiteBackground(this)

        val passportImageFile = passportFile?.let { compressImageFile(it) }

        network.getInstance().updateProvider(
            this,
            binding.firstName.text.toString(),
            binding.lastName.text.toString(),
            binding.email.text.toString(),
            providerProfile?.data?.provider_role?.id.toString(),
            passportImageFile,
            object : CallBackListiner {
                // Success leaves edit mode and notifies the listener held in the companion object
                // before showing the dialog that closes the screen.
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        val model = data as UpdateProviderMainModel
                        ProviderFlowBaseActivity.isCreateProviderBack = false
                        isProviderProfileEdit = false

                        createProviderFragmentCallbacks?.onCreateProviderSuccess()

                        confirmationDialog()
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@CreateProviderFragment, error.message.toString())                    }
                }
            }
        )
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out and it finishes this activity; an
     * exception while building or showing it is caught and ignored.
     */
    fun confirmationDialog() {
        val context: Context = binding.root.context
        SessionManager.getInstance().initialize(context)
        try {
            AlertDialog.Builder(context)
                .setMessage(getString(R.string.label_confirmation_provider_profile))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
                    finish()
                    dialog.dismiss()
                }
                .show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shown before validating a verified profile. OK runs ValidateProviderDetails, which may still
     * stop on a field error, and Cancel only closes the dialog.
     */
    fun updatedConfirmationDialog() {
        val context: Context = binding.root.context
        SessionManager.getInstance().initialize(context)
        try {
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.label_alert))
                .setMessage(getString(R.string.label_confirmation_update_provider_profile))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
                    ValidateProviderDetails()
                    dialog.dismiss()
                }
                .setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Creates an empty file in the app's external pictures directory for the camera to write into.
     * createTempFile adds generated characters after the timestamp prefix, so two shots in the
     * same second still get distinct files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_" + timeStamp + "_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Without camera permission it only asks for it, and onRequestPermissionsResult calls back
     * here after a grant. With permission, the current field is saved in previousImageFile and
     * replaced by a new temp file. The camera is then told through EXTRA_OUTPUT to write the full
     * image to that file's uri, under request code 200. If no app handles ACTION_IMAGE_CAPTURE,
     * nothing happens.
     */
    fun takePicture() {
        val permission = ContextCompat.checkSelfPermission(this, CAMERA)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(CAMERA), CAMERA_REQUEST_CODE)
        } else {
            val cameraIntent = Intent(ACTION_IMAGE_CAPTURE)
            if (cameraIntent.resolveActivity(packageManager) != null) {
                previousImageFile = if (isSelfie) selfieFile else passportFile
                try {
                    if (isSelfie) {
                        selfieFile = createImageFile()
                    } else {
                        passportFile = createImageFile()
                    }
                } catch (ex: Exception) {
                    // Error occurred while creating the File
                }

                // If createImageFile threw, the field keeps its earlier value; the camera is
                // launched only when that value is non-null.
                val fileToUse = if (isSelfie) selfieFile else passportFile
                if (fileToUse != null) {
                    // The authority has to match a FileProvider declared as packageName plus
                    // .provider, or getUriForFile throws.
                    imageUri = FileProvider.getUriForFile(
                        this,
                        applicationContext.packageName + ".provider",
                        fileToUse
                    )

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(cameraIntent, 200)
                }
            }
        }
    }

    /**
     * Opens the cropper on the camera's uri with guidelines shown and PNG output. The result
     * arrives in pictLuncher, which reads isSelfie again to place the file.
     */
    fun startCrop(tempUri: Uri?) {
        pictLuncher.launch(
            CropImageContractOptions(
                uri = tempUri,
                cropImageOptions = CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    outputCompressFormat = Bitmap.CompressFormat.PNG,
                )
            )
        )
    }

    /**
     * Only request code 200, the camera, is handled. On OK the crop starts from imageUri, since
     * with EXTRA_OUTPUT the image is in the file, not in the intent. Any other result restores
     * previousImageFile: a cancelled passport retake keeps the earlier passport.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                startCrop(imageUri)
            } else if (isSelfie) {
                selfieFile = previousImageFile
            } else {
                passportFile = previousImageFile
            }
        }
    }

    /**
     * A grant retries takePicture with isSelfie unchanged. An empty grantResults, which Android
     * returns when the request is interrupted, counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_REQUEST_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Listener shared by every instance; updateProvider calls it on success, and this class only
     * reads it, never assigns it.
     */
    companion object {
        var createProviderFragmentCallbacks : CreateProviderCallBacks? = null
    }
}
