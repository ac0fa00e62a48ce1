/*
 * Shows one piece of feed content on a pager page. A "Video" item plays as a looping HLS stream
 * through ExoPlayer; any other item shows a still image through Glide, and both show the caption,
 * like and comment counts and the poster's avatar. newInstance packs a VideoData under "dataKey",
 * and onCreateView unpacks it, builds the player and wires every button. A successful like request
 * pushes the new count to up to three listeners held in the companion object and writes it back
 * into videoData. Comment changes reported through CommentStatus are written into the matching
 * entry of the shared videoMediaArray, and the lifecycle methods pause, restart and release the
 * player.
 */
package com.braneria.sniffle.StreamingKit

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Activities.UserCommentActivity
import com.braneria.sniffle.Adapters.itemPosition
import com.braneria.sniffle.Adapters.videoMediaArray
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.utils.MessageUtil
import com.braneria.sniffle.Fragments.diflat
import com.braneria.sniffle.Fragments.diflng
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.CommentStatus
import com.braneria.sniffle.Interfaces.UpdateContentInterface
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.MyApp
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.Models.VideoData
import com.braneria.sniffle.databinding.FragmentExoPlayerBinding
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient

/**
 * The id of the content on the page last created, read by VideoStreamingActivity when it is reported.
 */
var contentIdForReport: String? = null

/**
 * Silences warnings for the deprecated SimpleExoPlayer, prepare, getParcelable and vibrate calls
 * used below.
 */
@Suppress("DEPRECATION")
class ExoPlayerFragment : Fragment(), CommentStatus {
    private var cacheDataSourceFactory: CacheDataSource? = null
    private val simpleCache: SimpleCache? = MyApp.simpleCache
    /**
     * Stays null until getPlayer builds it. Every playback method reaches it through safe calls,
     * so those methods do nothing while it is null.
     */
    private var simplePlayer: SimpleExoPlayer? = null
    private var storyUrl: String? = null
    lateinit var binding: FragmentExoPlayerBinding
    lateinit var mContext: Context
    /**
     * Holds the player's volume, read once right after the player is built, and restored when
     * sound is switched back on. It stays 0.0 if that read fails.
     */
    var currentvolume: Float = 0.0f
    /**
     * Null until onCreateView reads the arguments. The like callbacks dereference it with !!, so
     * they assume it was set.
     */
    private var videoData: VideoData? = null
    private var mRtmClient: RtmClient? = null
    /**
     * Starts from videoData.liked and flips after each successful like request. It decides whether
     * the count goes down or up and which sound plays.
     */
    var isLiked = false
    /**
     * True only when the content type contains "Video", ignoring case. In that case playSound only
     * vibrates.
     */
    var isVideo = false
    /**
     * Buffer limits in milliseconds, given to the DefaultLoadControl that prepareVideoPlayer
     * builds.
     */
    val MIN_BUFFER_DURATION = 2000
    val MAX_BUFFER_DURATION = 3000
    val MIN_PLAYBACK_START_BUFFER = 1500
    val MIN_PLAYBACK_RESUME_BUFFER = 2000
    var isSoundOn = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit, so any method that uses it before the fragment is attached throws
        // UninitializedPropertyAccessException.
        mContext = context
    }

    companion object {
        /**
         * These are static and shared by every instance of the page. Each one that is set receives
         * every like or unlike from any page.
         */
        var updateContent: UpdateContentInterface? = null
        var profileContent: UpdateContentInterface? = null
        var publicProfileContent: UpdateContentInterface? = null


        /**
         * Stores the data under "dataKey", which is the key onCreateView reads back.
         */
        fun newInstance(yourData: VideoData): ExoPlayerFragment {
            val fragment = ExoPlayerFragment()
            val bundle = Bundle()
            bundle.putParcelable("dataKey", yourData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToParent false, because the fragment returns the root view itself at
        // the end of this method.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_exo_player, container,
            false
        )
        videoData = arguments?.getParcelable("dataKey")
        // May be null. In that case doLogin shows its progress alert but never calls login.
        mRtmClient = MyApp.chatManager?.rtmClient
        // A single static slot, so the last page to run onCreateView replaces any earlier page as
        // the receiver of comment changes.
        UserCommentActivity.commentStatus = this
        // Builds the player even for image content, so getPlayer always runs once per view.
        val player = getPlayer()
        binding.playerView.player = player
        binding.captiontxt.text = videoData?.description

        // The caption starts collapsed to two lines with a "See More" marker in the button colour,
        // and each tap toggles it.
        binding.captiontxt.setDuration(500)
            .setCustomMoreText("See More")
            .setVisibleLines(2)
            .setIsExpanded(false)
            .setEllipsizedTextColor(ContextCompat.getColor(mContext, R.color.btnColor))

        binding.captiontxt.setOnClickListener {
            binding.captiontxt.toggle()
        }


        if (videoData != null) {
            contentIdForReport = videoData?.id.toString()
            // Compares the poster's id with the signed-in user's profile id. If both are null they
            // count as equal, and the content is treated as the user's own, which hides the avatar
            // and the report button.
            if (videoData?.user_info?.id == SessionManager.getInstance()
                    .getAuthUser(mContext)?.profileMain?.id
            ) {
                binding.streamerProfile.visibility = View.GONE
                // reportContent lives in a static on VideoStreamingActivity. The try swallows any
                // exception thrown while reaching it, so the page still builds.
                try {
                    VideoStreamingActivity.reportContent.visibility = View.GONE

                } catch (e: java.lang.Exception) {
                }
            } else {
                try {
                    VideoStreamingActivity.reportContent.visibility = View.VISIBLE

                } catch (e: java.lang.Exception) {
                }
            }

            // The count is written only when it is non-null. Otherwise the layout's own text
            // stays.
            if (videoData?.total_likes_count != null) {
                binding.cookiesCount.setText(videoData?.total_likes_count.toString())
            }

            if (videoData?.total_comments_count != null) {
                binding.commentCount.setText(videoData?.total_comments_count.toString())
            }

            // A missing like record, or one whose video_id is exactly 0, leaves isLiked false. A
            // record with any other video_id marks the video as liked and shows the no-cookie
            // icon, which is the unlike state.
            if (videoData?.liked != null && videoData?.liked?.video_id != 0) {
                isLiked = true
                binding.cookie.setImageResource(R.drawable.ic_no_cookie_ic)
            }

            // Only the first picture in the list is used, and an empty list skips the load.
            if (videoData?.user_info?.picture != null) {
                if (videoData?.user_info?.picture!!.isNotEmpty()) {
                    Glide.with(mContext).load(
                        "https://api.app.example/public/storage/" + videoData?.user_info?.picture?.get(
                            0
                        )
                    ).placeholder(
                        R.drawable.place_holder
                    ).into(binding.streamerProfile)
                }
            }
            // Matches any type containing "video" in any case, for example "Video" or "video/mp4".
            // The source_url is then streamed as HLS.
            if (videoData?.type?.contains("Video", true) == true) {
                isVideo = true
                videoData?.source_url?.let { prepareMedia(it) }
            } else {
                // Image content has no audio or buffering, so the sound toggle and spinner are
                // hidden and source_url is loaded as a path under the storage base.
                binding.soundOnOFF.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                Glide.with(mContext).load(
                    "https://api.app.example/public/storage/" + videoData?.source_url
                ).placeholder(
                    R.drawable.place_holder
                ).into(binding.streamImage)
            }
        }

        binding.cookie.setOnClickListener { likeVideo() }
        // videoData?.id.toString() yields the text "null" when there is no data, and that text is
        // still sent as contentID.
        binding.comment.setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext,
                    UserCommentActivity::class.java
                ).putExtra(
                    "contentID", videoData?.id.toString(),
                )
            )
        }
        // The profile opens only when data is present. userID becomes "null" when user_info or its
        // id is missing.
        binding.streamerProfile.setOnClickListener {

            if (videoData != null) {
                startActivity(
                    Intent(
                        mContext,
                        PublicProfileActivity::class.java
                    ).putExtra
                        (
                        "userID",
                        videoData?.user_info?.id.toString(),
                    )
                )
            }
        }

        binding.soundOnOFF.setOnClickListener {
            if (isSoundOn) {
                isSoundOn = false
                binding.soundOnOFF.setImageResource(R.drawable.ic_sound_off)
                player?.volume = 0f
            } else {
                isSoundOn = true
                binding.soundOnOFF.setImageResource(R.drawable.ic_sound_on)
                player?.volume = currentvolume

            }
        }
        return binding.root
    }

    /**
     * Returns at once when there is no chat client. logout gets no callback, so the message list
     * is cleared and doLogin starts without waiting for the logout to finish.
     */
    private fun doLogout() {
        val client = mRtmClient ?: return
        client.logout(null)
        MessageUtil.cleanMessageListBeanList()
        doLogin()
    }

    /**
     * Builds the chat login id as the checked name, "-", and the profile id. When the name is null
     * it uses "Unknown-" plus the id, so id 42 gives "Unknown-42".
     */
    private fun doLogin() {
        // The progress alert shown here is dismissed in both login callbacks.
        AlertManger.getInstance().progressBar(mContext);

        var idLogin = ""
        if (SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.name == null) {
            idLogin = "Unknown-" + SessionManager.getInstance()
                .getAuthUser(mContext)?.profileMain?.id

        } else {
            idLogin = SessionManager.getInstance()
                .checkSpecialCharacter(
                    SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.name.toString()
                ) + "-" + SessionManager.getInstance()
                .getAuthUser(mContext)?.profileMain?.id

        }

        if (mRtmClient != null) {
            // Both callbacks go through activity?.runOnUiThread, so nothing runs in them once the
            // fragment has no activity.
            mRtmClient!!.login(null, idLogin, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    activity?.runOnUiThread {
                        try {
                            AlertManger.getInstance().dismissAlert()

                            // Opens the chat in chat mode with the poster as the target. It sends
                            // the poster's id as targetName, the name or "Unknown", and the full
                            // URL of the first picture when there is one.
                            val intent =
                                Intent(mContext, MessageActivity::class.java)
                            diflat = videoData?.langitude?.toDouble()
                            diflng = videoData?.langitude?.toDouble()
                            intent.putExtra("chatMode", true)
                            if (videoData != null) {
                                intent.putExtra("targetName", videoData?.user_info?.id.toString())
                                if (videoData?.user_info?.name != null) {
                                    intent.putExtra("name", videoData?.user_info?.name.toString())
                                } else {
                                    intent.putExtra("name", "Unknown")
                                }
                                if (videoData?.user_info?.picture != null && videoData?.user_info?.picture!!.size > 0) {
                                    intent.putExtra(
                                        "userPicture",
                                        "https://api.app.example/public/storage/" + videoData?.user_info?.picture!![0]
                                    )
                                }
                            }
                            intent.putExtra("isProfile", true)
                            // userId carries the login id built above, not the bare profile id.
                            intent.putExtra("userId", idLogin)
                            startActivity(intent)
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                }


                // A failed login only logs the error code and dismisses the alert, and no chat
                // screen opens.
                override fun onFailure(errorInfo: ErrorInfo) {
                    Log.d("error", "login failed: " + errorInfo.errorCode)
                    activity?.runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                    }
                }
            })
        }
    }

    /**
     * Makes the same network call for a like and an unlike. The local isLiked decides whether the
     * count goes down or up and what the listeners receive.
     */
    fun likeVideo() {
        AlertManger.getInstance()
            .actionSuccessAlert("Cookie", "", mContext)
        // Assigned only inside the success callback, from videoData's stored count.
        var likeCount: Int

        // The id is sent as text, so a null id is sent as "null".
        network.getInstance().likeVideo(mContext, videoData?.id.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    activity?.runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        // The new count comes from videoData.total_likes_count, which counts as
                        // 0 when null. A stored 5 shows 4 after an unlike and 6
                        // after a like.
                        likeCount = videoData!!.total_likes_count ?: 0
                        // playSound runs before isLiked is flipped, so here it still sees true and
                        // picks the unlike sound.
                        if (isLiked) {
                            likeCount--
                            playSound()
                            // On an unlike, each listener gets 0 in place of the id and false. On
                            // a like, it gets the real id and true.
                            updateContent?.updateContent(
                                videoData!!,
                                getContentPostion(),
                                0,
                                likeCount,
                                false
                            )
                            profileContent?.updateContent(
                                videoData!!,
                                getContentPostion(),
                                0,
                                likeCount,
                                false
                            )
                            publicProfileContent?.updateContent(
                                videoData!!,
                                getContentPostion(),
                                0,
                                likeCount,
                                false
                            )
                            isLiked = false
                            binding.cookiesCount.setText(likeCount.toString())
                            // Shows the not-liked icon, the opposite of the no-cookie icon that
                            // marks a liked item.
                            binding.cookie.setImageResource(R.drawable.ic_cookie_added_ic)

                        } else {
                            likeCount++
                            playSound()
                            // On a like, the listeners are told only when the id is non-null. The
                            // unlike branch calls them regardless.
                            videoData?.id?.let {
                                updateContent?.updateContent(
                                    videoData!!,
                                    getContentPostion(),
                                    it,
                                    likeCount,
                                    true
                                )
                            }
                            videoData?.id?.let {
                                profileContent?.updateContent(
                                    videoData!!,
                                    getContentPostion(),
                                    it,
                                    likeCount,
                                    true
                                )
                            }
                            videoData?.id?.let {
                                publicProfileContent?.updateContent(
                                    videoData!!,
                                    getContentPostion(),
                                    it,
                                    likeCount,
                                    true
                                )
                            }

                            isLiked = true
                            binding.cookiesCount.setText(likeCount.toString())
                            binding.cookie.setImageResource(R.drawable.ic_no_cookie_ic)

                        }
                        // Kept, so the next tap counts from what is shown.
                        videoData!!.total_likes_count = likeCount
                    }
                }

                // On failure, only the alert is closed. The count, the icon and isLiked all stay
                // as they were.
                override fun onError(error: CError) {
                    activity?.runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                    }
                }
            })
    }

    /**
     * Vibration depends only on the user's setting. A sound plays only for image content, and it
     * is the uncookie sound when isLiked is still true and the crush sound otherwise.
     */
    fun playSound() {
        if (isVideo) {
            startVibration()

        } else {
            startVibration()
            try {
                val mediaPlayer: MediaPlayer
                val soundUri: Uri
                var resourceId = 0

                if (isLiked) {
                    resourceId = R.raw.uncookie_sound
                    soundUri =
                        Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.uncookie_sound)

                } else {
                    resourceId = R.raw.cookie_step_on_crush
                    soundUri =
                        Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.cookie_step_on_crush)

                }

                // MediaPlayer.create returns null when it cannot load the resource. Assigning that
                // to the non-null val throws, and the catch below absorbs it, so the like still
                // completes silently.
                mediaPlayer = MediaPlayer.create(mContext, resourceId)


                mediaPlayer.start()
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    fun startVibration() {
        // Runs only when the stored "vibration" flag is true. The effect is a one-shot at the
        // default amplitude.
        if (SessionManager.getInstance().getBoolean(mContext, "vibration")) {
            val vibrator =
                context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            // Vibrate for 200 milliseconds
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    /**
     * Pausing keeps the position. onResume then seeks back before playing again.
     */
    override fun onPause() {
        pauseVideo()
        super.onPause()
    }

    override fun onResume() {
        // Seeks to the default position, so returning to the page replays the video from its start
        // rather than from where it paused.
        restartVideo()
        // Resets the shared adapter value each time any page resumes.
        itemPosition = -1
        super.onResume()
    }

    override fun onDestroy() {

        // The player is released only here, when the fragment is destroyed, not when its view is
        // torn down.
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Builds the player with the builder's default settings and records its starting volume.
     */
    private fun prepareVideoPlayer() {
        var trackSelector: TrackSelector? = DefaultTrackSelector(mContext)


        // Create a default LoadControl with custom settings
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                MIN_BUFFER_DURATION,
                MAX_BUFFER_DURATION,
                MIN_PLAYBACK_START_BUFFER,
                MIN_PLAYBACK_RESUME_BUFFER
            )
            .build()

        simplePlayer = SimpleExoPlayer.Builder(mContext)
            .build()

        try {
            // A fresh ExoPlayer reports a volume of 1.0. If the read fails, currentvolume stays
            // 0.0, and unmuting would then leave the video silent.
            currentvolume = simplePlayer?.volume!!
        } catch (ex: Exception) {
        }


    }

    /**
     * Builds the player lazily on the first call and returns the same instance on every later
     * call.
     */
    private fun getPlayer(): SimpleExoPlayer? {
        if (simplePlayer == null) {
            prepareVideoPlayer()
        }
        return simplePlayer

    }

    /**
     * Wraps the URL in an HLS media source, prepares it with the position and state reset, loops
     * the single item and starts playing as soon as it is ready.
     */
    private fun prepareMedia(linkUrl: String) {
        val uri = Uri.parse(linkUrl)
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(mContext)
        val videoSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
        simplePlayer?.prepare(videoSource, true, true)
        simplePlayer?.repeatMode = Player.REPEAT_MODE_ONE
        simplePlayer?.playWhenReady = true
        // Each call adds a new listener. This listener drives only the spinner and logging.
        simplePlayer?.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            }

            // Buffering shows the spinner and ready hides it. Idle and ended only log, and with
            // REPEAT_MODE_ONE playback normally restarts instead of reaching ended.
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {

                    Player.STATE_IDLE -> {
                        Log.d("start", "True")
                    }
                    Player.STATE_ENDED -> {
                        Log.d("start", "True5")
                    }
                    Player.STATE_READY -> {
                        Log.d("start", "True4")
                        if (binding.progressBar != null)
                            binding.progressBar.visibility = View.GONE
                    }
                    Player.STATE_BUFFERING -> {
                        Log.d("start", "True3")
                        if (binding.progressBar != null)
                            binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }

            // Only defers to the default handling. There is no retry, and the spinner keeps
            // whatever state it had.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
            }
        })
    }


    /**
     * Turns on artwork and sets the image PlayerView shows when the media gives it no picture of
     * its own.
     */
    private fun setArtwork(drawable: Drawable, playerView: PlayerView) {
        playerView.useArtwork = true
        playerView.defaultArtwork = drawable
    }

    private fun playVideo() {
        simplePlayer?.playWhenReady = true
    }

    /**
     * With no player, it prepares storyUrl only when storyUrl is set. With a player, it seeks to
     * the default position and plays.
     */
    private fun restartVideo() {
        if (simplePlayer == null) {
            if (storyUrl != null) {
                prepareMedia(storyUrl!!)
            }
        } else {
            simplePlayer?.seekToDefaultPosition()
            simplePlayer?.playWhenReady = true
        }

    }

    private fun pauseVideo() {
        simplePlayer?.playWhenReady = false
    }

    private fun releasePlayer() {
        // Stopping first ends playback before release frees the decoders.
        simplePlayer?.stop()
        simplePlayer?.release()
    }

    /**
     * Writes into this page's entry in the shared videoMediaArray, not into videoData, looking the
     * entry up by id on every access. If no entry has this id, the index is -1 and get throws.
     */
    override fun addAndRemoveComment(isAdd: Boolean) {
        if (isAdd) {
            // Adding turns 3 into 4, and a null count into 1.
            if ((videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count != null) {
                var commentCount =
                    (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count.toString()
                        .toInt()
                ++commentCount
                binding.commentCount.setText(commentCount.toString())
                (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count =
                    commentCount
            } else {
                binding.commentCount.setText("1")
                (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count =
                    1
            }
        } else {
            // Removing turns 3 into 2 and 1 into 0, and a null count becomes 0.
            if ((videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count != null) {
                var commentCount =
                    (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count.toString()
                        .toInt()
                if (commentCount == 1) {
                    binding.commentCount.setText("0")
                    (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count =
                        0

                } else {
                    --commentCount
                    binding.commentCount.setText(commentCount.toString())
                    (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count =
                        commentCount
                }

            } else {
                binding.commentCount.setText("0")
                (videoMediaArray.get(getContentPostion()) as VideoData).total_comments_count =
                    0
            }

        }
    }

    fun commentListBottomSheetDialog() {
    }

    /**
     * This page's place in the shared videoMediaArray, the list the pager shows.
     */
    private fun getContentPostion() = videoMediaArray.indexOfFirst { it.id == videoData?.id }

}
