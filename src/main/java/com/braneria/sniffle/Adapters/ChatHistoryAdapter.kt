/*
 * Binds a list of User records to chat-list rows: photo, user and pet names, last-seen text, a
 * last-message preview with its time, an online dot and an unread badge. The adapter keeps the
 * list it was given and grows it in place through addData. Times come from parsing online_before
 * and from SessionManager's converter. Taps on the photo, taps on the row and long presses go to
 * the ChatHistoryDelegate held in chatAgoraDelegate.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Interfaces.ChatHistoryDelegate
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.Utils.RoundedImageView

class ChatHistoryAdapter(
    private val activity: Context, private val chatRequestsArray: ArrayList<User>
) : RecyclerView.Adapter<ChatHistoryAdapter.ViewHolder>() {

    /**
     * With no delegate set, every tap and long press is ignored.
     */
    var chatAgoraDelegate: ChatHistoryDelegate? = null

    /**
     * Notifies only the appended range: with 10 rows and 5 new users, positions 10 to 14 are
     * inserted and the old rows are not rebound.
     */
    fun addData(listItems: ArrayList<User>) {
        val size: Int = chatRequestsArray.size
        chatRequestsArray.addAll(listItems)
        notifyItemRangeInserted(size, listItems.size)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val online_status: ImageView = view.findViewById(R.id.online_status)
        val profile_image: RoundedImageView = view.findViewById(R.id.profile_image)
        val userName: TextView = view.findViewById(R.id.userName)
        val distance: TextView = view.findViewById(R.id.distance)
        val onlineTime: TextView = view.findViewById(R.id.onlineTime)
        val petName: TextView = view.findViewById(R.id.petName)
        val lastMsgTime: TextView = view.findViewById(R.id.lastMsgTime)
        val latestMsgCount: TextView = view.findViewById(R.id.latestMsgCount)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.chat_list_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Only the first picture path is loaded, and DATA caches the downloaded source; a null or
        // empty list leaves the image as it is.
        if (chatRequestsArray[position].picture != null) {
            if (chatRequestsArray[position].picture!!.size > 0) {
                Glide.with(activity).load("https://api.app.example/public/storage/" + chatRequestsArray[position].picture!![0]).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.place_holder).into(viewHolder.profile_image)
            }

        }
        if (chatRequestsArray[position].dog != null) {
            viewHolder.petName.text = chatRequestsArray[position].dog?.dog_name
            viewHolder.petName.visibility = View.VISIBLE
        }
        if (chatRequestsArray[position].name != null) {
            viewHolder.userName.visibility = View.VISIBLE
            viewHolder.userName.text = chatRequestsArray[position].name
        }
        if (chatRequestsArray[position].online_before != null) {
            val ago_time: String = chatRequestsArray[position].online_before!!
            // Reads tokens by index: '0 hours and 12 minutes' starts with 0, so it shows the
            // fourth token as '12 min ago', while a first number of 2 shows '2h ago'.
            val time = ago_time.split(" ").toTypedArray()
            if (time[0].toInt() == 0) viewHolder.onlineTime.text = time[3] + " min " + activity.getString(
                R.string.ago
            ) else viewHolder.onlineTime.text = time[0] + "h " + activity.getString(R.string.ago)
        }

        val msgType = chatRequestsArray[position].last_message?.msg_type.toString().lowercase()
        if (msgType == "text") {
            viewHolder.distance.text =
                activity.getString(R.string.last_message) + " " + chatRequestsArray[position].last_message?.message
        } else {
            // Compares the raw type, not the lowercased one, so only exactly location gets this
            // symbol; other types and a missing message get the other one.
            if (chatRequestsArray[position].last_message?.msg_type.toString() == "location") viewHolder.distance.text =
                activity.getString(R.string.last_message) + " \uD83D\uDCCD"
            else viewHolder.distance.text =
                activity.getString(R.string.last_message) + " \uD83D\uDCF8"
        }

        // A row without a last message gets no time: "" is no date, so the label stays empty.
        val msgTime = SessionManager.getInstance().covertChatTimeToText(
            activity,
            chatRequestsArray[position].last_message?.created_at ?: ""
        )
        // When the converter returns empty text, the label falls back to getDateTimeFormat on the
        // raw timestamp.
        if (msgTime?.equals("")!!) viewHolder.lastMsgTime.text =
            chatRequestsArray[position].last_message?.created_at?.getDateTimeFormat()
        else {
            // Runs the converter again on the same input and shows its result.
            val msg_Time = SessionManager.getInstance().covertChatTimeToText(
                activity,
                chatRequestsArray[position].last_message?.created_at ?: ""
            )
            viewHolder.lastMsgTime.text = msg_Time
        }

        // Show the online indicator when last seen under an hour and at most five minutes ago
        if (chatRequestsArray[position].online_before != null) {
            val ago_time = chatRequestsArray[position].online_before!!
            // '0 hours and 3 minutes' gives 0 and 3, so the dot shows; with 7 minutes, or with 1
            // hour, it does not. A missing or non-numeric part counts as Int.MAX_VALUE, and this
            // branch never hides the dot.
            val time = ago_time.split("and").toTypedArray()
            val length = time[0].trim().toString().split(" ").toTypedArray()
            val timeAgo = time.getOrElse(1) { "" }.trim().split(" ").toTypedArray()
            if ((length[0].trim().toIntOrNull() ?: Int.MAX_VALUE) < 1 && (timeAgo[0].trim().toIntOrNull() ?: Int.MAX_VALUE) <= 5) {
                viewHolder.online_status.visibility = View.VISIBLE
            }
        }

        // Zero hides the badge with GONE, so it takes no room in the row.
        if (chatRequestsArray[position].unread_messages_count != 0) {
            viewHolder.latestMsgCount.visibility = View.VISIBLE
            viewHolder.latestMsgCount.text =
                chatRequestsArray[position].unread_messages_count.toString()
        } else viewHolder.latestMsgCount.visibility = View.GONE

        // The listeners keep the position from this bind and index the list with it when tapped.
        viewHolder.profile_image.setOnClickListener {
            if (chatAgoraDelegate != null) chatAgoraDelegate?.viewSelection(chatRequestsArray[position])
        }

        viewHolder.itemView.setOnClickListener {
            try {
                if (chatAgoraDelegate != null) {
                    chatAgoraDelegate?.doAgoraLogin(chatRequestsArray[position], position)
                }
            } catch (e: Exception) {
                Log.d("error", e.message.toString())
                Toast.makeText(activity, "chatAdapter " + e.message, Toast.LENGTH_LONG).show()
            }
        }

        viewHolder.itemView.setOnLongClickListener {
            chatAgoraDelegate?.deleteChat(chatRequestsArray[position])
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return chatRequestsArray.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position, and
     * views left untouched keep that row's earlier state.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
