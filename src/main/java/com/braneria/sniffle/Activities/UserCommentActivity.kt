/*
 * Lists the comments of one piece of content and lets the user post a new one. The content ID from
 * the intent is passed to both network calls. onCreate loads the existing comments. A successful
 * post appends the returned comment to the same in-memory list and rebuilds the adapter. Each
 * request shows a progress dialog, and both its success and error callbacks dismiss it on the UI
 * thread.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.braneria.sniffle.Adapters.UserContentCommentAdapter
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.CommentStatus
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.CommentModels.CommentsDataModel
import com.braneria.sniffle.Models.CommentModels.CommentsMainModel
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityUserCommentBinding

class UserCommentActivity : AppCompatActivity() {
    lateinit var binding: ActivityUserCommentBinding
    var userCommentsArray = ArrayList<CommentsDataModel>()
    var contentID: String? = null

    /**
     * This is static, so it is shared by every instance and outlives the activity. Whatever
     * listener is set here is told true after each successful post.
     */
    companion object {
        var commentStatus: CommentStatus? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_comment)
        // Without the extra, contentID stays null, and null is what both network requests receive.
        if (intent.hasExtra("contentID")) {
            contentID = intent.getStringExtra("contentID")
        }
        binding.commentBackBtn.setOnClickListener { onBackPressed() }
        binding.sendComment?.setOnClickListener {
            // Only a fully empty field is rejected, so whitespace-only text is still sent.
            if (binding.commentEditText?.text.toString().isNotEmpty()) {
                addComment()
            }
        }
        getComments()
    }

    fun addComment() {
        // The dialog stays up until one of the two callbacks below dismisses it.
        AlertManger.getInstance().progressBar(this)
        network.getInstance().addComment(this, contentID, binding.commentEditText?.text.toString(), "",
            object : CallBackListiner {
                override fun onSuccess(o: Any) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        binding.commentEditText.text.clear()
                        // The response's data field is appended, so the new comment goes after
                        // those already loaded.
                        userCommentsArray.add((o as CommentsMainModel).data)
                        commentStatus?.addAndRemoveComment(true)
                        // A fresh layout manager and adapter are attached over the whole list
                        // instead of notifying an existing adapter.
                        binding.commentRecyclerView?.layoutManager = LinearLayoutManager(this@UserCommentActivity)
                        val adapter = UserContentCommentAdapter(this@UserCommentActivity, userCommentsArray)
                        binding.commentRecyclerView?.adapter = adapter
                    }
                }

                override fun onError(cError: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                    }
                }
            })
    }

    fun getComments() {
        AlertManger.getInstance().progressBar(this)
        network.getInstance().getComments(this, contentID, object : CallBackListiner {
            override fun onSuccess(o: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    val commentsMainModel = o as CommentsMainModel
                    // A null comments list leaves the array as it was. Because addAll appends, a
                    // second call on the same instance would add the comments again.
                    commentsMainModel.comments?.let { userCommentsArray.addAll(it) }
                    binding.commentRecyclerView?.layoutManager = LinearLayoutManager(this@UserCommentActivity)
                    val adapter = UserContentCommentAdapter(this@UserCommentActivity, userCommentsArray)
                    binding.commentRecyclerView?.adapter = adapter
                }
            }

            // On failure the dialog is closed and the list is left untouched; nothing is shown to
            // the user.
            override fun onError(cError: CError) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                }
            }

        })
    }
}
