/*
 * Shows favourite user profiles as a grid of cards and opens the public profile of a tapped card.
 * Each bind sizes the card from the screen width, loads the first picture through Glide, fills in
 * the dog and user names, and shows the online mark based on the text in online_before. Tapping a
 * card sets the top-level isFavProfile flag to true and then starts PublicProfileActivity with the
 * user's id. The context passed in must be an Activity, because binding and image loading cast it
 * to one.
 */
package com.braneria.sniffle.Adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ProfileModels.ProfileData
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.RoundedImageView

class FavProfilesAdapter(private val activity: Context, private val profiles:ArrayList<User>)
    : RecyclerView.Adapter<FavProfilesAdapter.ViewHolder>() {
    init {
        // Initializes the SessionManager singleton with the given context once for each adapter
        // constructed, before any row is bound.
        SessionManager.getInstance().initialize(activity)
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dogName: TextView = view.findViewById(R.id.dogName)
        val userName: TextView = view.findViewById(R.id.userName)
        val image: RoundedImageView = view.findViewById(R.id.image)
        val online_status:ImageView=view.findViewById(R.id.online_status)
        val gridFrame:FrameLayout=view.findViewById(R.id.gridFrame)
        val banner_view:ImageView=view.findViewById(R.id.banner_view)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.fav_item_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val displayMetrics = DisplayMetrics()
        (activity as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Each card is as tall as half the screen width, so on a 1080 px wide screen the frame is
        // 540 px high.
        val height: Int = displayMetrics.widthPixels / 2
        viewHolder.gridFrame.layoutParams.height=height

        // Only the first entry of the picture list is loaded, appended to the public storage path;
        // with a null or empty list no load is started.
        if (profiles[position].picture!=null && profiles[position].picture!!.size>0) {
            // DATA caches the downloaded source data on disk, and place_holder is shown until the
            // image arrives.
            Glide.with(activity as Activity)
                .load("https://api.snuffle.app/public/storage/" + profiles[position].picture?.get(0))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(viewHolder.image)
        }
        if (profiles[position].dog != null) {
            val dog: ProfileData? = profiles[position].dog
            // A null dog name or the literal text "null" becomes an empty string, so a dog named
            // Rex of type Beagle shows "Rex Beagle" and a nameless one shows " Beagle".
            val dogName: String = if (dog?.dog_name != null) {
                if (profiles[position].dog?.dog_name != "null"){
                    profiles[position].dog?.dog_name.toString()
                }else{
                    ""
                }
            } else ""
            viewHolder.dogName.text = dogName + ' ' + profiles[position].dog?.dog_type
        }
            // Shown as online when last seen less than a day and at most 5 hours ago
            if (profiles[position].online_before!=null){
                // Expects "<days> ... and <hours> ...", e.g. "0 days and 3 hours" gives days 0 and
                // hours 3, so the status shows. Text without "and", or without a leading number,
                // leaves it hidden.
                var stringTime=profiles[position].online_before
                var stringArray=stringTime?.split("and")
                var days=stringArray?.get(0)
                var hrs=stringArray?.getOrNull(1)
                var daysData=days?.trim().toString().split(" ")
                var hrsData=hrs?.trim().toString().split(" ")
                if ((daysData[0].trim().toIntOrNull() ?: Int.MAX_VALUE)<1 && (hrsData[0].trim().toIntOrNull() ?: Int.MAX_VALUE)<=5){
                    viewHolder.online_status.visibility=View.VISIBLE
                }

            }
        // The listener captures the bind position, so it opens whichever profile sat at that index
        // when the row was bound.
        viewHolder.itemView.setOnClickListener {
            try {
                // Set before the profile screen starts, so code that reads it once the profile
                // opens sees true.
                isFavProfile=true
                activity.startActivity(Intent(activity,PublicProfileActivity::class.java).putExtra("userID",profiles[position].id.toString()))
            }catch (e:Exception){
                Log.d("error",e.message.toString())
            }
        }
        // The user name is set only when present and not the literal text "null".
        if (profiles[position].name!=null && profiles[position].name!="null"){
            viewHolder.userName.text=profiles[position].name
        }

    }

    override fun getItemCount(): Int {
        return profiles.size
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position, and values set during a bind, such as a visible
     * online mark, stay with that row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
/**
 * Top-level flag visible across the package; this file only ever sets it to true, just before a
 * profile opens from a favourites card.
 */
var isFavProfile=false
