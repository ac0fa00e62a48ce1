/*
 * Shows the signed-in provider's profile and lets them change its picture, edit details or switch
 * role. onCreateView registers the fragment as a callback target on CreateProviderFragment and
 * EditProviderProfileActivity, then getProviderDetails loads the profile and fills the views,
 * reviews and a three-slot picture grid. A new picture comes from the camera through
 * providerProfileLuncher or from the gallery through onActivityResult, and both paths end in
 * updateProfilePicture, which uploads it. Top-level variables share state with other screens: the
 * last loaded profile, flags for the edit and camera flows, and the camera's output file.
 * onCreateProviderSuccess reloads the profile.
 */
package com.braneria.sniffle.ProviderFlow.Fragments

import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.ProviderProfileMainModel

import java.io.File
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.isProviderFlow
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.ReviewAdapter
import com.braneria.sniffle.ProviderFlow.Adapters.UploadProviderImgAdapter
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.CreateProviderCallBacks
import com.braneria.sniffle.R
import com.braneria.sniffle.data.enum_.VerificationStatus
import com.braneria.sniffle.databinding.FragmentProviderProfileBinding
import java.util.Collections
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Replaced on every successful load. updateProfilePicture takes the provider id from here, so an
 * upload relies on a prior load.
 */
var providerProfile: ProviderProfileMainModel? = null
/**
 * This fragment only ever sets it to true, just before opening the details editing screen from the
 * pop-up.
 */
var isProviderProfileEdit: Boolean = false
/**
 * Set to true right before the camera activity is launched; this fragment never resets it.
 */
var isFromProviderProfile: Boolean = false
/**
 * The camera result handler reads this file; this fragment never assigns it, so it must be set
 * before the camera returns RESULT_OK.
 */
var providerProfilePicture: File? = null

class ProviderProfileFragment : Fragment(), CreateProviderCallBacks {

    companion object {
        /**
         * Assigned in onCreateView, so it refers to the container of the most recently created
         * instance.
         */
        var childFragmentContainer: FrameLayout? = null
    }

    lateinit var binding: FragmentProviderProfileBinding
    private var mContext: Context? = null
    private lateinit var providerImageUploadAdapter: UploadProviderImgAdapter
    /**
     * Always refilled to exactly three entries, with null marking an empty picture slot.
     */
    private var providerImagesArray = ArrayList<String?>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every method that touches views must run after this assignment.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_provider_profile, container, false
        )
        // The session is initialized before getProviderDetails reads the auth user below.
        SessionManager.instance.initialize(mContext!!)

        // These static slots hold whichever instance was created last; that instance receives
        // onCreateProviderSuccess.
        CreateProviderFragment.createProviderFragmentCallbacks = this
        EditProviderProfileActivity.editProviderFragment = this

        childFragmentContainer = binding.childFragmentContainer

        binding.providerProfilePicture.setOnClickListener {
            showImagePickerDialog()
        }
        // Runs on every view creation, so coming back after the view was destroyed reloads the
        // profile.
        getProviderDetails()

        binding.addProfileImage.setOnClickListener {
            showImagePickerDialog()
        }

        binding.editPublicProfileImages.setOnClickListener {
            popUpView()
        }


        return binding.root
    }

    /**
     * The dialog is not cancelable, so only its three buttons close it. The camera choice uses the
     * registered launcher, and the gallery choice opens a system chooser whose result comes back
     * to onActivityResult. Each choice dismisses the dialog after starting.
     */
    fun showImagePickerDialog() {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.image_picker_dialog)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cancelBtn = dialog.findViewById<TextView>(R.id.cancel)
        val openCamera = dialog.findViewById<TextView>(R.id.takePhoto)
        val openGallery = dialog.findViewById<TextView>(R.id.browseGallery)

        openCamera.setOnClickListener {
            // Set before launching, so the camera screen can read it as soon as it starts.
            isFromProviderProfile = true
            providerProfileLuncher.launch(Intent(mContext!!, CameoActivity::class.java))
            dialog.dismiss()
        }

        openGallery.setOnClickListener {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // Request code 1099 is the value onActivityResult matches to decode the chosen image.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1099)
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Three columns, so the three picture slots fill a single row. providerImageUploadAdapter must
     * already exist, which getProviderDetails ensures by building it first.
     */
    fun setImageUploadAdapter() {
        binding.providerImagesRV.layoutManager = GridLayoutManager(mContext, 3)
        binding.providerImagesRV.adapter = providerImageUploadAdapter
    }

    //////// Pop up view
    private fun popUpView() {
        // Builds a focusable pop-up menu anchored under the edit icon and dims the activity's root
        // view while it is open.
        val layoutInflater =
            mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?


        // Inflate the custom layout/view
        val customView: View? =
            layoutInflater?.inflate(R.layout.provider_edit_profile_pop_up_view, null)

        val editProviderPublicProfile =
            customView?.findViewById<TextView>(R.id.editProviderPublicProfile)
        val editProviderDetails = customView?.findViewById<TextView>(R.id.editProviderDetails)
        val switchToPetUser = customView?.findViewById<TextView>(R.id.switchToPetUser)
        // Initialize a new instance of popup window
        val mPopupWindow = PopupWindow(
            customView,  // Custom view to show in popup window
            ViewGroup.LayoutParams.WRAP_CONTENT,  // Width of popup window
            ViewGroup.LayoutParams.WRAP_CONTENT, // Window height
            true
        )

        // The menu drops below the edit icon, aligned to its end edge, with no offset.
        mPopupWindow.showAsDropDown(
            binding!!.editPublicProfileImages,
            0,
            0,
            Gravity.END
        )

        // Set an elevation for the popup window
        mPopupWindow.elevation = 10.0F


// Create a ViewGroup from your Activity's root view
        val rootView = (mContext as Activity).window.decorView.rootView as ViewGroup

        // The dim is applied after this listener is set, and every dismissal, including a touch
        // outside the focusable pop-up, clears it.
        mPopupWindow.setOnDismissListener {
            SessionManager.instance.clearDim(rootView)
        }

        // Apply the dim layer to the ViewGroup
        SessionManager.instance.applyDim(rootView, 0.5f)

        // Same role switch as the job list screen. The pop-up is not dismissed first; finishing
        // the activity ends it.
        switchToPetUser?.setOnClickListener {
            if (isProviderFlow) {
                (mContext as Activity).finish()
            } else {
                SessionManager.instance.setStrings(requireContext(), "role", "false")
                isProviderFlow = false
                startActivity(Intent(mContext, MainActivity::class.java))
                (mContext as Activity).finish()
            }

        }

        editProviderPublicProfile?.setOnClickListener {
            startActivity(Intent(mContext!!, EditProviderProfileActivity::class.java))
            mPopupWindow.dismiss()
        }

        // Reads the verification status from the stored auth user. Verified and waiting statuses
        // only show a status dialog; any other value, including a missing user, sets the edit flag
        // and opens the create screen. The pop-up is dismissed in all three cases.
        editProviderDetails?.setOnClickListener {

            val user = SessionManager.instance.getAuthUser(mContext!!)

            // The status is compared with the enum's value field, not the enum itself.
            if (user?.profileMain?.provider_role?.verificationStatus == VerificationStatus.VERIFIED_STATUS.value) {
                showAlert(getString(R.string.label_you_are_verified_member))
            } else if (user?.profileMain?.provider_role?.verificationStatus == VerificationStatus.WAITING_FOR_VERIFICATION_STATUS.value) {
                showAlert(getString(R.string.label_your_profile_is_under_review))
            } else {
                isProviderProfileEdit = true
                startActivity(Intent(mContext!!, CreateProviderFragment::class.java))
            }

            mPopupWindow.dismiss()
        }
    }

    /**
     * Uses the binding's context, so it needs the view to exist.
     */
    private fun showAlert(title: String) {
        AlertManger.instance.statusDailog(binding.root.context, title)
    }


    override fun onResume() {
        super.onResume()

    }

    /**
     * Shows a progress overlay and requests the profile by the session user's profileMain id. On
     * success with a provider_role it fills the screen; without one it opens the create screen. On
     * error it shows the message in a status dialog. Every path dismisses the overlay on the UI
     * thread.
     */
    fun getProviderDetails() {
        AlertManger.instance.progressBarWhiteBackground(mContext!!)
        network.instance.getProviderProfileDetails(
            mContext!!,
            SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.id.toString(),
            object :
                CallBackListiner {
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        val providerData = data as ProviderProfileMainModel

                        // The response is cached globally before the provider_role check, so even
                        // a profile without a role replaces the cache.
                        providerProfile = providerData

                        if (providerProfile?.data?.provider_role != null) {

                            // Sorting ascending by review time and then reversing puts the newest
                            // first: times [1, 3, 2] sort to [1, 2, 3] and reverse to [3, 2, 1].
                            val reviewList =
                                providerData.data?.provider_role?.latest_reviews?.sortedBy { it.logs.review_and_rate_by_user_at }
                            Collections.reverse(reviewList)

                            binding.reviewRV.layoutManager =
                                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                            binding.reviewRV.adapter =
                                reviewList?.let { ReviewAdapter(mContext!!, it) }

                            // The image address is a fixed base path plus the stored relative
                            // picture path. The downloaded data is cached on disk, and the
                            // placeholder shows while it loads.
                            Glide.with(mContext!!)
                                .load(
                                    "https://api.petcare.example/public/storage/" + providerData.data?.provider_role?.profile_picture,
                                )
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.place_holder)
                                .into(binding.providerProfilePicture)


                            // Copies the fresh provider_role into the stored session user, so
                            // later checks such as the verification test in the pop-up see the
                            // current status.
                            val userModel =
                                SessionManager.instance.getAuthUser(mContext!!)

                            userModel?.profileMain?.provider_role =
                                providerData.data?.provider_role

                            SessionManager.instance.setAuthUser(mContext!!, userModel)
                            // The rating bar is changed only when a rating exists; otherwise it
                            // keeps its previous value.
                            if (providerData.data?.provider_role?.average_rating != null)
                                binding.ratingBar.rating =
                                    providerData.data?.provider_role?.average_rating!!.toFloat()

                            // Produces "first last (age)", for example "A B (30)" for first name
                            // A, last name B and age 30.
                            binding.providerName.text =
                                providerData.data?.provider_role?.first_name + " " +
                                        providerData.data?.provider_role?.last_name + " (" +
                                        providerData.data?.age + ")"

                            // The description collapses to 2 lines, expands over a 500 ms
                            // animation and shows a "See More" link in btnColor.
                            binding.publicProfileDescription.setDuration(500L)
                            binding.publicProfileDescription.setVisibleLines(2)
                            binding.publicProfileDescription.setIsExpanded(false)
                            binding.publicProfileDescription.setCustomMoreText("See More")
                            binding.publicProfileDescription.setMoreTextColor(
                                ContextCompat.getColor(
                                    binding.publicProfileDescription.context,
                                    R.color.btnColor
                                )
                            )
                            binding.publicProfileDescription.text =
                                providerData.data?.provider_role?.public_description

                            // The verified icon is set only when the flag is true; nothing here
                            // clears it otherwise.
                            if (providerData.data?.provider_role?.isVerified == true)
                                binding.verifiedProvider.setImageResource(R.drawable.verified_icon)

                            binding.jobsDoneTxt.text =
                                providerData.data?.provider_role?.completed_jobs.toString()

                            // A missing distance becomes an empty string, giving just " km".
                            binding.distanceDoneValue.text =
                                (providerData.data?.totalDistance ?: "") + " km"

                            // The euro sign is added only when an earning value is present.
                            if (providerData.data?.provider_role?.total_earning != null)
                                binding.totalAmountTxt.text =
                                    "€" + providerData.data?.provider_role?.total_earning

                            // Pads the pictures to three slots: one picture gives [p0, null,
                            // null], two give [p0, p1, null], three fill every slot, and any other
                            // count, including none or more than three, gives three nulls.
                            providerImagesArray.clear()
                            if (providerData.data?.provider_role!!.pictures?.size == 1) {
                                providerImagesArray.add(providerData.data?.provider_role!!.pictures!![0])
                                providerImagesArray.add(null)
                                providerImagesArray.add(null)
                            } else if (providerData.data?.provider_role!!.pictures?.size == 2) {
                                providerImagesArray.add(providerData.data?.provider_role!!.pictures!![0])
                                providerImagesArray.add(providerData.data?.provider_role!!.pictures!![1])
                                providerImagesArray.add(null)
                            } else if (providerData.data?.provider_role!!.pictures?.size == 3) {
                                providerImagesArray.add(providerData.data?.provider_role!!.pictures!![0])
                                providerImagesArray.add(providerData.data?.provider_role!!.pictures!![1])
                                providerImagesArray.add(providerData.data?.provider_role!!.pictures!![2])
                            } else {
                                providerImagesArray.add(null)
                                providerImagesArray.add(null)
                                providerImagesArray.add(null)
                            }

                            // The adapter is rebuilt on each load over the same list, with both
                            // flags false.
                            providerImageUploadAdapter = UploadProviderImgAdapter(
                                mContext!!,
                                providerImagesArray,
                                false,
                                false
                            )
                            setImageUploadAdapter()
                        } else {
                            // A missing provider_role means there is no provider profile yet, so
                            // the create screen opens instead.
                            startActivity(
                                Intent(
                                    mContext,
                                    CreateProviderFragment::class.java
                                )
                            )
                        }
                    }
                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(mContext!!, error.message.toString())

                    }
                }
            })
    }


    /**
     * Called through the static callback slot after creation, and reloads so the new role fills
     * the screen.
     */
    override fun onCreateProviderSuccess() {
        getProviderDetails()
    }

    /**
     * Registered in init, which runs when the fragment is constructed, so the launcher exists
     * before the fragment is created, as the activity result API requires.
     */
    var providerProfileLuncher: ActivityResultLauncher<Intent>
    init {
        providerProfileLuncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Nothing happens unless providerProfilePicture was set; otherwise the file is
                // previewed and then uploaded.
                providerProfilePicture?.let {
                    binding.providerProfilePicture.setImageURI(Uri.fromFile(it))
                    updateProfilePicture(it)
                }
            }
        }
    }


    //////////// services
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is first passed to EasyImage, whose callback previews and uploads the first
        // picked file. Then request 1099 is handled on its own: the URI is decoded to a bitmap,
        // saved through createImageDir, previewed and uploaded. Any exception in that block is
        // caught, leaving the picture unchanged.
        super.onActivityResult(requestCode, resultCode, data)
        //gallery
        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            mContext as Activity?,
            object : DefaultCallback() {
                override fun onImagesPicked(
                    imageFiles: List<File>,
                    source: EasyImage.ImageSource,
                    type: Int
                ) {
                    Log.d("uri", source.toString())
                    // Only the first picked file is used.
                    binding.providerProfilePicture.setImageURI(Uri.fromFile(imageFiles[0]))
                    updateProfilePicture(imageFiles[0])
                }
            }
        )
        if (requestCode == 1099 && resultCode == RESULT_OK) {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    mContext?.contentResolver,
                    data?.data
                )
                val file = SessionManager.instance.createImageDir(
                    mContext!!,
                    bitmap
                )

                binding.providerProfilePicture.setImageURI(Uri.fromFile(file))
                updateProfilePicture(file)
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Shows a progress bar, rotates the image through rotateImageIfNeeded and uploads it with the
     * provider id cached in providerProfile. Both outcomes dismiss the bar and show a status
     * dialog; the profile is not reloaded afterwards.
     */
    fun updateProfilePicture(imageFile: File) {

        AlertManger.instance.progressBar(mContext!!)
        // A local copy shadows the parameter so the rotated file can replace it.
        var imageFile = imageFile
        imageFile = SessionManager.instance.rotateImageIfNeeded(imageFile)!!


        network.instance.updateProviderProfilePicture(
            mContext!!,
            imageFile,
            providerProfile?.data?.provider_role?.id.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.instance.dismissAlert()

                        AlertManger.instance.statusDailog(mContext!!, "Your profile has been updated.")
                    }
                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(mContext!!, error.message.toString())

                    }
                }
            })
    }
}
