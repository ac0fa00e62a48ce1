/*
 * Handles the result of deleting one media item from PublicProfileActivity. On success it removes
 * the item at the index fixed when the callback was created, rebuilds the adapter, and shows the
 * empty-content view once the list is empty. On error it shows the message in a status dialog.
 * Both paths dismiss the open alert on the UI thread.
 */
package com.braneria.sniffle.Activities

import android.content.Context
import android.view.View
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Models.CError

class DeleteDialogCallback(
    val activity: PublicProfileActivity,
    val position: Int,
    val context: Context
) : CallBackListiner {
    override fun onSuccess(data: Any) {
        activity.runOnUiThread {
            AlertManger.getInstance().dismissAlert()
            activity.mediaItemsArray.removeAt(position)
            activity.setMediaAdapter()
            if(activity.mediaItemsArray.size == 0){
                PublicProfileActivity.userontentAvailable.visibility = View.VISIBLE
            }
        }
    }

    override fun onError(error: CError) {
        activity.runOnUiThread {
            AlertManger.getInstance().dismissAlert()
            AlertManger.getInstance().statusDailog(context, error.message.toString())
        }
    }

}
