/*
 * Shows the user's own lost-pet report and lets them file one or mark it found. On open,
 * getLostPetDetails loads any existing report; if one comes back, the form is filled and the
 * screen switches to report mode, with Found and the image shown and Submit and add-image hidden.
 * Otherwise the user picks an image, types an address and a description, and submits through
 * addAndLostPetApi, which reloads the report on success. Found calls foundPetApi, which resets
 * everything to the empty form. Each network call shows a progress dialog and dismisses it in its
 * callback on the UI thread.
 */
package com.braneria.sniffle.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.LostPetModels.LostPetDetails
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList

class LostDogActivity : AppCompatActivity() {
    lateinit var deleteImage: ImageView
    lateinit var lostDogImage: ImageView
    lateinit var addImage: ImageView
    lateinit var address: EditText;
    lateinit var lostDogStatus: TextView
    lateinit var lostPetDes: EditText
    lateinit var imageGetter: ImageView
    lateinit var submit: TextView
    lateinit var found: TextView
    /**
     * Path of the picked image's saved copy after a pick or a submit, or the report's image name
     * after a load; null means no image, which blocks submitLostDogInfo.
     */
    var photoUri: String? = null
    /**
     * The id foundPetApi sends as text: that of the report last loaded (on open, and again right
     * after a submit). -1 until one is.
     */
    var userID = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lost_dog)
        deleteImage = findViewById(R.id.deleteImage)
        lostDogImage = findViewById(R.id.image)
        addImage = findViewById(R.id.addImage)
        address = findViewById(R.id.address)
        lostPetDes = findViewById(R.id.lostPetDes)
        lostDogStatus = findViewById(R.id.lostDogStatus)
        imageGetter = findViewById(R.id.imageGetter)
        found = findViewById(R.id.found)
        submit = findViewById(R.id.submit)
        // Only Found gets its listener in code; back, addImage, deleteImage and submitLostDogInfo
        // take a View, the signature a layout onClick handler needs.
        found.setOnClickListener {
            foundPetApi()
        }
        // Runs on every creation, so a recreated screen loads the report again.
        getLostPetDetails()
    }

    fun back(view: View) {
        onBackPressed()
    }

    fun addImage(view: View) {
        pickImageFromGallery()
    }

    fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        // 101 is the request code that onActivityResult checks before it handles the result.
        startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves the form as it was.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val imageUris = data?.data
            // The whole image is decoded into memory, and createImageDir's result supplies the
            // absolutePath kept in photoUri.
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUris)
            val uri = SessionManager.getInstance().createImageDir(this, bitmap)
            photoUri = uri?.absolutePath
            lostDogImage.setImageURI(imageUris)
            // imageGetter's drawable is what submitLostDogInfo later reads back as a bitmap, so it
            // must hold the picked image.
            imageGetter.setImageURI(imageUris)
            lostDogImage.visibility = View.VISIBLE
            deleteImage.visibility = View.VISIBLE
            addImage.visibility = View.GONE
        }
    }

    /**
     * Wraps the file in a content Uri through FileProvider, using the authority packageName +
     * ".provider"; that authority must match a provider declared in the manifest.
     */
    fun fileUri(file: File?): Uri? {
        return FileProvider.getUriForFile(
            this,
            packageName + ".provider",
            File(file?.absolutePath)
        )
    }

    /**
     * Only photoUri is cleared, and that alone makes the next submit ask for an image. imageGetter
     * keeps its old drawable until a new pick.
     */
    fun deleteImage(view: View) {
        lostDogImage.visibility = View.GONE
        deleteImage.visibility = View.GONE
        addImage.visibility = View.VISIBLE
        photoUri = null
    }

    /**
     * Checks run in order (image, then address, then description), and only the first failure
     * shows a toast. For example, an empty address with an empty description shows just the
     * address message. The upload starts only when all three pass.
     */
    fun submitLostDogInfo(view: View) {
        if (photoUri == null) {
            Toast.makeText(this, getString(R.string.please_select_your_pet), Toast.LENGTH_LONG)
                .show()
        } else if (address.text.toString().length == 0) {
            Toast.makeText(this, getString(R.string.please_type_your_address), Toast.LENGTH_LONG)
                .show()
        } else if (lostPetDes.text.toString().length == 0) {
            Toast.makeText(this, getString(R.string.please_type_your_des), Toast.LENGTH_LONG)
                .show()
        } else {
            val bitmap = (imageGetter.drawable as BitmapDrawable).bitmap
            // The bitmap is written out again from imageGetter, so photoUri is set to a fresh path
            // from createImageDir just before the upload.
            val uri = SessionManager.getInstance().createImageDir(this, bitmap)
            photoUri = uri.absolutePath
            addAndLostPetApi()
        }

    }


    /**
     * Sends the description, the image path, lat and lng from classObjs, the fixed "50000000", and
     * the address. photoUri!! holds because the only caller here, submitLostDogInfo, sets it just
     * before.
     */
    fun addAndLostPetApi() {
        AlertManger.getInstance().progressBar(this)
        network.getInstance().addAndLostDog(this, lostPetDes.text.toString(), photoUri!!,
            classObjs.getInstance().lat,
            classObjs.getInstance().lng,
            "50000000", address.text.toString(), object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // runOnUiThread puts the view changes on the main thread, whatever thread the
                    // callback arrives on.
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@LostDogActivity, getString(R.string.lost_pet_status))
                        found.visibility = View.VISIBLE
                        lostDogImage.visibility = View.VISIBLE
                        deleteImage.visibility = View.VISIBLE
                        addImage.visibility = View.GONE
                        submit.visibility = View.GONE
                        // The reply carries no id; loading the report gives Found the new one.
                        getLostPetDetails()
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(
                            this@LostDogActivity, error.message.toString()
                        )
                    }
                }
            })
    }

    fun getLostPetDetails() {
        AlertManger.getInstance().progressBar(this)
        network.getInstance().getLostPetDetails(this, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    // Only the first entry is used. An empty list dismisses the progress dialog
                    // and leaves the form and buttons untouched.
                    var lostPet = data as ArrayList<LostPetDetails>
                    if (lostPet.size > 0) {
                        // The image name is appended to the storage base URL; the same full string
                        // is stored under "lostPetImage" below.
                        Picasso.get().load("https://api.lostpets.example/public/storage/" + lostPet[0].image)
                            .placeholder(R.drawable.place_holder).into(lostDogImage)
                        photoUri = lostPet[0].image
                        address.setText(lostPet[0].address)
                        lostPetDes.setText(lostPet[0].description)
                        // Saves the image URL and the description under the keys "lostPetImage"
                        // and "lostPetDes" for reading elsewhere through SessionManager.
                        SessionManager.getInstance().setStrings(
                            this@LostDogActivity,
                            "lostPetImage",
                            "https://api.lostpets.example/public/storage/" + lostPet[0].image
                        )
                        SessionManager.getInstance().setStrings(
                            this@LostDogActivity,
                            "lostPetDes",
                            lostPet[0].description
                        )
                        userID = lostPet[0].id
                        found.visibility = View.VISIBLE
                        lostDogImage.visibility = View.VISIBLE
                        deleteImage.visibility = View.VISIBLE
                        addImage.visibility = View.GONE
                        submit.visibility = View.GONE
                    }
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    AlertManger.getInstance().statusDailog(
                        this@LostDogActivity, error.message.toString()
                    )
                }
            }
        })
    }

    fun foundPetApi(){
        AlertManger.getInstance().progressBar(this)
        // Sends userID as text, which is "-1" if no report has loaded yet.
        network.getInstance().foundLostPet(this, userID.toString(), object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    found.visibility = View.GONE
                    lostDogImage.visibility = View.GONE
                    deleteImage.visibility = View.GONE
                    addImage.visibility = View.VISIBLE
                    submit.visibility = View.VISIBLE
                    // Clearing both fields and photoUri returns the screen to the empty form, so a
                    // new report needs a fresh pick and fresh text.
                    lostPetDes.text.clear()
                    address.text.clear()
                    photoUri = null
                    AlertManger.getInstance().statusDailog(this@LostDogActivity, getString(R.string.found_pet_des))
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    AlertManger.getInstance().statusDailog(
                        this@LostDogActivity, error.message.toString()
                    )
                }
            }
        })
    }
}
