/*
 * Shows one user's profile page and carries out the actions a viewer takes on it. onCreateView
 * reads the User and list position from the arguments, binds the views, wires the click handlers
 * and then calls setUser and setDog to fill the page. Photos are loaded with Glide when a tab is
 * selected, and the left and right arrows move through them. Favourite, block, report and mood
 * actions call network.instance with a CallBackListiner, return to the UI thread and report
 * outcomes to the file-level delegate with pPosition, so the receiver can update that item.
 */
package com.braneria.sniffle.Fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.utils.MessageUtil
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.GlideBlurTransformation
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.MoodsResponse.RequestedMood
import com.braneria.sniffle.Models.ProfileModels.MoodRequests
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.MyApp
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.RoundedImageView
import com.vanniktech.emoji.EmojiTextView
import com.yariksoffice.lingver.Lingver

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient

import java.text.SimpleDateFormat
import java.util.Date
import com.braneria.sniffle.Interfaces.ChatHistoryDelegate
import com.braneria.sniffle.Interfaces.UpdateProfilesData

/**
 * Process-wide receiver of favourite, block and mood results, shared by every UsersObjectFragment;
 * all calls go through ?., so a null delegate simply receives nothing.
 */
var delegate: UpdateProfilesData? = null
var messagesDelegate: ChatHistoryDelegate? = null

/**
 * Needs the arguments "dataKey" (a User Parcelable) and "positionKey", as newInstance puts them.
 * onAttach must have set mContext before any handler or network callback runs, and setMood changes
 * profiles in place so that later checkMoodTime calls see the newest request.
 */
class UsersObjectFragment : Fragment() {
    /**
     * Index of this profile in the caller's list; sent back with every delegate call, set by
     * newInstance and read again from "positionKey" in onCreateView.
     */
    var pPosition: Int? = 0
    lateinit var mContext: Context
    /**
     * Chat client used by doLogout and doLogin, taken from MyApp.chatManager in onCreateView.
     */
    private var mRtmClient: RtmClient? = null
    /**
     * Fraction of width and height kept before blur() runs: a 1000x800 bitmap is blurred at
     * 600x480.
     */
    private val BITMAP_SCALE = 0.6f
    /**
     * Radius handed to ScriptIntrinsicBlur in blur(); the Bitmap.blur extension takes its own
     * radius instead.
     */
    private val BLUR_RADIUS = 15f
    /**
     * Layout params of profileDetailsLayout; onCreateView sets their top margin and assigns them
     * back.
     */
    lateinit var layoutParams: FrameLayout.LayoutParams
    lateinit var topView: ConstraintLayout
    /**
     * Holds displayMetrics.heightPixels, read in onCreateView; the top margin of
     * profileDetailsLayout is computed from it.
     */
    var dpHeight: Int? = null
    lateinit var nestScrollView: NestedScrollView
    /**
     * 2.3 times the measured height of topView; subtracted from dpHeight for the top margin.
     */
    var height: Float? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var profiles: User
    lateinit var blurImage: RoundedImageView
    /**
     * Number of pictures, set by setUser when picture is not null.
     */
    var imageArraySize = 0

    lateinit var rootView: View
    lateinit var profile_image: ImageView
    lateinit var dog_name: TextView
    lateinit var user_name: TextView
    lateinit var distance: TextView
    lateinit var description: TextView
    lateinit var looking_for: TextView
    lateinit var dog_type: EmojiTextView
    lateinit var progressBar: ProgressBar
    lateinit var petCollectionView: LinearLayout
    lateinit var petCollectionTxt: EmojiTextView
    lateinit var descriptionLayout: LinearLayout
    lateinit var online_status: ImageView
    lateinit var lookingForLayout: LinearLayout
    lateinit var dogTypeLayout: LinearLayout
    lateinit var favourite: ImageView
    lateinit var lostDog: ImageView
    lateinit var navigateToInsta: LinearLayout
    lateinit var modeStay: ImageView
    lateinit var modeSniffling: ImageView
    lateinit var modePlay: ImageView
    lateinit var modeWalk: ImageView
    lateinit var modeChat: ImageView
    lateinit var animation_view: LottieAnimationView
    lateinit var back: ImageView
    lateinit var onlineTime: TextView
    lateinit var tabLayout: TabLayout
    lateinit var detials: TextView
    lateinit var lineBelowTitle: TextView
    lateinit var report: ImageView
    lateinit var profileDetailsLayout: FrameLayout
    lateinit var frameLayoutContainer: FrameLayout
    lateinit var leftClick: TextView
    lateinit var rightClick: TextView
    /**
     * Favourite state shown by the favourite icon; set from is_fav in setUser, flipped on each tap
     * and passed to the delegate.
     */
    var isFav = false
    private var mIsInChat = false

    /**
     * Called on an existing instance and returns a new fragment. The profile and position go into
     * the arguments bundle; pPosition is also set on the field.
     */
    fun newInstance(profiles: User, position: Int): UsersObjectFragment {
        val fragment = UsersObjectFragment()
        fragment.pPosition = position
        Log.d("check", position.toString())
        val args = Bundle()
        // onCreateView reads this back with !!. The position is bundled too, because the field
        // alone would be 0 again in a fragment the system recreates from its arguments.
        args.putParcelable("dataKey", profiles)
        args.putInt("positionKey", position)
        fragment.arguments = args
        return fragment
    }

    /**
     * Captures the context before onCreateView; mContext backs every Glide load, dialog,
     * preference read and network call in this class.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Builds the page in a fixed order: bind every view, read the arguments, size the details
     * panel, register all listeners, and only then call setUser and setDog. setUser adds the photo
     * tabs, and TabLayout selects the first tab added. That selection fires the already registered
     * onTabSelected, which loads picture 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_users_objects, container, false)
        profile_image = rootView.findViewById(R.id.profile_image)
        blurImage = rootView.findViewById(R.id.blurImage)
        dog_name = rootView.findViewById(R.id.dog_name)
        user_name = rootView.findViewById(R.id.user_name)
        distance = rootView.findViewById(R.id.distance)
        description = rootView.findViewById(R.id.description)
        dog_type = rootView.findViewById(R.id.dog_type)
        looking_for = rootView.findViewById(R.id.looking_for)
        progressBar = rootView.findViewById(R.id.progressBar)
        petCollectionView = rootView.findViewById(R.id.petCollectionView)
        petCollectionTxt = rootView.findViewById(R.id.petCollectionTxt)
        descriptionLayout = rootView.findViewById(R.id.descriptionLayout)
        online_status = rootView.findViewById(R.id.online_status)
        lookingForLayout = rootView.findViewById(R.id.lookingForLayout)
        dogTypeLayout = rootView.findViewById(R.id.dogTypeLayout)
        favourite = rootView.findViewById(R.id.favourite)
        lostDog = rootView.findViewById(R.id.lostDog)
        nestScrollView = rootView.findViewById(R.id.nestScrollView)
        navigateToInsta = rootView.findViewById(R.id.navigateToInsta)
        animation_view = rootView.findViewById(R.id.animation_view)
        onlineTime = rootView.findViewById(R.id.onlineTime)
        tabLayout = rootView.findViewById(R.id.tabLayout)
        detials = rootView.findViewById(R.id.detials)
        lineBelowTitle = rootView.findViewById(R.id.lineBelowTitle)
        report = rootView.findViewById(R.id.report)
        profileDetailsLayout = rootView.findViewById(R.id.profileDetailsLayout)
        modeChat = rootView.findViewById(R.id.modeChat)
        frameLayoutContainer = rootView.findViewById(R.id.container)
        modeSniffling = rootView.findViewById(R.id.modeSniffling)
        leftClick = rootView.findViewById(R.id.leftClick)
        rightClick = rootView.findViewById(R.id.rightClick)
        modePlay = rootView.findViewById(R.id.modePlay)
        modeWalk = rootView.findViewById(R.id.modeWalk)
        modeStay = rootView.findViewById(R.id.modeStay)
        // Null when MyApp.chatManager is null; doLogout then does nothing.
        mRtmClient = MyApp.chatManager?.rtmClient
        // Throws if "dataKey" is missing, because of !!; every handler below reads profiles.
        profiles = arguments?.getParcelable<User>("dataKey")!!
        // Prefers the bundled position and falls back to the current field value.
        pPosition = arguments?.getInt("positionKey", pPosition ?: 0) ?: pPosition
        tabLayout.newTab().setCustomView(R.layout.tab_view)
        // Fixed mode with fill gravity shows every tab at once and splits the strip evenly among
        // them.
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        topView = rootView.findViewById(R.id.topView)
        // The cast requires profileDetailsLayout to sit directly inside a FrameLayout; any other
        // parent makes it throw ClassCastException.
        layoutParams = profileDetailsLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams = profileDetailsLayout.layoutParams as FrameLayout.LayoutParams

        // Full display height in pixels, the same unit as the margin set below.
        dpHeight = this.resources.displayMetrics.heightPixels
        // Before layout, width and height are 0, which as measure specs means UNSPECIFIED, so
        // measuredHeight becomes the height topView wants for its content.
        topView.measure(topView.width, topView.height)
        val topLayoutHeight = topView.measuredHeight
        // Example: a measured topView of 200 px gives height 460 px.
        height = topLayoutHeight.toFloat() * 2.3f
        // Only logs the scroll direction and the top and bottom positions; nothing on screen
        // changes.
        nestScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->

            if (scrollY > oldScrollY) {
                Log.d("Message", "Scroll DOWN")
            }
            if (scrollY < oldScrollY) {
                Log.d("Message", "Scroll UP")
            }
            if (scrollY == 0) {
                Log.d("Message", "TOP SCROLL")
            }
            if (scrollY == v.measuredHeight - v.getChildAt(0).measuredHeight) {
                Log.d("Message", "BOTTOM SCROLL")
            }
        }
        // Index of the picture shown through the arrows, shared by the left and right handlers and
        // starting at picture 0; tab taps go through onTabSelected and do not change it.
        var count = 0

        //This method is for left click of tab
        leftClick.setOnClickListener {
            // Steps back one picture when count is above 0: count 2 becomes 1, picture 1 is loaded
            // into both views and tab 1 is selected. Any exception, such as a null picture list
            // reaching the !!, is caught, and the tap then does nothing further.
            if (count != 0) {
                try {
                    val position: Int = --count
                    if (profiles.picture?.size!! > 1) {
                        // With several pictures both views are hidden while the new requests
                        // start, and they are shown again below.
                        profile_image.visibility = View.GONE
                        blurImage.visibility = View.GONE
                    }
                    // Sharp image at 1500x1600 into profile_image, with the detail placeholder
                    // shown until it arrives.
                    Glide.with(mContext)
                        .load("https://api.petprofiles.example/public/storage/" + profiles.picture!![position])
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.profile_detial_placeholder)
                        .override(1500, 1600)
                        .into(profile_image)

                    // Same picture again, through GlideBlurTransformation at the smaller 500x600
                    // size, for blurImage; skipMemoryCache(false) keeps both in Glide's memory
                    // cache.
                    Glide.with(mContext)
                        .load("https://api.petprofiles.example/public/storage/" + profiles.picture!![position])
                        .transform(GlideBlurTransformation(mContext))
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.profile_detial_placeholder)
                        .override(500, 600)
                        .into(blurImage)

                    profile_image.visibility = View.VISIBLE
                    blurImage.visibility = View.VISIBLE
                    // Selecting the tab also fires onTabSelected below, which starts the same two
                    // loads again and marks the tab orange; onTabUnselected turns the previous tab
                    // white.
                    tabLayout.getTabAt(position)?.select()
                    val tabOne =
                        tabLayout.getTabAt(position)?.customView
                    tabOne?.findViewById<TextView>(R.id.txt_tab_name)?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.oranage
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Every "@" is removed from insta_id, so "@rex" becomes "rex", and shareAppLink receives
        // the built web address and a package name. Nothing happens when insta_id is null.
        navigateToInsta.setOnClickListener {
            if (profiles.insta_id != null) {
                val modifiedInstaId = profiles.insta_id!!.replace("@", "")
                SessionManager.instance.shareAppLink("https://www.instagram.com/$modifiedInstaId", "com.instagram.android", mContext)
            }
        }

        //This method is for right click of tab
        rightClick.setOnClickListener {
            // Does nothing once count equals the picture count. With 3 pictures, taps move count
            // 0→1→2, loading and selecting that picture. The next tap raises it to 3, which fails
            // the index check, so nothing loads and getTabAt(3) returns null. After that, taps are
            // ignored until leftClick lowers count.
            if (profiles.picture != null && count == profiles.picture!!.size) {
            } else {
                try {
                    var position: Int = ++count
                    if (position < profiles.picture?.size!!) {
                        if (profiles.picture?.size!! > 1) {
                            profile_image.visibility = View.GONE
                            blurImage.visibility = View.GONE
                        }
                        Glide.with(mContext)
                            .load("https://api.petprofiles.example/public/storage/" + profiles.picture!![position])
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.profile_detial_placeholder)
                            .override(1500, 1600)
                            .into(profile_image)

                        Glide.with(mContext)
                            .load("https://api.petprofiles.example/public/storage/" + profiles.picture!![position])
                            .transform(GlideBlurTransformation(mContext))
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.profile_detial_placeholder)
                            .override(500, 600)
                            .into(blurImage)

                        profile_image.visibility = View.VISIBLE
                        blurImage.visibility = View.VISIBLE
                    }
                    tabLayout.getTabAt(position)?.select()
                    val tabOne =
                        tabLayout.getTabAt(position)?.customView
                    tabOne?.findViewById<TextView>(R.id.txt_tab_name)?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.oranage
                        )
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Opens LostPetDetailsActivity with the lost-and-found image address and description.
        // loast_and_found is read with !!, and the button is only made visible below when that
        // field is set.
        lostDog.setOnClickListener {
            val intent = Intent(mContext, LostPetDetailsActivity::class.java)
            intent.putExtra("imageUrl", "https://api.petprofiles.example/public/storage/" + profiles.loast_and_found!!.image)
            intent.putExtra("lostPetDes", profiles.loast_and_found!!.description)
            startActivity(intent)
        }
        if (profiles.loast_and_found != null) {
            lostDog.visibility = View.VISIBLE
        }
        // Every branch sets the same top margin: screen height minus height minus 121 px, e.g.
        // 2000 - 460 - 121 = 1419 px. The name-null branch also hides user_name, but setUser,
        // later in onCreateView, makes it visible again with the unknown label.
        if (profiles.name == null) {
            user_name.visibility = View.GONE
            layoutParams.setMargins(0, (dpHeight!! - height!!.toInt()) - 121, 0, 0)
        } else {
            if (profiles.dog != null) {
                layoutParams.setMargins(0, (dpHeight!! - height!!.toInt()) - 121, 0, 0)
            } else {
                layoutParams.setMargins(0, (dpHeight!! - height!!.toInt()) - 121, 0, 0)
            }
        }
        // Assigning the params back is what applies the new margin to the view.
        profileDetailsLayout.layoutParams = layoutParams
        // Each selection hides both images, loads picture[tab.position] again through Glide and
        // marks the tab label orange.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                profile_image.visibility = View.GONE
                blurImage.visibility = View.GONE
                // Reads picture with !!; tabs exist only when picture is non-null, and an empty
                // list leaves both views hidden.
                if(profiles.picture?.size!!>0) {
                    Glide.with(mContext)
                        .load("https://api.petprofiles.example/public/storage/" + profiles.picture!![tab.position])
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.profile_detial_placeholder)
                        .override(1500, 1600)
                        .into(profile_image)

                    Glide.with(mContext)
                        .load("https://api.petprofiles.example/public/storage/" + profiles.picture!![tab.position])
                        .skipMemoryCache(false)
                        .transform(GlideBlurTransformation(mContext))
                        .placeholder(R.drawable.profile_detial_placeholder)
                        .override(500, 600)
                        .into(blurImage)

                    profile_image.visibility = View.VISIBLE
                    blurImage.visibility = View.VISIBLE
                }
                // The tab's custom view comes from R.layout.tab_view, and the background of its
                // txt_tab_name is the only selection marker.
                val tabOne = tab.customView
                tabOne?.findViewById<TextView>(R.id.txt_tab_name)
                    ?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.oranage
                        )
                    )
            }

            // A white background marks a tab as not selected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabOne = tab.customView
                tabOne?.findViewById<TextView>(R.id.txt_tab_name)
                    ?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }

            // Keeps the orange marker when a tab is tapped again; no picture is reloaded.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val tabOne = tab.customView
                tabOne?.findViewById<TextView>(R.id.txt_tab_name)
                    ?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.oranage
                        )
                    )
            }
        })

        // Flips isFav and the tint before the request is sent: turning off multiplies text_color
        // over the icon, and turning on paints it orange with SRC_IN.
        favourite.setOnClickListener {
            if (isFav) {
                favourite.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_color
                    ), PorterDuff.Mode.MULTIPLY
                )
                isFav = false
            } else {
                favourite.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.oranage
                    ), PorterDuff.Mode.SRC_IN
                )
                isFav = true
            }
            favourite()
        }
        // Report opens the block-or-report choice, and each option there opens its own dialog.
        report.setOnClickListener {
            selectionAlert()
        }

        // Mood ids used throughout this class: 7 sniffling, 8 play, 9 walk, 10 stay. The same
        // numbers pick the sound in playSound, the animation and selected icon in setMoods, and
        // the highlighted icon in setUser.
        modeSniffling.setOnClickListener {
            checkMoodTime(7)
        }
        modePlay.setOnClickListener {
            checkMoodTime(8)
        }
        modeWalk.setOnClickListener {
            checkMoodTime(9)
        }
        modeStay.setOnClickListener {
            checkMoodTime(10)
        }
        // If this page was reached from chat ("FromChat" exactly "True"), the flag is reset to
        // "false" and the activity closes. Otherwise doLogout logs the chat client out and back
        // in, and doLogin opens MessageActivity for this profile.
        modeChat.setOnClickListener {
            if (SessionManager.instance.getStrings(mContext, "FromChat") == "True") {
                SessionManager.instance.setStrings(mContext, "FromChat", "false")
                requireActivity().finish()
            } else {
                doLogout()
            }
        }
        setUser()
        setDog()
        return rootView
    }

    /**
     * Loads path as a Bitmap. When it arrives, both views become visible, blur() makes a smaller
     * blurred copy for blurImage, and the source bitmap is recycled. profile_image itself receives
     * nothing here, and an exception from the blur is caught and ignored.
     */
    private fun loadImage(path: String) {
        Glide.with(mContext)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, tran: Transition<in Bitmap>?) {
                    profile_image.visibility = View.VISIBLE
                    blurImage.visibility = View.VISIBLE
                    try {
                        val bitmap = blur(mContext, resource)
                        blurImage.setImageBitmap(bitmap)
                        resource.recycle()
                    } catch (e: Exception) {
                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }


            })
    }

    /**
     * Logout is fired with no callback, and doLogin starts right away without waiting for it to
     * finish; the shared message list is cleared in between.
     */
    private fun doLogout() {
        val client = mRtmClient ?: return
        client.logout(null)
        MessageUtil.cleanMessageListBeanList()
        doLogin()

    }

    /**
     * Shows the progress dialog and logs in under an id built from getAuthUser's profile. With no
     * name it is "Unknown-" plus the id (id 42 gives "Unknown-42"). Otherwise it is the name
     * passed through checkSpecialCharacter, a dash and the id. Both callbacks switch to the UI
     * thread with runOnUiThread and do nothing if the fragment has no activity by then.
     */
    private fun doLogin() {
        AlertManger.instance.progressBar(mContext)
        mIsInChat = true
        var idLogin=""

        if (SessionManager.instance.getAuthUser(mContext)?.profileMain?.name==null){
            idLogin= "Unknown-"+SessionManager.instance.getAuthUser(mContext)?.profileMain?.id
        }else{
            idLogin=SessionManager.instance.checkSpecialCharacter(SessionManager.instance.getAuthUser(mContext)?.profileMain?.name.toString())+"-"+SessionManager.instance.getAuthUser(mContext)?.profileMain?.id
        }
        mRtmClient?.login(null, idLogin.toString(), object : ResultCallback<Void> {

            // Passes the login id as userId, this profile's id as targetName, its name or
            // "Unknown", and the first picture's address when there is at least one.
            override fun onSuccess(responseInfo: Void?) {
                activity?.runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    val intent = Intent(mContext, MessageActivity::class.java).apply {
                        putExtra("userId", idLogin.toString())
                        putExtra("chatMode", true)
                        putExtra("targetName", profiles.id.toString())
                        if(profiles.name!=null) {
                            putExtra("name", profiles.name.toString())
                        }else{
                            putExtra("name", "Unknown")
                        }
                        putExtra("isProfile",true)
                        if (profiles.picture != null&&profiles.picture!!.size>0) {
                            putExtra(
                                "userPicture",
                                "https://api.petprofiles.example/public/storage/"+profiles.picture!![0]
                            )
                        }
                    }
                    startActivity(intent)
                }
            }

            // Only logs the error code and closes the progress dialog; MessageActivity is not
            // opened.
            override fun onFailure(errorInfo: ErrorInfo) {
                Log.d("error", "login failed: " + errorInfo.errorCode)
                activity?.runOnUiThread {
                    AlertManger.instance.dismissAlert()
                }

            }
        })
    }

    /**
     * Fills the user part of the page and hides views that have no data. It covers name with age,
     * distance, online state, favourite tint, translated looking-for tags, the previous mood icon,
     * one tab per picture and the description. It is called once, near the end of onCreateView,
     * after the tab listener exists.
     */
    fun setUser() {
        if (profiles.name != null) {
            // The name text keeps a trailing space; with no name, the localized unknown label is
            // shown instead.
            user_name.text = "${profiles.name} "
            user_name.visibility = View.VISIBLE
        } else {
            user_name.text = "${getString(R.string.label_unknown)} "
            user_name.visibility = View.VISIBLE
        }
        // A date of birth appends the age in whole years from ageInYears, giving text such as
        // "name 27 "; without a name no age is shown.
        if (profiles.date_of_birth != null && profiles.name != null) {
            user_name.visibility = View.VISIBLE
            user_name.text =
                "${profiles.name} ${ageInYears(profiles.date_of_birth.toString())} "
        }
        // Distance is set only when this user's and the profile's latitude and longitude are all
        // known; otherwise the view keeps its layout text.
        val userLatLng = SessionManager.instance.getUserLatLng(mContext)
        if (userLatLng?.lat != null && userLatLng.lng != null && profiles.lat != null && profiles.lng != null) {
            val pDis = SessionManager.instance.productDistance(
                profiles.lat!!,
                profiles.lng!!,
                userLatLng.lat!!,
                userLatLng.lng!!
            )
            // Below 1000 the value is shown in metres; from 1000 up it is divided by 1000 and cut
            // to a whole number, so 2750 shows as 2 km.
            if (pDis< 1000)
                distance.text = "$pDis m ${mContext.getString(R.string.away)}"
            else{
                val dis= (pDis/ 1000).toLong()
                distance.text = "$dis km ${mContext.getString(R.string.away)}"
            }
        }
        // An empty result from userOnlineTime leaves just ", ", which hides both the time text and
        // the online dot.
        val dateString = ", " + SessionManager.instance.userOnlineTime(mContext, profiles.updated_at)
        onlineTime.text = dateString
        if (dateString == ", ") {
            onlineTime.visibility = View.GONE
            online_status.visibility = View.GONE
        } else if (Regex("(^|\\D)[1-5] min").containsMatchIn(dateString)) {
            onlineTime.visibility = View.GONE
            online_status.visibility = View.VISIBLE
        } else if (dateString.contains(getString(R.string.just_now))) {
            onlineTime.visibility = View.GONE
            online_status.visibility = View.VISIBLE
        } else {
            onlineTime.visibility = View.VISIBLE
            online_status.visibility = View.GONE
        }
        // is_fav must be non-null here; only a true value changes the tint, so false keeps the
        // layout's tint.
        isFav = profiles.is_fav!!
        if (profiles.is_fav!!)
            favourite.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.oranage
                ), PorterDuff.Mode.SRC_IN
            )
        val stringTokenizer = ArrayList<String>()
        if (profiles.looking_for == null) {
            lookingForLayout.visibility = View.GONE
        } else {
            // Each comma-separated label is trimmed and mapped to the current Lingver language:
            // Spanish when it is "es", English otherwise. Both spellings of a tag are accepted,
            // "Chat" is the same in both, and unlisted labels are dropped. Example: "Friends, Duo
            // walks" under "es" becomes "Amigos, Caminar juntos".
            for (string in profiles.looking_for.toString().split(",")) {
                if (string.trim() == "Chat" && Lingver.getInstance().getLanguage() == "es") {
                    stringTokenizer.add("Chat")
                } else if (string.trim() == "Chat") {
                    stringTokenizer.add("Chat")

                } else if (string.trim() == "Encuentros ocasionales") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Encuentros ocasionales")
                    } else {
                        stringTokenizer.add("Occasional Meet ups")

                    }
                } else if (string.trim() == "Occasional Meet ups") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Encuentros ocasionales")
                    } else {
                        stringTokenizer.add("Occasional Meet ups")

                    }
                } else if (string.trim() == "Caminar juntos") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Caminar juntos")
                    } else {
                        stringTokenizer.add("Duo walks")

                    }
                } else if (string.trim() == "Duo walks") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Caminar juntos")
                    } else {
                        stringTokenizer.add("Duo walks")

                    }
                } else if (string.trim() == "Amigos") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Amigos")
                    } else {
                        stringTokenizer.add("Friends")

                    }
                } else if (string.trim() == "Friends") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Amigos")
                    } else {
                        stringTokenizer.add("Friends")

                    }
                } else if (string.trim() == "Excursión") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Excursión")
                    } else {
                        stringTokenizer.add("Excursion")

                    }
                } else if (string.trim() == "Excursion") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Excursión")
                    } else {
                        stringTokenizer.add("Excursion")

                    }
                } else if (string.trim() == "Conocer a otros propietarios") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Conocer a otros propietarios")
                    } else {
                        stringTokenizer.add("Meeting other owners")

                    }
                } else if (string.trim() == "Meeting other owners") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Conocer a otros propietarios")
                    } else {
                        stringTokenizer.add("Meeting other owners")

                    }
                } else if (string.trim() == "Aprendiendo sobre perros") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Aprendiendo sobre perros")
                    } else {
                        stringTokenizer.add("Learning about Dogs")

                    }
                } else if (string.trim() == "Learning about Dogs") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Aprendiendo sobre perros")
                    } else {
                        stringTokenizer.add("Learning about Dogs")

                    }
                } else if (string.trim() == "Tiempo social") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Tiempo social")
                    } else {
                        stringTokenizer.add("Social time")

                    }
                } else if (string.trim() == "Social time") {
                    if (Lingver.getInstance().getLanguage() == "es") {
                        stringTokenizer.add("Tiempo social")
                    } else {
                        stringTokenizer.add("Social time")

                    }
                }
            }
            // joinToString without a separator argument joins with ", ".
            val commaSeperatedString = stringTokenizer.joinToString { it }
            looking_for.text = commaSeperatedString.toString()
        }

        // Highlights the icon for the mood_id in mood_request_by_me when it is 7, 8, 9 or 10; any
        // other id highlights nothing.
        if (profiles.mood_request_by_me != null) {
            if (profiles.mood_request_by_me?.mood_id == 10) {
                modeStay.setImageResource(R.drawable.ic_selected_stay)
            } else if (profiles.mood_request_by_me?.mood_id == 7) {
                modeSniffling.setImageResource(R.drawable.ic_selected_snuffle)
            } else if (profiles.mood_request_by_me?.mood_id == 8) {
                modePlay.setImageResource(R.drawable.ic_selected_play)
            } else if (profiles.mood_request_by_me?.mood_id == 9) {
                modeWalk.setImageResource(R.drawable.ic_selected_walk)
            }
        }
        // Adds one tab per picture, in order, so tab index and picture index match. A single
        // picture still gets a tab, which loads it, but the strip is hidden.
        if (profiles.picture != null) {
            for (position in profiles.picture!!) {
                tabLayout.newTab().setCustomView(R.layout.tab_view)
                tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_view))
                val tabOne = tabLayout.getTabAt(0)
            }
            imageArraySize = profiles.picture!!.size
            if (profiles.picture!!.size == 1) {
                tabLayout.visibility = View.GONE
            }
        } else {
            tabLayout.visibility = View.GONE
        }
        // A null description hides its block; any non-null value, even an empty one, is shown.
        if (profiles.description == null) {
            descriptionLayout.visibility = View.GONE
        } else {
            description.text = profiles.description.toString()
        }
        // The details heading and its rule are hidden only when description, looking_for and the
        // dog type are all null.
        if (profiles.description == null && profiles.looking_for == null && profiles.dog?.dog_type == null) {
            detials.visibility = View.GONE
            lineBelowTitle.visibility = View.GONE
        }
    }

    /**
     * Scales the bitmap by BITMAP_SCALE without filtering, runs ScriptIntrinsicBlur with
     * BLUR_RADIUS and returns the result at that reduced size: 1001x800 becomes 601x480 after
     * rounding.
     */
    fun blur(context: Context?, image: Bitmap): Bitmap? {
        val width = Math.round(image.width * BITMAP_SCALE)
        val height = Math.round(image.height * BITMAP_SCALE)
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val rs = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        blurScript.setRadius(BLUR_RADIUS)
        blurScript.setInput(tmpIn)
        blurScript.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        return outputBitmap
    }

    /**
     * Blurs the receiver at full size with radius (default 10) and returns the result, copied into
     * a bitmap made with the receiver's config. RenderScript here is created from the fragment's
     * context.
     */
    fun Bitmap.blur(radius: Float = 10f): Bitmap? {
        val bitmap = config?.let { copy(it, true) }
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, this)
        val output = Allocation.createFromBitmap(renderScript, this)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
            setInput(input)
            setRadius(radius)
            forEach(output)
        }
        output.copyTo(bitmap);
        script.destroy()
        return bitmap
    }




    /**
     * Sends the favourite request for this profile id while the progress dialog is up; the request
     * carries only the id, not isFav. On success the delegate gets the position, id and current
     * isFav, with no mood, the User and isBlock false. On failure the error message is shown in a
     * status dialog.
     */
    fun favourite() {
        AlertManger.instance.progressBar(mContext)
        network.instance.favourite(
            mContext,
            profiles.id.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    activity?.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        delegate?.userObjectFragment(
                            pPosition!!,
                            profiles.id!!,
                            isFav,
                            null,
                            profiles, false
                        )
                    }
                }

                override fun onError(error: CError) {
                    activity?.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(
                            mContext,
                            error.message.toString()
                        )
                    }
                }
            })
    }

    /**
     * Fills the dog part of the page. The name text is set only when dog_name and dog_age both
     * exist, with the age reduced to digits by extractAge. Gender "MALE" gets the male icon, and
     * any other value, including null, gets the female icon. Only an exactly empty fav_pets hides
     * the pets row; a null one leaves the row shown with no text. With no dog, the name becomes
     * invisible but keeps its space, and the pets row is removed.
     */
    fun setDog() {
        if (profiles.dog != null) {
            var dogAge: String? = null
            if (profiles.dog?.dog_age != null) {
                dogAge = extractAge(profiles.dog!!.dog_age!!)
            }
            if (profiles.dog?.dog_name != null) {
                if (dogAge != null) {
                    dog_name.text = "${profiles.dog?.dog_name} ${dogAge} "
                }
            }
            if (profiles.dog?.dog_gender == "MALE") {
                dog_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_male, 0)
            } else {
                dog_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_female, 0)
            }
            dog_type.text = profiles.dog?.dog_type
            if (!profiles.dog?.fav_pets.equals("")) {
                petCollectionTxt.text = profiles.dog?.fav_pets
            } else {
                petCollectionView.visibility = View.GONE
            }
        } else {
            dog_name.visibility = View.INVISIBLE
            petCollectionView.visibility = View.GONE
        }
    }

    /**
     * Keeps only the digits of the text, so "3 years" becomes "3".
     */
    fun extractAge(dogAge: String): String {
        var age = dogAge
        try {
            age = dogAge.replace("[^0-9]".toRegex(), "")
        } catch (e: Exception) {
        }

        return age
    }

    /**
     * Report dialog, which back and outside taps cannot dismiss. Tapping an option colours it
     * btnColor, resets the other five to text_color and stores its shown label as the report type.
     * Send calls reportProfile and closes the dialog at once, without waiting for the request.
     */
    fun showDialog() {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.report_alert_view)
        // Full width once the content is set, with a transparent window background so only the
        // layout's own drawing shows.
        if (dialog != null && dialog.window != null)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val spam = dialog.findViewById<TextView>(R.id.spam)
        val inpropraite =dialog.findViewById<TextView>(R.id.inpropraite)
        val inpropraite_bio = dialog.findViewById<TextView>(R.id.inpropraite_bio)
        val inpropraite_behavoiur = dialog.findViewById<TextView>(R.id.inpropraite_behavoiur)
        val underaged_user = dialog.findViewById<TextView>(R.id.underaged_user)
        val other =dialog.findViewById<TextView>(R.id.other)
        val other_report_info = dialog.findViewById<EditText>(R.id.other_report_info)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val send = dialog.findViewById<TextView>(R.id.send)
        var type = ""
        var isVisible = true
        spam.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btnColor))
            inpropraite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            isVisible = true
            type = spam.text.toString()
        }
        inpropraite.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btnColor))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            isVisible = true
            type = inpropraite.text.toString()
        }
        inpropraite_bio.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btnColor))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            isVisible = true
            type = inpropraite_bio.text.toString()
        }
        inpropraite_behavoiur.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btnColor))
            underaged_user.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            isVisible = true
            type = inpropraite_behavoiur.text.toString()
        }
        underaged_user.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btnColor))
            other.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            isVisible = true
            type = underaged_user.text.toString()
        }
        other.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(mContext, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btnColor))
            isVisible = true
            type = other.text.toString()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        // A reason text is required for every type. type holds the text of the last tapped option,
        // or "" if none was tapped.
        send.setOnClickListener {
            if (other_report_info.text.toString().length == 0) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.please_enter_report_reason),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                reportProfile(type, other_report_info.text.toString())
                dialog.dismiss()
            }
        }

        dialog.show()

    }

    /**
     * First step of the report button: block opens blockAlert and report opens showDialog, and
     * each closes this dialog after opening the next one.
     */
    fun selectionAlert() {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.selection_sheet_view)
        if (dialog != null && dialog.window != null)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val block = dialog.findViewById<TextView>(R.id.blockAlert)
        val report =dialog.findViewById<TextView>(R.id.reportAlert)
        val cancel =dialog.findViewById<TextView>(R.id.cancel)
        block.setOnClickListener {
            blockAlert()
            dialog.dismiss()
        }
        report.setOnClickListener {
            showDialog()
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Confirmation before blocking; only yes calls blockProfile.
     */
    fun blockAlert() {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.block_alert_view)
        if (dialog != null && dialog.window != null)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (dialog.window != null)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val yes =dialog.findViewById<TextView>(R.id.yes)
        val cancel =dialog.findViewById<TextView>(R.id.cancel)
        yes.setOnClickListener {
            blockProfile()
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Blocks this profile id while the progress dialog is up. On success it plays the block sound
     * when "sound" is on and vibrates when "vibration" is on. It then closes the activity if the
     * page came from chat, resetting "FromChat", or otherwise tells the delegate with isBlock true
     * and the User. A failure only closes the progress dialog.
     */
    fun blockProfile() {
        AlertManger.instance.progressBar(mContext)
        network.instance.blockProfile(
            mContext,
            profiles.id.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    activity?.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        if (SessionManager.instance.getBoolean(mContext, "sound"))
                            RingtoneManager.getRingtone(
                                mContext,
                                Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.block)
                            ).play()
                        if (SessionManager.instance.getBoolean(mContext, "vibration"))
                            startVibration()
                        if (SessionManager.instance.getStrings(
                                mContext,
                                "FromChat"
                            ) == "True"
                        ) {
                            SessionManager.instance.setStrings(mContext, "FromChat", "false")
                            requireActivity().finish()
                        } else
                            delegate?.userObjectFragment(
                                pPosition!!,
                                profiles.id!!,
                                isFav, null, profiles, true
                            )
                    }
                }

                override fun onError(error: CError) {
                    activity?.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                    }
                }
            })
    }

    /**
     * Sends the report type and reason for this profile id; success shows the user-reported status
     * dialog, and failure only closes the progress dialog.
     */
    fun reportProfile(reportType: String, reason: String) {
        AlertManger.instance.progressBar(mContext)
        network.instance.reportProfile(
            mContext,
            profiles.id.toString(),
            reportType,
            reason,
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    activity?.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(
                            mContext,
                            mContext.getString(R.string.user_reported)
                        )
                    }
                }

                override fun onError(error: CError) {
                    activity?.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                    }
                }
            })
    }

    /**
     * Vibrates first, with startVibration checking the "vibration" setting itself. It then plays
     * the app's raw sound for mood 7 to 10 through an android.resource URI built from the package
     * name and resource id; any other id plays nothing.
     */
    fun playSound(moodId: Int) {
        startVibration()
        when (moodId) {
            7 -> {
                RingtoneManager.getRingtone(
                    mContext,
                    Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.snuffle)
                ).play()
            }
            8 -> {
                RingtoneManager.getRingtone(
                    mContext,
                    Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.play_sound)
                ).play()
            }
            9 -> {
                RingtoneManager.getRingtone(
                    mContext,
                    Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.walk)
                ).play()
            }
            10 -> {
                RingtoneManager.getRingtone(
                    mContext,
                    Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.stay)
                ).play()
            }
        }
    }

    /**
     * One 200 ms vibration at default strength, only when the "vibration" setting is on; when no
     * vibrator service is returned, nothing happens.
     */
    fun startVibration() {
        if (SessionManager.instance.getBoolean(mContext, "vibration")) {
            val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            v?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * Limits how often a mood can be sent to this profile. With no earlier request it goes
     * straight through; otherwise the time since that request's updated_at decides. Whole hours
     * must exceed 12, so sending resumes at 13 hours, and a request 12 h 59 min old is still
     * refused. A refusal shows the time left as 11 minus hours and 59 minus minutes: a mood sent 3
     * h 20 min ago gives "8 h and 39 min".
     */
    fun checkMoodTime(moodId: Int) {
        var moodHoures: Long = 0
        var moodMinutes: Long = 0
        if (profiles.mood_request_by_me != null) {
            val updatedAt = profiles.mood_request_by_me!!.updated_at
            val moodSentAt = SessionManager.instance.moodDateFormat(updatedAt!!)
            val date = Date()
            val diff = date.time - moodSentAt.time
            // diff is in milliseconds; minutes and moodHoures are whole units, truncated toward
            // zero.
            val minutes = diff / (60 * 1000)
            moodHoures = (diff / (60 * 60 * 1000))
            moodMinutes = minutes
            val hours: Int = (minutes / 60).toInt()
            val mins: Int = (minutes % 60).toInt()
            val newHours: Int = 11 - hours
            val newMins: Int = 59 - mins
            if (moodHoures > 12) {
                // Local effects come first and the request after; setMood updates
                // mood_request_by_me only when the server accepts.
                setMoods(moodId)
                setMood(moodId)
            } else {
                AlertManger.instance.moodDailog(
                    mContext,
                    "${mContext.getString(R.string.try_again_in)} $newHours h ${
                        mContext.getString(
                            R.string.and
                        )
                    } $newMins min",
                    mContext.getString(R.string.you_can_mood_once)
                )
            }
            Log.d("moodHours", "${moodHoures}  :  ${moodMinutes}")
        } else {
            setMoods(moodId)
            setMood(moodId)
        }

    }

    /**
     * Resets all four icons, then handles the chosen id. It plays that mood's Lottie file once,
     * then plays its sound when "sound" is on (playSound also vibrates), or otherwise vibrates
     * when "vibration" is on, and highlights its icon. An unknown id leaves every icon unselected
     * and plays nothing.
     */
    fun setMoods(moodId: Int) {
        animation_view.repeatCount = 0
        modeStay.setImageResource(R.drawable.ic_stay)
        modeSniffling.setImageResource(R.drawable.ic_snuffle)
        modePlay.setImageResource(R.drawable.ic_play)
        modeWalk.setImageResource(R.drawable.ic_walk)
        when (moodId) {
            7 -> {
                animation_view.setAnimation("snuffling.json")
                animation_view.playAnimation()
                if (SessionManager.instance.getBoolean(
                        mContext,
                        "sound"
                    )
                )
                    playSound(7)
                else
                    if (SessionManager.instance.getBoolean(mContext, "vibration"))
                        startVibration()
                modeSniffling.setImageResource(R.drawable.ic_selected_snuffle)
            }
            8 -> {
                animation_view.setAnimation("play.json")
                animation_view.playAnimation()
                if (SessionManager.instance.getBoolean(
                        mContext,
                        "sound"
                    )
                )
                    playSound(8)
                else
                    if (SessionManager.instance.getBoolean(mContext, "vibration"))
                        startVibration()
                modePlay.setImageResource(R.drawable.ic_selected_play)
            }
            9 -> {
                animation_view.setAnimation("walk.json")
                animation_view.playAnimation()
                if (SessionManager.instance.getBoolean(
                        mContext,
                        "sound"
                    )
                )
                    playSound(9)
                else
                    if (SessionManager.instance.getBoolean(mContext, "vibration"))
                        startVibration()
                modeWalk.setImageResource(R.drawable.ic_selected_walk)
            }
            10 -> {
                animation_view.setAnimation("stay.json")
                animation_view.playAnimation()
                if (SessionManager.instance.getBoolean(
                        mContext,
                        "sound"
                    )
                )
                    playSound(10)
                else
                    if (SessionManager.instance.getBoolean(mContext, "vibration"))
                        startVibration()
                modeStay.setImageResource(R.drawable.ic_selected_stay)
            }
        }
    }
    /**
     * Sends the mood id for this profile. On success, data must be a RequestedMood, and the
     * delegate gets it with isFav false. A MoodRequests built from the same fields then replaces
     * mood_request_by_me, so the next checkMoodTime measures from the new updated_at.
     */
    fun setMood(moodId: Int) {
        network.instance.setMood(
            mContext,
            profiles.id.toString(),
            moodId.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // Runs on the UI thread, and not at all when the fragment has no activity.
                    activity?.runOnUiThread(Runnable {
                        val mood = data as RequestedMood
                        delegate?.userObjectFragment(
                            pPosition!!,
                            profiles.id!!,
                            false,
                            mood, null, false
                        )
                        val moodRequests = MoodRequests(
                            mood.id,
                            mood.request_by_id,
                            mood.request_to_id,
                            mood.mood_id,
                            mood.created_at,
                            mood.updated_at
                        )
                        profiles.mood_request_by_me = null
                        profiles.mood_request_by_me = moodRequests
                    })
                }

                override fun onError(error: CError) {
                    activity?.runOnUiThread(Runnable {
                        // Both sizes are expected to be measured by now
                        dpHeight!!
                        height!!
                        animation_view.repeatCount = 0
                    })
                }
            })
    }

    /**
     * COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so the result is just sp
     * truncated: 12.7 gives 12.
     */
    fun spToPx(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            sp,
            mContext.resources.displayMetrics
        ).toInt()
    }

    /**
     * Parses the leading yyyy-MM-dd date in the default time zone and divides the whole days since
     * then by 365: 4000 days gives 10. Trailing text such as a time is ignored. Text that does not
     * start with a date throws ParseException, which setUser does not catch.
     */
    fun ageInYears(dogDob: String): String {
        val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(dogDob)
        val diff = Date().time - date.time
        val years = (diff / (24 * 60 * 60 * 1000) / 365).toInt()
        val hours = diff / (60 * 60 * 1000)
        val minutes = diff / (60 * 1000)
        val seconds = diff / 1000
        return years.toString()
    }

}
