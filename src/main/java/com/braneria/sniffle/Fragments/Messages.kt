/*
 * Fragment that lists conversations and incoming mood requests from the server. onCreateView
 * registers this fragment with the chat screen and the push service, so their callbacks reach its
 * ChatHistoryDelegate methods; every such event refetches page 1. Page 1 replaces
 * chatRequestsArray, and later pages are appended as the list scrolls to its end. chatPage and
 * hasMorePages track where the next fetch starts. Opening a chat first logs the RTM client in
 * again under a name built from the signed-in profile.
 */
package com.braneria.sniffle.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Adapters.ChatHistoryAdapter
import com.braneria.sniffle.Adapters.MoodHistoryAdapter
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.utils.MessageUtil
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.ChatHistoryDelegate
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.MyFirebaseMessagingService
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.MoodsResponse.RequestedMood
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.MyApp
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.FragmentMessagesBinding
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/**
 * The conversation list: one row for each user this account has chatted with, with the last message
 * and the unread count. A row opens the chat with that user, its photo opens their profile. Sent
 * and seen messages and chat pushes reload the list.
 */
class Messages : Fragment(), ChatHistoryDelegate {
    lateinit var binding: FragmentMessagesBinding
    lateinit var mContext: Context
    lateinit var chatHistoryAdapter: ChatHistoryAdapter
    lateinit var moodHistoryAdapter: MoodHistoryAdapter
    private val moodRequestsArray = ArrayList<User>()

    /**
     * The page that scrolling to the end loads next; loading page 1 sets it back to 2.
     */
    var chatPage = 2
    /**
     * Set only from the last response's next_page_url. It starts false, so no scroll load happens
     * before page 1 arrives.
     */
    private var hasMorePages = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        MessageActivity.chatHistoryDelegate = this
        MyFirebaseMessagingService.messages = this

        // chatRequestsArray is not a member of this fragment and can still hold rows from an
        // earlier view, so it is emptied before the adapter is built.
        chatRequestsArray.clear()
        chatHistoryAdapter = ChatHistoryAdapter(mContext, chatRequestsArray)
        chatHistoryAdapter.chatAgoraDelegate = this
        binding.chatRv.layoutManager = LinearLayoutManager(mContext)
        binding.chatRv.adapter = chatHistoryAdapter
        binding.chatRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only when scrolling down and the list cannot scroll further. hasMorePages
                // is cleared before the request, so further scroll events while it runs start no
                // second request. The response sets it again.
                if (dy > 0 && hasMorePages && !recyclerView.canScrollVertically(1)) {
                    hasMorePages = false
                    getChatHistory(chatPage)
                }
            }
        })
        // Pull-to-refresh reloads from page 1, which also resets chatPage to 2 when it succeeds.
        binding.swiperefresh.setOnRefreshListener { getChatHistory(1) }
        // The moods others sent, listed above the conversations.
        moodHistoryAdapter = MoodHistoryAdapter(mContext, moodRequestsArray)
        binding.root.findViewById<RecyclerView>(R.id.moodRv).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = moodHistoryAdapter
        }

        refreshChatAndMoodList(true)
        return binding.root
    }

    private fun getChatHistory(page: Int) {
        network.instance.getChatHistory(mContext, page, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                // The callback may come on another thread, so UI and list changes run on the UI
                // thread. If the fragment is detached, activity is null and the result is
                // discarded.
                activity?.runOnUiThread {
                    dismissLoader()
                    val users = (data as ProfileMainModel).users
                    if (page == 1) {
                        chatRequestsArray.clear()
                        chatRequestsArray.addAll(users?.data ?: arrayListOf())
                        chatHistoryAdapter.notifyDataSetChanged()
                    } else {
                        chatHistoryAdapter.addData(users?.data ?: arrayListOf())
                    }
                    // Worked case: a successful page 3 sets chatPage to 4. hasMorePages stays true
                    // only while the server returns a next_page_url.
                    chatPage = page + 1
                    hasMorePages = users?.next_page_url != null
                    // Checked after the update, so an empty page 1 shows the no-data text and a
                    // later non-empty response hides it.
                    binding.noDataDes.visibility = if (chatRequestsArray.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun onError(error: CError) {
                activity?.runOnUiThread {
                    dismissLoader()
                    Log.d("error", error.message.toString())
                }
            }
        })
    }

    /**
     * Stops the pull-to-refresh spinner. It dismisses the progress dialog only when the shared
     * flag says one is showing, then clears the flag so the dialog is dismissed once.
     */
    private fun dismissLoader() {
        binding.swiperefresh.isRefreshing = false
        if (isMessagesLoaderVisible) {
            isMessagesLoaderVisible = false
            AlertManger.instance.dismissAlert()
        }
    }

    override fun refreshChatAndMoodList(isLoader: Boolean) {
        // The flag prevents a second dialog when a refresh starts while the first is still
        // showing.
        if (isLoader && !isMessagesLoaderVisible) {
            isMessagesLoaderVisible = true
            AlertManger.instance.progressBar(mContext)
        }
        getChatHistory(1)
        getMoodRequests()
    }

    /**
     * Always loads page 1 of mood requests and replaces the whole list. Errors are only logged and
     * leave the list as it was.
     */
    private fun getMoodRequests() {
        network.instance.getMoodRequests(mContext, 1, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                activity?.runOnUiThread {
                    moodRequestsArray.clear()
                    moodRequestsArray.addAll((data as ProfileMainModel).users?.data ?: arrayListOf())
                    moodHistoryAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(error: CError) {
                Log.d("error", error.message.toString())
            }
        })
    }

    /**
     * Reloads the first page whatever message arrived, so row order, last message and counts come
     * from the server.
     */
    override fun updateChatHistory(msg: String, id: Int, msg_type: String, time: String) {
        getChatHistory(1)
    }

    override fun updateChatCount(id: Int) {
        getChatHistory(1)
    }

    override fun userObjectFragment(
        position: Int, id: Int, isFav: Boolean, moodRequest: RequestedMood?, removeProfiles: User?, isBlock: Boolean
    ) {
        getChatHistory(1)
    }

    override fun viewSelection(user: User) {
        startActivity(Intent(mContext, PublicProfileActivity::class.java).putExtra("userID", user.id.toString()))
    }

    /**
     * Asks first, then removes the conversation from this user's list (the other user keeps it) and
     * reloads the list.
     */
    override fun deleteChat(user: User) {
        // Cancel does nothing. On success the list is reloaded; on error the message is shown in a
        // status dialog. The request is keyed by the row's chat_list_id, not the user id.
        AlertDialog.Builder(mContext).setTitle(R.string.delete_dialog_title)
            .setPositiveButton(R.string.yes) { _, _ ->
                network.instance.deleteChat(mContext, user.chat_list_id.toString(), object : CallBackListiner {
                    override fun onSuccess(data: Any) {
                        activity?.runOnUiThread { getChatHistory(1) }
                    }

                    override fun onError(error: CError) {
                        activity?.runOnUiThread { AlertManger.instance.statusDailog(mContext, error.message.toString()) }
                    }
                })
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Logs in to chat again as "name-id" ("Unknown-id" without a name), then opens the chat with the
     * row's user; "positon" is the row the chat screen reports back.
     */
    override fun doAgoraLogin(user: User, position: Int) {
        // Without a created RTM client, nothing happens. Any current login is ended and the kept
        // peer messages are cleared before logging in again, so no messages from an earlier login
        // remain.
        val rtmClient = MyApp.chatManager?.rtmClient ?: return
        rtmClient.logout(null)
        MessageUtil.cleanMessageListBeanList()
        AlertManger.instance.progressBar(mContext)
        val me = SessionManager.instance.getAuthUser(mContext)?.profileMain
        // Worked case: a named profile with id 7 logs in as its name after checkSpecialCharacter,
        // followed by "-7". A profile without a name gives "Unknown-7".
        val idLogin = if (me?.name == null) "Unknown-" + me?.id
            else SessionManager.instance.checkSpecialCharacter(me.name.toString()) + "-" + me.id
        rtmClient.login(null, idLogin, object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                activity?.runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    diflat = user.lat
                    diflng = user.lng
                    val intent = Intent(mContext, MessageActivity::class.java)
                        .putExtra("chatMode", true)
                        .putExtra("targetName", user.id.toString())
                        .putExtra("name", user.name ?: "Unknown")
                        .putExtra("userId", idLogin)
                        .putExtra("positon", position)
                    // Only the first picture is used, and only when the list is non-empty.
                    // Otherwise no userPicture extra is sent.
                    if (!user.picture.isNullOrEmpty()) {
                        intent.putExtra("userPicture", "https://api.app.example/public/storage/" + user.picture!![0])
                    }
                    startActivity(intent)
                }
            }

            // On failure the dialog is closed, no chat opens, and the error code is only logged.
            override fun onFailure(errorInfo: ErrorInfo) {
                Log.d("error", "login failed: " + errorInfo.errorCode)
                activity?.runOnUiThread { AlertManger.instance.dismissAlert() }
            }
        })
    }
}
