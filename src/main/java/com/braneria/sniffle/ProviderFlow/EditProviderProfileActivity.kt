/*
 * Lets a provider edit the public part of their profile: a description and three picture slots
 * shown in a three-column grid. onCreate fills the slots from the loaded providerProfile. The grid
 * adapter calls back here to open a picker for a slot or to clear one. A camera or gallery result
 * replaces the chosen slot, and its file is appended to the shared filesArray. Saving needs a
 * description and a picture count of three; every non-null file is then rotated and compressed and
 * sent with the description through network.instance, and the screen closes on success.
 */
package com.braneria.sniffle.ProviderFlow

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.UploadProviderImgAdapter
import com.braneria.sniffle.ProviderFlow.Fragments.providerProfile
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.CreateProviderCallBacks
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ProviderImagePickerInterface
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityEditProviderProfileBinding

import java.io.File
import java.io.FileOutputStream

/**
 * Set while CameoActivity takes a public profile photo for this screen, which it then leaves in
 * publicProfileFile.
 */
var isFromPublicProfileFlow: Boolean = false
var publicProfileFile: File? = null

/**
 * Receives openImagePickerDialog and deleteImage from UploadProviderImgAdapter, which is handed
 * this activity as its providerImagePickerInterface in onCreate.
 */
class EditProviderProfileActivity : AppCompatActivity(),ProviderImagePickerInterface {
    lateinit var binding : ActivityEditProviderProfileBinding
    /**
     * Both launchers are registered in property initializers so that registration happens before
     * the activity starts, as the Activity Result API requires.
     */
    var publicProviderLuncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            isFileChangeOrSelected = true
            noImageAvailable = false
            countImage++
            binding.savePublicProfileImages.visibility=View.VISIBLE
            // Removing and reinserting at itemPostion replaces the slot and keeps the list at
            // three entries, e.g. slot 2 of [a, b, null] becomes [a, b, newPath].
            providerImagesArray.removeAt(itemPostion)
            // filesArray holds the saved copies of the pictures already on the profile first, then
            // the newly picked files.
            filesArray.add(publicProfileFile)
            providerImagesArray.add(itemPostion,publicProfileFile?.path)
            providerImageAdaper.notifyDataSetChanged()
        }
    }
    var providerProfileEditLuncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Any failure in decoding or saving the picked image is swallowed, and because the
            // state changes come after those two calls, the slot then stays as it was.
            try {
                val imageUri: Uri? = result.data?.data
                val bmp = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                val idProFile:File = SessionManager.instance.createImageDir(this,bmp)
                isFileChangeOrSelected = true
                noImageAvailable = false
                countImage++
                binding.savePublicProfileImages.visibility=View.VISIBLE
                providerImagesArray.removeAt(itemPostion)
                filesArray.add(idProFile)
                providerImagesArray.add(itemPostion,idProFile.path)
                providerImageAdaper.notifyDataSetChanged()
            }catch (ex:Exception){

            }
        }
    }
    lateinit var providerImageAdaper: UploadProviderImgAdapter
    private var providerImagesArray = ArrayList<String?>()
    /**
     * Number of filled slots; the save button only uploads when this is exactly 3.
     */
    var countImage = 0
    var noImageAvailable = false
    /**
     * These fields live on the class, so they are shared with other code and outlive a single
     * screen; onCreate resets only filesArray and isGetImages.
     */
    companion object {
        var counter = false
        /**
         * Told through onCreateProviderSuccess after a successful upload.
         */
        var editProviderFragment: CreateProviderCallBacks? = null
        var isLoadCount = 0
        var filesArray = ArrayList<File?>()
       var isGetImages = true
    }
    /**
     * Slot chosen by the last openImagePickerDialog call; both launcher callbacks write their
     * result into this slot.
     */
    var itemPostion = 0
    /**
     * Marks unsaved edits; when it is false, the save button just closes the screen.
     */
    var isFileChangeOrSelected = false
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_provider_profile)
        filesArray.clear()
        isGetImages = true
        providerImagesArray.clear()
        // The !! calls require providerProfile, its data and provider_role to be loaded before
        // this screen opens. One to three pictures fill the leading slots and pad the rest with
        // null. Any other case, including null or more than three pictures, goes to the last
        // branch and gives three empty slots.
        if(providerProfile?.data!!.provider_role!!.pictures!=null && providerProfile?.data!!.provider_role!!.pictures!!.size==1) {
            providerImagesArray.add(providerProfile?.data!!.provider_role!!.pictures!![0])
            providerImagesArray.add(null)
            providerImagesArray.add(null)
            isLoadCount = 1
            countImage = 1
            counter = true

        }else if(providerProfile?.data!!.provider_role!!.pictures!=null && providerProfile?.data!!.provider_role!!.pictures!!.size==2){
            providerImagesArray.add(providerProfile?.data!!.provider_role!!.pictures!![0])
            providerImagesArray.add(providerProfile?.data!!.provider_role!!.pictures!![1])
            providerImagesArray.add(null)
            isLoadCount = 2
            countImage = 2
            counter = true

        }else if(providerProfile?.data!!.provider_role!!.pictures!=null && providerProfile?.data!!.provider_role!!.pictures!!.size==3){
            providerImagesArray.add(providerProfile?.data!!.provider_role!!.pictures!![0])
            providerImagesArray.add(providerProfile?.data!!.provider_role!!.pictures!![1])
            providerImagesArray.add(providerProfile?.data!!.provider_role!!.pictures!![2])
            isLoadCount = 3
            countImage = 3
            counter = true
        } else {
            providerImagesArray.add(null)
            providerImagesArray.add(null)
            providerImagesArray.add(null)
            counter = true
        }
        providerImageAdaper = UploadProviderImgAdapter(this,providerImagesArray,true,false)
        binding.providerImagesRV.layoutManager=(GridLayoutManager(this,3))
        binding.providerImagesRV.adapter=(providerImageAdaper)
        providerImageAdaper.providerImagePickerInterface = this
        // The description is set before the TextWatcher is added, so filling it in does not count
        // as an edit.
        binding.providerProfileDescription.setText(providerProfile?.data?.provider_role!!.public_description)
        binding.savePublicProfileImages.setOnClickListener {
            if(isFileChangeOrSelected){
                if (binding.providerProfileDescription.text.toString().length==0){
                    Toast.makeText(this,"Please type description",Toast.LENGTH_LONG).show()
                }else if(countImage!=3){
                    AlertManger.instance.statusDailog(this,"Please upload three pictures of yourself in order to get validated.")
                }else if (countImage==3){
                    // Cleared before uploading; onError sets it back, so a later tap retries the
                    // upload instead of closing.
                    isFileChangeOrSelected = false
                    uploadPublicProfilePicture()
                }

            }else{
                finish()
            }
        }
        binding.providerProfileDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isFileChangeOrSelected = true
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.backBtn.setOnClickListener{
            finish()
        }
    }

    override fun openImagePickerDialog(itemPosition: Int) {
        itemPostion = itemPosition
        showImagePickerDialog()
    }
    fun showImagePickerDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the cancel button closes the dialog without a choice.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.image_picker_dialog)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        val cancel  = dialog.findViewById<TextView>(R.id.cancel)
        val takePhoto  = dialog.findViewById<TextView>(R.id.takePhoto)
        val browseImages  = dialog.findViewById<TextView>(R.id.browseGallery)
        takePhoto.setOnClickListener {
            // Set before launching so CameoActivity knows to leave its photo in publicProfileFile
            // for publicProviderLuncher.
            isFromPublicProfileFlow = true
            publicProviderLuncher.launch(Intent(this, CameoActivity::class.java))
            dialog.dismiss()
        }
        browseImages.setOnClickListener {
            val getIntent = Intent()
            getIntent.setType("image/*")
            getIntent.setAction(Intent.ACTION_GET_CONTENT)
            providerProfileEditLuncher.launch(getIntent)
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun deleteImage(itemPosition: Int) {
        isFileChangeOrSelected = true
        // The cleared slot is set to null rather than removed, so the grid keeps three cells and
        // the other slots keep their positions.
        countImage--
        val removedPath = providerImagesArray.getOrNull(itemPosition)
        if(providerImagesArray.size>0) {
            providerImagesArray.removeAt(itemPosition)
            providerImagesArray.add(itemPosition, null)
            // Indexes 0 to 2 directly, relying on the three slots created in onCreate.
            if (providerImagesArray[0] == null && providerImagesArray[1] == null && providerImagesArray[2] == null) {
                noImageAvailable = true
            }
        }
        if (filesArray.size>0) {
            // A picked file is found by its path; a server picture's saved copy sits at its slot.
            val fileIndex = if (removedPath?.contains("images/providers") == true) itemPosition
                else filesArray.indexOfFirst { it?.path == removedPath }
            // The entry is set to null instead of removed, so the slot-based indexes of the saved
            // server pictures stay valid; the upload skips null entries.
            if (fileIndex in filesArray.indices) filesArray[fileIndex] = null
        }else{
            // With no files at all, the save button is hidden.
            binding.savePublicProfileImages.visibility = View.GONE
        }
        providerImageAdaper.notifyDataSetChanged()
    }
    fun uploadPublicProfilePicture() {
        AlertManger.instance.progressBarWhiteBackground(this)
        var filesURL = arrayListOf<File>()
        // Each file is first put through SessionManager's rotation, then compressed within 800 by
        // 600 under a random 20-character .jpg name, and then passed to this class's
        // rotateImageIfNeeded. Files are uploaded in filesArray order.
        filesArray.forEach {
            if (it != null) {
                val rotatedImage: File = SessionManager.instance.rotateImageIfNeeded(it)!!
                val filePath = rotatedImage.path
                val imageName = MessageActivity.randomString(20) + ".jpg"
                val imageFile = SessionManager.instance.compressImageByDimensions(filePath, 800, 600, imageName,this)!!
                println("Compressed image saved at: ${imageFile.absolutePath}")
                filesURL.add(rotateImageIfNeeded(imageFile))
            }
        }

        network.instance.addPublicProfilePicture(this,binding.providerProfileDescription.text.toString(),filesURL ,object :
            CallBackListiner {
            override fun onSuccess(data: Any) {
                // Both callbacks go through runOnUiThread so that the dialogs, toasts and finish
                // run on the main thread.
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    Toast.makeText(this@EditProviderProfileActivity,"Public images successfully uploaded.",Toast.LENGTH_LONG).show()
                    editProviderFragment?.onCreateProviderSuccess()
                    finish()
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    isFileChangeOrSelected = true
                    AlertManger.instance.dismissAlert()
                    AlertManger.instance.statusDailog(this@EditProviderProfileActivity,
                        error.message.toString())
                }
            }
        })
    }
    /**
     * Reads the EXIF orientation tag. Only ROTATE_90, ROTATE_180 and ROTATE_270 give an angle;
     * every other value, including a missing tag, leaves the file untouched.
     */
    fun rotateImageIfNeeded(imageFile: File): File {
        val exif = ExifInterface(imageFile.absolutePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )

        var rotationAngle = 0
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270
        }

        // When there is an angle, the file is overwritten in place with rotateBitmap's result as
        // JPEG at quality 100, and both bitmaps are then recycled. The same File object is
        // returned in either case.
        if (rotationAngle != 0) {
            val bitmap = BitmapUtils.decodeFile(imageFile)
            val rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, rotationAngle)
            val outputStream = FileOutputStream(imageFile)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            bitmap.recycle()
            rotatedBitmap.recycle()
        }

        return imageFile
    }
}
