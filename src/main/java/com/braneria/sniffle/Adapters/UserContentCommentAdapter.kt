/*
 * Lists comments with author name, text, like count, like state, avatar and relative time, and
 * lets the viewer like, unlike or delete their own comments. onBindViewHolder fills each row from
 * commentsArray and installs listeners that update the row and the array before calling the
 * network methods. A long press by the comment's author opens deleteDialog, whose confirm button
 * calls deleteComment, which removes the item on success. Network callbacks cast the context to
 * Activity to reach the UI thread, so the adapter needs an Activity. Each request shows
 * AlertManger's progress bar until its callback dismisses it.
 */
package com.braneria.sniffle.Adapters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Activities.UserCommentActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.CommentModels.CommentsDataModel
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateTimeFormat
import de.hdodenhof.circleimageview.CircleImageView

class UserContentCommentAdapter(
    private val activity: Context,
    private val commentsArray: ArrayList<CommentsDataModel>
) : RecyclerView.Adapter<UserContentCommentAdapter.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.comment_item_view, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Falls back to the unknow string when the author or the author name is null. The text and
        // like count are only set when their fields are non-null.
        viewHolder.commenterName.text =
            if (commentsArray[position].user?.name != null) commentsArray[position].user?.name else activity.getString(R.string.unknow)
        if (commentsArray[position].content != null) {
            viewHolder.userComment.text = commentsArray[position].content.toString()
        }
        if (commentsArray[position].likes_count != null) {
            viewHolder.likeCount.text = commentsArray[position].likes_count.toString()
        }

        viewHolder.likeUnLikeBtn.setImageResource(if (commentsArray[position].is_like == true) R.drawable.ic_fav_icon else R.drawable.ic_un_fav_icon)


        // Opens PublicProfileActivity with the comment's user_id, as a string, under the extra key
        // "userID".
        viewHolder.profileImage.setOnClickListener {
            activity.startActivity(
                Intent(activity, PublicProfileActivity::class.java).putExtra(
                    "userID",
                    commentsArray[position].user_id.toString()
                )
            )
        }

        // check if the image is available or not
        if (commentsArray[position].user?.picture != null && commentsArray[position].user?.picture!!.size > 0) {


            // now loading the picture here
            Glide.with(activity).load(
                "https://api.media.example/public/storage/" + commentsArray[position].user?.picture!![0]
            )
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.place_holder).into(viewHolder.profileImage)
        }


        // here we are setting the comment date
        // sending the current date and time to calculate the in days or weak

        if (SessionManager.getInstance()
                .covertChatTimeToText(activity, commentsArray[position].created_at)?.equals("")!!
        ) {

            // Used when covertChatTimeToText returns an empty string: created_at is formatted with
            // getDateTimeFormat instead, and a null created_at sets null text.
            viewHolder.commentTime.text = commentsArray[position].created_at?.let { getDateTimeFormat(it) }

        } else {
            // Otherwise the relative text from covertChatTimeToText is shown. It is computed a
            // second time here, after the check.
            viewHolder.commentTime.text = SessionManager.getInstance()
                .covertChatTimeToText(activity, commentsArray[position].created_at)


        }


        // Only the logged-in user's own comments, where the auth profileMain id equals user_id,
        // open the delete dialog. Returning true consumes the long press for every row.
        viewHolder.itemView.setOnLongClickListener {
            val user = SessionManager.getInstance().getAuthUser(activity)
            if (user?.profileMain?.id == commentsArray[position].user_id) {

                deleteDialog(
                    activity,
                    commentsArray[position].id.toString(),
                    position,
                    activity.getString(R.string.delete_comment_des)
                )
            }

            true

        }

        
        // Like state and count change locally before the request is sent, using the bind-time
        // position. Example: with is_like true and likes_count 5, the text becomes "4", 4 is
        // stored, the icon turns unliked and "UnLike" is sent. With is_like false and count 5, the
        // count goes to 6 and "Like" is sent. A null count starts at 1, while a liked comment with
        // a null count keeps its count. The stored count is parsed back from the TextView text.
        viewHolder.likeUnLikeBtn.setOnClickListener {
            if (commentsArray[position].is_like == true) {

                if (commentsArray[position].likes_count != null) {
                    viewHolder.likeCount.text = commentsArray[position].likes_count?.minus(1).toString()
                    commentsArray[position].likes_count =
                        viewHolder.likeCount.text.toString().toInt()
                }

                viewHolder.likeUnLikeBtn.setImageResource(R.drawable.ic_un_fav_icon)

                commentsArray[position].is_like = false
                likeUnlikeComment(commentsArray[position].id.toString(), "UnLike")
            } else {
                if (commentsArray[position].likes_count != null) {


                    viewHolder.likeCount.text = commentsArray[position].likes_count?.plus(1).toString()
                    commentsArray[position].likes_count =
                        viewHolder.likeCount.text.toString().toInt()
                } else {
                    viewHolder.likeCount.text = "1"
                    commentsArray[position].likes_count =
                        viewHolder.likeCount.text.toString().toInt()


                }

                viewHolder.likeUnLikeBtn.setImageResource(R.drawable.ic_fav_icon)

                commentsArray[position].is_like = true
                likeUnlikeComment(commentsArray[position].id.toString(), "Like")
            }
        }


    }

    override fun getItemCount(): Int {
        return commentsArray.size
    }


    /**
     * Shows the progress bar, then asks the network layer to delete commentId. On success it
     * removes the item at the given position, calls addAndRemoveComment(false) on
     * UserCommentActivity.commentStatus if that is set, and redraws the whole list. On error it
     * shows the message in a status dialog. Exceptions inside either callback are swallowed.
     */
    fun deleteComment(commentId: String, position: Int) {

        AlertManger.getInstance().progressBar(activity)



        network.getInstance().deleteComment(
            activity, commentId,
            object : CallBackListiner {


                override fun onSuccess(data: Any) {
                    (activity as Activity).runOnUiThread {
                        try {
                            AlertManger.getInstance().dismissAlert()
                            commentsArray.removeAt(position)
                            UserCommentActivity.commentStatus?.addAndRemoveComment(false)
                            notifyDataSetChanged()
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onError(error: CError) {
                    (activity as Activity).runOnUiThread {
                        try {
                            AlertManger.getInstance().dismissAlert()
                            AlertManger.getInstance()
                                .statusDailog(activity, error.message.toString())
                        } catch (_: Exception) {
                        }
                    }
                }
            })


    }


    /**
     * Builds a non-cancelable dialog with no title from delete_item_dialog, at full width with a
     * transparent window background. The confirm button starts deleteComment and closes the dialog
     * at once without waiting for the result, and cancel only closes it.
     */
    fun deleteDialog(
        context: Context,
        commentID: String,
        position: Int,
        description: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_item_dialog)
        val window: Window? = dialog.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val cancel: TextView = dialog.findViewById(R.id.cancel)
        val title: TextView = dialog.findViewById(R.id.title)
        val titleDes: TextView = dialog.findViewById(R.id.titleDes)
        val yes: TextView = dialog.findViewById(R.id.yes)
        title.text = context.getString(R.string.delete_dialog_title)
        titleDes.text = description



        yes.setOnClickListener {
            deleteComment(commentID, position)


            dialog.dismiss()

        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Sends the reaction, "Like" or "UnLike" from the click handler, for commentId behind the
     * progress bar. Success only dismisses the bar, and an error shows its message in a status
     * dialog.
     */
    fun likeUnlikeComment(commentId: String, reaction: String) {

        AlertManger.getInstance().progressBar(activity)

        network.getInstance()
            .likeUnLikeComment(activity, commentId, reaction, object : CallBackListiner {


                override fun onSuccess(data: Any) {
                    (activity as Activity).runOnUiThread {

                        AlertManger.getInstance().dismissAlert()

                    }
                }

                override fun onError(error: CError) {
                    (activity as Activity).runOnUiThread {
                        try {
                            AlertManger.getInstance().dismissAlert()
                            AlertManger.getInstance()
                                .statusDailog(activity, error.message.toString())
                        } catch (_: Exception) {
                        }
                    }
                }
            })


    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Holds the row's views, looked up once from comment_item_view when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var commenterName: TextView = view.findViewById(R.id.commenterName)
        var userComment: TextView = view.findViewById(R.id.userComment)
        var commentTime: TextView = view.findViewById(R.id.commentTime)
        var likeCount: TextView = view.findViewById(R.id.likeCount)
        var profileImage: CircleImageView = view.findViewById(R.id.profileImage)
        var likeUnLikeBtn: ImageView = view.findViewById(R.id.likeUnLikeBtn)
    }
}
