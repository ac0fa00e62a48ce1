/*
 * Shows a pet-care provider's public profile, loaded by the "userID" intent extra, and lets the
 * user start booking that provider. onCreate binds the views, registers this activity as the
 * static sheet listener on CreateJobBottomSheet, wires the click handlers and then calls
 * getProviderDetails. On success, the network callback stores the response in the imported
 * providerProfile value, fills the views, and rebuilds the picture grid from providerImagesArray.
 * When the job sheet calls changeSheet, bookNow returns the provider id and displayed name to the
 * caller as RESULT_OK and closes the activity.
 */
package com.braneria.sniffle.ProviderFlow

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.ReviewAdapter
import com.braneria.sniffle.ProviderFlow.Adapters.UploadProviderImgAdapter
import com.braneria.sniffle.ProviderFlow.Fragments.providerProfile
import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.ProviderProfileMainModel
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.CreateJobBottomSheet
import com.braneria.sniffle.R
import com.braneria.sniffle.customviews.ExpandableTextView
import de.hdodenhof.circleimageview.CircleImageView

class ProviderProfile : AppCompatActivity(), ChangeBottomSheet {
    lateinit var backBtn: ImageView
    lateinit var distanceDoneValue: TextView
    lateinit var totalAmountTxt: TextView
    lateinit var publicProfileDescription: ExpandableTextView
    lateinit var reviewRV: RecyclerView
    lateinit var jobsDoneTxt: TextView
    lateinit var ratingBar: RatingBar
    lateinit var providerProfilePicture: CircleImageView
    lateinit var btnBookNow: MaterialButton
    lateinit var createJobContainer: FrameLayout
    lateinit var providerName: TextView
    /**
     * Assigned near the end of onCreate, after the click listeners are set; no click can run
     * before onCreate returns, so the Book Now handler sees a non-null behavior.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var userID: String? = null
    var userName: String? = null
    /**
     * Holds at most three picture paths; it is cleared and refilled on every successful load and
     * handed to the grid adapter.
     */
    private var providerImagesArray = ArrayList<String?>()


    lateinit var providerImagesRV: RecyclerView
    lateinit var createJobBottomSheet: CreateJobBottomSheet
    private lateinit var providerImageUploadAdapter: UploadProviderImgAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.provider_public_profile)

        backBtn = findViewById(R.id.backBtn)
        providerProfilePicture = findViewById(R.id.providerProfilePicture)
        reviewRV = findViewById(R.id.reviewRV)
        ratingBar = findViewById(R.id.ratingBar)
        jobsDoneTxt = findViewById(R.id.jobsDoneTxt)
        distanceDoneValue = findViewById(R.id.distanceDoneValue)
        totalAmountTxt = findViewById(R.id.totalAmountTxt)
        publicProfileDescription = findViewById(R.id.publicProfileDescription)
        providerName = findViewById(R.id.providerName)
        providerImagesRV = findViewById(R.id.providerImagesRV)
        btnBookNow = findViewById(R.id.btnBookNow)
        createJobContainer = findViewById(R.id.createJobContainer)


        // Stays null if the caller did not pass the extra, and getProviderDetails then sends no
        // request.
        userID = intent.getStringExtra("userID")
        SessionManager.getInstance().initialize(this)
        // Static hook through which the sheet reaches changeSheet; it must be set before the sheet
        // is shown or the booking result is never returned.
        CreateJobBottomSheet.setCreatedJobListBottomSheet = this

        createJobBottomSheet = CreateJobBottomSheet()

        providerProfilePicture.setOnClickListener {
            val intent = Intent(this, LostPetDetailsActivity::class.java)
            intent.putExtra("isFromChat", false)
            intent.putExtra("isFromServer", true)
            // Filled only by a successful getProviderDetails, so a tap before the profile loads
            // passes just the storage base URL.
            val data = providerProfile
            val null_or_url =
                data?.data?.`provider_role`?.profile_picture
            // A stored path such as "p/a.jpg" becomes the storage base URL followed by "p/a.jpg".
            if (null_or_url != null) {
                intent.putExtra("imageUrl", "https://api.petcare-backend.example/public/storage/" + null_or_url)
            } else {
                intent.putExtra("imageUrl", "https://api.petcare-backend.example/public/storage/")


            }
            startActivity(intent)
        }

        btnBookNow.setOnClickListener {
            createJobContainer.visibility = View.VISIBLE
            // replaceFragment skips the swap when a CreateJobBottomSheet is already in the
            // container, so repeated taps reuse the same fragment.
            replaceFragment(createJobBottomSheet, R.id.createJobContainer)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        }



        backBtn.setOnClickListener {
            finish()
        }


        bottomSheetBehavior = BottomSheetBehavior.from(createJobContainer)

        getProviderDetails()
    }

    /**
     * Replaces the fragment in containerId only when the container is empty or holds a different
     * class; matching is by class, not by instance. commitAllowingStateLoss lets the commit go
     * through after the state has been saved, but such a change can be lost if the activity is
     * recreated. Any exception is logged and ignored.
     */
    fun replaceFragment(fragment: Fragment, containerId: Int) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            val currentFragment = supportFragmentManager.findFragmentById(containerId)
            if (currentFragment == null || currentFragment.javaClass != fragment.javaClass) {
                Log.d("FragmentStatus", "Replacing fragment: ${fragment.javaClass.simpleName}")
                transaction.replace(containerId, fragment, fragment.tag)
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.e("FragmentReplace", "Error replacing fragment: ${e.message}")
        }
    }


    /**
     * Shows the progress overlay first; the success and error callbacks both dismiss it on the UI
     * thread before touching any views.
     */
    fun getProviderDetails() {
        AlertManger.getInstance().progressBarWhiteBackground(this)

        userID?.let {
            network.getInstance().getProviderProfileDetails(this, it, object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread {

                        AlertManger.getInstance().dismissAlert()
                        // The success payload must be a ProviderProfileMainModel; any other type
                        // throws ClassCastException here.
                        val profile = data as ProviderProfileMainModel
                        providerProfile = profile

                        if (profile.data != null) {

                            reviewRV.layoutManager =
                                androidx.recyclerview.widget.LinearLayoutManager(
                                    this@ProviderProfile,
                                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            // Null when latest_reviews is null, which leaves the review list
                            // without an adapter and empty.
                            val reviewAdapter =
                                profile.data?.`provider_role`?.latest_reviews?.let { it1 ->
                                    ReviewAdapter(
                                        this@ProviderProfile,
                                        it1
                                    )
                                }
                            reviewRV.adapter = reviewAdapter

                            profile.data?.`provider_role`?.average_rating?.let { rating ->
                                ratingBar.rating = rating.toFloat()
                            }

                            // A null completed_jobs is shown as the text "null", because toString
                            // is called on a nullable value.
                            jobsDoneTxt.text =
                                profile.data?.`provider_role`?.completed_jobs.toString()

                            val pictureUrl = profile.data?.`provider_role`?.profile_picture

                            // A null profile_picture is joined to the base URL as "null", so Glide
                            // requests that path and shows the placeholder while it loads.
                            Glide.with(this@ProviderProfile).load(
                                "https://api.petcare-backend.example/public/storage/" + pictureUrl
                            ).diskCacheStrategy(
                                DiskCacheStrategy.DATA
                            ).placeholder(R.drawable.place_holder).into(providerProfilePicture)

                            val first_name = profile.data?.`provider_role`?.first_name
                            val last_name = profile.data?.`provider_role`?.last_name

                            // Missing name parts are shown as "null", for example "null Smith".
                            providerName.text = "$first_name $last_name"

                            // A missing totalDistance is shown as just " km".
                            distanceDoneValue.text = (profile.data?.totalDistance ?: "") + " km"

                            // When total_earning is null the amount text keeps its layout value.
                            profile.data?.`provider_role`?.total_earning?.let { totalEarning ->
                                totalAmountTxt.text = "€" + totalEarning
                            }

                            // Collapsed to two lines with a "See More" link; the click listener
                            // below toggles it with a 500 ms animation.
                            publicProfileDescription.setDuration(500L)
                                .setCustomMoreText("See More")
                                .setVisibleLines(2)
                                .setIsExpanded(false)
                                .setEllipsizedTextColor(
                                    ContextCompat.getColor(this@ProviderProfile, R.color.btnColor)
                                )

                            // Uses plain let without a safe call, so a null description is passed
                            // straight to setText.
                            profile.data?.`provider_role`?.public_description.let { description ->
                                publicProfileDescription.setText(description)
                            }

                            publicProfileDescription.setOnClickListener { publicProfileDescription.toggle() }


                            providerImagesArray.clear()
                            val images = profile.data?.`provider_role`?.pictures

                            // Copies pictures only when the list has one, two or three entries; an
                            // empty, null or longer list (for example four pictures) leaves the
                            // grid empty.
                            if (images?.size == 1) {
                                providerImagesArray.add(images[0])
                            } else if (images?.size == 2) {
                                providerImagesArray.add(images[0])
                                providerImagesArray.add(images[1])
                            } else if (images?.size == 3) {
                                providerImagesArray.add(images[0])
                                providerImagesArray.add(images[1])
                                providerImagesArray.add(images[2])
                            }

                            providerImageUploadAdapter =
                                UploadProviderImgAdapter(
                                    this@ProviderProfile,
                                    providerImagesArray,
                                    false,
                                    true
                                )
                            // Must run after providerImageUploadAdapter is assigned above; calling
                            // it earlier would hit an uninitialized lateinit.
                            setImageUploadAdapter()


                        }

                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance()
                            .statusDailog(this@ProviderProfile, error.message.toString())
                    }

                }

            })
        }
    }

    /**
     * Lays the pictures out in a three-column grid, so the at most three pictures fill one row.
     */
    fun setImageUploadAdapter() {
        providerImagesRV.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(this, 3)
        providerImagesRV.adapter = providerImageUploadAdapter

    }

    /**
     * Returns the provider to the calling activity. The name is read from the view, so it is
     * whatever the profile load put there, or the layout default if the load has not finished.
     */
    fun bookNow() {
        val resultIntent = Intent()
        resultIntent.putExtra("api.REQ_BOOK_NOW.app", userID)
        resultIntent.putExtra("api.REQ_BOOK_NOW_NAME.app", providerName.text.toString())
        setResult(RESULT_OK, resultIntent)
        finish()


    }

    /**
     * Ignores both arguments; every call from the job sheet ends this activity with a booking
     * result.
     */
    override fun changeSheet(location: String?, fragment: Fragment?) {

        Log.i("devlog", "devlog change changeSheet")
        bookNow()

    }

    /**
     * Throws NotImplementedError if the sheet ever calls it.
     */
    override fun showLocation() {
        TODO("Not yet implemented")
    }
}
