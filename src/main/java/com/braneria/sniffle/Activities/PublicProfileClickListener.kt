/*
 * Forwards a click, together with its constructor-held views, activity and two Ref holders, to
 * PublicProfileActivity.onProfileClick. The Ref.BooleanRef and Ref.ObjectRef wrappers let that
 * method read and replace a flag and a RecyclerView, and anyone else holding the same wrappers
 * sees the changes.
 */
package com.braneria.sniffle.Activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class PublicProfileClickListener(
    val textView: TextView,
    val activity: PublicProfileActivity,
    val ivShare: TextView,
    val descriptionDetail: TextView,
    val purchaseCount: TextView,
    val tagsText: TextView,
    val socialLinkText: TextView,
    val selectedPosition: Ref.BooleanRef,
    val smallRV: Ref.ObjectRef<RecyclerView>
) : View.OnClickListener {

        override fun onClick(p0: View?) {
            PublicProfileActivity.onProfileClick(
                textView, activity, ivShare,descriptionDetail,purchaseCount,tagsText,socialLinkText,selectedPosition,smallRV,p0)
        }
}
