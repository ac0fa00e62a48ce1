/*
 * Shows a list of social links as rows with an icon, a status badge and a title, and opens a
 * tapped link as an Instagram profile when that link is added. Binding reads each SocialLinkModel
 * by position. The click handler strips "@" from the link, builds a profile URL and passes it to
 * newInstagramProfileIntent. That method targets the Instagram app when it is installed and
 * otherwise returns a plain VIEW intent for the web URL.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.SocialLinkModel
import com.braneria.sniffle.R

class SocialLinkAdapter constructor(
    private val activity: Context,
    private var socialLinkArray: ArrayList<SocialLinkModel>
) :
    RecyclerView.Adapter<SocialLinkAdapter.ViewHolder>() {


    /**
     * Initializes the SessionManager singleton with the given context as soon as the adapter is
     * built.
     */
    init {
        SessionManager.getInstance().initialize(activity)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.social_link_item, viewGroup, false)
        )

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // icon and title are force-unwrapped, so every model must carry both. The not-added badge
        // is set only for items whose isAdded is false.
        viewHolder.socialLinkImg.setImageResource(socialLinkArray[position].icon!!)
        if (!socialLinkArray[position].isAdded) {
            viewHolder.socialLinkStatus.setImageResource(R.drawable.ic_not_added_ic);
        }
        viewHolder.linkName.text = socialLinkArray[position].title!!


        viewHolder.itemView.setOnClickListener {
            // can only open the platform if be added
            if (socialLinkArray[position].isAdded) {


                val userName = socialLinkArray[position].link?.replace("@", "")

                val pm: PackageManager = activity.packageManager



                activity.startActivity(
                    newInstagramProfileIntent(
                        pm,
                        "https://www.instagram.com/$userName"
                    )
                )
            }
        }


    }

    private fun newInstagramProfileIntent(pm: PackageManager, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        var uri: Uri? = null
        try {
            if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                var _url = url
                if (_url.endsWith("/")) {
                    _url = _url.substring(0, _url.length - 1)
                }
                val slug = _url.substring(_url.lastIndexOf("/") + 1)
                uri = Uri.parse("http://instagram.com/_u/$slug")
                intent.setPackage("com.instagram.android")
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        if (uri == null) {
            uri = Uri.parse(url)
        }
        intent.data = uri
        return intent
    }

    override fun getItemCount(): Int {
        return socialLinkArray.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val socialLinkImg: ImageView = view.findViewById(R.id.socialLinkImg)
        val socialLinkStatus: ImageView = view.findViewById(R.id.socialLinkStatus)
        val linkName: TextView = view.findViewById(R.id.linkName)
        val gridFrame: ConstraintLayout = view.findViewById(R.id.gridFrame)
    }


}
