/*
 * Binds open walk requests to rows showing the owner's photo and name, pet count, walk type, date
 * and time, the walker's price and the distance. See request stores the row's job in a file-level
 * variable and then starts SeeRequestActivity. Not now sends a rejection to the server and, once
 * that succeeds, removes the row from the list the adapter was given.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.JobStatuses
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.JobsData
import com.braneria.sniffle.ProviderFlow.SeeRequestActivity
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getTimeFormat
import com.braneria.sniffle.databinding.ProviderItemViewBinding

/**
 * The request the walker opened last; SeeRequestActivity shows it on the map.
 */
private var providerJobDetail: JobsData? = null

/**
 * Returns the job stored by the latest See request tap, or null before any tap; each later tap
 * replaces it.
 */
fun getProviderJobDetail(): JobsData? = providerJobDetail

/**
 * The open walk requests near the walker. "See request" opens the request on the map; "Not now"
 * declines it.
 */
class ProviderListAdapter(private val activity: Context, private val jobs: ArrayList<JobsData>) :
    RecyclerView.Adapter<ProviderListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ProviderItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ProviderItemViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val job = jobs[position]
        val binding = viewHolder.binding
        if (!job.user?.picture.isNullOrEmpty()) {
            Glide.with(activity)
                .load("https://api.petcare.example/public/storage/" + job.user?.picture?.get(0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(binding.profileImage)
        } else {
            // Rows are recycled, so clearing cancels any load started for an earlier row, which
            // could otherwise finish into this view after the placeholder is set.
            Glide.with(activity).clear(binding.profileImage)
            binding.profileImage.setImageResource(R.drawable.place_holder)
        }
        // Uses name first, then user_name, and shows nothing when both are null; an empty name is
        // shown as it is.
        binding.userName.text = job.user?.name ?: job.user?.user_name ?: ""
        binding.numberOfPets.text = activity.getString(R.string.label_number_of_dogs, job.no_of_pits, job.pet_type)
        binding.walkType.text = job.duration?.let { SessionManager.instance.walkType(activity, it) } ?: ""
        binding.jobType.text = getDateFormat(job.date_timee.toString()) + " " + getTimeFormat(job.date_timee.toString())
        binding.jobPrice.text = "\u20ac" + (job.totalPriceProvider ?: "")
        // Distance from the walker's last known position; left empty while either end is unknown.
        try {
            // If any of the four coordinates is null, a !! throws and the catch leaves the label
            // empty, so one unknown position does not break the whole bind.
            val distance = SessionManager.instance.productDistance(
                classObjs.instance.lat!!, classObjs.instance.lng!!, job.lat!!, job.lng!!
            )
            // A value below 1000 is shown unchanged with m, for example 850 m; from 1000 up it is
            // divided by 1000 and labelled km.
            binding.jobDistance.text = if (distance < 1000) "$distance m ${activity.getString(R.string.away)}"
            else "${distance / 1000} km ${activity.getString(R.string.away)}"
        } catch (e: Exception) {
            binding.jobDistance.text = ""
        }

        binding.seeRequest.setOnClickListener {
            // The job is stored before startActivity, so it is already in place when the new
            // screen is created.
            providerJobDetail = job
            activity.startActivity(Intent(activity, SeeRequestActivity::class.java))
        }
        binding.notNoww.setOnClickListener {
            declineJob(job)
        }
    }

    override fun getItemCount(): Int {
        return jobs.size
    }

    /**
     * Requires activity to be an Activity, because both callbacks cast it to run their work on the
     * main thread; the progress dialog shown here is closed on either outcome.
     */
    fun declineJob(job: JobsData) {
        AlertManger.instance.progressBarWhiteBackground(activity)
        network.instance.declineJobRequest(activity, job.id.toString(), JobStatuses.REJECTED.value, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                (activity as Activity).runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    // Removes the first row equal to this job under data class equality, then
                    // redraws every row.
                    jobs.remove(job)
                    notifyDataSetChanged()
                }
            }

            override fun onError(error: CError) {
                (activity as Activity).runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    // Shows the server's error text; the row stays in the list.
                    AlertManger.instance.statusDailog(activity, error.message)
                }
            }
        })
    }
}
