/*
 * Shows the user's side of an accepted walk, all read from the shared currentJobResponseData. It
 * displays the walker's name, photo and age, the date, time, cost and walk type, the distance to
 * the confirmed user, the path length walked, and an eight-step timeline.
 * configureConfirmationButton chooses the action button's label and the status it will send from
 * the job status. Tapping the button either posts that status through confirmAndPay or, once the
 * hand-back status is reached, opens the rate-and-review sheet through the companion listener.
 * Cancelling and chat each run a network request or chat login whose callbacks move to the UI
 * thread before touching views.
 */
package com.braneria.sniffle.ProviderFlow.create_job

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.google.maps.model.LatLng
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.SupportActivity
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Chat_Manager.utils.MessageUtil
import com.braneria.sniffle.Fragments.diflat
import com.braneria.sniffle.Fragments.diflng
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.JobStatuses
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.MyApp
import com.braneria.sniffle.ProviderFlow.Adapters.LogsAdapter
import com.braneria.sniffle.ProviderFlow.Models.JobCompletionStatus
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.ProviderFlow.ProviderProfile
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.Utils.getTimeFormat
import com.braneria.sniffle.Utils.toRadians
import com.braneria.sniffle.presentation.currentJobResponseData
import com.braneria.sniffle.presentation.setRateAndReview
import com.vanniktech.emoji.EmojiTextView
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * While this is true, setUserEndLogs sets the action button from the server status. A tap on the
 * action button clears it, so later timeline rebuilds leave the button alone.
 */
var isUserStatusUpating: Boolean = true

class InProgressJobDetailsBottomSheet() : Fragment() {

    constructor(data: User) : this()

    companion object{
        // Listener that the host sets to receive the switch to the rating sheet. If it is null, a
        // tap only sets the rating flag.
        var changeFragmentToRateAndReview : ChangeBottomSheet? = null
    }

    lateinit var mContext   : android.content.Context
    var jobLogsUserEnd : RecyclerView? = null
    private var mRtmClient: RtmClient? = null
    lateinit var changeJobStatus : MaterialButton
    /**
     * Status string that the next action tap sends. It stays empty until
     * configureConfirmationButton assigns it for ARRIVED, COMPLETED or HANDOVER_BY.
     */
    var status = ""
    /**
     * Backing list for logsAdapter. setUserEndLogs clears and refills it in place, so the adapter
     * keeps the same list instance.
     */
    val logsArray = ArrayList<JobCompletionStatus>()
    lateinit var logsAdapter : LogsAdapter
    lateinit var cancelJobBtn : TextView

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.in_progress_job_details_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userName        : TextView? = view.findViewById(R.id.jobListUserName)
        jobLogsUserEnd      = view.findViewById(R.id.jobLogsUserEnd)
        val userImage       : CircleImageView? = view.findViewById(R.id.userProfileImage)
        val emojiTxt        : EmojiTextView? = view.findViewById(R.id.selectPet)
        val petDetail       : TextView? = view.findViewById(R.id.petDetailTxt)
        val needHelp        : TextView? = view.findViewById(R.id.helpBtn)
        val instructions    : TextView? = view.findViewById(R.id.instructionDes)
        val reqDate         : TextView? = view.findViewById(R.id.requestDate)
        val reqTime         : TextView? = view.findViewById(R.id.requestTime)
        val walkType        : TextView? = view.findViewById(R.id.walkType)
        val reqCost         : TextView? = view.findViewById(R.id.requestCost)
        changeJobStatus     = view.findViewById(R.id.changeJobStatus)
        val chatWithProvider: ImageView? = view.findViewById(R.id.chatWithProvider)
        val callToProvider  : ImageView? = view.findViewById(R.id.callToProvider)
        val jobDistance     : TextView?  = view.findViewById(R.id.jobDistance)
        val tvDistance      : TextView?  = view.findViewById(R.id.tvDistance)
        cancelJobBtn        = view.findViewById(R.id.cancelJob)

        // Dials the walker's contact number. The text is "null" when any link in the chain is
        // missing.
        callToProvider!!.setOnClickListener {
            SessionManager.instance.dailNumber(mContext, "${currentJobResponseData ?.data?.interested_users?.provider_role?.contact_number}")
        }

        // A job already at pet_handover_back_by_user (compared case-insensitively) goes to rating.
        // Any other status posts the current status field for this job and its interested walker.
        changeJobStatus.setOnClickListener {
            isUserStatusUpating = false
            val data = currentJobResponseData!!
            if (data.data?.status.equals("pet_handover_back_by_user", true)) {
                setRateAndReview(true)
                changeFragmentToRateAndReview?.changeSheet("", RateAndReviewBottomSheet() )
            }else {
                isUserStatusUpating = false
                handOverPetToProvider(
                    "${currentJobResponseData?.data?.id}",
                    "${currentJobResponseData?.data?.interested_users?.id}"
                )
            }
        }

        cancelJobBtn.setOnClickListener {
            cancelationJobAlert(mContext)
        }

        needHelp!!.setOnClickListener {
            startActivity(Intent(mContext, SupportActivity::class.java))
        }

        reqDate?.text = getDateFormat(currentJobResponseData?.data?.date_timee.toString()).capitalize().capitalize()
        reqTime?.text = getTimeFormat(currentJobResponseData?.data?.date_timee.toString()).capitalize().capitalize()
        instructions?.text = "${currentJobResponseData?.data?.instructions}"
        // An exception while filling cost, walk type or photo is swallowed, and the views after
        // the failing line keep their inflated state.
        try {
            reqCost?.text = "€${currentJobResponseData?.data?.totalPriceUser}"
            // duration is parsed with toInt, so a non-numeric value throws and is caught below.
            walkType?.text = currentJobResponseData?.data?.duration?.let { SessionManager.instance.walkType(mContext, it.toInt()) }
            if (currentJobResponseData?.data?.interested_users?.provider_role?.profile_picture != null) {

                Glide.with(this).load("https://api.app-host.example/public/storage/${currentJobResponseData?.data?.interested_users?.provider_role?.profile_picture}")
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.place_holder).into(userImage!!)
            }
        } catch (e: Exception) {

        }

        userImage?.setOnClickListener {
            viewSelectionAlert()
        }

        // Falls back to the unknown label only when both first and last name are missing. The name
        // is written again below with the age appended.
        var name = getString(R.string.label_unknown)

        if (currentJobResponseData?.data?.interested_users?.provider_role?.first_name != null ||
            currentJobResponseData?.data?.interested_users?.provider_role?.last_name != null) {
            name    = "${currentJobResponseData?.data?.interested_users?.provider_role?.first_name?.trim()}" +
                      " ${currentJobResponseData?.data?.interested_users?.provider_role?.last_name?.trim()}"
            userName?.text = name
        }
        // Age in whole years from the walker's dob, or empty when the dob is missing or cannot be
        // parsed.
        val dogAge = if (currentJobResponseData?.data?.interested_users?.provider_role?.dob != null)
            ageInYears("${currentJobResponseData?.data?.interested_users?.provider_role?.dob}") else ""
        try {

            Log.d("userDistance","" + currentJobResponseData?.data?.confirmed_user?.lat!! + currentJobResponseData?.data?.confirmed_user?.lat!!)
            Log.d("userDistance","" + currentJobResponseData?.data?.lat!! + currentJobResponseData?.data?.lat!!)
            // Any missing coordinate throws on !!, and the catch leaves the distance text
            // unchanged. Values under 1000 get an "m" suffix; larger values are divided by 1000
            // with integer division, so 2750 shows "2 km".
            val distance = SessionManager.instance.productDistance(currentJobResponseData?.data?.lat!!,
                currentJobResponseData?.data?.lng!!,
                currentJobResponseData?.data?.confirmed_user?.lat!!,
                currentJobResponseData?.data?.confirmed_user?.lng!!)
            if (distance < 1000) {
                jobDistance?.text = "${distance} m ${getString(R.string.away)}"
            } else {
                jobDistance?.text =
                    "${distance.toLong() / 1000} km ${getString(R.string.away)}"
            }
        }catch (e:Exception) {

        }

        userName?.text = "$name ${dogAge} "

        chatWithProvider!!.setOnClickListener {
            doAgoraLogin()
        }

       // Sets up the timeline list with a custom divider. The adapter must exist before
       // setUserEndLogs notifies it.
       val linearLayoutManager = LinearLayoutManager(mContext)
       val dividerItemDecoration = DividerItemDecoration(
           mContext,
           linearLayoutManager.orientation
       )
       dividerItemDecoration.setDrawable(
           AppCompatResources.getDrawable(
               mContext,
               R.drawable.divider_rv
           )!!
       )
       logsAdapter = LogsAdapter(mContext, logsArray)
        jobLogsUserEnd?.layoutManager = linearLayoutManager
        jobLogsUserEnd?.adapter = logsAdapter
        jobLogsUserEnd?.addItemDecoration(dividerItemDecoration)
        setUserEndLogs()

        // Total path length from the location history, in km with two decimals.
        tvDistance!!.text = "${getDistance()} km"
    }

    /**
     * Builds points from the location history, with missing coordinates set to 0.0. It sums the
     * great-circle segments between consecutive points and converts metres to km, so 1534 m gives
     * "1.53". "%.2f" uses the default locale, so the decimal separator may be a comma.
     */
    private fun getDistance() :String {
        val list = ArrayList<LatLng>()
        currentJobResponseData?.data?.locationHistories?.forEach {
            list.add(LatLng(it.latitude ?: 0.0 , it.longitude ?: 0.0))
        }
        val distance = calculateTotalDistance(list) / 1000
        return "%.2f".format(distance)
    }

    /**
     * Great-circle distance in metres between two points given in degrees. One degree of latitude
     * along a meridian is 6371000 × π/180 ≈ 111195 m.
     */
    private fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6371000.0  // Radius of the Earth in meters
        val lat1Rad = toRadians(lat1)
        val lat2Rad = toRadians(lat2)
        val deltaLatRad = toRadians(lat2 - lat1)
        val deltaLonRad = toRadians(lon2 - lon1)

        val a = sin(deltaLatRad / 2).pow(2) + cos(lat1Rad) * cos(lat2Rad) *
                sin(deltaLonRad / 2).pow(2)
        // Central angle in radians. atan2 keeps the result stable for points that are very close
        // together or nearly opposite.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return R * c  // Distance in meters
    }

    /**
     * Sums segment lengths between consecutive points. Fewer than two points give 0.0 because the
     * range is empty.
     */
    fun calculateTotalDistance(points: List<LatLng>): Double {
        var totalDistance = 0.0
        for (i in 0 until points.size - 1) {
            totalDistance += haversine(points[i].lat, points[i].lng, points[i + 1].lat, points[i + 1].lng)
        }
        return totalDistance
    }


    /**
     * Non-cancelable dialog that offers the walker's profile or the full-size photo.
     */
    fun viewSelectionAlert() {
        val resetLinkDialog = Dialog(mContext)
        resetLinkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        resetLinkDialog.setCancelable(false)
        resetLinkDialog.setContentView(R.layout.view_selection_alert)
        resetLinkDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        resetLinkDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val viewImage: TextView = resetLinkDialog.findViewById(R.id.viewImage)
        val viewProfile: TextView = resetLinkDialog.findViewById(R.id.viewProfile)
        val cancel: TextView = resetLinkDialog.findViewById(R.id.cancel)
        cancel.setOnClickListener {
            resetLinkDialog.dismiss()
        }

        viewProfile.setOnClickListener {
            val intent = Intent(activity, ProviderProfile::class.java)
            // The id is passed as text and becomes "null" when there is no interested walker.
            intent.putExtra("userID" ,"${currentJobResponseData?.data?.interested_users?.id}" )
            startActivity(intent)
            resetLinkDialog.dismiss()
        }

        viewImage.setOnClickListener {
            val intent = Intent(mContext, LostPetDetailsActivity::class.java)
            intent.putExtra("isFromChat"   , false)
            intent.putExtra("isFromServer" , true)
            // Without a picture, only the storage base path is sent as the image address.
            if (currentJobResponseData?.data?.interested_users?.provider_role?.profile_picture == null) {
                intent.putExtra("imageUrl"     , "https://api.app-host.example/public/storage/")
            } else {
                intent.putExtra("imageUrl"     , "https://api.app-host.example/public/storage/${currentJobResponseData?.data?.interested_users?.provider_role?.profile_picture}")
            }
            startActivity(intent)
            resetLinkDialog.dismiss()
        }
        resetLinkDialog.show()
    }

    /**
     * Bottom-aligned reason dialog for cancelling from the user side. Submit does not check the
     * reason, so an empty string is sent when no option was tapped.
     */
    fun cancelationJobAlert(context: android.content.Context) {

        var cancelationReason = ""
        val confirmationAlert = Dialog(context)
        confirmationAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        confirmationAlert.setCancelable(false)
        confirmationAlert.setContentView(R.layout.user_side_cancel_job_alert_view_layout)
        confirmationAlert.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        confirmationAlert.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val alertWindow = confirmationAlert.window
        val attributes = alertWindow?.attributes
        attributes?.gravity = Gravity.BOTTOM
        alertWindow?.attributes = attributes

        val changePlan      : RadioButton = confirmationAlert.findViewById(R.id.changePlan)
        val notFeelComfort  : RadioButton = confirmationAlert.findViewById(R.id.notFeelComfortable)
        val petNotAgree     : RadioButton = confirmationAlert.findViewById(R.id.petNotAgree)
        val cancel          : TextView    = confirmationAlert.findViewById(R.id.cancel)
        val submit          : TextView    = confirmationAlert.findViewById(R.id.submit)
        changePlan.setOnClickListener {
            cancelationReason = changePlan.text.toString()
        }

        notFeelComfort.setOnClickListener {
            cancelationReason = notFeelComfort.text.toString()
        }

        petNotAgree.setOnClickListener {
            cancelationReason = petNotAgree.text.toString()
        }

        cancel.setOnClickListener {
            confirmationAlert.dismiss()
        }

        submit.setOnClickListener {
            // Disabled so a second cancel cannot be submitted while the request runs. It is
            // re-enabled when cancelJob's request succeeds or fails.
            cancelJobBtn.isEnabled = false
            cancelJob(cancelationReason)
            confirmationAlert.dismiss()
        }


        confirmationAlert.show()
    }


    /**
     * Walker's full name, or a generic walker label when both parts are missing. getPetWalkerName
     * differs only in its fallback string.
     */
    fun getProviderName():String {
        var name =  ""
        if (currentJobResponseData?.data?.interested_users?.provider_role?.first_name == null &&
            currentJobResponseData?.data?.interested_users?.provider_role?.last_name  == null) {
            name = getString(R.string.label_dog_walker)
        } else {
            name = "${currentJobResponseData?.data?.interested_users?.provider_role?.first_name}" +
                    " ${currentJobResponseData?.data?.interested_users?.provider_role?.last_name}"
        }
        return name
    }

    fun getPetWalkerName():String {
        var name =  ""
        if (currentJobResponseData?.data?.interested_users?.provider_role?.first_name == null &&
            currentJobResponseData?.data?.interested_users?.provider_role?.last_name  == null) {
            name = getString(R.string.label_dog_walker_parantheses)
        } else {
            name = "${currentJobResponseData?.data?.interested_users?.provider_role?.first_name}" +
                    " ${currentJobResponseData?.data?.interested_users?.provider_role?.last_name}"
        }
        return name
    }

    /**
     * Dog name from the signed-in user's stored profile. The generic label is used when the name
     * is empty or missing, or when the lookup throws (for example, requireActivity on a detached
     * fragment).
     */
    fun getUserDogName() : String{
        return try {
            val name = if (SessionManager.instance.getAuthUser(requireActivity().applicationContext)?.profileMain?.dog?.dog_name?.isNotEmpty() == true)
                SessionManager.instance.getAuthUser(requireActivity().applicationContext)?.profileMain?.dog?.dog_name.toString()
            else
                getString(R.string.label_your_furry_friend)
            name
        }catch (e:Exception) {
            getString(R.string.label_your_furry_friend)
        }
    }

    /**User End logs*/
    @SuppressLint("NotifyDataSetChanged")
    fun setUserEndLogs() {

        // Rebuilds the eight timeline entries in a fixed order: interested, confirmed, on the way,
        // arrived, handed over, walk completed, reunited, reviewed. Each entry gets its formatted
        // timestamp when the server set one, and null otherwise.
        if(isUserStatusUpating) {
            configureConfirmationButton("${currentJobResponseData?.data?.status}")
        }

        logsArray.clear()
        if (currentJobResponseData?.data?.user_action?.logs?.interested_by_provider_at != null ) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.interested_by_provider_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.log_walker_interested, getPetWalkerName(), getUserDogName()), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.log_walker_interested, getPetWalkerName(), getUserDogName()), null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.confirm_by_user_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.confirm_by_user_at}")
            logsArray.add(JobCompletionStatus(getPetWalkerName() + " will be on time at the agreed location. Be ready to say Hello.", date))
        } else {
            logsArray.add(JobCompletionStatus(getPetWalkerName() + " will be on time at the agreed location. Be ready to say Hello.", null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.on_my_way_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.on_my_way_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.log_walker_heading_your_way, getPetWalkerName()), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.log_walker_heading_your_way, getPetWalkerName()), null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.arrived_by_provider_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.arrived_by_provider_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_arrived, getPetWalkerName(), getUserDogName()), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_arrived, getPetWalkerName(), getUserDogName()), null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.pet_handover_by_user_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.pet_handover_by_user_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.log_walker_now_walking, getPetWalkerName(), getUserDogName()), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.log_walker_now_walking, getPetWalkerName(), getUserDogName()), null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.completed_by_provider_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.completed_by_provider_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.label_dog_walk_completed), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.label_dog_walk_completed), null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.pet_handover_back_by_user_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.pet_handover_back_by_user_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.log_dog_reunited, getUserDogName()), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.log_dog_reunited, getUserDogName()), null))
        }

        if (currentJobResponseData?.data?.user_action?.logs?.review_and_rate_by_user_at != null) {
            val date = getDateTimeFormat("${currentJobResponseData?.data?.user_action?.logs?.review_and_rate_by_user_at}")
            logsArray.add(JobCompletionStatus(getString(R.string.log_provide_review, getPetWalkerName()), date))
        } else {
            logsArray.add(JobCompletionStatus(getString(R.string.log_provide_review, getPetWalkerName()), null))
        }

        // logsAdapter is lateinit, and the catch covers a call made before onViewCreated assigns
        // it.
        try {
            logsAdapter.notifyDataSetChanged()
        } catch (e: Exception) {}
    }

    /**
     * Whole years from a yyyy-MM-dd date. Milliseconds become days by dividing by 86400000, then
     * days / 365 is truncated, so 800 days gives "2". A parse failure gives "".
     */
    fun ageInYears(dogDob: String): String {
        return try {
            val dobDate = SimpleDateFormat("yyyy-MM-dd").parse(dogDob)
            val nowDate = Date()
            var difference = nowDate.time - dobDate.time
            var days = (difference / (1000 * 60 * 60 * 24))
            (days / 365).toInt().toString()
        }catch (e: java.lang.Exception) {
            ""
        }
    }

    /**====================================================================
     *Hand over pet to provider
     =======================================================================*/
    fun handOverPetToProvider(jobId : String , userId : String) {
        // Posts the current status with the job and user ids. On success the button is
        // reconfigured from the status just sent; on failure only the progress dialog closes.
        AlertManger.instance.progressBarWhiteBackground(mContext)
        network.instance.confirmAndPay(mContext , status , jobId , userId , "" , "",  object : CallBackListiner {
            override fun onSuccess(data: Any) {
                (mContext as Activity).runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    configureConfirmationButton(status)
                }
            }

            override fun onError(error: CError) {
                (mContext as Activity).runOnUiThread {
                    AlertManger.instance.dismissAlert()
                }
            }
        })
    }

    /**
     * Agora start chat login
     */
    fun doAgoraLogin() {
        // Without a chat client, the method returns before showing progress. Otherwise it logs out
        // any earlier session and clears cached messages before logging in, so the chat opens
        // under this account only.
        val chatManager = MyApp.chatManager
        mRtmClient = chatManager?.rtmClient
        val client = mRtmClient ?: return
        AlertManger.instance.progressBar(mContext)
        client.logout(null)
        MessageUtil.cleanMessageListBeanList()
        // The account name is "<cleaned name>-<id>", or "Unknown-<id>" when the name is missing.
        // It is also passed to the chat screen as userId.
        val accountName: String = if (SessionManager.instance.getAuthUser(mContext)?.profileMain?.name == null) {
            "Unknown" + "-" + SessionManager.instance.getAuthUser(mContext)?.profileMain?.id
        } else {
            "${SessionManager.instance.checkSpecialCharacter(SessionManager.instance.getAuthUser(mContext)?.profileMain?.name.toString())}" +
                "-" +
                "${SessionManager.instance.getAuthUser(mContext)?.profileMain?.id}"
        }
        mRtmClient?.login(
            null,
            accountName,
            object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        try {
                            val intent = Intent(
                                activity,
                                MessageActivity::class.java
                            )
                            // The job coordinates are stored in shared properties for the chat
                            // screen before that screen starts.
                            diflat = currentJobResponseData?.data?.lat
                            diflng = currentJobResponseData?.data?.lng
                            intent.putExtra("chatMode", true)
                            intent.putExtra("targetName", "${currentJobResponseData?.data?.interested_users?.id}")
                            if (currentJobResponseData?.data?.interested_users?.name != null) {
                                intent.putExtra("name", "${currentJobResponseData?.data?.interested_users?.name}")
                            } else {
                                intent.putExtra("name", "Unknown")
                            }
                            intent.putExtra("userId", accountName)
                            intent.putExtra("isProfile", false)
                            // The picture extra is added only when the walker has at least one
                            // picture, and the first picture is used.
                            if (currentJobResponseData?.data?.interested_users?.provider_role?.pictures != null) {
                                if (currentJobResponseData?.data?.interested_users?.provider_role?.pictures!!.size > 0) {
                                    intent.putExtra("userPicture", "https://api.app-host.example/public/storage/${currentJobResponseData?.data?.interested_users?.provider_role?.pictures?.get(0)}")
                                }
                            }
                            startActivity(intent)
                        }catch (e:Exception) {
                            Log.d("erroe","${e.message}")
                            Toast.makeText(mContext, "Agora " + e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.instance.dismissAlert()
                        Toast.makeText(mContext, "Agora error" + errorInfo.errorDescription, Toast.LENGTH_LONG).show()
                    }
                }
            })
    }

    /**=================================================
     * Cancel Job function
     * =================================================*/
    fun cancelJob(concelationReason: String) {
        // Sends the "cancel_by_user" status with the job id and reason. Both outcomes re-enable
        // the cancel button, but only success tells the loader sheet's listener "CancelJob".
        AlertManger.instance.progressBarWhiteBackground(mContext)
        network.instance.cancelJob(
            mContext,
            "${currentJobResponseData?.data?.id}",
            "cancel_by_user",
            concelationReason,
            object : CallBackListiner {
            override fun onSuccess(data: Any) {
                (mContext as Activity).runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    cancelJobBtn.isEnabled = true
                    LoaderBottomSheet.cancelJobAndHideLoaderSheet?.changeSheet("CancelJob", null)
                }
            }

            override fun onError(error: CError) {
                (mContext as Activity).runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    cancelJobBtn.isEnabled = true
                }
            }
        }
        )
    }

    /**==================================================
     * Configure confirmation button
     *===================================================*/
    private fun configureConfirmationButton(walkStatus: String) {
        // CONFIRM, ON_MY_WAY, HANDOVER_TO and REVIEW hide the button, and so does any unlisted
        // status. ARRIVED offers the hand-over. COMPLETED and HANDOVER_BY both set the hand-back
        // status and hide the cancel button.
        if (walkStatus == JobStatuses.CONFIRM.value ||
            walkStatus == JobStatuses.ON_MY_WAY.value ||
            walkStatus == JobStatuses.HANDOVER_TO.value ||
            walkStatus == JobStatuses.REVIEW.value) {
            changeJobStatus.visibility = View.GONE
        } else if (walkStatus == JobStatuses.ARRIVED.value) {
            changeJobStatus.visibility = View.VISIBLE
            changeJobStatus.text = getString(R.string.label_provider_arrived, getProviderName())
            status = "pet_handover_by_user"
        } else if (walkStatus == JobStatuses.COMPLETED.value) {
            changeJobStatus.visibility = View.VISIBLE
            cancelJobBtn.visibility = View.GONE
            changeJobStatus.text = getString(R.string.label_walk_completed)
            status = "pet_handover_back_by_user"
        } else if (walkStatus == JobStatuses.HANDOVER_BY.value) {
            changeJobStatus.visibility = View.VISIBLE
            cancelJobBtn.visibility = View.GONE
            changeJobStatus.text = getString(R.string.label_rate_and_review)
            status = "pet_handover_back_by_user"
            // Writing the status into the shared job makes the next tap's check in onViewCreated
            // go to the rating sheet instead of posting again.
            currentJobResponseData!!.data?.status = status
        }else {
            changeJobStatus.visibility = View.GONE
        }
    }

    fun InProgressJobDetailsBottomSheet() {}
}
