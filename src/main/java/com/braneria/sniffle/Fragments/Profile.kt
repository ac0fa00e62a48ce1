/*
 * Shows the signed-in user's own profile: picture, name and age, dog details, follow and like
 * counts, a bottom sheet with description, looking-for tags and an Instagram link, and a
 * three-column grid of their videos. onResume either draws from the user cached in SessionManager
 * or calls getUserProfileData. That call fetches the profile, saves it into the session, redraws
 * the header and then chains to getUserVideos, which refills the shared mediaArray and rebuilds
 * the grid. The fragment registers itself as the content-update listener, so edits elsewhere
 * trigger a refetch and deletions run through deleteDialog.
 */
package com.braneria.sniffle.Fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.braneria.sniffle.Activities.Favourites
import com.braneria.sniffle.Activities.VideoPlayerActivity
import com.braneria.sniffle.Activities.imageUrl
import com.braneria.sniffle.Activities.isVideoCapture
import com.braneria.sniffle.Activities.isNavigationDone
import com.braneria.sniffle.Activities.isProfileChange
import com.braneria.sniffle.Activities.isProfileFragmentOpen
import com.braneria.sniffle.Adapters.MediaItemAdapter
import com.braneria.sniffle.Adapters.SocialLinkAdapter
import com.braneria.sniffle.Adapters.updateContentInterfaceUserProfile
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.CameraKit.isImage
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.UpdateContentInterface
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.Models.SocialLinkModel
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.ExoPlayerFragment
import com.braneria.sniffle.StreamingKit.Models.StreamingVideosMainModel
import com.braneria.sniffle.StreamingKit.Models.VideoData
import com.braneria.sniffle.databinding.FragmentPublicBinding
import com.yariksoffice.lingver.Lingver

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements UpdateContentInterface so the media adapter and the player fragment can ask this
 * screen to refetch (updateContent) or to confirm a deletion (deleteDialog).
 */
class Profile : Fragment(), UpdateContentInterface {
    /**
     * Number of liked videos, copied from countlikefavData in setProfileData and shown in
     * cookiesTxt.
     */
    var cookiesCount: Int = 0
    lateinit var mediaItemAdapter: MediaItemAdapter
    /**
     * Backing list for the social-link grid in the bottom sheet. setSocialMediaItemArray clears it
     * and adds one entry, and the adapter built in publicProfileBottomSheet reads it.
     */
    var socialLinkArray = ArrayList<SocialLinkModel>()
    lateinit var binding: FragmentPublicBinding

    companion object{
        /**
         * Static handle to the empty-state label, assigned in onCreateView and used by
         * deleteDialog's success callback. Reading it before any onCreateView has run throws
         * because it is lateinit.
         */
        lateinit var noContentAvailable: TextView
    }

    @JvmField
    var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * True while a swipe-to-refresh fetch is running. getUserProfileData skips its own progress
     * dialog then, since the refresh spinner is already shown. Both profile callbacks reset it to
     * false.
     */
    var isPSwipe = false
    var isReversed = true
    /**
     * Looking-for labels in the current language. publicProfileBottomSheet clears it before each
     * fill so the saved comma-joined string does not grow on every opening.
     */
    val tagsArray = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The generic inflate result is cast to the concrete binding class for this layout.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_public, container, false) as FragmentPublicBinding

        // Registering here routes updateContent and deleteDialog calls from the player and the
        // media adapter to this instance. The most recently created Profile replaces any earlier
        // one.
        ExoPlayerFragment.profileContent = this
        updateContentInterfaceUserProfile = this
        noContentAvailable=binding.noContentAvailable
        isFromProfile= true
        binding.more.setOnClickListener() {
            publicProfileBottomSheet()
        }

        // Opens the first profile picture full screen. VideoPlayerActivity gets the image through
        // the shared isImage and imageUrl values rather than through the intent. Nothing happens
        // when picture is null or empty.
        binding.userProfileImage.setOnClickListener() {
            val authUser = SessionManager.instance.getAuthUser(mContext!!)
            authUser?.apply {
                profileMain?.apply {
                    if (picture != null) {
                        if (picture!!.size > 0) {
                            isImage = true
                            imageUrl = "https://api.app.example/public/storage/" + picture!![0].toString()
                            startActivity(Intent(mContext!!, VideoPlayerActivity::class.java).putExtra("fromCameo",false))
                        }
                    }
                }
            }
        }

        // fromFav and toFav open the same Favourites screen. Only the shared isToFav flag tells it
        // which list to show, so the flag has to be set before startActivity. A null user id is
        // sent as the text "null".
        binding.fromFav.setOnClickListener() {
            isToFav = true
            var intent = Intent(mContext!!, Favourites::class.java)
            var userId = SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.id
            startActivity(intent.putExtra("userId", userId.toString()))
        }
        binding.toFav.setOnClickListener() {
            isToFav = false
            var intent = Intent(mContext!!, Favourites::class.java)
            var userId = SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.id
            startActivity(intent.putExtra("userId", userId.toString()))
        }


        // A pull always refetches from the network. isPSwipe keeps the progress dialog from
        // stacking on top of the swipe spinner.
        binding.swiperefresh.setOnRefreshListener {
            isPSwipe=true
            getUserProfileData()
        }
        isProfileChange=false
        return binding.root
    }

    /**
     * When SessionManager.instance.isPublicCall is true the profile is fetched, and the success
     * path clears that flag. Otherwise the header, social list and grid are redrawn from cached
     * data. Any exception, such as the !! on liked_videos_count when countlikefavData has not been
     * loaded, is swallowed, which leaves the screen partly drawn.
     */
    override fun onResume() {
        super.onResume()
        isProfileFragmentOpen=true
        try{
            if (SessionManager.instance.isPublicCall) {
                getUserProfileData()
            } else {
                setProfileData()
                setSocialMediaItemArray(countlikefavData)
                setMediaAdapter()
            }
        }catch (e:Exception){

        }

    }

    /**
     * Fills the header and dog section from the session's auth user plus the shared
     * countlikefavData. It requires countlikefavData.liked_videos_count to be non-null, or the !!
     * throws.
     */
    fun setProfileData() {
        val authUser = SessionManager.instance.getAuthUser(mContext!!)

        authUser?.apply {
            profileMain?.apply {
                if (picture != null) {
                    if (picture!!.size > 0) {
                        Glide.with(mContext!!)
                            .load("https://api.app.example/public/storage/" + picture!![0].toString())
                            .placeholder(R.drawable.place_holder).into(binding.userProfileImage)
                    }
                }
            }
        }

        // Sets a bare name or a fallback label first. The block further down replaces it with name
        // plus age when a birth date exists.
        if (authUser?.profileMain?.name != null) {
            binding.userDetailTxt.text = authUser.profileMain?.name.toString()
        }else
        {
            binding.userDetailTxt.text = getString(R.string.label_unknown)
        }
        binding.toFavCount.text = countlikefavData?.followed_count.toString()
        binding.fromFavCount.text = countlikefavData?.followers_count.toString()

        cookiesCount = countlikefavData?.liked_videos_count!!
        binding.cookiesTxt.text = cookiesCount.toString()

        authUser?.apply {
            profileMain?.apply {
                if (date_of_birth != null) {
                    if (name != null) {
                        val age = ageInYears(date_of_birth.toString())
                        // The result is the name, a space, the whole years from ageInYears and a
                        // trailing space.
                        binding.userDetailTxt.text = name.toString()+" "+age+" "
                    }
                }
            }
        }
        binding.selectPet.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        binding.selectPet.text = authUser?.profileMain?.dog?.dog_type

        // extractAge keeps only digits, so a stored "3 years" shows as "3". The dog line is
        // written only when both the name and the age are non-null.
        val dogAge = authUser?.profileMain?.dog?.dog_age?.let { extractAge(it) }
        if (authUser?.profileMain?.dog?.dog_name != null && dogAge != null) {
            binding.petDetailTxt.text = authUser?.profileMain?.dog?.dog_name.toString()+" "+dogAge+" "
        }

        // Only the exact string "MALE" gets the male icon. Any other value, including null or a
        // missing dog, gets the female icon.
        if (authUser?.profileMain?.dog?.dog_gender == "MALE"){
            binding.petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_male,0);
        }
        else{
            binding.petDetailTxt.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_female,0);
        }

        // The dog type and dog detail views are shown only when the profile has a dog object and
        // are fully collapsed otherwise.
        arrayListOf(binding.petDetailTxt,binding.selectPet).forEach {
            it.visibility= if (authUser?.profileMain?.dog!=null){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }


    /**
     * Removes every non-digit character. "3 years" gives "3", and a value with no digits gives an
     * empty string, not null.
     */
    fun extractAge(dogAge: String): String? {
        var age:String? = dogAge
        try {
            age = dogAge.replace("[^0-9]".toRegex(), "")
        } catch (e: Exception) {
        }
        return age
    }


    /**
     * Parses a yyyy-MM-dd date and returns whole years as elapsed milliseconds divided by a day's
     * length, then by 365 with integer division. Leap days are ignored, so 730 elapsed days give
     * "2" and 364 give "0". An unparseable string makes sdf.parse throw to the caller.
     */
    fun ageInYears(dogDob: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val birthDate: Date = sdf.parse(dogDob)
        val today: Date = Date()
        val difference: Long = today.time - birthDate.time
        val years = (difference / (1000 * 60 * 60 * 24) / 365).toInt()
        val hours: Long = difference / (1000 * 60 * 60)
        val minutes: Long = difference / (60 * 1000)
        val seconds: Long = difference / 1000
        return years.toString()
    }

    fun setSocialMediaItemArray(userInfo: com.braneria.sniffle.Models.ProfileModels.User?) {
        socialLinkArray.clear()
        val authUser = SessionManager.instance.getAuthUser(mContext!!)
        if (authUser?.profileMain?.insta_id != null) {
            socialLinkArray.add(
                SocialLinkModel(
                    R.drawable.ic_s_insta_ic,
                    "Instagram",
                    true,
                    userInfo?.insta_id?.replace("@","")
                )
            )
        } else {
            socialLinkArray.add(
                SocialLinkModel(
                    R.drawable.ic_s_insta_ic,
                    "Instagram",
                    false,
                    userInfo?.insta_id?.replace("@","")
                )
            )
        }
    }

    /**
     * Rebuilds the grid from the shared mediaArray with a new adapter on every call. With content
     * it ensures the trailing add-content tile and hides the empty state. With no content it shows
     * the empty label and add button.
     */
    fun setMediaAdapter() {
        if (mediaArray.size > 0) {
            if (isReversed) {
                isReversed = false
            }

            // the last grid item is the "add content" tile
            if (!mediaArray.last().isAddContent) {
                // Checking last() first keeps repeated calls from appending a second tile. The
                // only non-null argument, the final true, marks the item as the add-content tile.
                mediaArray.add(
                    VideoData(
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, true
                    )
                )
            }
            binding.noContentAvailable.visibility = View.GONE
            binding.addContent.visibility = View.GONE
            binding.mediaRV.layoutManager = GridLayoutManager(mContext!!, 3)
            mediaItemAdapter = MediaItemAdapter(mContext!!, mediaArray)
            binding.mediaRV.adapter = mediaItemAdapter
        } else {


            binding.noContentAvailable.visibility = View.VISIBLE
            binding.addContent.visibility = View.VISIBLE
        }
        // The listener is reattached on every call, so the add button opens the camera whether or
        // not it is visible.
        binding.addContent.setOnClickListener() {
            startActivity(Intent(mContext, CameoActivity::class.java))
        }
    }

    /**
     * Builds a new sheet on each tap. Its three tabs switch between the description text (0), the
     * looking-for chips (1) and the social-link grid (2). The social grid reuses socialLinkArray
     * as last filled by setSocialMediaItemArray.
     */
    fun publicProfileBottomSheet() {
        val view =
            layoutInflater.inflate(R.layout.public_profile_bottom_sheet_dailog, null)

        val bottomSheet =
            BottomSheetDialog(mContext!!, R.style.AppBottomSheetDialogTheme)

        bottomSheet.setContentView(view)

        val tablayout = bottomSheet.findViewById<TabLayout>(R.id.userDetailTabs)

        val tv_detail = bottomSheet.findViewById<TextView>(R.id.descriptionDetail)
        val tagsChipGroup = bottomSheet.findViewById<FlexboxLayout>(R.id.user_tagsChipGroup)
        val recyclerView = bottomSheet.findViewById<RecyclerView>(R.id.socialLinkRV)

        // Cleared before setLookingFor so chips and the saved string reflect only the current
        // profile value.
        tagsArray.clear()
        if (SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.looking_for != null) {
            setLookingFor( SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.looking_for, tagsChipGroup!!)
        } else
                tv_detail?.text = getString(R.string.no_info_added)


        // Runs after the looking-for block, so the description or the no-description text is what
        // tv_detail shows at first.
        if (SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.description != null) {
            tv_detail?.text = SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.description
        } else
            tv_detail?.text = getString(R.string.no_description)


        recyclerView?.layoutManager = GridLayoutManager(mContext!!, 3)
        val adapter = SocialLinkAdapter(mContext!!, socialLinkArray)
        recyclerView?.adapter = adapter



        tablayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    if (tab.position == 0) {
                        tv_detail?.apply {
                            visibility = View.VISIBLE
                        }
                        tagsChipGroup?.apply {
                            visibility = View.GONE
                        }
                        recyclerView?.apply {
                            visibility = View.GONE
                        }

                    } else if (tab.position == 1) {
                        // On the tags tab the description text stays visible only when the user
                        // has no looking-for value, so its text is not hidden behind an empty chip
                        // area.
                        if (SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.looking_for != null) {
                            tv_detail?.apply {
                                visibility = View.GONE
                            }
                        }

                        tagsChipGroup?.apply {
                            visibility = View.VISIBLE
                        }
                        recyclerView?.apply {
                            visibility = View.GONE
                        }

                    } else if (tab.position == 2) {
                        tv_detail?.apply {
                            visibility = View.GONE
                        }
                        tagsChipGroup?.apply {
                            visibility = View.GONE
                        }
                        recyclerView?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                } catch (ex: Exception) {

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // Tapping anywhere on the sheet's root view closes it.
        view.setOnClickListener() {
            bottomSheet.dismiss()
        }
        bottomSheet.show()
    }

    /**
     * Inflates one chip and inserts it before the container's last child. If the container is
     * empty, the index is -1, which ViewGroup treats as append. Closing a chip removes it and
     * passes its text to removeCallback.
     */
    private fun addChip(
        container: ViewGroup,
        text: String,
        removeCallback: (String) -> Unit
    ) {
        val chip =
            LayoutInflater.from(container.context).inflate(R.layout.view_chip, null) as Chip
        chip.text = text

        val flexboxLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Raw pixels, not dp, so the gap varies with screen density.
            rightMargin = 16
        }
        container.addView(
            chip,
            container.childCount - 1,
            flexboxLayoutParams
        )


        // setLookingFor passes an empty callback, so closing only removes the view and does not
        // change tagsArray or the saved string.
        chip.setOnCloseIconClickListener {
            container.removeView(chip)
            removeCallback.invoke(chip.text.toString())
        }


        // highlight chips that are among the stored "looking for" tags
        if (SessionManager.instance.getStrings(mContext!!, "lookingfor") != "null") {
            // setLookingFor saves the joined tags just before adding chips, so every chip it adds
            // matches and is tinted. Items are split on commas and trimmed before comparison, so
            // the ", " separator from joinToString still matches.
            val tagsList = SessionManager.instance.getStrings(mContext!!, "lookingfor").split(",").toTypedArray()

            for (item in tagsList) {
                if (item.trim().toString() == text.trim()
                        .toString()
                ) {
                    chip.setTextColor(ContextCompat.getColorStateList(mContext!!, R.color.btnColor))
                }
            }
        }

    }

    /**
     * The progress dialog is shown only on a non-swipe call while both shared flags are true. It
     * clears isProfileLoaderVisible so later calls do not show it again. The fetch uses the
     * session user's id, and a missing id is sent as "null".
     */
    fun getUserProfileData() {
        if (!isPSwipe) {
            if (isProfileApiCall && isProfileLoaderVisible) {
                AlertManger.instance.progressBar(mContext!!)
                isProfileLoaderVisible = false
            }
        }
        network.instance.getPublicUserData(
            mContext!!,
            SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.id.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // Callbacks may arrive off the main thread, so view work is posted to the UI
                    // thread. If the fragment has been detached, activity is null and the result
                    // is dropped.
                    activity?.runOnUiThread() {
                        // After a capture, a successful reload marks navigation as done and clears
                        // the capture flag.
                        if (isVideoCapture) {
                            isNavigationDone = true
                            isVideoCapture = false
                        }
                        isPSwipe = false
                        // Cleared here, before getUserVideos appends, so a refresh replaces the
                        // grid's items instead of duplicating them.
                        mediaArray.clear()
                        // Later onResume calls draw from cache until something sets the flag
                        // again.
                        SessionManager.instance.isPublicCall = false
                        val model = data as PublicProfileMainModel

                        val authUser = SessionManager.instance.getAuthUser(mContext!!)
                        authUser?.apply {
                            // The fetched profile replaces the cached profileMain and is written
                            // back to the session, so setProfileData and the other session reads
                            // below see the new data.
                            profileMain = model.data
                        }
                        countlikefavData = model.data

                        SessionManager.instance.setAuthUser(mContext!!, authUser)

                        setSocialMediaItemArray(countlikefavData)
                        setProfileData()
                        // Chained after the profile is saved because the videos request reads the
                        // user id from the session.
                        getUserVideos()

                    }
                }

                // On failure the spinner stops, and isProfileApiCall is set to true so later calls
                // may show and dismiss the loader. The grid is left as it was.
                override fun onError(error: CError) {
                    activity?.runOnUiThread() {
                        isPSwipe = false
                        if (isProfileApiCall) {
                            AlertManger.instance.dismissAlert()
                        }
                        isProfileApiCall = true
                        binding.swiperefresh.isRefreshing = false
                    }
                }
            })
    }

    /**
     * Fetches only page "1" of the user's videos. The items are appended to mediaArray, which the
     * profile success path has just cleared, and then the grid is rebuilt.
     */
    fun getUserVideos() {

        network.instance.getPublicUserVideos(
            mContext!!,
            SessionManager.instance.getAuthUser(mContext!!)?.profileMain?.id.toString(),
            "1",
            object : CallBackListiner {
                override fun onSuccess(data: Any) {

                    activity?.runOnUiThread() {
                        if (isProfileApiCall) {
                            isProfileApiCall = true
                            AlertManger.instance.dismissAlert()
                        }
                        binding.swiperefresh.isRefreshing = false
                        // A cast failure or a null data list is swallowed. In that case
                        // setMediaAdapter is skipped and the previous grid stays.
                        try {
                            val model = data as StreamingVideosMainModel
                            for (item in model.data.data!!) {
                                mediaArray.add(item)
                            }
                            setMediaAdapter()
                        } catch (ex: Exception) {
                        }
                    }
                }

                // Even on failure the grid is rebuilt from whatever mediaArray holds. After a
                // profile success that is the empty list, which shows the empty state.
                override fun onError(error: CError) {
                    activity?.runOnUiThread() {
                        if (isProfileApiCall) {
                            AlertManger.instance.dismissAlert()
                        }
                        isProfileApiCall = true
                        setMediaAdapter()
                        binding.swiperefresh.isRefreshing = false
                    }

                }
            })
    }

    /**
     * Splits the stored comma list, trims each item and maps every known label, in either
     * language, to the app's current language. A stored "Amigos, Duo walks" under "es" becomes
     * "Amigos" and "Caminar juntos". Unknown items are dropped. The result is saved under
     * "lookingfor" and one chip is added per tag.
     */
    fun setLookingFor(lookingForText: String?, lookingForTabs: FlexboxLayout) {
        val tagsList = lookingForText.toString().split(",")
        for (item in tagsList) {
            if (item.trim().toString()== "Chat") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Chat")
                } else {
                    tagsArray.add("Chat")
                }
            } else if (item.trim().toString() == "Chat") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Chat")
                } else {
                    tagsArray.add("Chat")
                }
            } else if (item.trim().toString() == "Encuentros ocasionales") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Encuentros ocasionales")
                } else {
                    tagsArray.add("Occasional Meet ups")
                }
            }else if (item.trim().toString() == "Occasional Meet ups") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Encuentros ocasionales")
                } else {
                    tagsArray.add("Occasional Meet ups")
                }
            }else if (item.trim().toString() == "Caminar juntos") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Caminar juntos")
                } else {
                    tagsArray.add("Duo walks")
                }
            }else if (item.trim().toString() == "Duo walks") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Caminar juntos")
                } else {
                    tagsArray.add("Duo walks")
                }
            }else if (item.trim().toString() == "Amigos") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Amigos")
                } else {
                    tagsArray.add("Friends")
                }
            }
            else if (item.trim().toString() == "Friends") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Amigos")
                } else {
                    tagsArray.add("Friends")
                }
            }
            else if (item.trim().toString() == "Excursi\u00f3n") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Excursi\u00f3n")
                } else {
                    tagsArray.add("Excursion")
                }
            }

            else if (item.trim().toString() == "Excursion") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Excursi\u00f3n")
                } else {
                    tagsArray.add("Excursion")
                }
            }

            else if (item.trim().toString() == "Conocer a otros propietarios") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Conocer a otros propietarios")
                } else {
                    tagsArray.add("Meeting other owners")
                }
            }

            else if (item.trim().toString() == "Meeting other owners") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Conocer a otros propietarios")
                } else {
                    tagsArray.add("Meeting other owners")
                }
            }

            else if (item.trim().toString() == "Aprendiendo sobre perros") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Aprendiendo sobre perros")
                } else {
                    tagsArray.add("Learning about Dogs")
                }
            }

            else if (item.trim().toString() == "Learning about Dogs") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Aprendiendo sobre perros")
                } else {
                    tagsArray.add("Learning about Dogs")
                }
            }

            else if (item.trim().toString() == "Tiempo social") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Tiempo social")
                } else {
                    tagsArray.add("Social time")
                }
            }

            else if (item.trim().toString() == "Social time") {
                if (Lingver.getInstance().getLanguage().equals("es")) {
                    tagsArray.add("Tiempo social")
                } else {
                    tagsArray.add("Social time")
                }
            }


        }
        // joinToString's default separator is ", ", so the saved value looks like "Amigos, Caminar
        // juntos". addChip trims items after splitting, so the spaces do not break matching.
        val commaSeperatedString: String = tagsArray.joinToString(transform = { it ->
            it.trim()
                .toString()
        })
        SessionManager.instance.setStrings(mContext!!,"lookingfor", commaSeperatedString)
        for (item in tagsArray) {
            addChip(
                lookingForTabs,
                item
            ) {
            }
        }


    }

    /**
     * Called by the player or media adapter after content changes. The arguments are ignored, and
     * the whole profile and video list are refetched.
     */
    override fun updateContent(
        mediaItem: VideoData?,
        contentPostion: Int,
        videoID: Int,
        i: Int,
        isLike: Boolean
    ) {
        try {
            // With the flag false, getUserProfileData shows no progress dialog, and the callbacks
            // skip dismissing one.
            isProfileApiCall=false
            getUserProfileData()
        }catch (e:Exception){
            Log.d("error",e.message.toString())
        }
    }

    /**
     * Confirms the deletion of one item. On success it removes index position from mediaArray and
     * rebuilds the grid, so position must still index the same item when the response arrives.
     */
    override fun deleteDialog(
        context: Context,
        contentID: String,
        position: Int,
        description: String
    ){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cannot be cancelled by back or outside taps, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_item_dialog)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        val cancelBtn = dialog.findViewById<TextView>(R.id.cancel)
        val title = dialog.findViewById<TextView>(R.id.title)
        val des = dialog.findViewById<TextView>(R.id.titleDes)
        val yesBtn = dialog.findViewById<TextView>(R.id.yes)
        title.text = context.getString(R.string.delete_dialog_title)
        des.text = description
        cancelBtn.setOnClickListener() {
            dialog.dismiss()
        }
        yesBtn.setOnClickListener() {
            AlertManger.instance.progressBar(context)
            network.instance.deleteContent(context,
                contentID,
                object : CallBackListiner {
                    override fun onSuccess(data: Any) {
                        activity?.runOnUiThread() {
                            AlertManger.instance.dismissAlert()
                            mediaArray.removeAt(position)
                            setMediaAdapter()
                            if(mediaArray.size==0)
                            {
                                noContentAvailable.visibility=View.VISIBLE
                            }
                        }
                    }

                    override fun onError(error: CError) {
                        activity?.runOnUiThread() {
                            AlertManger.instance.dismissAlert()
                            AlertManger.instance.statusDailog(context, error.message.toString())
                        }
                    }
                })
            // Closes the dialog as soon as the request starts. The result is reported later by the
            // progress dialog and either the grid refresh or an error dialog.
            dialog.dismiss()
        }
        dialog.show()
    }
}
