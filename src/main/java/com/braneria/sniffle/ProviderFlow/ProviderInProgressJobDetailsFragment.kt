/*
 * Shows the walker's sheet for the job held in the top-level providerConfirmJobDataTracking, which
 * ProviderMapTrackingActivity replaces on each poll. onViewCreated fills the fixed fields once,
 * and later polls reach the sheet through showLocation, which refreshes only the step list and the
 * buttons. configureConfirmationButton turns the job's current status into button visibility and
 * into the next status, kept in status. A tap sends that status through changeJobStatusProvider,
 * after a map snapshot from the MapListener when the next step is completion, and a successful
 * send re-runs configureConfirmationButton so the button moves ahead before the next poll. The
 * top-level isProviderStatusUpating is shared with the activity so that a tap makes it drop a poll
 * answer already in flight. Cancelling goes through a reason dialog, cancelJob and then a support
 * ticket, and chat logs the RTM client in before MessageActivity opens.
 */
package com.braneria.sniffle.ProviderFlow

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.braneria.sniffle.R
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.PublicProfileActivity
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
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.MyApp
import com.braneria.sniffle.ProviderFlow.Adapters.LogsAdapter
import com.braneria.sniffle.ProviderFlow.Fragments.ConfirmJobsFragment
import com.braneria.sniffle.ProviderFlow.Models.JobCompletionStatus
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.isUserStatusUpating
import com.braneria.sniffle.Utils.convertMinutesToHoursAndMinutes
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.Utils.getTimeFormat
import com.braneria.sniffle.map.MapListener
import com.braneria.sniffle.settings.zendesk.Comment
import com.braneria.sniffle.settings.zendesk.Network
import com.braneria.sniffle.settings.zendesk.Requester
import com.braneria.sniffle.settings.zendesk.TicketDetails
import com.braneria.sniffle.settings.zendesk.TicketRequest
import com.braneria.sniffle.settings.zendesk.TicketResponse
import com.vanniktech.emoji.EmojiTextView
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Top-level, so it outlives the fragment; getUserProfileDataOnSuccess overwrites it when the
 * profile carries a name and uses it as the start of the name-and-age text, so it reads "Unknown"
 * until a profile with a name has arrived.
 */
var jobListUserNameTemp : String = "Unknown"
/**
 * Holds the last pet text built by getUserProfileDataOnSuccess, the dog name and age each followed
 * by a space.
 */
var dogNameTemp : String = ""

/**
 * Shared with ProviderMapTrackingActivity. A tap on the action button sets it false; the activity
 * sets it true before every poll and, when an answer arrives while it is false, drops that answer
 * and sets it true again. While it is false setProviderEndLogs leaves the buttons alone.
 * configureConfirmationButton sets it true for ARRIVED, for the finished, rejected, cancelled and
 * expired statuses and for unknown ones, but not for CONFIRM, ON_MY_WAY or HANDOVER_TO.
 */
var isProviderStatusUpating : Boolean = true

/**
 * data is the signed-in account's profile and listener is the hosting tracking activity, which is
 * asked for a map snapshot before the completion step is sent.
 */
class ProviderInProgressJobDetailsFragment(
    data: User?,
    listener: MapListener,
) : Fragment(), ChangeBottomSheet {
    /**
     * Its email goes on the cancellation ticket, and its dog field decides whether the pet rows
     * show.
     */
    val userData: User? = data
    lateinit var userProfileImage: CircleImageView
    lateinit var jobListUserName: TextView
    lateinit var instructionDes: TextView
    lateinit var requestDate: TextView
    lateinit var requestTime: TextView
    lateinit var cancelJobBtn: TextView
    lateinit var walkType: TextView
    lateinit var requestCost: TextView
    lateinit var changeJobStatus: MaterialButton
    lateinit var providerChatWithUser: ImageView
    lateinit var mContext: Context
    /**
     * The status the action button will send next, not the job's current one:
     * configureConfirmationButton sets "on_my_way" for CONFIRM, "arrived_by_provider" for
     * ON_MY_WAY and "completed_by_provider" for HANDOVER_TO, and leaves it unchanged for every
     * other status. It is empty until the first configure.
     */
    var status = ""
    var dogName = "dog"
    /**
     * Used only to request the map snapshot in snapMapImage.
     */
    private var mapListener: MapListener? = listener
    /**
     * getUserProfileData runs from onViewCreated only while this is false.
     */
    var isCall: Boolean = false
    lateinit var logsAdapter: LogsAdapter
    /**
     * Ties the request in checkAndRequestPermissions to its answer in onRequestPermissionsResult.
     */
    private val REQUEST_PERMISSION_CODE = 1001
    /**
     * Snapshot file set by snapMapImage; changeJobStatusProvider sends it with every status
     * change, so it is null until a snapshot has been taken in this fragment.
     */
    var mapImage: File? = null
    /**
     * Taken from MyApp.chatManager each time doAgoraLogin runs.
     */
    private var mRtmClient: RtmClient? = null
    /**
     * The owner's public profile, set by getUserProfileDataOnSuccess; chat, the avatar dialog and
     * the name and pet rows read it, and it stays null until that fetch succeeds.
     */
    var profileResponse: PublicProfileMainModel? = null
    /**
     * Backing list of logsAdapter, refilled in place by setProviderEndLogs with one entry per job
     * step.
     */
    val logsArray = ArrayList<JobCompletionStatus>()
    lateinit var jobLogs: RecyclerView
    /**
     * The owner's dog type as shown in selectPet; stays empty when the profile has none.
     */
    var selectedPet: String = ""
    lateinit var selectPet: EmojiTextView
    lateinit var petDetailTxt: TextView
    /**
     * Address of the owner's first profile picture, empty until the profile arrives with a
     * picture.
     */
    var profilePictUrl = ""


    companion object {
        var changeLogsStatus: ChangeBottomSheet? = null
    }


    /**
     * mContext is the host activity; later callbacks cast it to Activity to reach runOnUiThread
     * and finish.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.provider_in_progress_job_details_bottom_sheet_fragment, container, false
        )
    }


    /**
     * Fills the view from providerConfirmJobDataTracking as it is at this moment; the date, cost,
     * address, map and distance fields are not touched by later polls.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as ConfirmJobsFragment's static tracking callback, replacing any
        // earlier one.
        ConfirmJobsFragment.providerTrackingCallBacks = this
        jobListUserName = view.findViewById(R.id.jobListUserName)
        jobLogs = view.findViewById(R.id.jobLogs)
        userProfileImage = view.findViewById(R.id.userProfileImage)
        petDetailTxt = view.findViewById(R.id.petDetailTxt)
        selectPet = view.findViewById(R.id.selectPet)
        instructionDes = view.findViewById(R.id.instructionDes)
        requestDate = view.findViewById(R.id.requestDate)
        requestTime = view.findViewById(R.id.requestTime)
        cancelJobBtn = view.findViewById(R.id.cancelJob)
        val walkAddress = view.findViewById<TextView>(R.id.walkAddress)
        walkType = view.findViewById(R.id.walkType)
        requestCost = view.findViewById(R.id.requestCost)
        var helpBtn = view.findViewById<TextView>(R.id.helpBtn)
        changeJobStatus = view.findViewById(R.id.changeJobStatus)
        providerChatWithUser = view.findViewById(R.id.providerChatWithUser)

        val tvDistance = view.findViewById<TextView>(R.id.tvDistance)
        val tvDuration = view.findViewById<TextView>(R.id.tvDuration)

        val containerDistance =
            view.findViewById<ConstraintLayout>(R.id.containerDistance)
        val containerDuration =
            view.findViewById<ConstraintLayout>(R.id.containerDuration)


        // Prefers the distance the server stored for the job; when that is null or 0.0 it falls
        // back to totalDistance, the metres summed on this device. Example: no stored distance and
        // totalDistance 2345.0 give 2.345, shown as "2.35  km".
        var distanceValue = if (providerConfirmJobDataTracking?.historyDistance != null &&
            providerConfirmJobDataTracking?.historyDistance != 0.0
        ) {
            providerConfirmJobDataTracking?.historyDistance
        } else {
            totalDistance / 1000 // meters to km
        }



        tvDistance?.let {
            val formattedDistance = String.format("%.2f", distanceValue)
            it.text = "$formattedDistance  km"
        }



        tvDuration?.let {
            // historyDuration is in minutes and goes through convertMinutesToHoursAndMinutes; with
            // no duration the text is set to null and the view shows nothing.
            val formattedTime = providerConfirmJobDataTracking?.historyDuration?.let { duration ->
                convertMinutesToHoursAndMinutes(duration)
            }
            it.text = formattedTime
        }


        // Distance and duration boxes show only once isJobFinished() is true; a missing job counts
        // as not finished.
        listOf(containerDistance,containerDuration).forEach { view ->

            view.visibility = if (providerConfirmJobDataTracking?.isJobFinished() == true) View.VISIBLE else View.GONE
        }


        val ivMap = view.findViewById<ImageView>(R.id.ivMap)
        // Full image address built from the server storage path and the job's relative mapImage
        // path; it is loaded only when mapImage is non-empty.
        val data="https://api.walkapp.example/public/storage/"+providerConfirmJobDataTracking?.mapImage

        var isShowChatBtn=true

        // Chat is hidden for finished or cancelled jobs; with no job loaded both checks are false
        // and the button shows.
        if (providerConfirmJobDataTracking?.isJobFinished()==true || providerConfirmJobDataTracking?.isCancel()==true){
            isShowChatBtn=false
        }

        providerChatWithUser.visibility=if (isShowChatBtn) View.VISIBLE else View.GONE

        if (providerConfirmJobDataTracking?.mapImage != null && providerConfirmJobDataTracking?.mapImage?.isNotEmpty()!!) {
             ivMap?.let { Glide.with(this).load(data).into(it) }
        }else{
            ivMap?.visibility = View.GONE
        }






        // The address row is hidden when the job has no address.
        if (providerConfirmJobDataTracking?.address != null) {
            walkAddress.text = providerConfirmJobDataTracking?.address
        } else {
            walkAddress.visibility = View.GONE
        }
        // A tap clears the shared flag first, so a poll answer already in flight cannot put back
        // the old step. When the next status equals JobStatuses.COMPLETED the map is snapshotted
        // and the request goes out from snapMapImage's callback; any other status is sent at once.
        changeJobStatus.setOnClickListener {
            isProviderStatusUpating = false
                if (status == JobStatuses.COMPLETED.value) {
                    this@ProviderInProgressJobDetailsFragment.snapMapImage()
                } else {
                    changeJobStatusProvider(providerConfirmJobDataTracking?.id.toString())
                }
        }
        if (requestDate != null) {
            // Date and time are both formatted from the one date_timee value.
            requestDate.text = getDateFormat(providerConfirmJobDataTracking?.date_timee.toString())
                .capitalize().capitalize()
        }
        requestTime.text = getTimeFormat(providerConfirmJobDataTracking?.date_timee.toString())
            .capitalize().capitalize()
        instructionDes.text = providerConfirmJobDataTracking?.instructions.toString()
        // Each price label is a format string filled with its amount, or with an empty string when
        // the amount is null; the three labels are joined into three lines.
        val subTotalText = getString(R.string.label_subtotal,providerConfirmJobDataTracking?.subTotalPrice ?: "")
        val serviceFeeText = getString(R.string.label_service_fee,providerConfirmJobDataTracking?.serviceFee ?: "")
        val totalText = getString(R.string.label_total,providerConfirmJobDataTracking?.totalPriceProvider ?: "")

        if (requestCost != null) {
            val spannable = SpannableStringBuilder().apply {
                append("$subTotalText\n")
                append("$serviceFeeText\n")
                append(totalText)
            }
            requestCost.text = SpannedString(spannable)
        }
        // Walk type text comes from the job's duration through SessionManager.walkType; no
        // duration leaves it null.
        walkType.text = providerConfirmJobDataTracking?.duration?.let {
            SessionManager.getInstance()
                .walkType(
                    mContext, it
                )
        }
        if (!isCall) {
            this.getUserProfileData()
            isCall = false
        }

        var linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val dividerItemDecoration = DividerItemDecoration(
            mContext, linearLayoutManager.orientation
        )
        dividerItemDecoration.setDrawable(
            AppCompatResources.getDrawable(
                mContext,
                R.drawable.divider_rv
            )!!
        )
        // The adapter holds logsArray itself, so setProviderEndLogs can rebuild the list in place
        // and only notify; it has to exist before that call.
        logsAdapter = LogsAdapter(mContext, logsArray)
        jobLogs.layoutManager = linearLayoutManager
        jobLogs.adapter = logsAdapter
        jobLogs.addItemDecoration(dividerItemDecoration)
        // First fill of the step list and the buttons.
        this.setProviderEndLogs()

        // Opens the reason dialog; the request itself is sent from its submit button.
        cancelJobBtn.setOnClickListener {
            this.cancelationJobAlert(mContext)
        }
        helpBtn.setOnClickListener {
            startActivity(Intent(mContext, SupportActivity::class.java))
        }
    }

    /**
     * Called by ProviderMapTrackingActivity.showJob on every poll after the one that created this
     * fragment, once providerConfirmJobDataTracking holds the new job.
     */
    override fun showLocation() {
        Log.d("statusTracking", "calling")
        this.setProviderEndLogs()

    }

    override fun changeSheet(location: String?, fragment: Fragment?) {
        TODO("Not yet implemented")
    }

    /**
     * Keeps only the digits of dogAge, so "3 years" becomes "3" and a value with no digits becomes
     * an empty string.
     */
    fun extractAge(dogAge: String): String {
        var age: String = dogAge
        try {
            val pattern = "[^0-9]".toRegex()
            age = dogAge.replace(pattern, "")
        } catch (ex: Exception) {

        }
        return age
    }


    /**
     * Whole days from dogDob (yyyy-MM-dd, default time zone) to now, divided by 365 with integer
     * division: a birth date 800 days ago gives 800 / 365 = 2, returned as "2". A string in any
     * other form makes parse throw ParseException, which is not caught here.
     */
    fun ageInYears(dogDob: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = format.parse(dogDob)
        val days = ((Date().time - date.time) / (1000 * 60 * 60 * 24)).toInt()
        return (days / 365).toString()

    }

    /**
     * Asks the host for a map image; only when a file comes back does it clear isUserStatusUpating
     * and send the status change with mapImage set. A null file sends nothing, so the button stays
     * on the completion step and can be tapped again.
     */
    private fun snapMapImage() {
        mapListener?.onCreateMapImage { file ->
            mapImage = file
            if (file != null) {
                isUserStatusUpating = false
                this.changeJobStatusProvider(providerConfirmJobDataTracking?.id.toString())
            }
        }
    }


    /**
     * Requests storage write permission, and snapshots at once when it is already granted; the
     * answer to a request arrives in onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission not granted, request it
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_CODE
            )
        } else {
            // Permission already granted, proceed with the file operation
            this.snapMapImage()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Snapshots only when the answer is for REQUEST_PERMISSION_CODE and the first result is a
        // grant; a denial or an empty result does nothing.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // permission granted, proceed with the file operation
                this.snapMapImage()
            }
        }
    }

    /**
     * Shows a progress dialog, then sends status (the next step chosen by
     * configureConfirmationButton) for jobId with the locally summed distance in kilometres and
     * mapImage. Example: totalDistance 1500.0 is sent as "1.5". Both callbacks dismiss the dialog
     * from the main thread.
     */
    fun changeJobStatusProvider(jobId: String) {
        AlertManger.getInstance().progressBarWhiteBackground(mContext)
        network.getInstance().acceptJobByProvider(
            mContext, status,
            job_id = jobId, ""
            , (totalDistance / 1000).toString(), mapImage, object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    try {
                        // Once completion is accepted the tracking activity stops appending walk
                        // points and summing distance.
                        if (status == "completed_by_provider") {
                            idDrawingPolyLIneHistory = false
                        }
                        // viewLifecycleOwner throws when the view is gone; the surrounding try
                        // keeps that from escaping the network callback.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            changeJobStatusProviderOnSuccess()
                        }
                    } catch (ex: Exception) {

                    }
                }

                override fun onError(error: CError) {
                    // viewLifecycleOwnerLiveData.value is null once the view is gone, so the error
                    // handler then does not run.
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                        changeJobStatusProviderOnError()
                    }
                }
            }
        )
    }

    /**
     * Logs out of RTM and clears cached messages before logging in again under this user's id.
     * Does nothing if the chat manager has no client.
     */
    fun doAgoraLogin() {
        mRtmClient = MyApp.chatManager?.rtmClient
        val client = mRtmClient ?: return
        // The progress dialog stays until the login answer arrives on either callback.
        AlertManger.getInstance().progressBar(mContext)
        client.logout(null)
        MessageUtil.cleanMessageListBeanList()
        // The RTM id is the signed-in name passed through checkSpecialCharacter, a dash and the
        // account id; with no name it is "Unknown-" followed by the id, for example "Unknown-42".
        val userId: String
        userId =
            if (SessionManager.getInstance()
                    .getAuthUser(mContext)?.profileMain?.name == null
            ) {
                "Unknown" + "-" + SessionManager.getInstance()
                    .getAuthUser(mContext)?.profileMain?.id
            } else {
                SessionManager.getInstance()
                    .checkSpecialCharacter(
                        SessionManager.getInstance()
                            .getAuthUser(mContext)?.profileMain?.name.toString()
                    ) + "-" + SessionManager.getInstance()
                    .getAuthUser(mContext)?.profileMain?.id
            }




        mRtmClient?.login(null, userId, object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                // runOnUiThread moves the answer onto the main thread for the dialog and
                // startActivity; when the fragment has no activity any more nothing runs.
                activity?.runOnUiThread(java.lang.Runnable {
                    var intent: Intent?
                    AlertManger.getInstance().dismissAlert()
                    try {
                        intent = Intent(activity, MessageActivity::class.java)
                        // The job's coordinates are stored in the top-level diflat and diflng
                        // before the chat screen opens.
                        diflat = providerConfirmJobDataTracking?.lat
                        diflng = providerConfirmJobDataTracking?.lng
                        intent.putExtra("chatMode", true)
                        // targetName is the owner's profile id as text.
                        intent.putExtra(
                            "targetName",
                            profileResponse?.data?.id.toString()
                        )
                        // The display name joins first and last name with no separator, or is
                        // "Unknown" when both are null.
                        if (profileResponse?.data?.provider_role?.first_name == null &&
                            profileResponse?.data?.provider_role?.last_name == null
                        ) {
                            intent.putExtra(
                                "name",
                                "Unknown"
                            )
                        } else {
                            intent.putExtra(
                                "name",
                                profileResponse?.data?.provider_role?.first_name +
                                        profileResponse?.data?.provider_role?.last_name
                            )
                        }


                        intent.putExtra("userId", userId)
                        intent.putExtra("isProfile", false)
                        // A picture extra is added only when the profile has at least one picture,
                        // using the first one.
                        if (profileResponse?.data?.picture != null) {
                            if (profileResponse?.data?.picture?.size!! > 0) {
                                intent.putExtra(
                                    "userPicture",
                                    "https://api.walkapp.example/public/storage/" + profileResponse?.data?.picture!![0]
                                )
                            }
                        }
                        startActivity(intent)
                    } catch (ex: Exception) {
                        Log.d("error", ex.message.toString())
                        Toast.makeText(activity, "Agora " + ex.message, Toast.LENGTH_LONG)
                            .show()
                    }
                })
            }

            // On failure the dialog is dismissed and the RTM error description shown.
            override fun onFailure(errorInfo: ErrorInfo) {
                activity?.runOnUiThread(java.lang.Runnable {
                    AlertManger.getInstance().dismissAlert()
                    Toast.makeText(
                        activity,
                        "Agora error" + errorInfo.errorDescription,
                        Toast.LENGTH_LONG
                    ).show()
                })
            }
        })
    }

    /**
     * Fetches the job owner's public profile only when the job has a user; success is handled on
     * the view's lifecycle scope and skipped once the view is gone, while an error only dismisses
     * any progress dialog.
     */
    fun getUserProfileData() {
        if (providerConfirmJobDataTracking?.user != null) {
            network.getInstance().getPublicUserData(
                mContext,
                providerConfirmJobDataTracking?.user?.id.toString(),
                object : CallBackListiner {
                    override fun onSuccess(data: Any) {
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                            getUserProfileDataOnSuccess(data)
                        }
                    }

                    override fun onError(error: CError) {
                        (mContext as Activity).runOnUiThread {
                            AlertManger.getInstance().dismissAlert()
                        }
                    }
                })
        }
    }

    /**
     * A dialog that back presses and outside taps cannot close, offering the owner's public
     * profile, the first profile picture full-size, or cancel.
     */
    fun viewSelectionAlert() {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_selection_alert)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //This line will set the background transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val viewImage = dialog.findViewById(R.id.viewImage) as TextView
        val viewProfile = dialog.findViewById(R.id.viewProfile) as TextView
        val cancelBtn = dialog.findViewById(R.id.cancel) as TextView
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        viewProfile.setOnClickListener {
            val intent = Intent(activity, PublicProfileActivity::class.java)
            intent.putExtra(
                "userID", profileResponse?.data?.id.toString()
            )
            startActivity(intent)
            dialog.dismiss()
        }
        viewImage.setOnClickListener {
            val intent = Intent(mContext, LostPetDetailsActivity::class.java)
            intent.putExtra(
                "isFromChat",
                false
            )
            intent.putExtra(
                "isFromServer",
                true
            )
            intent.putExtra(
                "imageUrl",
                "https://api.walkapp.example/public/storage/" + profileResponse?.data?.picture?.get(0)
            )
            startActivity(intent)
            dialog.dismiss()
        }
        dialog.show()
    }



    /**
     * Rebuilds the step list from the job's activity.logs in a fixed order of eight steps; each
     * step adds exactly one entry, with the formatted time when its timestamp is set and a null
     * time while the step is still pending. An exception at any point ends the rebuild without the
     * notify.
     */
    fun setProviderEndLogs() {
        try {
            // While a tap is pending the buttons are left alone, so a status from before the tap
            // does not reset them.
            if (isProviderStatusUpating) {
                this.configureConfirmationButton(providerConfirmJobDataTracking?.status.toString())
            }
            // Cleared first so repeated polls replace the entries rather than add to them.
            logsArray.clear()

            // Step one reads interested_by_provider_at; the later steps read confirm_by_user_at,
            // on_my_way_at, arrived_by_provider_at, pet_handover_by_user_at,
            // completed_by_provider_at, pet_handover_back_by_user_at and
            // review_and_rate_by_user_at, in that order.
            if (providerConfirmJobDataTracking?.activity?.logs?.interested_by_provider_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.interested_by_provider_at.toString())
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(
                            R.string.log_walk_furry_friend,
                            userName
                        ),
                        pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_walk_furry_friend, userName),
                        null
                    )
                )
            }

            if (providerConfirmJobDataTracking?.activity?.logs?.confirm_by_user_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.confirm_by_user_at.toString())
                Log.d("TIme", pettime.toString())

                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_confirmed_walk, userName),
                        pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_confirmed_walk, userName), null
                    )
                )
            }

            if (providerConfirmJobDataTracking?.activity?.logs?.on_my_way_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.on_my_way_at.toString())
                Log.d("TIme", pettime.toString())

                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_user_waiting, userName),
                        pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_user_waiting, userName), null
                    )
                )
            }
            if (providerConfirmJobDataTracking?.activity?.logs?.arrived_by_provider_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.arrived_by_provider_at.toString())
                // This step's string takes no name argument.
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_you_have_arrived),
                        pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(context?.getString(R.string.log_you_have_arrived), null)
                )
            }

            if (providerConfirmJobDataTracking?.activity?.logs?.pet_handover_by_user_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.pet_handover_by_user_at.toString())
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_walking_furry_friend, userName),
                        pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_walking_furry_friend, userName), null
                    )
                )
            }

            if (providerConfirmJobDataTracking?.activity?.logs?.completed_by_provider_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.completed_by_provider_at.toString())
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_completed_walk, userName),
                        pettime,
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_completed_walk, userName), null
                    )
                )
            }

            if (providerConfirmJobDataTracking?.activity?.logs?.pet_handover_back_by_user_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.pet_handover_back_by_user_at.toString())
                Log.d("TIme", pettime.toString())
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(
                            R.string.log_reunited_furry_friend,
                            userName
                        ), pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_reunited_furry_friend, userName),
                        null
                    )
                )
            }

            if (providerConfirmJobDataTracking?.activity?.logs?.review_and_rate_by_user_at != null) {
                val pettime =
                    getDateTimeFormat(providerConfirmJobDataTracking?.activity?.logs?.review_and_rate_by_user_at.toString())
                Log.d("TIme", pettime.toString())

                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_user_gives_rating, userName),
                        pettime
                    )
                )
            } else {
                logsArray.add(
                    JobCompletionStatus(
                        context?.getString(R.string.log_user_gives_rating, userName), null
                    )
                )
            }

            // Whole-list notify, because every entry may have changed.
            logsAdapter.notifyDataSetChanged();
        } catch (ex: Exception) {

        }

    }

    /**
     * The owner's display name: name if non-empty, else user_name if non-empty, else "Pet-Owner".
     * Example: name "" and user_name "owner7" give "owner7".
     */
    val userName: String
        get() {
            val name = providerConfirmJobDataTracking?.user?.name
            if (name != null && name.isNotEmpty()) return name
            val uName = providerConfirmJobDataTracking?.user?.user_name
            return if (uName != null && uName.isNotEmpty()) uName else "Pet-Owner"
        }

    /**
     * Bottom-aligned reason dialog. cancelationReason holds the text of the radio button tapped
     * last, so submitting without a choice sends an empty reason.
     */
    fun cancelationJobAlert(context: Context) {
        var cancelationReason = ""
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.provider_side_cancel_job_alert_view_layout)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //This line will set the background transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wmlp = dialog.window?.attributes
        wmlp?.gravity = Gravity.BOTTOM
        dialog.window?.attributes = wmlp
        val changePlan = dialog.findViewById(R.id.changePlan) as RadioButton
        val notFeelComfortable = dialog.findViewById(R.id.notFeelComfortable) as RadioButton
        val petNotAgreed = dialog.findViewById(R.id.petNotAgree) as RadioButton
        val cancel = dialog.findViewById(R.id.cancel) as TextView
        val submit = dialog.findViewById(R.id.submit) as TextView
        notFeelComfortable.setOnClickListener {
            cancelationReason = notFeelComfortable.text.toString()
        }
        changePlan.setOnClickListener {
            cancelationReason = changePlan.text.toString()
        }
        petNotAgreed.setOnClickListener {
            cancelationReason = petNotAgreed.text.toString()
        }
        // status holds the next status to send, so this compares against the step the action
        // button would send, not the job's current status.
        if (status == JobStatuses.ON_MY_WAY.value) {
            petNotAgreed.visibility = View.GONE
        } else {
            petNotAgreed.visibility = View.VISIBLE
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        submit.setOnClickListener {
            Log.println(Log.INFO, "zendeskInfo", "clickmessage")
            cancelJob(cancelationReason)
            // Disabled during the request so a second tap cannot send another cancellation. It is
            // re-enabled when the request fails, and re-enabled and hidden on success.
            cancelJobBtn.isEnabled = false
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sends "cancel_by_provider" with the reason for the current job. On success it starts the
     * support ticket and finishes the host activity without waiting for the ticket's answer; on
     * error it only dismisses the progress dialog and re-enables the cancel button.
     */
    fun cancelJob(cancelationReason: String) {
        Log.d("zendeskInfo", "Called")

        AlertManger.getInstance().progressBarWhiteBackground(mContext)
        network.getInstance().cancelJob(mContext, providerConfirmJobDataTracking?.id.toString(),
            "cancel_by_provider",
            cancelationReason,
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        sendSupportTicket(cancelationReason)
                        AlertManger.getInstance().dismissAlert()
                        cancelJobBtn.isEnabled = true
                        cancelJobBtn.visibility = View.GONE
                        (mContext as Activity).finish()
                    }

                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        cancelJobBtn.isEnabled = true
                    }
                }
            })
    }

    /**
     * Files a ticket with subject "Job Canceled", the trimmed reason as body, userName (the job
     * owner's name) as requester name and the email of userData, the signed-in account. Retrofit
     * runs these callbacks on the main thread: success shows a thank-you toast and finishes the
     * activity, a non-success code shows the error body, and a transport failure shows its
     * message.
     */
    private fun sendSupportTicket(cancelationReason: String) {
        Log.d("zendeskInfo", "Called")
        AlertManger.getInstance().progressBar(mContext)
        val requestBody = TicketRequest(
            ticket = TicketDetails(
                subject = "Job Canceled",
                comment = Comment(body = cancelationReason.trim().toString()),
                requester = Requester(
                    name = userName, email = userData?.email.toString()
                )
            )
        )

        Network.apiService.createTicket(requestBody).enqueue(object : Callback<TicketResponse> {
            override fun onResponse(
                call: Call<TicketResponse>, response: Response<TicketResponse>
            ) {
                AlertManger.getInstance().dismissAlert()
                if (response.isSuccessful) {
                    Log.d("zendeskInfo", "Success")
                    Toast.makeText(
                        mContext,
                        "Thank you for your request. Please check your email for any updates",
                        Toast.LENGTH_LONG
                    ).show()
                    (mContext as Activity).finish()
                } else {
                    Log.e("zendeskInfo", "Failed")
                    Toast.makeText(
                        mContext,
                        "Error sending the ticket: ${response.errorBody()?.string()}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<TicketResponse>, t: Throwable) {
                AlertManger.getInstance().dismissAlert()
                Toast.makeText(mContext, "Failed to connect: ${t.message}", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Maps the job's current status to the two buttons and to the next status. Finished, rejected,
     * cancelled and expired jobs hide both buttons; ARRIVED keeps cancel but hides the action;
     * CONFIRM, ON_MY_WAY and HANDOVER_TO show the action with their own label and set status to
     * the step after them, with cancel hidden for HANDOVER_TO; any other value hides both.
     * Example: for CONFIRM the button shows the on-my-way label and a tap sends "on_my_way".
     */
    @SuppressLint("SetTextI18n")
    internal fun configureConfirmationButton(walkStatus: String) {

        if (walkStatus == JobStatuses.REVIEW.value ||
            walkStatus == JobStatuses.COMPLETED.value ||
            walkStatus == JobStatuses.REJECTED.value ||
            walkStatus == JobStatuses.REJECTED_BY_USER.value ||
            walkStatus == JobStatuses.CANCEL_BY_USER.value ||
            walkStatus == JobStatuses.CANCEL_BY_PROVIDER.value ||
            walkStatus == JobStatuses.EXPIRED.value
        ) {

            cancelJobBtn.visibility = View.GONE
            changeJobStatus.visibility = View.GONE
            isProviderStatusUpating = true
        } else if (walkStatus == JobStatuses.ARRIVED.value) {

            cancelJobBtn.visibility = View.VISIBLE
            changeJobStatus.visibility = View.GONE
            isProviderStatusUpating = true
        } else if (walkStatus == JobStatuses.CONFIRM.value) {

            cancelJobBtn.visibility = View.VISIBLE
            changeJobStatus.visibility = View.VISIBLE
            changeJobStatus.text = getString(R.string.label_on_my_way)
            status = "on_my_way"
        } else if (walkStatus == JobStatuses.ON_MY_WAY.value) {
            cancelJobBtn.visibility = View.VISIBLE
            changeJobStatus.visibility = View.VISIBLE
            // The label names the owner through userName.
            changeJobStatus.text =
                getString(R.string.check_in_with, userName)
            status = "arrived_by_provider"
        } else if (walkStatus == JobStatuses.HANDOVER_TO.value) {
            cancelJobBtn.visibility = View.GONE
            changeJobStatus.visibility = View.VISIBLE
            changeJobStatus.text = getString(R.string.label_walk_completed)
            status = "completed_by_provider"
        } else {
            cancelJobBtn.visibility = View.GONE
            changeJobStatus.visibility = View.GONE
            isProviderStatusUpating = true
        }

    }

    // Suspends until the coroutine is cancelled; the continuation is never resumed.
    private suspend fun onAcceptJobProvider(jobId: String): Any =
        suspendCancellableCoroutine<Any> { }
}
