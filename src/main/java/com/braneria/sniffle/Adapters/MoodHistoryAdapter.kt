/*
 * Binds a list of User records into mood_list_view rows that show a photo, pet and user names, the
 * request time, an online dot and a mood icon, and opens UsersDetailsActivity for a tapped row.
 * onBindViewHolder reads each User's picture, dog, name, online_before and mood_request_to_me
 * fields, and SessionManager helpers turn timestamps into text. The adapter keeps the caller's
 * ArrayList itself, so addMoodData appends to that same list and reports only the inserted range.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.UsersDetailsActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.RoundedImageView
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.squareup.picasso.Picasso

class MoodHistoryAdapter(private val activity: Context, val moodsRequestsArray:ArrayList<User>) :
    RecyclerView.Adapter<MoodHistoryAdapter.ViewHolder>() {

    /**
     * Returning the position gives every row its own view type, so RecyclerView keeps a separate
     * holder pool per position instead of handing one row's holder to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are just positions, so they name a slot in the list rather than a particular User.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val vhItem = inflater.inflate(R.layout.mood_list_view, viewGroup, false)

        return ViewHolder(vhItem)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Only the first entry of picture is loaded, appended to a fixed storage base URL. The
        // placeholder shows while loading and on error, and a null or empty list leaves the image
        // view as it was inflated.
        if(moodsRequestsArray[position].picture !=null){
            if(moodsRequestsArray[position].picture!!.size>0) {
                Picasso.get().load("https://api.moodapp.example/public/storage/" + moodsRequestsArray[position].picture!![0])
                    .placeholder(R.drawable.place_holder).error(R.drawable.place_holder)
                    .into(viewHolder.profile_image)
            }
        }
        if(moodsRequestsArray[position].dog!=null) {
            viewHolder.petName.text = moodsRequestsArray[position].dog?.dog_name
            viewHolder.petName.visibility=View.VISIBLE
        }

        if(moodsRequestsArray[position].name!=null){
            viewHolder.userName.visibility=View.VISIBLE
            viewHolder.userName.text=moodsRequestsArray[position].name

        }
      // When the chat-style time text for created_at is empty, the raw timestamp is shown through
      // getDateTimeFormat instead; otherwise that text is used, and it is computed again in the
      // else branch.
      if( SessionManager.getInstance().covertChatTimeToText(activity,moodsRequestsArray[position].mood_request_to_me?.created_at)?.equals("")!!){
          viewHolder.lastMsgTime.text=moodsRequestsArray[position].mood_request_to_me?.created_at?.getDateTimeFormat()
      }else{
          viewHolder.lastMsgTime.text= SessionManager.getInstance().covertChatTimeToText(activity,moodsRequestsArray[position].mood_request_to_me?.created_at)
      }
        // onlineTime gets the relative text for the same created_at, passed in as a string.
        viewHolder.onlineTime.text= SessionManager.getInstance().covertTimeToText(activity,moodsRequestsArray[position].mood_request_to_me?.created_at.toString())
        if(moodsRequestsArray[position].online_before!=null){
            val onlineBefore=moodsRequestsArray[position].online_before
            // online_before must read like "0 hours and 3 minutes": split on "and", the first
            // token of each part is parsed. Without "and", or with a non-numeric token, the dot
            // stays hidden.
            val listOfOnlineBefore=onlineBefore!!.split("and")
            val listMinutes=listOfOnlineBefore[0].trim().split(" ")
            // The trim is needed because the text after "and" starts with a space; split
            // untrimmed, " 3 minutes" gives "" as its first token, which fails to parse and keeps
            // the dot hidden.
            val listSecond=listOfOnlineBefore.getOrElse(1) { "" }.trim().split(" ")
            // Online means under 1 hour and under 5 minutes, e.g. "0 hours and 3 minutes" shows
            // the dot.
            if((listMinutes[0].trim().toIntOrNull() ?: Int.MAX_VALUE)<1 && (listSecond[0].trim().toIntOrNull() ?: Int.MAX_VALUE)<5){
                viewHolder.online_status.visibility=View.VISIBLE
            }

        }
        // Mood ids 10, 7, 8 and 9 pick the ic_stay_mode, ic_snuffle_mode, ic_play_mode and
        // ic_walk_mode backgrounds, and the image drawable is cleared first so the background
        // shows. Any other id, or no request at all, leaves moodType as it was.
        if(moodsRequestsArray[position].mood_request_to_me!=null&&moodsRequestsArray[position].mood_request_to_me?.mood_id==10){
            viewHolder.moodType.setImageDrawable(null)
            viewHolder.moodType.setBackgroundResource(R.drawable.ic_stay_mode)
        }else if(moodsRequestsArray[position].mood_request_to_me?.mood_id==7){
            viewHolder.moodType.setImageDrawable(null)
            viewHolder.moodType.setBackgroundResource(R.drawable.ic_snuffle_mode)
        }else if(moodsRequestsArray[position].mood_request_to_me?.mood_id==8){
            viewHolder.moodType.setImageDrawable(null)
            viewHolder.moodType.setBackgroundResource(R.drawable.ic_play_mode)
        }else if(moodsRequestsArray[position].mood_request_to_me?.mood_id==9){
            viewHolder.moodType.setImageDrawable(null)
            viewHolder.moodType.setBackgroundResource(R.drawable.ic_walk_mode)
        }


        // The listener captures the position from this bind. It wraps the tapped User in a
        // one-item list sent as the "profiles" extra and saves the position under
        // "profilePosition" in SessionManager before it starts the details screen. Any exception
        // is logged and not rethrown.
        viewHolder.itemView.setOnClickListener(View.OnClickListener { view: View? ->
            try {
                val singleProfileStack=ArrayList<User>()
                singleProfileStack.add(moodsRequestsArray[position])
                SessionManager.getInstance().setStrings(activity,"profilePosition",position.toString())
                val profileDetailsScreen = Intent(activity, UsersDetailsActivity::class.java)
                profileDetailsScreen.putExtra("profiles", singleProfileStack)
                activity.startActivity(profileDetailsScreen)
            } catch (e: java.lang.Exception) {
                Log.d("error", e.message.toString())
            }
        })
    }

    override fun getItemCount(): Int {
        return moodsRequestsArray.size
    }
    /**
     * Looks up every row view once per holder, so binding does not search the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val online_status:ImageView = view.findViewById(R.id.online_status)
            val profile_image:RoundedImageView = view.findViewById(R.id.profile_image)
            val userName:TextView = view.findViewById(R.id.userName)
            val distance:TextView = view.findViewById(R.id.distance)
            val onlineTime:TextView = view.findViewById(R.id.onlineTime)
            val petName:TextView = view.findViewById(R.id.petName)
            val moodType:ImageView = view.findViewById(R.id.moodType)
            val lastMsgTime:TextView = view.findViewById(R.id.lastMsgTime)
	}

    /**
     * Appends to the shared list and notifies only the new range, which starts at the old size.
     * With 10 rows and 5 new items, positions 10 to 14 are reported as inserted; an empty list
     * reports a zero-length range.
     */
    fun addMoodData(listItems: ArrayList<User>){
        val size = moodsRequestsArray.size
        moodsRequestsArray.addAll(listItems)
        notifyItemRangeInserted(size, listItems.size)

    }
}
