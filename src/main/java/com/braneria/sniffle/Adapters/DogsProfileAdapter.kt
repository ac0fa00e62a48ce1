/*
 * Binds a grid of GridModel entries to RecyclerView cells and routes taps on them to other
 * screens. onBindViewHolder draws each cell in one of two modes chosen by the shared
 * isContentFilter flag: a media tile with a like count, or a user tile with pet, name, online and
 * lost-pet details. A tap on a cell opens lostPetAlert when the user has a lost-pet report, and
 * otherwise goes to navSettingContentAndProfile. That method either fills the shared
 * videoMediaArray and itemPosition before starting VideoStreamingActivity, or opens a public
 * profile.
 */
package com.braneria.sniffle.Adapters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.GridModel
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.VideoStreamingActivity
import com.braneria.sniffle.Utils.RoundedImageView
import com.vanniktech.emoji.EmojiTextView

class DogsProfileAdapter(private val activity: Context, private val profiles: ArrayList<GridModel>) :
    RecyclerView.Adapter<DogsProfileAdapter.ViewHolder>() {

    var count: Int = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.dog_profile_item_view, viewGroup, false)
        )

    /**
     * Any exception while filling the cell is swallowed, so a bad entry leaves the cell partly
     * drawn but the click listener below is still attached.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        try {
            if (isContentFilter) {
                // The type check ignores case, so a type such as "video/mp4" takes this branch and
                // shows the thumbnail. Every other type, including a null videos whose type
                // becomes "null", takes the image branch.
                if (profiles[position].videos?.type.toString().contains("Video", true)) {
                    viewHolder.cookieIndicatorL.visibility = View.VISIBLE
                    viewHolder.videoIndicator.visibility = View.VISIBLE
                    viewHolder.imageFile.visibility = View.GONE
                    viewHolder.cookieCount.text = "${profiles[position].videos?.total_likes_count}"

                    Glide
                        .with(this.activity)
                        .load(profiles[position].videos?.thumbnail_url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.place_holder)
                        .into(viewHolder.image)
                } else {
                    viewHolder.cookieIndicatorL.visibility = View.VISIBLE
                    viewHolder.videoIndicator.visibility = View.GONE
                    viewHolder.imageFile.visibility = View.VISIBLE
                    viewHolder.cookieCount.text = "${profiles[position].videos?.total_likes_count}"
                    // Image media is loaded from the storage base URL joined with source_url, not
                    // from a thumbnail.
                    Glide
                        .with(this.activity)
                        .load("https://api.petapp.example/public/storage/${profiles[position].videos?.source_url}")
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.place_holder)
                        .into(viewHolder.image)
                }
            } else {
                if (profiles[position].user != null) {

                    // The lost-pet badge depends only on whether a report object exists; its
                    // fields are not checked here.
                    if (profiles[position].user?.loast_and_found != null) {
                        viewHolder.lostPetAlert.visibility = View.VISIBLE
                    } else {
                        viewHolder.lostPetAlert.visibility = View.GONE
                    }

                    // Only the first picture is loaded. With a null or empty list no load is
                    // issued, and the view keeps whatever it already shows.
                    if (profiles[position].user?.picture != null && profiles[position].user?.picture!!.size > 0) {
                        Glide
                            .with(this.activity)
                            .load("https://api.petapp.example/public/storage/${profiles[position].user?.picture!![0]}")
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.place_holder)
                            .into(viewHolder.image)
                    }
                    // Both dog labels are set only when a dog object exists.
                    if (profiles[position].user?.dog != null) {
                        viewHolder.dogName.text = profiles[position].user?.dog?.dog_name?.capitalize()
                        viewHolder.selectedPet.text = profiles[position].user?.dog?.dog_type
                    }

                    // The online indicator is shown only for activity within the last few minutes
                    val onlineStatus = SessionManager.getInstance().userOnlineTime(this.activity, profiles[position].user?.updated_at)
                    // When userOnlineTime returns exactly ", ", the indicator is hidden before the
                    // regex is tried.
                    if (onlineStatus == ", ") {
                        viewHolder.online_status.visibility = View.GONE
                    } else if (Regex("(?<!\\d)[1-5] min").containsMatchIn(onlineStatus!!) ||
                        onlineStatus.contains(this.activity.getString(R.string.just_now))
                    ) {
                        // The lookbehind stops a longer number from matching. "3 min ago" shows
                        // the dot, but "13 min ago" does not, because the 3 follows a digit.
                        viewHolder.online_status.visibility = View.VISIBLE
                    } else {
                        viewHolder.online_status.visibility = View.GONE
                    }

                    if (profiles[position].user?.name != null) {
                        viewHolder.userName.text = profiles[position].user?.name?.capitalize()
                    } else {
                        viewHolder.userName.text = this.activity.getString(R.string.label_unknown)
                    }
                }
            }
        } catch (e: Exception) {

        }
        // The listener uses the position passed to this bind call to pick the entry.
        viewHolder.itemView.setOnClickListener { view ->
            if (profiles[position].user?.loast_and_found != null) {
                lostPetAlert(profiles[position])
            } else {
                navSettingContentAndProfile(profiles[position])
            }
        }
    }

    /**
     * With no user, or in content mode, the tapped entry is treated as media. Otherwise it is
     * treated as a user profile.
     */
    fun navSettingContentAndProfile(userInfo: GridModel) {
        if (userInfo.user == null || isContentFilter) {
            // The media list and start index are set before the streaming screen is started, so
            // they are ready when it opens.
            isStreamFromMeida = true
            videoMediaArray.clear()
            // The list holds only media of the same kind as the tapped item, in adapter order. An
            // image tap collects every "Image" entry, and any other tap collects every non-image
            // entry. Entries with null videos are skipped.
            if (userInfo.videos?.type.toString().contains("Image", true)) {
                for (item in profiles) {
                    if (item.videos != null) {
                        if (item.videos!!.type.toString().contains("Image", true)) {
                            videoMediaArray.add(item.videos!!)
                        }
                    }
                }
            } else {
                for (item in profiles) {
                    if (item.videos != null) {
                        if (!item.videos!!.type.toString().contains("Image", true)) {
                            videoMediaArray.add(item.videos!!)
                        }
                    }
                }
            }

            // indexOf compares with equals. When the tapped item has null videos, it is not in the
            // list and the result is -1.
            itemPosition = videoMediaArray.indexOf(userInfo.videos)

            this.activity.startActivity(Intent(this.activity, VideoStreamingActivity::class.java))
        } else {
            // The profile path clears the shared media list so a stale list is not left behind.
            videoMediaArray.clear()
            // When the profile is complete and the click count is exactly 3, the alert is shown
            // instead of the profile. Any other count, such as 2 or 4, opens the profile.
            if (SessionManager.getInstance().didCompleteProfile(this.activity) && SessionManager.getInstance().userClickCount == 3) {
                AlertManger.getInstance().profileUpdateALert(this.activity)
            } else {
                // A null id is passed as the string "null", because the string template renders
                // null that way.
                try {
                    this.activity.startActivity(
                        Intent(this.activity, PublicProfileActivity::class.java).putExtra("userID", "${userInfo.user?.id}")
                    )
                } catch (e: Exception) {
                    Log.d("error", "${e.message}")
                }
            }
        }
    }

    /**
     * Builds a bottom-anchored, full-width dialog with three actions for a user who has a lost-pet
     * report.
     */
    fun lostPetAlert(userInfo: GridModel) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled from outside, so it closes only through its three
        // buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.lost_pet_alert)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        window?.attributes = wlp
        val title = dialog.findViewById(R.id.title) as TextView
        val showLostPet = dialog.findViewById(R.id.showLostPet) as TextView
        val showProfile = dialog.findViewById(R.id.showProfile) as TextView
        val cancel = dialog.findViewById(R.id.cancel) as TextView

        // The title is the user's name followed by a string resource, with a space between them.
        title.text = "${userInfo.user?.name} ${activity.getString(R.string.reported_pet)}"
        // Passes the report image as a full storage URL and its description to the details screen,
        // then closes the dialog.
        showLostPet.setOnClickListener { view ->
            activity.startActivity(
                Intent(activity, LostPetDetailsActivity::class.java)
                    .putExtra("imageUrl", "https://api.petapp.example/public/storage/${userInfo.user?.loast_and_found?.image}")
                .putExtra("lostPetDes", userInfo.user?.loast_and_found?.description)
            )
            dialog.dismiss()
        }

        // Opens the same profile or media path that a normal tap would use.
        showProfile.setOnClickListener { view ->
            navSettingContentAndProfile(userInfo)
            dialog.dismiss()
        }

        cancel.setOnClickListener { view ->
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The id is the position itself, so ids follow order rather than content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only ever reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return profiles.size
    }

    /**
     * Looks up every child view once per inflated cell, so bind calls avoid repeated findViewById.
     */
    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val dogName: TextView = view.findViewById(R.id.dogName)
        val userName: TextView = view.findViewById(R.id.userName)
        val image: RoundedImageView = view.findViewById(R.id.image)
        val online_status: ImageView = view.findViewById(R.id.online_status)
        val gridFrame: FrameLayout = view.findViewById(R.id.gridFrame)
        /**
         * The field name differs from its view id, videoFile.
         */
        val videoIndicator: ImageView = view.findViewById(R.id.videoFile)
        val imageFile: ImageView = view.findViewById(R.id.imageFile)
        val cookieCount: TextView = view.findViewById(R.id.cookieCount)
        val cookieIndicatorL: ConstraintLayout = view.findViewById(R.id.cookieIndicatorL)
        val lostPetAlert: TextView = view.findViewById(R.id.lostPetAlert)
        val selectedPet: EmojiTextView = view.findViewById(R.id.selectedPet)
    }
}
