/*
 * Shows nearby walkers in a RecyclerView list, one row per provider, and reports which walker was
 * tapped. The adapter is a ListAdapter, so callers hand it a new list and ProviderDiffCallback
 * decides which rows change. When a row is bound, it loads the profile picture from the server's
 * storage path and builds a styled line from the walker's name, rating and completed-job count. It
 * sets the distance text and passes the walker's id, as a string, to the onClick callback when the
 * row is tapped.
 */
package com.braneria.sniffle.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.bold
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braneria.sniffle.ProviderFlow.Models.GetAllProvidersModel.Provider
import com.braneria.sniffle.R
import de.hdodenhof.circleimageview.CircleImageView

class AvailableWalkerAdapter(
    private val activity: Context,
    private val onClick: (String) -> Unit
) : ListAdapter<Provider, AvailableWalkerAdapter.ViewHolder>(ProviderDiffCallback()) {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageProfile = view.findViewById<CircleImageView>(R.id.profileImage)
        val walkerName = view.findViewById<TextView>(R.id.walkerName)
        val tvDistance = view.findViewById<TextView>(R.id.tvDistance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_available_walker, parent, false)
        return ViewHolder(view)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val walker = getItem(position)
        val imageUrl = "https://api.walkies.example/public/storage/${walker.provider_role.profile_picture}"
        Glide.with(activity).load(imageUrl).into(holder.imageProfile)

        // A missing or non-numeric count parses to null, so the suffix is left out; for example
        // "12" gives " (12)", while "0" or "abc" gives an empty suffix.
        val completedJobs = walker.provider_role.completedJobs?.toIntOrNull()

        val walkerText = if (completedJobs != null && completedJobs > 0) {
            " (${walker.provider_role.completedJobs ?: ""})"
        } else {
            ""
        }


        // Name and rating are bold spans, with plain separator text between them, so "Sam", "4.8"
        // and 12 jobs read as Sam • ⭐ 4.8 (12); missing values become empty text rather than
        // "null".
        val builder = SpannableStringBuilder()
            .bold { append(walker.provider_role.first_name ?: "") }
            .append(" • ⭐ ")
            .bold { append(walker.provider_role.averageRating ?: "") }
            .append(walkerText)

        holder.walkerName.text = builder
        holder.tvDistance.text = walker.distanceInMi ?: ""



        // The listener captures the walker from this bind, so a recycled row reports the provider
        // it currently shows.
        holder.itemView.setOnClickListener {
            onClick.invoke(walker.id.toString())
        }
    }
}
