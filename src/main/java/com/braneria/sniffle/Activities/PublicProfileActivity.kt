/*
 * Shows a user's public profile, which may be the signed-in user's own profile, along with the
 * actions available from it. onCreate wires the buttons and registers the activity as the
 * update-content callback. Every onResume fetches the profile through network.instance. A
 * successful fetch fills the header, pet details and social links, then requests the first page of
 * videos, which feeds the three-column media grid. profileResponse, mediaItemsArray,
 * socialLinkArray, tagsArray and cookiesCount hold state shared between the network callbacks, the
 * bottom sheet and the like and delete callbacks. Chat, favourite, report and block each start
 * their own request and reach other screens through shared top-level flags or delegates.
 */
package com.braneria.sniffle.Activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.braneria.sniffle.Adapters.MediaItemAdapter
import com.braneria.sniffle.Adapters.SocialLinkAdapter
import com.braneria.sniffle.Adapters.isFavProfile
import com.braneria.sniffle.Adapters.updateContentInterfacePublicProfile
import com.braneria.sniffle.CameraKit.isImage
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.utils.MessageUtil
import com.braneria.sniffle.Fragments.EditProfile
import com.braneria.sniffle.Fragments.diflat
import com.braneria.sniffle.Fragments.diflng
import com.braneria.sniffle.Fragments.isFromProfile
import com.braneria.sniffle.Fragments.isToFav
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.UpdateContentInterface
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.Models.SocialLinkModel
import com.braneria.sniffle.MyApp
import com.braneria.sniffle.ProviderFlow.isJobRequest
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.ExoPlayerFragment
import com.braneria.sniffle.StreamingKit.Models.StreamingVideosMainModel
import com.braneria.sniffle.StreamingKit.Models.VideoData
import com.braneria.sniffle.databinding.ActivityPublicProfileBinding
import com.yariksoffice.lingver.Lingver
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * onCreate stores this instance in ExoPlayerFragment.publicProfileContent and
 * updateContentInterfacePublicProfile, so code holding either reference can call updateContent and
 * deleteDialog on it.
 */
class PublicProfileActivity : AppCompatActivity(), UpdateContentInterface {

    lateinit var binding: ActivityPublicProfileBinding
    /**
     * Created only by setMediaAdapter when at least one video exists. Until then it is
     * uninitialized, and updateContent's use of it throws inside that method's catch.
     */
    lateinit var mediaItemAdapter: MediaItemAdapter
    /**
     * Read from the userID intent extra and used to identify the profile in every request. When it
     * is null, getUserProfileData makes no request, while the other requests send the text "null"
     * because they call toString().
     */
    var userID: String? = null
    /**
     * Taken from MyApp.chatManager at creation. When it is null the chat button does nothing,
     * since doLogout returns at once.
     */
    private var mRtmClient: RtmClient? = null
    /**
     * Null until the first successful profile fetch. The more button, the chat extras and the
     * favourite delegate all read it.
     */
    var profileResponse: PublicProfileMainModel? = null
    /**
     * Paired with the button icon: false goes with ic_fav_icon and true with ic_un_fav_icon, both
     * on load and on tap. It is the inverse of the server's is_fav.
     */
    var isFav = false
    /**
     * Rebuilt by setSocialMediaItemArray on each profile load and shown by the bottom sheet's
     * social grid.
     */
    var socialLinkArray: ArrayList<SocialLinkModel> = ArrayList()
    /**
     * Holds the first page of the user's videos. It is cleared and refilled on each fetch, and
     * trimmed by position in deleteDialog.
     */
    var mediaItemsArray: ArrayList<VideoData> = ArrayList()
    var isReversed = true
    /**
     * Liked-videos counter shown in pCookiesTxt. It is seeded from liked_videos_count by
     * setProfileData, then moved by one per like or unlike in updateContent, never below zero.
     */
    var cookiesCount = 0

    companion object {
        /**
         * Static handle on the noContentAvailable view, assigned in onCreate so code outside the
         * activity can reach it. Reading it before any instance has been created throws, because
         * it is lateinit.
         */
        lateinit var userontentAvailable: TextView
    }

    /**
     * Order matters: the binding must exist before any view is touched, and userID must be read
     * before checkLoggedProfile compares it with the session user at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_profile)
        userID = intent.getStringExtra("userID")
        userontentAvailable = binding.noContentAvailable
        mRtmClient = MyApp.chatManager?.rtmClient
        // Both targets are single shared references, so the most recently created instance of this
        // screen is the one that receives content updates.
        ExoPlayerFragment.publicProfileContent = this
        updateContentInterfacePublicProfile = this
        // Resets the shared isFromProfile flag each time this screen is created.
        isFromProfile = false

        // Taps before the profile has loaded are ignored, because the bottom sheet needs the User
        // data.
        binding.more.setOnClickListener {
            if (profileResponse != null && profileResponse?.data != null) {
                profileResponse?.data?.let { user ->
                    publicProfileBottomSheet(user)
                }
            }
        }

        // Opens the first profile picture full screen by setting the shared isImage flag and
        // imageUrl, built from the first picture entry under the media storage path, before
        // VideoPlayerActivity starts. Nothing happens when the picture list is null or empty.
        binding.userProfileImage.setOnClickListener {
            if (profileResponse?.data?.picture != null && profileResponse?.data?.picture!!.size > 0) {
                isImage = true
                imageUrl = "https://media.example/public/storage/" + profileResponse?.data?.picture!!.get(0).toString()
                startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("fromCameo", false)
                )
            }
        }

        binding.moreBtn.setOnClickListener {
            popUpView()
        }
        // The icon and isFav flip locally before the request is sent, so the screen changes even
        // if favourite() later reports an error.
        binding.favBtn.setOnClickListener {
            if (isFav) {
                AlertManger.instance.actionSuccessAlert("UnLike", "", this)
                binding.favBtn.setImageResource(R.drawable.ic_fav_icon)
                isFav = false
            } else {
                AlertManger.instance.actionSuccessAlert("Like", "", this)
                binding.favBtn.setImageResource(R.drawable.ic_un_fav_icon)
                isFav = true
            }
            favourite()
        }

        // isJobRequest is a one-shot flag: it hides the chat button for this opening and is then
        // reset, so later profiles show the button again.
        if (isJobRequest) {
            binding.chat.visibility = View.GONE
            isJobRequest = false
        }

        // Chat logs the messaging client out and back in as the signed-in user, then opens
        // MessageActivity; see doLogout and doLogin.
        binding.chat.setOnClickListener {
            doLogout()
        }

        binding.editProfile.setOnClickListener {
            startActivity(Intent(this, EditProfile::class.java))
        }

        checkLoggedProfile()
    }

    /**
     * Runs on every return to the screen, so the profile and then the videos are refetched each
     * time. The own-profile branch also clears isProfileChange and fetches once more.
     */
    override fun onResume() {
        super.onResume()
        // Both sides pass through toString(), so if userID and the session id are both null they
        // compare as the text "null" and count as a match.
        if (userID?.trim().toString() == SessionManager.instance.getAuthUser(this)?.profileMain?.id.toString()
                .trim() && isProfileChange
        ) {
            isProfileChange = false
            getUserProfileData()
        }
        getUserProfileData()
    }

    /**
     * Adjusts the toolbar only when the profile shown is the signed-in user's. INVISIBLE keeps the
     * hidden buttons' space. Nothing here resets views for other users, so the layout's defaults
     * stay in place.
     */
    fun checkLoggedProfile() {
        if (userID?.trim().toString() == SessionManager.instance.getAuthUser(this)?.profileMain?.id.toString()
                .trim()
        ) {
            binding.moreBtn.visibility = View.INVISIBLE
            binding.chat.visibility = View.INVISIBLE
            binding.favBtn.visibility = View.INVISIBLE
            binding.editProfile.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            binding.toolbarLogo.visibility = View.INVISIBLE
        }
    }

    /**
     * Logs out with no result callback, clears the cached message list, then starts doLogin
     * straight away.
     */
    private fun doLogout() {
        val client = mRtmClient ?: return
        client.logout(null)
        MessageUtil.cleanMessageListBeanList()
        doLogin()
    }

    /**
     * Builds the login id from the session user and, on success, opens MessageActivity aimed at
     * the viewed profile. The progress alert shown here is closed on both outcomes.
     */
    private fun doLogin() {
        AlertManger.instance.progressBar(this@PublicProfileActivity)
        // The format is name-id, with the name passed through checkSpecialCharacter, or Unknown-id
        // when there is no name. For example, a nameless user with id 42 logs in as Unknown-42.
        val idLogin: String =
            if (SessionManager.instance.getAuthUser(this@PublicProfileActivity)?.profileMain?.name == null) {
                "Unknown-" + SessionManager.instance.getAuthUser(this@PublicProfileActivity)?.profileMain?.id
            } else {
                SessionManager.instance.checkSpecialCharacter(SessionManager.instance.getAuthUser(this@PublicProfileActivity)?.profileMain?.name.toString()) + "-" + SessionManager.instance.getAuthUser(
                    this@PublicProfileActivity
                )?.profileMain?.id

            }
        if (mRtmClient != null) {
            // Both outcomes switch to the main thread with runOnUiThread before touching dialogs
            // or starting an activity.
            mRtmClient!!.login(null, idLogin, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        val intent = Intent(
                            this@PublicProfileActivity,
                            MessageActivity::class.java
                        )

                        val data = profileResponse?.data

                        // Copies the viewed user's coordinates into the shared diflat and diflng
                        // before the chat screen is launched.
                        diflat = data?.lat
                        diflng = data?.lng
                        intent.putExtra("chatMode", true)
                        // targetName carries the viewed user's id, and userId carries the login id
                        // built above. The name extra falls back to Unknown.
                        intent.putExtra("targetName", data?.id.toString())
                        if (data?.name != null) {
                            intent.putExtra("name", data.name.toString())
                        } else {
                            intent.putExtra(
                                "name",
                                "Unknown"
                            )
                        }
                        intent.putExtra("isProfile", true)
                        intent.putExtra("userId", idLogin)
                        // userPicture is added only when a first picture exists, so the chat
                        // screen can receive the intent without this extra.
                        if (data?.picture != null && data.picture!!.size > 0) {
                            intent.putExtra(
                                "userPicture",
                                "https://media.example/public/storage/" + data.picture!!.get(0)
                            )
                        }
                        startActivity(intent)
                    }
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    // On failure the error code is only logged; the user sees the progress alert
                    // close with no message.
                    Log.d("error","login failed: " + errorInfo.errorCode)
                    this@PublicProfileActivity.runOnUiThread {
                        AlertManger.instance.dismissAlert()
                    }
                }
            })
        }
    }

    /**
     * Shows the progress alert and fetches the public profile. Success fills the header, the
     * social links and the favourite icon in that order, then chains getUserVideos, which closes
     * the alert again when the videos arrive.
     */
    fun getUserProfileData() {
        AlertManger.instance.progressBar(this)
        // With a null userID no request is made.
        if (userID != null) {
            network.instance.getPublicUserData(this@PublicProfileActivity, userID!!,
                object : CallBackListiner {
                    override fun onSuccess(data: Any) {
                        AlertManger.instance.dismissAlert()
                        runOnUiThread {
                            AlertManger.instance.dismissAlert()
                            // The callback's data must be a PublicProfileMainModel; any other type
                            // makes this cast throw.
                            profileResponse = data as PublicProfileMainModel
                            profileResponse?.data?.let { setProfileData(it) }
                            profileResponse?.data?.let { setSocialMediaItemArray(it) }
                            // A server is_fav of true maps to ic_fav_icon with isFav false.
                            // Anything else, including null, maps to ic_un_fav_icon with isFav
                            // true.
                            if (profileResponse?.data?.is_fav == true) {
                                binding.favBtn.setImageResource(R.drawable.ic_fav_icon)
                                isFav = false
                            } else {
                                binding.favBtn.setImageResource(R.drawable.ic_un_fav_icon)
                                isFav = true
                            }
                            // Videos are requested only after the profile fetch succeeded; a
                            // failed profile fetch leaves the grid as it was.
                            getUserVideos()
                        }
                    }

                    override fun onError(error: CError) {
                        runOnUiThread {
                            AlertManger.instance.dismissAlert()
                        }
                    }
                })
        }
    }

    /**
     * Fills the header counts, name, age and pet section from one User. liked_videos_count must be
     * non-null, since it is unwrapped with !! to seed cookiesCount.
     */
    fun setProfileData(data: User) {
        // Without a picture, the image view keeps whatever it showed before; Glide's placeholder
        // only covers the loading of a picture that exists.
        if (data.picture != null && data.picture!!.size > 0) {
            Glide.with(this@PublicProfileActivity)
                .load("https://media.example/public/storage/" + data.picture!!.get(0)
                    .toString())
                .placeholder(R.drawable.place_holder)
                .into(binding.userProfileImage)
        }
        binding.toFavCount.text = data.followed_count.toString()
        binding.fromFavCount.text = data.followers_count.toString()
        binding.pCookiesTxt.text = data.liked_videos_count.toString()
        cookiesCount = data.liked_videos_count!!


        if (data?.name != null) {
            binding.userDetailTxt.text = data?.name!!.trim()
        } else {
            binding.userDetailTxt.text = getString(R.string.label_unknown)
        }

        // The age suffix replaces the plain name only when both name and date_of_birth exist, and
        // the result ends with a space, so name Rex and age 3 give "Rex 3 ". A date_of_birth not
        // in yyyy-MM-dd form makes ageInYears throw, and nothing here catches it.
        if (data?.date_of_birth != null && data?.name != null) {
            val age = ageInYears(data?.date_of_birth.toString())
            binding.userDetailTxt.text = "${data?.name} ${age} "
        }

        val drawableList = listOf(
            binding.selectPet
        )
        for (drawable in drawableList) {
            drawable.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        binding.selectPet.text = data?.dog?.dog_type
        // When fav_pets differs from dog_type, every occurrence of dog_type is cut out of it:
        // dog_type Pug with fav_pets "Pug,Beagle" shows ",Beagle". A null fav_pets leaves the
        // previous text.
        if (data.dog?.fav_pets != null) {
            if (data.dog?.dog_type == data?.dog?.fav_pets) {
                binding.favPetDetailTxt.text = data.dog?.fav_pets
            } else {
                binding.favPetDetailTxt.text =
                    data.dog?.fav_pets?.replace(data?.dog?.dog_type.toString(),
                        "")
            }
        }

        // age is null only when dog_age is null. extractAge keeps digits only, so "3 years"
        // becomes "3" and a value with no digits becomes empty.
        val age = if (data.dog?.dog_age != null) {
            extractAge(data.dog?.dog_age!!)
        } else {
            null
        }
        // The pet line is written only when both a dog name and an age exist.
        if (data.dog?.dog_name != null && age != null) {
            binding.petDetailTxt.text = "${data.dog?.dog_name} ${age} "
        }
        // Only the exact text MALE gets the male icon; any other value, including null or
        // lowercase male, gets the female icon.
        if (data.dog?.dog_gender == "MALE") {
            binding.petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_male,
                0)
        } else {
            binding.petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_female,
                0)
        }

        val drawableLists = listOf(
            binding.petDetailTxt,
            binding.selectPet
        )
        // Both pet views are hidden together when the user has no dog object.
        for (drawable in drawableLists) {
            drawable.visibility = if (data?.dog != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Strips every non-digit character; the catch returns the input unchanged if the replace
     * throws.
     */
    fun extractAge(dogAge: String): String {
        return try {
            dogAge.replace(Regex("[^0-9]"), "")
        } catch (e: Exception) {
            dogAge
        }
    }

    // Whole years elapsed since the given yyyy-MM-dd date
    fun ageInYears(dogDob: String): String {
        // SimpleDateFormat.parse throws ParseException when the start of the text is not a
        // yyyy-MM-dd date. Parsing uses the device's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dob = sdf.parse(dogDob)
        val now = Date()
        val ageInMillis = now.time - dob.time
        // Counts elapsed whole days and divides by 365 with truncation, so leap days are ignored:
        // 730 days give 2 and 729 give 1.
        val years = (ageInMillis / (1000 * 60 * 60 * 24) / 365).toInt()
        val hours = ageInMillis / (1000 * 60 * 60)
        val minutes = ageInMillis / (1000 * 60)
        val seconds = ageInMillis / 1000
        return "$years"
    }

    fun setSocialMediaItemArray(data: User?) {
        socialLinkArray.clear()
        if (data?.insta_id != null) {
            socialLinkArray.add(SocialLinkModel(R.drawable.ic_s_insta_ic,
                "Instagram",
                true,
                data?.insta_id?.replace("@", "")))
        } else {
            socialLinkArray.add(SocialLinkModel(R.drawable.ic_s_insta_ic,
                "Instagram",
                false,
                data?.insta_id?.replace("@", "")))
        }
    }

    /**
     * When the list is non-empty, creates a fresh 3-column grid layout manager and adapter,
     * replacing any earlier adapter. An empty list only shows the no-content label and leaves the
     * old adapter attached.
     */
    fun setMediaAdapter() {
        if (mediaItemsArray.size > 0) {
            if (isReversed) {
                isReversed = false
            }
            binding.noContentAvailable.visibility = View.GONE
            binding.mediaRV.layoutManager = GridLayoutManager(this, 3)
            mediaItemAdapter = MediaItemAdapter(this, mediaItemsArray)
            binding.mediaRV.adapter = mediaItemAdapter
        } else {
            binding.noContentAvailable.visibility = View.VISIBLE
        }
    }

    /**
     * Shared tag list: each bottom sheet clears it before setLookingFor appends the translated
     * looking_for tags, and it is the source for commaSeperatedString.
     */
    val tagsArray = ArrayList<String>()

    /**
     * Builds a new bottom sheet on each tap, with three panes: the description, the looking-for
     * chips and the social link grid, switched by tab positions 0, 1 and 2. Panes change only when
     * a tab is selected. Tapping the sheet's root view dismisses it.
     */
    @SuppressLint("SetTextI18n")
    fun publicProfileBottomSheet(data: User) {
        val view = layoutInflater.inflate(R.layout.public_profile_bottom_sheet_dailog, null)
        val dialog = BottomSheetDialog(this@PublicProfileActivity, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        val tabs = dialog.findViewById<TabLayout>(R.id.userDetailTabs)
        val descriptionTxt = dialog.findViewById<TextView>(R.id.descriptionDetail)
        val lookingForTabs = dialog.findViewById<FlexboxLayout>(R.id.user_tagsChipGroup)
        val socialLinkRV = dialog.findViewById<RecyclerView>(R.id.socialLinkRV)
        tagsArray.clear()
        if (data.looking_for != null) {
            // The chip container must exist in the sheet layout, since it is unwrapped with !!.
            setLookingFor(data.looking_for, lookingForTabs!!)
        }
        // A blank or whitespace-only description falls back to the no_description text.
        if (data.description != null && data.description.trim().length > 0) {
            descriptionTxt?.text = data.description
        } else {
            descriptionTxt?.text = getString(R.string.no_description)
        }
        socialLinkRV?.layoutManager = GridLayoutManager(this@PublicProfileActivity, 3)
        // The social grid reads socialLinkArray as filled by the latest profile load.
        var socialLinkAdapter = SocialLinkAdapter(this@PublicProfileActivity, socialLinkArray)
        socialLinkRV?.adapter = socialLinkAdapter
        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                descriptionTxt?.visibility = if (tab?.position == 0) View.VISIBLE else View.GONE
                lookingForTabs?.visibility = if (tab?.position == 1) View.VISIBLE else View.GONE
                socialLinkRV?.visibility = if (tab?.position == 2) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        view.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Inflates a chip for text and inserts it before the container's last child. On an empty
     * container the index is -1, which addView treats as append. The chip's close icon removes it
     * and passes its text to removeCallback.
     */
    private fun addChip(
        container: ViewGroup,
        text: String,
        removeCallback: (String) -> Unit,
    ) {
        val inflater = LayoutInflater.from(container.context)
        val chip = inflater.inflate(R.layout.view_chip, null) as Chip
        chip.text = text

        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This margin is in raw pixels, not dp.
        lp.rightMargin = 16
        container.addView(chip, container.childCount - 1, lp)
        chip.setOnCloseIconClickListener {
            container.removeView(chip)
            removeCallback(chip.text.toString())
        }


        // Highlights the chip when its trimmed text equals any comma-separated entry of
        // commaSeperatedString. joinToString uses ", ", so entries carry a leading space that the
        // trim removes; for example, "Chat, Friends" matches a Friends chip. Because setLookingFor
        // builds that string from the same tags before adding chips, every chip it adds is
        // highlighted. commaSeperatedString must be set first, or the !! throws.
        if (!commaSeperatedString.equals("null")) {
            val strings = commaSeperatedString?.split(",")!!
            for (value in strings.indices) {
                if (strings.get(value).trim().toString() == text.trim().toString()) {
                    chip.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
                }
            }
        }
    }

    /**
     * Requests page 1 only, for userID as text. Success replaces mediaItemsArray with that page
     * and rebuilds the grid; failure rebuilds the grid from whatever the list already holds.
     */
    fun getUserVideos() {
        network.instance.getPublicUserVideos(this@PublicProfileActivity,
            userID.toString(),
            "1",
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    AlertManger.instance.dismissAlert()
                    runOnUiThread {
                        try {
                            AlertManger.instance.dismissAlert()
                            val mediaResponse = data as StreamingVideosMainModel
                            // The first page is reloaded on every resume, so start from an empty list
                            mediaItemsArray.clear()
                            // A null inner list throws here and is caught below, which closes the
                            // alert and leaves the list empty after the clear, while the grid
                            // keeps its previous adapter.
                            mediaResponse.data.data!!.forEach {
                                mediaItemsArray.add(it)
                            }
                            setMediaAdapter()
                        } catch (e: Exception) {
                            AlertManger.instance.dismissAlert()
                        }
                    }
                }

                override fun onError(error: CError) {
                    AlertManger.instance.dismissAlert()
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        setMediaAdapter()
                    }
                }
            })
    }

    @Suppress("UNUSED_PARAMETER")
    fun backPressed(view: View) {
        onBackPressed()
    }


    /**
     * Shows the report and block menu as a 300-pixel-wide focusable popup under moreBtn, aligned
     * to its end, and dims the window root at 0.5 until the popup closes.
     */
    private fun popUpView() {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val popUpView = inflater?.inflate(R.layout.public_profile_more_pop_up_layout, null)
        val reportUserIcon = popUpView?.findViewById<ImageView>(R.id.reportUserIcon)
        val blockUserIcon = popUpView?.findViewById<ImageView>(R.id.blockUserIcon)
        val reportUserTxt = popUpView?.findViewById<TextView>(R.id.reportUserTxt)
        val blockUserTxt = popUpView?.findViewById<TextView>(R.id.blockUserTxt)
        val popupWindow = PopupWindow(popUpView, 300, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(binding.moreBtn, 0, 0, Gravity.END)
        popupWindow.elevation = 10F
        val viewRoot = (window.decorView.rootView) as ViewGroup
        // The dismiss listener clears the dim for every way the popup closes, including outside
        // taps; the option handlers also clear it before opening their dialog.
        popupWindow.setOnDismissListener {
            SessionManager.instance.clearDim(viewRoot)
        }
        SessionManager.instance.applyDim(viewRoot, 0.5f)
        // The icon and label of each row share one action: report opens showDialog and block opens
        // blockAlert. The popup is dismissed after the dialog opens.
        reportUserIcon?.setOnClickListener {
            SessionManager.instance.clearDim(viewRoot)
            showDialog()
            popupWindow.dismiss()
        }
        reportUserTxt?.setOnClickListener {
            SessionManager.instance.clearDim(viewRoot)
            showDialog()
            popupWindow.dismiss()
        }
        blockUserTxt?.setOnClickListener {
            SessionManager.instance.clearDim(viewRoot)
            blockAlert()
            popupWindow.dismiss()
        }
        blockUserIcon?.setOnClickListener {
            SessionManager.instance.clearDim(viewRoot)
            blockAlert()
            popupWindow.dismiss()
        }
    }

    /**
     * A non-cancellable confirmation, so only yes or cancel closes it; yes starts blockProfile
     * before dismissing.
     */
    fun blockAlert() {
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.block_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val yes = dialog.findViewById<TextView>(R.id.yes)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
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
     * Shows the Blocked alert at once, before the server answers. On success it plays the block
     * sound and vibrates according to the sound and vibration settings. It then leaves the screen:
     * back to the previous screen when isFavProfile is set, otherwise to MainActivity.
     */
    fun blockProfile() {
        AlertManger.instance.actionSuccessAlert("Blocked", "", this@PublicProfileActivity)
        network.instance.blockProfile(this@PublicProfileActivity,
            userID.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        if (SessionManager.instance.getBoolean(this@PublicProfileActivity, "sound")) {
                            var notification: Uri =
                                Uri.parse("android.resource://" + this@PublicProfileActivity.packageName + "/" + R.raw.block)
                            var r: Ringtone = RingtoneManager.getRingtone(this@PublicProfileActivity,
                                notification)
                            r.play()
                        }
                        if (SessionManager.instance.getBoolean(this@PublicProfileActivity,
                                "vibration")
                        ) {
                            startVibration()
                        }
                        // isFavProfile is reset when it is used, so it applies to one block only.
                        if (isFavProfile) {
                            isFavProfile = false
                            finish()
                        } else {
                            startActivity(Intent(this@PublicProfileActivity,
                                MainActivity::class.java).putExtra("isVideoCapture", false)
                            )
                            finish()
                        }
                        // The FromChat setting must be exactly True to take this path, and it is
                        // then stored as false. Otherwise updateGrid, when set, is told about the
                        // block with the current isFav.
                        if (SessionManager.instance.getStrings(this@PublicProfileActivity,
                                "FromChat") == "True"
                        ) {
                            SessionManager.instance.setStrings(this@PublicProfileActivity,
                                "FromChat",
                                "false")
                            finish()
                        } else {
                            updateGrid?.userObjectFragment(0, 0, isFav, null, null, true)
                        }
                    }
                }

                // Errors close the alert and show the server message in a status dialog.
                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(this@PublicProfileActivity,
                            error.message.toString())
                    }
                }
            })
    }

    /**
     * Checks the vibration setting itself, so a caller need not. Plays one 200 ms pulse at the
     * default amplitude, and does nothing when no vibrator service is returned.
     */
    fun startVibration() {
        if (SessionManager.instance.getBoolean(this, "vibration")) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
            val vibrationEffect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.vibrate(vibrationEffect)
        }
    }

    /**
     * Tapping one of the six reasons colours it with btnColor, resets the other five to text_color
     * and stores its label as reportText, so the last reason tapped is the one sent. Send requires
     * non-empty free text; if no reason was tapped, reportText is still empty and is sent as the
     * report type. Taps outside cannot close the dialog; only cancel or a successful send does.
     */
    @SuppressLint("SetTextI18n")
    fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.report_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val spam = dialog.findViewById<TextView>(R.id.spam)
        val inpropraite = dialog.findViewById<TextView>(R.id.inpropraite)
        val inpropraite_bio = dialog.findViewById<TextView>(R.id.inpropraite_bio)
        val inpropraite_behavoiur = dialog.findViewById<TextView>(R.id.inpropraite_behavoiur)
        val underaged_user = dialog.findViewById<TextView>(R.id.underaged_user)
        val other = dialog.findViewById<TextView>(R.id.other)
        val other_report_info = dialog.findViewById<EditText>(R.id.other_report_info)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val send = dialog.findViewById<TextView>(R.id.send)
        var reportText = ""
        var isEditTextVisible = true
        spam.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            inpropraite.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            isEditTextVisible = true
            reportText = spam.text.toString()
        }

        inpropraite.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            isEditTextVisible = true
            reportText = inpropraite.text.toString()
        }

        inpropraite_bio.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            isEditTextVisible = true
            reportText = inpropraite_bio.text.toString()
        }

        inpropraite_behavoiur.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            underaged_user.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            isEditTextVisible = true
            reportText = inpropraite_behavoiur.text.toString()
        }

        underaged_user.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            other.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            isEditTextVisible = true
            reportText = underaged_user.text.toString()
        }

        // Like the other reasons, this one recolours and records its own label as reportText.
        other.setOnClickListener {
            spam.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_bio.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            inpropraite_behavoiur.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            underaged_user.setTextColor(ContextCompat.getColorStateList(this, R.color.text_color))
            other.setTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))
            isEditTextVisible = true
            reportText = other.text.toString()
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        send.setOnClickListener {
            // Only the length is checked, so text made only of spaces is accepted.
            if (other_report_info.text.toString().length == 0) {
                Toast.makeText(this,
                    getString(R.string.please_enter_report_reason),
                    Toast.LENGTH_LONG)
                    .show()
            } else {
                reportProfile(reportText, other_report_info.text.toString())
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Sends the chosen reason label and the free text for userID. Success confirms with the
     * user_reported status dialog; failure only closes the progress alert.
     */
    fun reportProfile(reportType: String, reason: String) {
        AlertManger.instance.progressBar(this)
        network.instance.reportProfile(this@PublicProfileActivity,
            userID.toString(),
            reportType,
            reason,
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(this@PublicProfileActivity, getString(R.string.user_reported))
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                    }
                }
            })
    }

    /**
     * Sends the favourite request for userID. isFav has already been flipped by the tap, and
     * favouriteDelegate, when set, receives the profile and the negation of isFav: false after a
     * tap that set isFav to true.
     */
    fun favourite() {
        network.instance.favourite(this@PublicProfileActivity, userID.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        if (isFav) {
                            favouriteDelegate?.favObjectFragment(profileResponse?.data, false)
                        } else {
                            favouriteDelegate?.favObjectFragment(profileResponse?.data, true)
                        }
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        AlertManger.instance.statusDailog(this@PublicProfileActivity,
                            error.message.toString())
                    }
                }
            })
    }


    /**
     * Opens Favourites for this userID with the shared isToFav set to true before the activity
     * starts; toFav below does the same with false.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fromFav(view: View) {
        isToFav = true
        startActivity(Intent(this@PublicProfileActivity,
            Favourites::class.java).putExtra("userId", userID.toString())
        )
    }

    /**
     * Counterpart of fromFav, differing only in setting isToFav to false.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toFav(view: View) {
        isToFav = false
        startActivity(Intent(this@PublicProfileActivity,
            Favourites::class.java).putExtra("userId", userID.toString())
        )
    }

    /**
     * Tag list joined with ", " by setLookingFor and read by addChip to decide highlighting; it
     * stays null until the first bottom sheet opens.
     */
    var commaSeperatedString: String? = null


    /**
     * Splits looking_for on commas, trims each tag, and maps each known tag, in Spanish or
     * English, to its Spanish label when Lingver's language is es and to its English label
     * otherwise. Unknown tags are dropped, so "Amigos, Duo walks" in English gives Friends and Duo
     * walks. Duplicates are kept: "Friends,Amigos" yields two Friends chips. A null input becomes
     * the text "null", which matches nothing. Tags are appended to tagsArray, so the caller must
     * clear it first.
     */
    fun setLookingFor(lookingForText: String?, lookingForTabs: FlexboxLayout) {
        val selectedTags = lookingForText.toString().split(",").toTypedArray()
        for (tag in selectedTags) {
            if (tag.trim().toString() == "Chat") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Chat")
                } else {
                    tagsArray.add("Chat")
                }
            } else if (tag.trim().toString() == "Chat") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Chat")
                } else {
                    tagsArray.add("Chat")
                }
            } else if (tag.trim().toString() == "Encuentros ocasionales") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Encuentros ocasionales")
                } else {
                    tagsArray.add("Occasional Meet ups")
                }
            } else if (tag.trim().toString() == "Occasional Meet ups") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Encuentros ocasionales")
                } else {
                    tagsArray.add("Occasional Meet ups")
                }
            } else if (tag.trim().toString() == "Caminar juntos") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Caminar juntos")
                } else {
                    tagsArray.add("Duo walks")
                }
            } else if (tag.trim().toString() == "Duo walks") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Caminar juntos")
                } else {
                    tagsArray.add("Duo walks")
                }
            } else if (tag.trim().toString() == "Amigos") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Amigos")
                } else {
                    tagsArray.add("Friends")
                }
            } else if (tag.trim().toString() == "Friends") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Amigos")
                } else {
                    tagsArray.add("Friends")
                }
            } else if (tag.trim().toString() == "Excursión") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Excursión")
                } else {
                    tagsArray.add("Excursion")
                }
            } else if (tag.trim().toString() == "Excursion") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Excursión")
                } else {
                    tagsArray.add("Excursion")
                }
            } else if (tag.trim().toString() == "Conocer a otros propietarios") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Conocer a otros propietarios")
                } else {
                    tagsArray.add("Meeting other owners")
                }
            } else if (tag.trim().toString() == "Meeting other owners") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Conocer a otros propietarios")
                } else {
                    tagsArray.add("Meeting other owners")
                }
            } else if (tag.trim().toString() == "Aprendiendo sobre perros") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Aprendiendo sobre perros")
                } else {
                    tagsArray.add("Learning about Dogs")
                }
            } else if (tag.trim().toString() == "Learning about Dogs") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Aprendiendo sobre perros")
                } else {
                    tagsArray.add("Learning about Dogs")
                }
            } else if (tag.trim().toString() == "Tiempo social") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Tiempo social")
                } else {
                    tagsArray.add("Social time")
                }
            } else if (tag.trim().toString() == "Social time") {
                if (Lingver.getInstance().getLanguage() == "es") {
                    tagsArray.add("Tiempo social")
                } else {
                    tagsArray.add("Social time")
                }
            }
        }
        // Built before any chip is added, because addChip compares each chip with this string.
        commaSeperatedString = tagsArray.joinToString { it.toString() }
        for (i in tagsArray) {
            // The remove callback is empty, so closing a chip only removes the view; tagsArray and
            // commaSeperatedString keep the tag.
            addChip(lookingForTabs, i) { removedText ->
            }
        }
    }

    /**
     * Applies a like change reported for one video. It finds the item by equality with indexOf,
     * writes videoID into liked's video_id and user_id, stores i as total_likes_count, and moves
     * cookiesCount by one. An item not in the list gives index -1, so the first write throws and
     * the catch only logs, leaving the counter unchanged.
     */
    override fun updateContent(
        mediaItem: VideoData?,
        contentPostion: Int,
        videoID: Int,
        i: Int,
        isLike: Boolean
    ) {
        try {
            val position = mediaItemsArray.indexOf(mediaItem)
            mediaItemsArray[position].liked?.video_id = videoID
            mediaItemsArray[position].liked?.id = 343
            mediaItemsArray[position].liked?.user_id = videoID
            mediaItemsArray[position].total_likes_count = i
            // A like always adds one, and an unlike never goes below zero: 5 becomes 4, while 0
            // stays 0.
            if (isLike) {
                cookiesCount = cookiesCount + 1
            } else {
                if (cookiesCount != 0) {
                    cookiesCount = cookiesCount - 1
                }
            }
            // Only the label update is posted to the main thread. The adapter refresh below runs
            // on the calling thread and throws into the catch if no adapter has been created yet.
            runOnUiThread {
                binding.pCookiesTxt.text = cookiesCount.toString()
            }
            mediaItemAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.d("error", e.message.toString())
        }
    }

    /**
     * Builds the confirmation dialog on the passed context rather than the activity. Yes starts
     * deleteContent and dismisses the dialog at once, without waiting for the answer.
     */
    override fun deleteDialog(
        context: Context,
        contentID: String,
        position: Int,
        description: String,
    ) {
        var dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.delete_item_dialog)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val cancel = dialog?.findViewById<TextView>(R.id.cancel)
        val title = dialog?.findViewById<TextView>(R.id.title)
        val titleDes = dialog?.findViewById<TextView>(R.id.titleDes)
        val yes = dialog?.findViewById<TextView>(R.id.yes)
        title?.text = context.getString(R.string.delete_dialog_title)
        titleDes?.text = description
        cancel?.setOnClickListener {
            dialog?.dismiss()
        }
        yes?.setOnClickListener {
            AlertManger.instance.progressBar(context)
            network.instance.deleteContent(context, contentID,
                object : CallBackListiner {
                    override fun onSuccess(data: Any) {
                        runOnUiThread {
                            AlertManger.instance.dismissAlert()
                            // The position is checked against the current list, so an index
                            // outside it removes nothing. setMediaAdapter then rebuilds the grid,
                            // or shows the no-content label once the list is empty.
                            if (position in mediaItemsArray.indices) {
                                mediaItemsArray.removeAt(position)
                            }
                            setMediaAdapter()
                        }
                    }

                    override fun onError(error: CError) {
                        runOnUiThread {
                            AlertManger.instance.dismissAlert()
                            AlertManger.instance.statusDailog(context, error.message.toString())
                        }
                    }
                })
            dialog?.dismiss()
        }
        dialog?.show()
    }
}
