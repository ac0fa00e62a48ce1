/*
 * Shows a grid of VideoData items, one cell per item, each cell a third of the screen width tall
 * and loaded with Glide. A tile whose isAddContent is set shows only the add icon and opens
 * CameoActivity on tap or long press. Tapping any other tile fills the top-level list, position
 * and flag in MediaItemAdapterKt, then starts VideoStreamingActivity. Long-pressing an item owned
 * by the signed-in user opens a delete dialog through one of two top-level UpdateContentInterface
 * callbacks, picked by isFromProfile. The Context passed in must be an Activity, since binding
 * casts it.
 */
package com.braneria.sniffle.Adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.Fragments.isFromProfile
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.Models.VideoData
import com.braneria.sniffle.StreamingKit.VideoStreamingActivity
import com.braneria.sniffle.Utils.RoundedImageView

class MediaItemAdapter(private val activity: Context, private val mediaArray: ArrayList<VideoData> ) :
    RecyclerView.Adapter<MediaItemAdapter.ViewHolder>() {
    /**
     * The session singleton is initialized with this context when the adapter is built, before any
     * long press reads the signed-in user from it.
     */
    init {
        SessionManager.getInstance().initialize(activity)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The five lookups with !! throw when the holder is created if media_item_view lacks those
         * ids.
         */
        val gridFrame = view.findViewById<FrameLayout>(R.id.gridFrame)!!
        val mediaPhoto = view.findViewById<RoundedImageView>(R.id.mediaPhoto)!!
        val videoFile = view.findViewById<ImageView>(R.id.videoFile)!!
        val imageFile = view.findViewById<ImageView>(R.id.imageFile)!!
        val cookieCount = view.findViewById<TextView>(R.id.cookieCount)!!
        val addContent = view.findViewById<ImageView>(R.id.add_content)
        val containerContent = view.findViewById<ConstraintLayout>(R.id.containerContent)

    }

    override fun getItemCount(): Int {
        return mediaArray.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // The metrics are read again on every bind, and a Context that is not an Activity throws
        // ClassCastException here.
        val displaymetrics = DisplayMetrics()
        (activity as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Each grid cell is a third of the screen width tall
        val height = displaymetrics.widthPixels/3

        // For example, a 1080 px wide display gives 360 px cells.
        viewHolder.gridFrame.layoutParams.height=height
        // The add tile shows the add icon only, and the three lines below hide the content
        // container and photo for it.
        viewHolder.addContent.visibility = if (mediaArray[position].isAddContent) View.VISIBLE else View.GONE
        viewHolder.containerContent.visibility = if (mediaArray[position].isAddContent) View.GONE else View.VISIBLE
        viewHolder.mediaPhoto.visibility = if (mediaArray[position].isAddContent) View.GONE else View.VISIBLE

        // The match ignores case and looks for a substring in the type's string form, so any type
        // without "Video", including a null one, gets the image badge.
        if (mediaArray[position].type.toString().contains("Video", true)) {
            viewHolder.videoFile.visibility = View.VISIBLE
            viewHolder.imageFile.visibility = View.GONE
        } else {
            viewHolder.imageFile.visibility = View.VISIBLE
            viewHolder.videoFile.visibility = View.GONE
        }
        if (mediaArray[position].total_likes_count!=null){
            viewHolder.cookieCount.text=mediaArray[position].total_likes_count.toString()
        }

        // Images load source_url added to a fixed storage base, and every other type loads
        // thumbnail_url. DATA caches the fetched source bytes on disk.
        if (mediaArray[position].type.toString().contains("Image", true)) {
            Glide.with(activity as Activity)
                .load("https://api.media-host.example/public/storage/" + mediaArray[position].source_url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(viewHolder.mediaPhoto)

        } else {
            Glide.with(activity as Activity)
                .load(mediaArray[position].thumbnail_url.toString())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder)
                .into(viewHolder.mediaPhoto)
        }

        // Returning true consumes the long press, so the click listener does not also fire. The
        // bound position is captured in the closure.
        viewHolder.itemView.setOnLongClickListener {
            if (mediaArray[position].isAddContent) {
                activity.startActivity(Intent(activity,CameoActivity::class.java))
            } else {
                val userId = mediaArray[position].user_id
                val user=SessionManager.getInstance().getAuthUser(activity)
                val myUserId=user?.profileMain?.id
                // The delete dialog is offered only when the item's user_id equals the signed-in
                // profile's id.
                if (userId==myUserId){
                    // isFromProfile picks which callback handles the delete. If that callback is
                    // unset, the safe call does nothing.
                    if (isFromProfile){

                            if (mediaArray[position].type.toString().contains("Image", true)){
                                // The item id as a string, its adapter position and a
                                // type-specific description go to the dialog.
                                updateContentInterfaceUserProfile?.deleteDialog(activity,mediaArray[position].id.toString(),position,activity.getString(R.string.delete_img_dialog_des));
                            }
                            else{
                                updateContentInterfaceUserProfile?.deleteDialog(activity,mediaArray[position].id.toString(),position,activity.getString(R.string.delete_video_dialog_des))
                            }

                    }
                    else{

                            if (mediaArray[position].type.toString().contains("Image", true)){
                                updateContentInterfacePublicProfile?.deleteDialog(activity,mediaArray[position].id.toString(),position,activity.getString(R.string.delete_img_dialog_des));
                            }
                            else{
                                updateContentInterfacePublicProfile?.deleteDialog(activity,mediaArray[position].id.toString(),position,activity.getString(R.string.delete_video_dialog_des))
                            }

                    }
                }

            }
            true
        }
        viewHolder.itemView.setOnClickListener {
            if (mediaArray[position].isAddContent) {
                activity.startActivity(Intent(activity,CameoActivity::class.java))
            } else {
                // Clearing first keeps earlier taps from piling entries into the shared list. The
                // list and position are filled before the streaming screen starts; the "add" tile,
                // always last, is not a page.
                videoMediaArray.clear()
                // position indexes mediaArray, and the filtered list only drops the trailing add
                // tile, so the index stays the same. For example, with [A, B, add], tapping B
                // gives 1, and the list becomes [A, B].
                itemPosition=position
                isStreamFromMeida=true
                videoMediaArray.addAll(mediaArray.filter { !it.isAddContent })
                activity.startActivity(Intent(activity, VideoStreamingActivity::class.java))
            }
        }



    }

    /**
     * Ids are just positions, so they follow the slot and not the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so held views are reused only at the same position.
     * onCreateViewHolder ignores the type and always inflates one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MediaItemAdapter.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.media_item_view, viewGroup, false)

        return ViewHolder(v)
    }
}
