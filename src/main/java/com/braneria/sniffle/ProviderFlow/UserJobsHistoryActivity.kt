/*
 * Lists past walks from getUserJobHistory and opens a bottom sheet with one walk's details and
 * step log. The fetch runs once in onCreate, and an empty or missing list shows the empty-state
 * view instead of rows. A row tap passes no item, so the sheet shows whatever the top-level
 * mywalksJobHistoryItemData holds when it opens. setUserEndLogs builds the sheet's step list from
 * that same value, naming the walker and the signed-in account's dog.
 */
package com.braneria.sniffle.ProviderFlow

import com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels.JobHistoryMainData
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.JobHistoryAdapter
import com.braneria.sniffle.ProviderFlow.Adapters.LogsAdapter
import com.braneria.sniffle.ProviderFlow.Models.JobCompletionStatus
import com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels.JobHistoryMainModel
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.convertMinutesToHoursAndMinutes
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.Utils.getTimeFormat
import com.braneria.sniffle.databinding.ActivityUserJobsHistoryBinding

/**
 * The walk the sheet shows; top-level, so code outside this activity can set it before a row tap
 * opens the sheet.
 */
var mywalksJobHistoryItemData: JobHistoryMainData? = null
/**
 * The top-level var already produces JVM methods named getMywalksJobHistoryItemData and
 * setMywalksJobHistoryItemData, so these functions need other JVM names to avoid a signature
 * clash.
 */
@JvmName("readMywalksJobHistoryItemData") fun getMywalksJobHistoryItemData() = mywalksJobHistoryItemData
@JvmName("writeMywalksJobHistoryItemData") fun setMywalksJobHistoryItemData(data: JobHistoryMainData?) { mywalksJobHistoryItemData = data }
var isReceipt : Boolean = false

class UserJobsHistoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityUserJobsHistoryBinding
    /**
     * Reused by every sheet and cleared at the start of setUserEndLogs.
     */
    val logsArray = ArrayList<JobCompletionStatus>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_jobs_history)
        binding.backBtn.setOnClickListener { onBackPressed() }
        // Loads the list once per creation; returning to this screen does not refresh it.
        getAllJobsHistory()
    }

    fun getAllJobsHistory() {
        AlertManger.getInstance().progressBarWhiteBackground(this)
        network.getInstance().getUserJobHistory(this, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    val responseData = data as JobHistoryMainModel

                    val jobHistoryArray = responseData.data.data
                    // Rows are shown only for a non-empty list; otherwise the empty-state view is
                    // shown and the list is left as it was.
                    if (jobHistoryArray != null && jobHistoryArray.size > 0) {
                        binding.userJobHistory.visibility = View.GONE

                        val linearLayoutManager = LinearLayoutManager(this@UserJobsHistoryActivity)

                        binding.jobHistoryRV.layoutManager = linearLayoutManager

                        // A new adapter per fetch; its click opens the sheet for the current
                        // mywalksJobHistoryItemData.
                        val adapter = JobHistoryAdapter(
                            this@UserJobsHistoryActivity, jobHistoryArray, onClick = {

                                showJobDetailsBottomSheet()


                            })

                        binding.jobHistoryRV.adapter = adapter
                    } else {

                        binding.userJobHistory.visibility = View.VISIBLE

                    }

                }

            }

            // An error only dismisses the progress dialog; neither the list nor the empty state
            // changes.
            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                }
            }

        })
    }

    /**
     * Inflates a fresh view for every opening, so views and item decorations never carry over
     * between sheets.
     */
    fun showJobDetailsBottomSheet() {
        val views = layoutInflater.inflate(R.layout.fragment_my_walks_job_details, null)
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(views)

        // Bottom sheet settings
        val parent = views.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Peek height in pixels, used when the sheet is dragged down from expanded.
        bottomSheetBehavior.peekHeight = 300

        // Find and initialize views
        val jobLogsUserEnd = dialog.findViewById<RecyclerView>(R.id.jobLogs)
        jobLogsUserEnd?.isNestedScrollingEnabled = false
        val instructionsUserEnd = dialog.findViewById<TextView>(R.id.instructionDes)
        val requestedDateUserEnd = dialog.findViewById<TextView>(R.id.requestDate)
        val requestedTimeUserEnd = dialog.findViewById<TextView>(R.id.requestTime)
        val reqCost = dialog.findViewById<TextView>(R.id.requestCost)
        val eqDistance = dialog.findViewById<TextView>(R.id.tvDistance)
        val eqDuration = dialog.findViewById<TextView>(R.id.tvDuration)
        val walkTypeText = dialog.findViewById<TextView>(R.id.walkType)
        val mapImageView = dialog.findViewById<ImageView>(R.id.ivMap)

        // Distance and duration are only shown for finished jobs
        listOf(
            dialog.findViewById<ConstraintLayout>(R.id.containerDistance),
            dialog.findViewById<ConstraintLayout>(R.id.containerDuration)
        ).forEach {
            // Distance and duration boxes show only for a finished walk; with no walk stored they
            // are hidden.
            it?.visibility = if (mywalksJobHistoryItemData?.isJobFinished() == true) View.VISIBLE else View.GONE
        }

        val mapImageUrl = "https://api.petwalks.example/public/storage/" + mywalksJobHistoryItemData?.mapImage

        // The map image is loaded only when mapImage is non-empty; otherwise the view is hidden.
        if (mywalksJobHistoryItemData?.mapImage?.isNotEmpty() == true) {
            mapImageView?.let {
                Glide.with(this)
                    .load(mapImageUrl)
                    .into(it)
            }
        } else {
            mapImageView?.visibility = View.GONE
        }

        // Set job details
        requestedDateUserEnd?.text = mywalksJobHistoryItemData?.date_timee.toString().getDateFormat().capitalize()
        requestedTimeUserEnd?.text = mywalksJobHistoryItemData?.date_timee.toString().getTimeFormat().capitalize()
        instructionsUserEnd?.text = mywalksJobHistoryItemData?.instructions.toString()
        // Two decimals of the stored distance, so 3.456 is shown as "3.46  km".
        eqDistance?.text = "${String.format("%.2f", mywalksJobHistoryItemData?.historyDistance)}  km"
        // historyDuration is in minutes and goes through convertMinutesToHoursAndMinutes.
        eqDuration?.text = mywalksJobHistoryItemData?.historyDuration.let { it?.convertMinutesToHoursAndMinutes() }
        try {
            // An exception from the cost or walk-type lines is caught, leaving the text not yet
            // set empty.
            reqCost?.text = "€" + (mywalksJobHistoryItemData?.totalPriceUser ?: "")
            walkTypeText?.text = mywalksJobHistoryItemData?.let { SessionManager.getInstance().walkType(applicationContext, it.duration) }
        }catch ( e : Exception){

        }

        // Display logs on user end
        setUserEndLogs(jobLogsUserEnd)

        // Dismiss on tap, then show the bottom sheet dialog
        views.setOnClickListener { dialog.dismiss() }
        // The sheet opens expanded, and a tap on its content closes it.
        dialog.show()
    }


    /**
     * The walker's provider_name, or the generic walker label when it is null.
     */
    fun getPetWalkerName() : String
    {
        return if (mywalksJobHistoryItemData?.provider_detail?.provider_name != null)
            "${mywalksJobHistoryItemData?.provider_detail?.provider_name}"
        else
            getString(R.string.label_dog_walker)
    }
    /**
     * The signed-in account's dog name when non-empty, else the generic pet label; it does not
     * come from the walk record.
     */
    fun getUserDogName(): String {
        return if (SessionManager.getInstance().getAuthUser(this)?.profileMain?.dog?.dog_name != null && SessionManager.getInstance().getAuthUser(this)?.profileMain?.dog?.dog_name?.length!! > 0)
            "${SessionManager.getInstance().getAuthUser(this)?.profileMain?.dog?.dog_name}"
        else
            getString(R.string.label_your_furry_friend)
    }

    /**
     * Rebuilds the eight step entries in a fixed order from user_action.logs: for each step the
     * let adds an entry with the formatted time when the timestamp is set, and the null check
     * right after adds a pending entry when it is not, so each step gets exactly one entry.
     */
    fun setUserEndLogs(jobLogsUserEnd: RecyclerView?) {

        logsArray.clear()

        mywalksJobHistoryItemData?.user_action?.logs?.interested_by_provider_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_interest, getPetWalkerName(), getUserDogName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.interested_by_provider_at == null) logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_interest, getPetWalkerName(), getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.confirm_by_user_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_on_time, getPetWalkerName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.confirm_by_user_at == null) logsArray.add(
            JobCompletionStatus(getString(R.string.log_pet_walker_on_time, getPetWalkerName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.on_my_way_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_heading,getPetWalkerName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.on_my_way_at == null) logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_heading,getPetWalkerName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.arrived_by_provider_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_arrived, getPetWalkerName(), getUserDogName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.arrived_by_provider_at == null) logsArray.add(
            JobCompletionStatus(getString(R.string.log_pet_walker_arrived, getPetWalkerName(), getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.pet_handover_by_user_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.label_pet_walker_now_walking, getPetWalkerName(), getUserDogName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.pet_handover_by_user_at == null) logsArray.add(JobCompletionStatus(getString(R.string.label_pet_walker_now_walking, getPetWalkerName(), getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.completed_by_provider_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.label_dog_walk_completed), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.completed_by_provider_at == null) logsArray.add(
            JobCompletionStatus(getString(R.string.label_dog_walk_completed), null))

        mywalksJobHistoryItemData?.user_action?.logs?.pet_handover_back_by_user_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.log_dog_reunited, getUserDogName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.pet_handover_back_by_user_at == null) logsArray.add(
            JobCompletionStatus(getString(R.string.log_dog_reunited, getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.review_and_rate_by_user_at?.let {
            it.getDateTimeFormat().also { it1 ->

                logsArray.add(JobCompletionStatus(getString(R.string.log_provide_review, getPetWalkerName()), it1))
            } }

        if (mywalksJobHistoryItemData?.user_action?.logs?.review_and_rate_by_user_at == null) logsArray.add(
            JobCompletionStatus(getString(R.string.log_provide_review, getPetWalkerName()), null))

        Log.d("sizee", logsArray.size.toString())

        // A new layout manager, divider and adapter per sheet; they are attached to the freshly
        // inflated list, so dividers do not stack.
        val layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        val itemDecor = DividerItemDecoration(this, layoutManager.orientation)
        itemDecor.setDrawable(AppCompatResources.getDrawable(this, R.drawable.divider_rv)!!)

        val adapter = LogsAdapter(this, logsArray)
        jobLogsUserEnd?.layoutManager = layoutManager
        jobLogsUserEnd?.adapter = adapter
        jobLogsUserEnd?.addItemDecoration(itemDecor)
    }
}
