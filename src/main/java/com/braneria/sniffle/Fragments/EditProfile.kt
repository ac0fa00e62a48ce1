/*
 * Lets the signed-in user edit their profile: their name, gender, date of birth, description and
 * Instagram field, plus, unless the "no dog" checkbox is ticked, a pet's name, gender and age, a
 * looking-for list and a profile picture. onCreate binds the views and calls getUserProfileData,
 * which fetches the public profile and hands it to setProfileDetails to fill the form and the
 * backing fields. The date and gender dialogs, the image pick and crop flow, and the other
 * activities (through SessionManager keys read in onResume) all write into those same fields and
 * views. validateProfile gates addProfile. addProfile compresses the bitmap currently shown in
 * profileImage and sends it with the backing fields through network.addDog. For a new picture,
 * showImagePickerDialog leads to the camera or a gallery chooser, then onActivityResult, then
 * startCrop, and finally publicProfileLuncher, which puts the crop into profileImage.
 */
package com.braneria.sniffle.Fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.button.MaterialButton
import com.braneria.sniffle.Activities.DogTypeActivity
import com.braneria.sniffle.Activities.LookingForActivity
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.LocationServices.Implementation.CLocation
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs
import com.squareup.picasso.Picasso
import com.vanniktech.emoji.EmojiTextView
import com.yariksoffice.lingver.Lingver

import de.hdodenhof.circleimageview.CircleImageView

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Also acts as the single click listener for the save, gender, age, back and add-picture views.
 * onClick tells them apart by view id.
 */
class EditProfile : AppCompatActivity(), View.OnClickListener {
    lateinit var lookingFor: LinearLayout
    /**
     * Request code for the camera permission prompt. When it is granted,
     * onRequestPermissionsResult continues by asking for the write permission.
     */
    var CAMERA_REQUEST_CODE = 10
    /**
     * Request code for the write-storage prompt. When it is granted, onRequestPermissionsResult
     * calls takePicture.
     */
    var WRITE_REQUEST_CODE = 11
    lateinit var user_name: EditText
    lateinit var dog_name: EditText
    lateinit var user_gender: TextView
    lateinit var dog_gender: TextView
    /**
     * Absolute path of the last file made by createImageFile.
     */
    lateinit var currentImageURi: String

    /**
     * Temp file the camera app writes into. It is assigned in takePicture before its content URI
     * is built.
     */
    lateinit var photoFile: File

    /**
     * Content URI for photoFile, passed to the camera as EXTRA_OUTPUT. onActivityResult sends it
     * to startCrop after request 200 returns OK.
     */
    var photoUri: Uri? = null

    //For Image crop
    var croppedImageUri: Uri? = null
    var resultUri: Uri? = null
    lateinit var dog_age: TextView
    lateinit var dogNameLayout: LinearLayout
    lateinit var dogAgeLayout: LinearLayout
    lateinit var dogGenderLayout: LinearLayout
    lateinit var user_age: TextView
    lateinit var about_dog: EditText
    lateinit var isDog: CheckBox
    lateinit var aboutDogDes: TextView
    var profileResponse: User? = null
    /**
     * 1 when the no-dog checkbox is ticked (pet fields hidden, description labelled as about me),
     * 0 otherwise. It selects the validation branch and is sent to addDog as is.
     */
    var isDogAvailabe = 0
    lateinit var backBtn: ImageView
    lateinit var addProfileImage: ImageView
    lateinit var userProfileImage: CircleImageView
    /**
     * addProfile appends the compressed picture on every call and passes the whole list to addDog.
     */
    var imagesFileArray: ArrayList<File> = ArrayList<File>()
    /**
     * Starts true. setProfileDetails clears it, so only its first run pushes the picture into the
     * main activity's image and into the "picture" session key.
     */
    var isCall = true
    lateinit var selectedLookingFor: TextView
    /**
     * Pet age text, as shown in dog_age and as sent to addDog. It is filled from the profile or by
     * showDogAge.
     */
    var dogAge: String = ""
    var aboutDog: String? = null
    /**
     * User birth date in yyyy-MM-dd form, the form sent to addDog. Null means none chosen, and
     * validateProfile blocks saving while it is null.
     */
    var dob: String? = null
    lateinit var instaId: EditText
    var gender: String? = null
    /**
     * Only set when dog_name is non-empty, so a cleared name field keeps the previous value for
     * addDog.
     */
    var dogName: String? = null
    lateinit var saveChanges: TextView
    /**
     * True when the gender dialog edits the user, false when it edits the pet. onClick sets it
     * before showDialog reads it.
     */
    var isGender: Boolean = false
    /**
     * True when the date dialog edits the pet's birth date. This lifts the 18-year limit and
     * routes the result to showDogAge instead of dob.
     */
    var isDogAge: Boolean = false
    /**
     * Sent to addDog with !!, so it must stay non-null. It defaults to "Male" until the profile or
     * the dialog sets it.
     */
    var userGender: String? = "Male"
    /**
     * Raw gender value for the pet. addProfile trims and upper-cases it before sending.
     */
    var dogGender: String? = "Male"
    lateinit var profileImage: CircleImageView
    var checkMixOf = false
    lateinit var dogIcon: EmojiTextView


    /**
     * Wires every view and listener first, and only then starts the profile fetch, because the
     * fetch callback writes into these views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_profile)


        // Initialised before anything else here reads or writes session strings.
        SessionManager.getInstance().initialize(this@EditProfile)

        lookingFor = findViewById(R.id.lookingFor)
        dog_name = findViewById(R.id.dog_name)
        user_name = findViewById(R.id.user_name)
        dog_gender = findViewById(R.id.dog_gender)
        user_gender = findViewById(R.id.user_gender)
        dog_age = findViewById(R.id.dog_age)
        user_age = findViewById(R.id.user_age)
        about_dog = findViewById(R.id.about_dog)
        isDog = findViewById(R.id.isDog)
        instaId = findViewById(R.id.instaId)
        backBtn = findViewById(R.id.backBtn)
        addProfileImage = findViewById(R.id.addProfileImage)
        // userProfileImage and profileImage are bound to the same view id. So the Glide load, the
        // crop result and the bitmap read in addProfile all use one view.
        userProfileImage = findViewById(R.id.profileImage)
        profileImage = findViewById(R.id.profileImage)
        dogIcon = findViewById(R.id.dogIcon)
        dogAgeLayout = findViewById(R.id.dogAgeLayout)
        dogGenderLayout = findViewById(R.id.dogGenderLayout)
        dogNameLayout = findViewById(R.id.dogNameLayout)
        aboutDogDes = findViewById(R.id.aboutDogDes)
        saveChanges = findViewById(R.id.saveChanges)
        selectedLookingFor = findViewById(R.id.selectedLookingFor)

        saveChanges.setOnClickListener(this)

        dog_gender.setOnClickListener(this)
        user_gender.setOnClickListener(this)
        user_age.setOnClickListener(this)
        dog_age.setOnClickListener(this)
        addProfileImage.setOnClickListener(this)
        backBtn.setOnClickListener(this)

        // The looking-for choice is made in another activity. It comes back through the
        // "lookingfor" session key, which onResume reads.
        lookingFor.setOnClickListener {
            val lookingForActivity = Intent(this@EditProfile, LookingForActivity::class.java)
            startActivity(lookingForActivity)
        }

        // The pet type is chosen in another activity and returned through the "dogTypes" session
        // key, which onResume shows in dogIcon.
        dogIcon.setOnClickListener {
            startActivity(Intent(this@EditProfile, DogTypeActivity::class.java))
        }

        // Ticked means no pet: the pet rows and icon are hidden, the description is relabelled and
        // isDogAvailabe becomes 1. Unticking restores the rows and sets it back to 0.
        isDog.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dogAgeLayout.visibility = View.GONE
                dogGenderLayout.visibility = View.GONE
                dogNameLayout.visibility = View.GONE
                dogIcon.visibility = View.GONE

                aboutDogDes.text = resources.getString(R.string.about_me)
                isDogAvailabe = 1
            } else {

                dogAgeLayout.visibility = View.VISIBLE
                dogGenderLayout.visibility = View.VISIBLE
                dogNameLayout.visibility = View.VISIBLE
                dogIcon.visibility = View.VISIBLE
                aboutDogDes.text = resources.getString(R.string.about_dog)
                isDogAvailabe = 0
            }
        }

        about_dog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

                // Only recolours the label past 200 characters as a warning; for example, 201
                // characters turns it red. The limit itself is enforced in validateProfile.
                if (s != null) {
                    if (s.length > 200) {

                        aboutDogDes.setTextColor(Color.RED)
                    } else {
                        aboutDogDes.setTextColor(Color.BLACK)
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        SessionManager.getInstance().userClickCount = 0

        classObjs.getInstance().message.chatPage = 2
        // The request is asynchronous. Until it answers, the form shows its layout placeholders.
        getUserProfileData()

    }

    /**
     * Sets isGender or isDogAge before showDialog, because the dialog reads those flags to pick
     * its title, date limit and target field. Both age rows open the same date dialog and differ
     * only in isDogAge.
     */
    override fun onClick(v: View?) {

        Log.d("Test", "1")
        when (v!!.id) {
            R.id.saveChanges -> {
                validateProfile()
            }
            R.id.dog_gender -> {
                isGender = false
                // isADog is true here, which hides the "Rather not say" button for the pet.
                showDialog(false, true)
            }
            R.id.user_gender -> {
                isGender = true
                showDialog(false, false)
            }
            R.id.user_age -> {
                isDogAge = false
                showDialog(true, false)
            }
            R.id.dog_age -> {
                isDogAge = true
                showDialog(true, false)
            }
            R.id.backBtn -> {
                onBackPressed()
            }
            R.id.addProfileImage -> {
                checkManageStorePermision()
            }

        }

    }

    /**
     * Takes the photo at once if the camera permission is already held. Otherwise the request
     * starts a chain in onRequestPermissionsResult: a granted camera prompt asks for write access,
     * and granted write access calls takePicture.
     */
    fun pickImage() {


        if (applicationContext.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
        } else {

            takePicture()

        }
    }

    /**
     * Opens the picker dialog directly; no permission is checked at this step.
     */
    fun checkManageStorePermision() {
        showImagePickerDialog()
    }

    /**
     * A non-cancelable, full-width dialog on a transparent background. Each of its three buttons
     * dismisses it, after starting the camera or gallery path where chosen.
     */
    fun showImagePickerDialog() {

        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.image_picker_dialog)


        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cancel = dialog.findViewById(R.id.cancel) as TextView
        val takePhoto = dialog.findViewById(R.id.takePhoto) as TextView
        val browseGallery = dialog.findViewById(R.id.browseGallery) as TextView

        takePhoto.setOnClickListener {
            pickImage()
            dialog.dismiss()
        }

        browseGallery.setOnClickListener {

            startAllPicker()

            dialog.dismiss()

        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Checks fields in order and stops at the first failure, showing a field error or a toast. The
     * gender and age TextViews count as unset while their text still equals the placeholder string
     * resource. For example, with a pet, a filled name and dog_gender still reading the dog_gender
     * string, only the gender toast appears and nothing is saved.
     */
    fun validateProfile() {

        if (isDogAvailabe == 0) {
            if (dog_name.text.toString().isEmpty()) {
                dog_name.error = getString(R.string.please_enter_your_pet_name)
                dog_name.requestFocus()

            } else if (dog_gender.text.toString() == getString(R.string.dog_gender)) {
                Toast.makeText(this,  getString(R.string.please_enter_your_pet_gender), Toast.LENGTH_LONG).show()
            } else if (dog_age.text.toString() == getString(R.string.dog_age)) {
                Toast.makeText(this,  getString(R.string.please_select_your_pet_age), Toast.LENGTH_LONG).show()
            } else if (about_dog.text.length > 200) {
                Toast.makeText(this, getString(R.string.des_less_than), Toast.LENGTH_LONG).show()
            } else if (user_name.text.toString().isEmpty()) {
                user_name.error = getString(R.string.please_enter_your_name)
                user_name.requestFocus()
            } else if (user_gender.text.toString() == getString(R.string.user_gender)) {
                Toast.makeText(this, getString(R.string.please_select_your_gender), Toast.LENGTH_LONG).show()
            } else if (dob == null) {
                Toast.makeText(this,  getString(R.string.please_select_your_date_of_birth), Toast.LENGTH_LONG).show()
            } else {
                addProfile()
            }

        } else {
            // No-pet branch: the pet name, gender and age are not checked, but the description
            // length still is.
            if (user_name.text.toString().isEmpty()) {
                user_name.error = getString(R.string.please_enter_your_name)
                user_name.requestFocus()
            } else if (user_gender.text.toString() == getString(R.string.user_gender)) {
                Toast.makeText(this,  getString(R.string.please_select_your_gender), Toast.LENGTH_LONG).show()
            } else if (dob == null) {
                Toast.makeText(this,  getString(R.string.please_select_your_date_of_birth), Toast.LENGTH_LONG).show()
            } else if (about_dog.text.length > 200) {
                Toast.makeText(this,  getString(R.string.des_less_than), Toast.LENGTH_LONG).show()
            } else {
                addProfile()
            }
        }
    }

    /**
     * Collects the form into one addDog request. The pet type is the first space-separated token
     * of the "dogTypes" session value, or the fixed default when that key holds the "null"
     * sentinel.
     */
    fun addProfile() {

        var dogType = "\uD83D\uDC36"
        if (SessionManager.getInstance().getStrings(this, "dogTypes") != "null") {
            dogType = SessionManager.getInstance().getStrings(this, "dogTypes").split(" ")[0]
        }

        // Needs profileImage to hold a BitmapDrawable; the cast throws for any other drawable
        // type. Either the Glide load or the crop result supplies it.
        val drawable: Drawable = profileImage.getDrawable()
        val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
        // The shown bitmap is written out by SessionManager, then passed through its rotation
        // step, giving the file that gets compressed.
        val desFile: File = SessionManager.getInstance().createImageDir(this, bitmap)
        var imageFile = desFile

        imageFile = SessionManager.getInstance().rotateImageIfNeeded(imageFile)

        if (dog_name.text.toString().isNotEmpty()) {
            dogName = dog_name.text.toString()
        }
        // The progress bar appears before the background work starts. No step shown here dismisses
        // it, so the outcome is left to AddProfileCallback.
        AlertManger.getInstance().progressBar(this)
        // Compression runs in a coroutine so the file work is off the main thread. The network
        // call is made from the same coroutine.
        GlobalScope.launch {

            // default() applies Compressor's standard size and quality constraints and returns a
            // new file.
            val mFile = Compressor.compress(this@EditProfile, imageFile) { default() }
            Log.d("FilePath", desFile.absolutePath)
            imagesFileArray.add(mFile)
            Log.d("FilePath", mFile.absolutePath)
            // dogGender is trimmed and upper-cased, so "Female" becomes "FEMALE". dob is sent in
            // yyyy-MM-dd form. The response goes to AddProfileCallback with this activity.
            network.getInstance()
                .addDog(
                    this@EditProfile,
                    dogName?.trim(),
                    dogGender?.trim()?.uppercase(),
                    dogAge,
                    isDogAvailabe,
                    dogType,
                    about_dog.text.toString(),
                    imagesFileArray,
                    selectedLookingFor.text.toString(),
                    userGender!!,
                    dob.toString().trim(),
                    user_name.text.toString().trim(),
                    "\uD83D\uDC36",
                    instaId.text.toString(),
                    AddProfileCallback(this@EditProfile)
                )
        }

    }

    /**
     * Copies profileResponse into the views and backing fields; does nothing while it is null.
     * Each pet field is set only when present, so a missing one keeps its placeholder, which
     * validateProfile then treats as not chosen.
     */
    fun setProfileDetails() {

        this.profileResponse?.let {
            try {
                user_name.setText(this.profileResponse!!.name)
            } catch (e: Exception) {
            }

            val dog = this.profileResponse?.dog

            // The age arrives as stored text, and the same string fills both dogAge and the row.
            if (dog?.dog_age != null) {
                dogAge = dog?.dog_age.toString()
                dog_age.text = dog?.dog_age.toString()
                dog_age.setTextColor(Color.BLACK)
            }
            if (dog?.dog_name != null) {
                dogName = dog.dog_name
                try {
                    dog_name.setText(dog.dog_name)
                } catch (e: Exception) {
                }
            }
            // Picks the label from the raw value: "male" capitalises to "Male" and "MALE" stays
            // "MALE", and both show the male label. Any other value shows the female label.
            // dogGender keeps the raw server value.
            if (dog?.dog_gender != null) {
                val gender = dog.dog_gender
                dogGender = gender
                if (dogGender?.capitalize() == "Male") {
                    dog_gender.text = getString(R.string.male)
                } else if (dogGender?.capitalize() == "MALE") {
                    dog_gender.text = getString(R.string.male)
                } else {
                    dog_gender.text = getString(R.string.female)
                }
                dog_gender.setTextColor(Color.BLACK)
            }
            if (this.profileResponse?.insta_id != null) {
                instaId.setText(this.profileResponse!!.insta_id)
            }
            if (this.profileResponse?.description != null) {
                aboutDog = this.profileResponse!!.description
                about_dog.setText(this.profileResponse!!.description)
            }
            // dob keeps the server's yyyy-MM-dd text. The row shows it reformatted by formateDate,
            // for example a value with month 04 and day 05 becomes "Apr 05, <year>" in the default
            // locale.
            if (this.profileResponse?.date_of_birth != null) {
                dob = this.profileResponse!!.date_of_birth.toString()
                user_age.setText(
                    formateDate(
                        this.profileResponse!!.date_of_birth.toString(),
                        true, "yyyy-MM-dd"
                    )
                )
                user_age.setTextColor(Color.BLACK)
            }
            // Lower-cases, then capitalises, so "MALE" and "male" both become "Male". Any value
            // that is not Male or Female, including null, becomes "Rather not say".
            if (this.profileResponse?.user_gender?.lowercase()?.capitalize() == "Male") {
                userGender = "Male"
                user_gender.text = getString(R.string.male)
            } else if (this.profileResponse?.user_gender?.lowercase()?.capitalize() == "MALE") {
                user_gender.text = getString(R.string.male)
            } else if (this.profileResponse?.user_gender?.lowercase()?.capitalize() == "Female") {
                userGender = "Female"
                user_gender.text = getString(R.string.female)
            } else if (this.profileResponse?.user_gender?.lowercase()?.capitalize() == "FEMALE") {
                user_gender.text = getString(R.string.female)
            } else {
                userGender = "Rather not say"
                user_gender.text = getString(R.string.no_gender)
            }
            user_gender.setTextColor(Color.BLACK)

            // Resets the key to the "null" sentinel so a pet type left from earlier does not
            // survive. It is then refilled only when the profile has fav_pets.
            SessionManager.getInstance()
                .setStrings(this@EditProfile, "dogTypes", "null")
            if (dog?.fav_pets != null) {
                checkMixOf = true
                // Commas are stripped before storing, so "a, b" is saved as "a b" and onResume
                // later takes its first token. The icon text itself comes from dog_type.
                val ss: String = dog.fav_pets?.replace(",", "")!!
                SessionManager
                    .getInstance()
                    .setStrings(this@EditProfile, "dogTypes", ss)

                ss.split(" ")
                    .let {
                        dogIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        dogIcon.setText(dog.dog_type ?: null)
                    }
            }

            // Cleared the same way. setLookingFor then writes the localised list back into this
            // key.
            SessionManager.getInstance().setStrings(this@EditProfile, "lookingfor", "null")

            if (this.profileResponse?.looking_for != null) {
                setLookingFor(this.profileResponse?.looking_for)
            }
            val imagesList = this.profileResponse?.picture


            imagesList?.let {

                // Loads the first picture into the form view with a placeholder, only when the
                // list is non-empty.
                if (it.size > 0) {
                    Glide.with(this)
                        .load("https://api.petapp.example/public/storage/" + it[0])
                        .placeholder(R.drawable.place_holder)
                        .into(userProfileImage)
                }
            }

            // On the first fill only, the first picture also goes into the main activity's
            // profile_image. With an empty list, it[0] throws and the catch swallows it, and the
            // isNotEmpty check leaves the "picture" key untouched.
            if (isCall) {
                isCall = false
                imagesList?.let {
                    try {
                        Picasso.get()
                            .load("https://api.petapp.example/public/storage/" + it[0])
                            .placeholder(R.drawable.place_holder)
                            .error(R.drawable.place_holder)
                            .into(classObjs.getInstance().mainActivityObj.profile_image)
                    } catch (e: Exception){

                    }

                    if (it.isNotEmpty()){
                        SessionManager.getInstance().setStrings(this, "picture", it[0])
                    }

                }
            }

            // true or a missing is_dog both put the form into no-pet mode; false shows the pet
            // rows. Setting isChecked also fires the checkbox listener when the state changes, and
            // that listener applies the same values.
            if (this.profileResponse?.is_dog != null) {
                if (this.profileResponse?.is_dog!!) {
                    isDog.isChecked = true
                    dogAgeLayout.visibility = View.GONE
                    dogGenderLayout.visibility = View.GONE
                    dogNameLayout.visibility = View.GONE
                    dogIcon.visibility = View.GONE
                    aboutDogDes.text = resources.getString(R.string.about_me)
                    isDogAvailabe = 1
                } else {
                    isDog.isChecked = false
                    dogAgeLayout.visibility = View.VISIBLE
                    dogGenderLayout.visibility = View.VISIBLE
                    dogNameLayout.visibility = View.VISIBLE
                    dogIcon.visibility = View.VISIBLE
                    aboutDogDes.text = resources.getString(R.string.about_dog)
                    isDogAvailabe = 0
                }
            } else {
                isDog.isChecked = true
                dogAgeLayout.visibility = View.GONE
                dogGenderLayout.visibility = View.GONE
                dogNameLayout.visibility = View.GONE
                dogIcon.visibility = View.GONE
                aboutDogDes.text = resources.getString(R.string.about_me)
                isDogAvailabe = 1
            }

        }
    }

    /**
     * Fetches the signed-in user's public profile behind a progress bar. If the session has no
     * user, the safe-call chain's toString sends the text "null" as the id.
     */
    fun getUserProfileData() {

        AlertManger.getInstance().progressBar(this)
        network.getInstance()
            .getPublicUserData(
                this,
                SessionManager.getInstance().getAuthUser(this)?.profileMain?.id.toString(),
                object :
                    CallBackListiner {
                    override fun onSuccess(data: Any) {
                        // runOnUiThread makes the dismissal and view updates run on the main
                        // thread, whichever thread the callback arrives on.
                        runOnUiThread {
                            AlertManger.getInstance().dismissAlert()

                            // The callback data is cast to the public profile model; its data
                            // becomes the profile being edited.
                            val response = data as PublicProfileMainModel
                            this@EditProfile.profileResponse = response.data

                            setProfileDetails()
                            // Also swaps the fresh profile into the cached auth user, so later
                            // reads of the session see the same data.
                            SessionManager.getInstance().apply {
                                val loggedUser = getAuthUser(this@EditProfile)
                                loggedUser?.profileMain = response.data

                                setAuthUser(this@EditProfile, loggedUser)
                            }
                        }
                    }

                    // On error only the progress bar is dismissed. The form keeps its
                    // placeholders, and validateProfile will demand the missing fields.
                    override fun onError(error: CError) {
                        runOnUiThread {
                            AlertManger.getInstance().dismissAlert()

                        }

                    }
                })
    }

    ///////////////////////////////Image Save in device storage///////////////////////////////
    @Throws(IOException::class)
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {

        // false opens the file for overwrite, not append. The stream is copied in 8 KB chunks
        // until read returns -1. use closes only the output stream; the input stays open for the
        // caller.
        val outputStream = FileOutputStream(file, false)
        outputStream.use { fileOut ->
            var bytesCopied: Int
            val buffer = ByteArray(8192)
            while (inputStream.read(buffer).also { bytesCopied = it } != -1) {
                fileOut.write(buffer, 0, bytesCopied)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the values other activities wrote to the session only when updateSharedValues is
        // true.
        if (updateSharedValues) {
            updatedLookingForAndDogTypes()
        }
    }

    /**
     * Applies the pet type and looking-for text chosen in other activities. A key holding the
     * "null" sentinel means nothing was chosen, so its view is left as is.
     */
    fun updatedLookingForAndDogTypes() {

        if (SessionManager.getInstance()
                .getStrings(this@EditProfile, "dogTypes") !=
            "null"
        ) {
            checkMixOf = false
            // Only the first space-separated token goes into dogIcon, and any compound drawable is
            // cleared first so the text alone shows.
            SessionManager.getInstance()
                .getStrings(this@EditProfile, "dogTypes")
                .split(" ")
                .let {
                    dogIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    dogIcon.setText(it[0])
                }

        } else {
            SessionManager.getInstance()
                .setStrings(this@EditProfile, "dogTypes", "null")

        }


        if (SessionManager.getInstance().getStrings(this@EditProfile, "lookingfor") != "null") {
            selectedLookingFor.text =
                SessionManager.getInstance().getStrings(this@EditProfile, "lookingfor")
        }
    }

    /**
     * Registered as a property initialiser, so it exists before the activity starts, as the
     * activity-result API requires. On success the cropped URI is shown in profileImage, where
     * addProfile later reads the bitmap. On failure nothing changes.
     */
    var publicProfileLuncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // use the returned uri
                val uriContent = result.uriContent
                croppedImageUri = uriContent
                val uriFilePath = result.getUriFilePath(this)

                profileImage.setImageURI(croppedImageUri)

            } else {
                // an error occurred
                val error = result.error
            }
        }

    /**
     * type true shows the date picker with an OK button; false shows the gender buttons, which
     * apply their choice and close the dialog themselves. isADog only hides the "Rather not say"
     * button.
     */
    fun showDialog(type: Boolean, isADog: Boolean) {
        val dialog = Dialog(this@EditProfile)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dob_gender_alert_view)


        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cancel = dialog.findViewById(R.id.cancel) as TextView
        val title = dialog.findViewById(R.id.title) as TextView
        val ok = dialog.findViewById(R.id.ok) as TextView
        val datePicker = dialog.findViewById(R.id.datePicker) as DatePicker
        val genderView = dialog.findViewById(R.id.genderView) as ConstraintLayout
        val male = dialog.findViewById(R.id.male) as MaterialButton
        val female = dialog.findViewById(R.id.female) as MaterialButton
        val noGender = dialog.findViewById(R.id.noGender) as MaterialButton

        noGender.visibility = if (isADog) View.GONE else View.VISIBLE

        val cal: Calendar = Calendar.getInstance()
        // For the user, maxDate is today's date 18 years back, so the latest birth date allowed is
        // exactly 18 years ago. For the pet it is today.
        cal.add(Calendar.YEAR, -18)

        if (!isDogAge) {
            datePicker.maxDate = cal.timeInMillis
        } else {
            title.text = getString(R.string.dog_dob)
            datePicker.maxDate = Date().time
        }

        if (type) {
            datePicker.visibility = View.VISIBLE
        } else {
            ok.visibility = View.GONE
            if (!isGender) {
                title.text = resources.getString(R.string.whats_your_pet_sex)
            } else {
                title.text = resources.getString(R.string.whats_your_sex)
            }

            genderView.visibility = View.VISIBLE
        }

        cancel.setOnClickListener {

            dialog.dismiss()

        }

        ok.setOnClickListener {
            if (type) {
                // DatePicker months are zero-based, hence +1. For example, day 5 of picker month 3
                // gives "5-4-<year>", with no zero padding.
                val month = (datePicker.month + 1).toString()
                val day = datePicker.dayOfMonth.toString()
                val year = datePicker.year.toString()
                if (!isDogAge) {
                    // The d-M-yyyy text is parsed with "dd-MM-yyyy", which also accepts unpadded
                    // numbers. It is shown as "MMM dd, yyyy" and then stored in dob as yyyy-MM-dd,
                    // so "5-4-<year>" becomes "<year>-04-05".
                    dob =
                        "$day-$month-$year"

                    user_age.setText(
                        formateDate(
                            dob.toString(),
                            true, "dd-MM-yyyy"
                        )
                    )
                    user_age.setTextColor(Color.BLACK)
                    dob = formateDate(
                        dob.toString(),
                        false, "dd-MM-yyyy"
                    )

                } else {
                    // A pet birth date is not stored; it is turned into an age label by
                    // showDogAge.
                    showDogAge("$day-$month-$year")
                }

            } else {
                dialog.dismiss()
            }
            dialog.dismiss()
        }


        // Highlights this button, then writes the choice to the user or the pet field depending on
        // isGender, and closes the dialog.
        male.setOnClickListener {
            male.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.btnColor
            )
            male.setTextColor(Color.WHITE)
            female.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.clickClr
            )
            female.setTextColor(R.color.btnColor)
            gender = "Male"
            if (isGender) {
                userGender = "Male"
                user_gender.text = getString(R.string.male)
                user_gender.setTextColor(Color.BLACK)
            } else {
                dogGender = "Male"
                dog_gender.text = getString(R.string.male)
                dog_gender.setTextColor(Color.BLACK)
            }
            dialog.dismiss()
        }

        // Same as the male handler with the roles swapped.
        female.setOnClickListener {
            female.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.btnColor
            )
            female.setTextColor(Color.WHITE)
            male.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.clickClr
            )
            male.setTextColor(R.color.btnColor)
            gender = "Female"
            if (isGender) {
                userGender = "Female"
                user_gender.text = getString(R.string.female)
                user_gender.setTextColor(Color.BLACK)
            } else {
                dogGender = "Female"
                dog_gender.text = getString(R.string.female)
                dog_gender.setTextColor(Color.BLACK)
            }

            dialog.dismiss()
        }

        // Only reachable for the user, since the button is hidden when isADog is true. It stores
        // "Rather not say" as the gender value.
        noGender.setOnClickListener {
            noGender.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.btnColor
            )
            noGender.setTextColor(Color.WHITE)
            male.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.clickClr
            )
            male.setTextColor(R.color.btnColor)
            female.backgroundTintList = ContextCompat.getColorStateList(
                this@EditProfile,
                R.color.clickClr
            )
            female.setTextColor(R.color.btnColor)
            gender = "Rather not say"

            if (isGender) {
                userGender = "Rather not say"
                user_gender.text = getString(R.string.no_gender)
                user_gender.setTextColor(Color.BLACK)
            } else {
                dogGender = "Rather not say"
                dog_gender.text = getString(R.string.no_gender)
                dog_gender.setTextColor(Color.BLACK)
            }


            dialog.dismiss()
        }

        dialog.show()

    }

    fun showDogAge(dogDob: String) {
        // Expects the d-M-yyyy text built in showDialog. A string in another shape makes parse
        // throw ParseException.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val dat = simpleDateFormat.parse(dogDob)

        // Milliseconds from the birth date to now. It is a Long, so the divisions below are Long
        // divisions truncated toward zero.
        var difference = Date().time - dat.time

        // 86,400,000 ms per day, so days counts whole days elapsed.
        val days = (difference / (1000 * 60 * 60 * 24)).toInt()
        val dif = (difference / (1000 * 60 * 60 * 24)).toInt()
        val hours = difference / (1000 * 60 * 60)
        val min = difference / (1000 * 60)
        val second = difference / 1000


        // Years are days / 365, which ignores leap days. For example, 400 days gives "1" with the
        // singular label, 800 days gives "2" with the plural label, and 200 days gives the
        // less-than-a-year label.
        if (days / 365 != 0) {
            if (days / 365 == 1) {
                dogAge = (days / 365).toString() + " " + getString(R.string.year)
                dog_age.text = (days / 365).toString() + " " + getString(R.string.year)
                dog_age.setTextColor(Color.BLACK)
            } else {
                dogAge = (days / 365).toString() + " " + getString(R.string.years)
                dog_age.text = (days / 365).toString() + " " + getString(R.string.years)
                dog_age.setTextColor(Color.BLACK)
            }

        } else {

            dogAge = "< " + getString(R.string.lest_than_year)
            dog_age.text = "< " + getString(R.string.lest_than_year)
            dog_age.setTextColor(Color.BLACK)
        }
        Log.d("dif", dif.toString())

    }
    ////////////////////////////////////////Date Formate////////////////////////////////////////////

    fun formateDate(selectDate: String, isShowInTextField: Boolean, format: String): String {
        // Both branches parse selectDate with the given pattern and throw ParseException if it
        // does not match. true formats for display as "MMM dd, yyyy" in the default locale; false
        // gives the yyyy-MM-dd form that dob holds.
        val sdf = SimpleDateFormat(format)
        return if (isShowInTextField) {
            val parsedDate = sdf.parse(selectDate)
            val outputFormat =
                SimpleDateFormat("MMM dd, yyyy")
            outputFormat.format(parsedDate).toString()
        } else {
            val parsedDate =
                sdf.parse(selectDate)
            val outputFormat =
                SimpleDateFormat("yyyy-MM-dd")
            outputFormat.format(parsedDate).toString()
        }
    }

    /**
     * Splits the comma list, trims each entry and maps every known English or Spanish label to the
     * current app language: Spanish when Lingver reports "es", English otherwise. Unknown entries
     * are dropped. The result is joined with ", ", for example "Friends, Duo walks" under "es"
     * becomes "Amigos, Caminar juntos". It is saved under "lookingfor" and shown in
     * selectedLookingFor.
     */
    fun setLookingFor(lookingForText: String?) {
        var lookFor: String
        val lookingForList = ArrayList<String>()

        // A null argument becomes the text "null", which matches no label, so the result is an
        // empty string.
        lookFor = lookingForText.toString()

        lookFor.split(",").forEach {

            when (it.trim().toString()) {
                "Chat" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Chat")
                    } else {
                        lookingForList.add("Chat")
                    }
                }
                "Chat" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Chat")
                    } else {
                        lookingForList.add("Chat")
                    }
                }
                "Encuentros ocasionales" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Encuentros ocasionales")
                    } else {
                        lookingForList.add("Occasional Meet ups")
                    }
                }
                "Occasional Meet ups" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Encuentros ocasionales")
                    } else {
                        lookingForList.add("Occasional Meet ups")
                    }
                }
                "Caminar juntos" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Caminar juntos")
                    } else {
                        lookingForList.add("Duo walks")
                    }
                }
                "Duo walks" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Caminar juntos")
                    } else {
                        lookingForList.add("Duo walks")
                    }
                }
                "Amigos" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Amigos")
                    } else {
                        lookingForList.add("Friends")
                    }
                }
                "Friends" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Amigos")
                    } else {
                        lookingForList.add("Friends")
                    }
                }
                "Excursión" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Excursión")
                    } else {
                        lookingForList.add("Excursion")
                    }

                }
                "Excursion" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Excursión")
                    } else {
                        lookingForList.add("Excursion")
                    }
                }
                "Conocer a otros propietarios" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Conocer a otros propietarios")
                    } else {
                        lookingForList.add("Meeting other owners")
                    }
                }
                "Meeting other owners" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Conocer a otros propietarios")
                    } else {
                        lookingForList.add("Meeting other owners")
                    }
                }
                "Aprendiendo sobre perros" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Aprendiendo sobre perros")
                    } else {
                        lookingForList.add("Learning about Dogs")
                    }
                }
                "Learning about Dogs" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Aprendiendo sobre perros")
                    } else {
                        lookingForList.add("Learning about Dogs")
                    }
                }
                "Tiempo social" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Tiempo social")
                    } else {
                        lookingForList.add("Social time")
                    }
                }
                "Social time" -> {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        lookingForList.add("Tiempo social")
                    } else {
                        lookingForList.add("Social time")
                    }
                }
            }
        }


        // joinToString with no arguments uses ", " as the separator.
        val result= lookingForList.joinToString()
        SessionManager.getInstance().setStrings(this@EditProfile, "lookingfor", result)

        selectedLookingFor.text = result
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Camera granted leads on to the write-storage prompt, whose grant is handled by the
        // WRITE_REQUEST_CODE branch below.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (checkSelfPermission(
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_REQUEST_CODE
                )
            }
        }
        // Request 101 with fine location granted opens MainActivity, but only when CLocation
        // reports location as enabled.
        if (requestCode == 101 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (CLocation.getInstance().isLocsationEnabled(this@EditProfile)) {

                    startActivity(Intent(this, MainActivity::class.java))

                }
            }
        }

        // Last step of the camera permission chain: with write access granted, the capture starts.
        if (requestCode == WRITE_REQUEST_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            }
        }

    }


    fun startAllPicker() {
        val chooseFile = Intent()
        chooseFile.type = "image/*"
        chooseFile.action = Intent.ACTION_GET_CONTENT
        val intent = Intent.createChooser(chooseFile, "Select Picture")
        startActivityForResult(intent, 101)
    }

    /**
     * Runs only when some app can handle the capture intent. The photo is written to a
     * FileProvider URI whose authority is the package name plus ".provider", which must match the
     * provider declared for this app. The result returns under request 200.
     */
    fun takePicture() {

        val takePictureInt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureInt.resolveActivity(packageManager) != null) {
            try {

                photoFile =
                    createImageFile()
            } catch (e: Exception) {
            }

            if (photoFile != null) {
                photoUri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    photoFile
                )
                takePictureInt.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureInt, 200)
            }
        }

    }

    /**
     * Crops with guidelines shown and PNG output. The result reaches publicProfileLuncher's
     * callback.
     */
    fun startCrop(tempUri: Uri?) {

        val cropImageOptions = CropImageOptions()
        cropImageOptions.guidelines = CropImageView.Guidelines.ON
        cropImageOptions.outputCompressFormat = Bitmap.CompressFormat.PNG



        val cropImageContractOptions = CropImageContractOptions(tempUri, cropImageOptions)

        publicProfileLuncher.launch(cropImageContractOptions)
    }

    /**
     * Makes a uniquely named .jpg in the app's external pictures directory: a timestamp prefix
     * plus a random suffix added by createTempFile. It records the file's path in currentImageURi.
     * The !! throws if external storage is unavailable.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {

        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!).apply {
            currentImageURi = this.absolutePath
        }

    }

    /**
     * Both the camera path (200) and the gallery path (101) end in startCrop, but only on
     * RESULT_OK. Failures inside are caught, and only the camera path logs them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 200 && resultCode == RESULT_OK) {

            try {
                startCrop(photoUri)

            } catch (e: Exception) {
                Log.d("imageFile", e.message.toString())
            }
        }

        if (requestCode == 101 && resultCode == RESULT_OK) {

            try {
                val baseUri = data?.data

                startCrop(baseUri)

            } catch (e: Exception) {

            }


        }
    }

    /**
     * Builds a content URI for the file with the same provider authority as takePicture. A null
     * file produces the path "null".
     */
    fun fileUri(file: File?): Uri {
        return FileProvider.getUriForFile(
            this,
            packageName + ".provider",
            File(file?.absolutePath.toString())
        )
    }

}
