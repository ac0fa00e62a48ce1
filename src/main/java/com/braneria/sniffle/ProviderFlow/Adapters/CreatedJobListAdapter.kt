/*
 * Shows each provider interested in the user's current job as a list row with photo, rating, name
 * with distance and the job price, and wires the row's buttons to network calls and other screens.
 * Rows are built from two sources: the provider list passed in, and the shared
 * currentJobResponseData for the job itself, so both must be set before binding. The
 * not-interested button, and the confirm button once isCardAdded is true, both go through
 * rejectJob. On success, rejectJob hands a loader sheet to the listener held in the companion
 * object. The confirm button writes interestedProviderId before it branches, so the id is set
 * whichever branch runs.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RatingBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.Interested_users
import com.braneria.sniffle.ProviderFlow.PaymentCardUIActivity
import com.braneria.sniffle.ProviderFlow.isCardAdded
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.ProviderFlow.ProviderProfile
import com.braneria.sniffle.R
import com.braneria.sniffle.presentation.CreateJobMapFragment
import com.braneria.sniffle.presentation.currentJobResponseData
import com.braneria.sniffle.presentation.interestedProviderId

import de.hdodenhof.circleimageview.CircleImageView

/**
 * rejectJob casts the context to Activity, so an Activity must be passed in; a plain Context would
 * make that cast throw inside the network callbacks.
 */
class CreatedJobListAdapter(private val activity: Context, private val insterestedProviders: ArrayList<Interested_users>):
    RecyclerView.Adapter<CreatedJobListAdapter.ViewHolder>() {

    /**
     * Looks up each row view once per inflated row, so binding does not repeat findViewById calls.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val userProfileImage = view.findViewById<CircleImageView>(R.id.userProfileImage)
        val jobRequesterName = view.findViewById<TextView>(R.id.jobRequesterName)
        val instructionDes = view.findViewById<TextView>(R.id.instructionDes)
        val jobPrice = view.findViewById<TextView>(R.id.jobPrice)
        val notInterested = view.findViewById<TextView>(R.id.notInterested)
        val newProfile = view.findViewById<TextView>(R.id.newProfile)
        val confirmAndPay = view.findViewById<TextView>(R.id.confirmAndPay)
        val providerRating = view.findViewById<RatingBar>(R.id.providerRating)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.created_job_requests_item_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return insterestedProviders.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Appends the stored picture path to the storage base address and caches the source data
        // on disk, showing a placeholder while it loads; rows with no picture path skip the load.
        if (insterestedProviders[position].provider_role.profile_picture != null) {
            Glide.with(activity).load("https://api.petcare.example/public/storage/" + insterestedProviders[position].provider_role.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.place_holder)
                .into(viewHolder.userProfileImage)
        }

        // The null check makes the !! below hold; the RatingBar needs a Float, so the value is
        // converted.
        if (insterestedProviders[position].provider_role.average_rating != null) {
            viewHolder.providerRating.rating = insterestedProviders[position].provider_role.average_rating!!.toFloat()
        }
        // The plain name is written first; the distance block below replaces it when every
        // coordinate is present.
        viewHolder.jobRequesterName.text = insterestedProviders[position].provider_role.first_name + " " + insterestedProviders[position].provider_role.last_name
        // The price is the current job's user total, so every row shows the same amount.
        viewHolder.jobPrice.text = "\u20ac" + currentJobResponseData?.data?.totalPriceUser

        // The job's lat/lng and the provider's lat/lng all use !!, so any missing coordinate
        // throws and the catch below keeps the plain name.
        try {
            val distance = SessionManager.getInstance().
            productDistance(currentJobResponseData?.data?.lat!!,
                currentJobResponseData?.data?.lng!!,
                insterestedProviders[position].lat!!,
                insterestedProviders[position].lng!!)

            // Under 1000 the value is shown in metres, e.g. 850 gives "(850 m ...)"; from 1000 up
            // it is divided by 1000 and shown in km, e.g. 2500 becomes 2500 / 1000.
            if (distance < 1000) {
                viewHolder.jobRequesterName.text = insterestedProviders[position].provider_role.first_name + " " + insterestedProviders[position].provider_role.last_name + " " + "(" + distance + " m " + activity.getString(R.string.away) + ")"
            } else {
                val dist = distance / 1000
                viewHolder.jobRequesterName.text = insterestedProviders[position].provider_role.first_name + " " + insterestedProviders[position].provider_role.last_name + " " + "(" + dist + " km " + activity.getString(R.string.away) + ")"
            }

        } catch (e: Exception) {
            // Fallback when the distance cannot be computed: name only, with no distance suffix.
            viewHolder.jobRequesterName.text = insterestedProviders[position].provider_role.first_name + " " + insterestedProviders[position].provider_role.last_name
        }

        viewHolder.notInterested.setOnClickListener {
            // Sends the current job id and this provider's id as strings; the listener captures
            // the position it was bound at.
            rejectJob(currentJobResponseData?.data?.id.toString(), insterestedProviders[position].id.toString())
        }

        viewHolder.confirmAndPay.setOnClickListener {
            // Set before the card check so the chosen provider id is recorded in both branches.
            interestedProviderId = insterestedProviders[position].id

            // With no card recorded, opens the card screen and sends nothing; with a card, sends
            // the request and clears the flag, so the next confirm checks for a card again.
            if (!isCardAdded) {
                activity.startActivity(Intent(activity, PaymentCardUIActivity::class.java))
            } else {
                rejectJob(currentJobResponseData?.data?.id.toString(), insterestedProviders[position].id.toString())

                isCardAdded = false
            }
        }

        // Opens the image viewer with the same flags and URL rules as the dialog's image option in
        // viewSelectionAlert.
        viewHolder.userProfileImage.setOnClickListener {
            val intent = Intent(activity, LostPetDetailsActivity::class.java)
            intent.putExtra("isFromChat", false)
            intent.putExtra("isFromServer", true)

            if (insterestedProviders[position].provider_role.profile_picture != null) {
                intent.putExtra("imageUrl", "https://api.petcare.example/public/storage/" + insterestedProviders[position].provider_role.profile_picture)
            } else {
                // Without a picture path, only the storage base address is passed.
                intent.putExtra("imageUrl", "https://api.petcare.example/public/storage/")
            }
            activity.startActivity(intent)
        }

        // Opens the provider profile screen, passing the provider id as a string under "userID".
        viewHolder.newProfile.setOnClickListener {
            val intent = Intent(activity, ProviderProfile::class.java)
            intent.putExtra("userID", insterestedProviders[position].id.toString())
            activity.startActivity(intent)
        }
    }


    /**
     * Builds an untitled full-width dialog offering to view the provider's public profile or
     * picture; each option starts its screen and then dismisses the dialog.
     */
    fun viewSelectionAlert(interestedUsers: Interested_users) {
        val alertDialog = Dialog(activity)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside touches leave it open; only the three
        // buttons close it.
        alertDialog.setCancelable(false)
        alertDialog.setContentView(R.layout.view_selection_alert)
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val viewImage = alertDialog.findViewById<TextView>(R.id.viewImage)
        val viewProfile = alertDialog.findViewById<TextView>(R.id.viewProfile)
        val cancel = alertDialog.findViewById<TextView>(R.id.cancel)

        cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        viewProfile.setOnClickListener {
            val intent = Intent(activity, PublicProfileActivity::class.java)
            intent.putExtra("userID", interestedUsers.id.toString())
            activity.startActivity(intent)
            alertDialog.dismiss()
        }

        viewImage.setOnClickListener {
            val intent = Intent(activity, LostPetDetailsActivity::class.java)
            intent.putExtra("isFromChat", false)
            intent.putExtra("isFromServer", true)

            if (interestedUsers.provider_role.profile_picture != null) {
                intent.putExtra("imageUrl", "https://api.petcare.example/public/storage/" + interestedUsers.provider_role.profile_picture)
            } else {
                intent.putExtra("imageUrl", "https://api.petcare.example/public/storage/")
            }
            activity.startActivity(intent)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position reports its own view type, so holders are not shared between positions;
     * onCreateViewHolder ignores the type and inflates the same layout each time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Shows a progress overlay, then sends the job and user ids with the status
     * "rejected_by_user"; both callbacks switch to the UI thread before touching views.
     */
    fun rejectJob(jobId: String, userId: String) {
        AlertManger.getInstance().progressBarWhiteBackground(activity)
        network.getInstance().confirmAndPay(activity, "rejected_by_user", jobId, userId, "", "", object : CallBackListiner {
            override fun onSuccess(data: Any) {
                (activity as Activity).runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    // Only runs when a listener has been set in the companion object; it replaces
                    // the current sheet with CreateJobMapFragment's loader sheet.
                    setJobDetailsBottomSheet?.changeSheet("", CreateJobMapFragment.loaderBottomSheet as Fragment)
                }
            }

            // On failure the overlay is dismissed and the bottom sheet is left unchanged.
            override fun onError(error: CError) {
                (activity as Activity).runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                }
            }
        })
    }

    companion object {
        /**
         * Shared by every adapter instance; it must be assigned before a request succeeds, or the
         * sheet change in rejectJob is skipped.
         */
        var setJobDetailsBottomSheet: ChangeBottomSheet? = null
    }
}
