/*
 * Lists the user's blocked profiles from a fixed ArrayList and lets them unblock one after
 * confirming. SessionManager is initialised when the adapter is built, because every bind reads
 * the user's saved location from it to show each profile's distance. Both the thumb icon and the
 * unblock label open the same bottom dialog. Its confirm button hands the profile to
 * BlockedProfilesActivity.blockProfile, so the adapter's context must be that activity. Each
 * position reports its own view type and uses its position as its item id.
 */
package com.braneria.sniffle.Adapters

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.BlockedProfilesActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.RoundedImageView

class BlockedUserProfilesAdapter(
    private val activity: Context,
    private val profiles: ArrayList<User>
) : RecyclerView.Adapter<BlockedUserProfilesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile_image = view.findViewById<RoundedImageView>(R.id.profile_image)
        val userName = view.findViewById<TextView>(R.id.userName)
        val distance = view.findViewById<TextView>(R.id.distance)
        val petName = view.findViewById<TextView>(R.id.petName)
        val thumbUp = view.findViewById<ImageView>(R.id.thumbUp)
        val unBlock = view.findViewById<TextView>(R.id.unBlock)
        val onlineTime = view.findViewById<TextView>(R.id.onlineTime)
    }

    /**
     * Runs before any bind, so getUserLatLng and productDistance can be called from
     * onBindViewHolder.
     */
    init {
        SessionManager.getInstance().initialize(activity)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.block_profiles_items, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The pet name is made visible only when the profile has a dog; otherwise the row keeps
        // whatever visibility the layout gives it.
        if (profiles[position].dog != null) {
            viewHolder.petName.text = profiles[position].dog?.dog_name
            viewHolder.petName.visibility = View.VISIBLE
        }

        // Only the first picture is loaded, with a placeholder shown while it loads; a null or
        // empty picture list skips loading.
        if (profiles[position].picture != null && profiles[position].picture!!.isNotEmpty()) {
            Glide.with(activity).load("https://api.walkies.example/public/storage/" + profiles[position].picture!![0]).diskCacheStrategy(
                DiskCacheStrategy.DATA).placeholder(R.drawable.place_holder).into(viewHolder.profile_image)
        }

        // A null name falls back to the localised "unknown" string; either way the name view is
        // made visible.
        if (profiles[position].name != null){
            viewHolder.userName.visibility = View.VISIBLE
            viewHolder.userName.text = profiles[position].name
        } else {
            viewHolder.userName.visibility = View.VISIBLE
            viewHolder.userName.text = activity.getString(R.string.unknow)
        }

        // Distance is shown only when both the user's saved position and the profile's coordinates
        // are fully present; otherwise the distance text is left unchanged.
        val currentLatLng =  SessionManager.getInstance().getUserLatLng(activity)
        if (currentLatLng?.lat != null && currentLatLng?.lng != null){
            if (profiles[position].lat != null && profiles[position].lng != null){
                val distance = SessionManager.getInstance().productDistance(
                    profiles[position].lat!!, profiles[position].lng!!,
                    currentLatLng.lat!!, currentLatLng.lng!!
                )
                // Values under 1000 are labelled in metres, for example 850 reads as "850 m" plus
                // the away string; larger values are divided by 1000 and labelled in km.
                if (distance < 1000){
                    viewHolder.distance.text = "$distance m ${activity.getString(R.string.away)}"
                } else {
                    val dis = distance / 1000
                    viewHolder.distance.text = "$dis km ${activity.getString(R.string.away)}"
                }
            }
        }


        // If the profile id is null, the !! throws, the exception is logged and no dialog opens.
        viewHolder.thumbUp.setOnClickListener {
            try {
                blockAlert(profiles[position].id!!, profiles[position])
            } catch (e: Exception) {
                Log.d("error", e.message.toString())
            }
        }

        viewHolder.unBlock.setOnClickListener {
            try {
                blockAlert(profiles[position].id!!, profiles[position])
            } catch (e: Exception) {
                Log.d("error", e.message.toString())
            }
        }

        viewHolder.userName.text = profiles[position].name

    }

    override fun getItemCount(): Int {
        return profiles.size
    }

    /**
     * Builds a title-less dialog that fills the width and sits at the bottom of the screen. It
     * cannot be cancelled with back or an outside tap, so only its two buttons close it.
     * Confirming casts the context to BlockedProfilesActivity, which throws for any other context,
     * and passes the id and profile to its blockProfile before the dialog is dismissed.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun blockAlert(profileId : Int , blockedProfile : User){
        val dialog= Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.block_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogWindow = dialog.window
        val wlp = dialogWindow?.attributes
        wlp?.gravity = Gravity.BOTTOM
        dialogWindow?.setAttributes(wlp)

        val title = dialog.findViewById<TextView>(R.id.title)
        val titleDes = dialog.findViewById<TextView>(R.id.titleDes)
        val ok = dialog.findViewById<TextView>(R.id.yes)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)


        titleDes.text = activity.getString(R.string.un_block_des)
        title.text = activity.getString(R.string.un_block_)

        ok.setOnClickListener {
            (activity as BlockedProfilesActivity).blockProfile(profileId, blockedProfile)
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Item ids are positions, so an id follows the slot rather than the profile in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets a distinct view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
