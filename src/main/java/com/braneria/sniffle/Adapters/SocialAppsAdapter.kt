/*
 * Shows a row of app icons and turns a tap into one of three ways of passing on an invitation
 * text. onBindViewHolder sets only the icon and picks the action from the item's appName: "Copy"
 * puts the text on the clipboard, "ViewMore" opens the system share chooser, and any other name
 * shares to the item's sppPackageName. Each action builds the same message: the invitation string
 * with the signed-in user's trimmed name when SessionManager has one, or friend_wants_you_to_join
 * otherwise. A newline and a fixed store link follow it.
 */
package com.braneria.sniffle.Adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.SocialAppsModel
import com.braneria.sniffle.R

class SocialAppsAdapter(private val mContext: Context, private val socialAppsArray: ArrayList<SocialAppsModel>) : RecyclerView.Adapter<SocialAppsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vhItem = LayoutInflater.from(parent.context).inflate(R.layout.social_apps_item_view, parent, false)
        return ViewHolder(vhItem)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.appIcon.setImageDrawable(socialAppsArray[position].appImage)

        // The names are compared exactly, so any other spelling, or a null appName, falls through
        // to the package share.
        viewHolder.itemView.setOnClickListener {
            if(socialAppsArray[position].appName == "Copy") {
                copyText()
            } else if(socialAppsArray[position].appName == "ViewMore"){
                shareAppWithMoreDefaultApps()
            }  else {
                shareTxtFile(socialAppsArray[position].sppPackageName)
            }
        }
    }

    override fun getItemCount() = socialAppsArray.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var appIcon = view.findViewById<ImageView>(R.id.appIcon)
        var appName: TextView = view.findViewById(R.id.appName)
    }

    /**
     * No package is set on this intent, so the chooser offers whatever apps accept plain text.
     */
    fun shareAppWithMoreDefaultApps() {
        var body = mContext.getString(R.string.friend_wants_you_to_join)
        if (SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.name !=null){
            body = mContext.getString(R.string.label_invitation_message, SessionManager.getInstance().getAuthUser(mContext)!!.profileMain!!.name?.trim().toString())
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "${body}"+"\n"+ "https://play.google.com/store/apps/details?id=com.braneria.sniffle."
        )
        mContext.startActivity(Intent.createChooser(shareIntent, "Share App"))

    }
    /**
     * setPackage narrows the chooser to activities of that package. A null packageName clears the
     * restriction, so the call then behaves like shareAppWithMoreDefaultApps with an added
     * subject.
     */
    fun shareTxtFile( packageName:String?) {
        var body = mContext.getString(R.string.friend_wants_you_to_join)
        if (SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.name !=null){
            body = mContext.getString(R.string.label_invitation_message, SessionManager.getInstance().getAuthUser(mContext)!!.profileMain!!.name?.trim().toString())
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.setPackage(packageName)

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is the share content body")

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "${body}"+"\n"+ "https://play.google.com/store/apps/details?id=com.braneria.sniffle."
        )
        mContext.startActivity(Intent.createChooser(shareIntent, "share file with"))
    }

    /**
     * The same message goes on the clipboard under the fixed label "label", and a long toast
     * confirms the copy.
     */
    fun copyText() {
        var subject =mContext.getString(R.string.friend_wants_you_to_join)
        if (SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.name !=null){
            subject = mContext.getString(R.string.label_invitation_message, SessionManager.getInstance().getAuthUser(mContext)!!.profileMain!!.name?.trim().toString())
        }
        val clipboard =  mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", "${ subject}"+"\n"+ "https://play.google.com/store/apps/details?id=com.braneria.sniffle.")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(mContext,mContext.getString(R.string.copied), Toast.LENGTH_LONG).show()
    }
}
