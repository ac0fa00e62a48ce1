/*
 * Lets the user rate the person attached to the current job and write a review, then reports it to
 * the server. When the view is created, it reads the interested user from the shared
 * currentJobResponseData, which must already hold that user. If that user has a picture, it is
 * loaded into the round profile image. Submitting needs non-empty review text. The rating is sent
 * as a whole number, defaulting to 3 when no stars are set. A progress overlay covers the request
 * and is dismissed in both callbacks. On success the companion listener's showLocation is called
 * and the shared job data is cleared.
 */
package com.braneria.sniffle.ProviderFlow.create_job

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.R
import com.braneria.sniffle.presentation.currentJobResponseData

import de.hdodenhof.circleimageview.CircleImageView

class RateAndReviewBottomSheet : Fragment() {

    /**
     * Set in onAttach and used for toasts, alerts and the network call.
     */
    lateinit var mContext: Context
    lateinit var profileImage: CircleImageView
    lateinit var ratingBar: RatingBar
    lateinit var reviewEdt: EditText
    lateinit var rateUser: MaterialButton
    companion object{
        /**
         * Shared by every instance and assigned by the host; on a successful rating its
         * showLocation is called if it is set.
         */
        var completeJobCallBacks: ChangeBottomSheet?=null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.rate_and_review_provider, container , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        //initialize views
        profileImage = view.findViewById(R.id.userProfileImage)
        ratingBar = view.findViewById(R.id.ratingBar)
        reviewEdt = view.findViewById(R.id.reviewEdt)
        rateUser = view.findViewById(R.id.rateUser)

        //get the interested user from the current job data

        val response = currentJobResponseData?.data?.interested_users!!

        //Handle data into views

        if(response.provider_role.profile_picture!=null) {

            // Only runs when a picture path exists; the path is appended to the storage base
            // address, the placeholder shows while loading, and DATA caches the downloaded source
            // on disk.
            Glide.with(this)
                .load("https://api.backend.example/public/storage/" + response.provider_role.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(profileImage)
        }

    //Submit the rating and review
        rateUser.setOnClickListener {
            // The star value is truncated, so 3.5 stars becomes "3" and 4.9 becomes "4".
            var rating = ratingBar.rating.toInt().toString()
            // Zero stars, for example when the bar was never touched, is sent as "3" instead of
            // "0".
            if(ratingBar.rating.toInt()==0){
                rating = "3"
            }

            // Only a completely empty text is rejected; text made only of spaces passes this
            // check.
            if (reviewEdt.text.toString().isEmpty())
            {
                Toast.makeText(mContext,"Please type review.",Toast.LENGTH_LONG).show()
            }
            else
            {
                rateAndReviewUser(rating,reviewEdt.text.toString())
            }
        }
    }

    fun rateAndReviewUser(rating: String, review: String) {
        // Shown before the call and dismissed in both callbacks.
        AlertManger.getInstance().progressBarWhiteBackground(mContext)
        // Sends the job id and the interested user's id as strings, along with the already
        // formatted rating and the review text.
        network.getInstance().rateAndReview(mContext,"review_and_rate_by_user",currentJobResponseData?.data?.id.toString(),
            currentJobResponseData?.data?.interested_users!!.id.toString(),
            rating,review,object :CallBackListiner
        {
            override fun onSuccess(data: Any) {
                // With the fragment detached, activity is null and none of these UI steps run,
                // including dismissing the progress overlay.
                activity?.runOnUiThread{
                    AlertManger.getInstance().dismissAlert()
                    AlertManger.getInstance().statusDailog(mContext,"Thank you for your feedback")
                     completeJobCallBacks?.showLocation()
                    // Clearing the shared job data means later reads of currentJobResponseData
                    // find no current job.
                    currentJobResponseData = null

                }
            }

            override fun onError(error: CError) {
                // On failure the overlay is removed, no message is shown, and the user can submit
                // again.
                activity?.runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                }
            }

        })
    }


}
