/*
 * Shows the details of one walk job from the user's side. Date, time, instructions, cost and walk
 * type come from the item returned by getMywalksJobHistoryItemData(), and a list of progress log
 * rows follows them. The context captured in onAttach is used by onViewCreated and setUserEndLogs,
 * which relies on Android calling onAttach before the view is created. onViewCreated fills the
 * text fields, then calls setUserEndLogs, which builds eight rows into logsArray and binds them to
 * the RecyclerView through LogsAdapter. Walker and dog names inside the row text come from
 * getPetWalkerName and getUserDogName.
 */
package com.braneria.sniffle.ProviderFlow

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.ProviderFlow.Adapters.LogsAdapter
import com.braneria.sniffle.ProviderFlow.Models.JobCompletionStatus
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.Utils.getTimeFormat

class MyWalksJobDetailsFragment : Fragment(){
    /**
     * Set in onAttach; because it is lateinit, reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * A new adapter replaces this one on each setUserEndLogs call.
     */
    lateinit var logsAdapter: LogsAdapter
    /**
     * Backing list handed to logsAdapter; setUserEndLogs clears and refills it, so it holds eight
     * rows after each call.
     */
    val logsArray = ArrayList<JobCompletionStatus>()
    /**
     * Nullable, so the ?. calls in setUserEndLogs do nothing if R.id.jobLogs is absent from the
     * layout or has not been looked up yet.
     */
    var jobLogsUserEnd:RecyclerView?=null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_walks_job_details, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field because setUserEndLogs attaches the adapter to it after the text views
        // are filled.
        jobLogsUserEnd = view.findViewById(R.id.jobLogs)
        val instructionDes = view.findViewById<TextView>(R.id.instructionDes)
        val requestDate = view.findViewById<TextView>(R.id.requestDate)
        val requestTime = view.findViewById<TextView>(R.id.requestTime)
        val walkType = view.findViewById<TextView>(R.id.walkType)
        val requestCost = view.findViewById<TextView>(R.id.requestCost)


        // Date and time are both derived from the same date_timee value, split by getDateFormat
        // and getTimeFormat.
        requestDate?.text = getDateFormat(getMywalksJobHistoryItemData()?.date_timee.toString()).capitalize()
        requestTime?.text = getTimeFormat(getMywalksJobHistoryItemData()?.date_timee.toString()).capitalize()
        instructionDes?.text = getMywalksJobHistoryItemData()?.instructions.toString()

        try {
            // orEmpty turns a null price into "", so a missing price shows only the euro sign.
            requestCost?.text = "€"+getMywalksJobHistoryItemData()?.totalPriceUser.orEmpty()
            // When the item is null, let is skipped and the text becomes null; otherwise
            // SessionManager maps the duration to a label. An exception stops the rest of this
            // block and is ignored, so the remaining views keep their layout text.
            walkType?.text = getMywalksJobHistoryItemData()?.let {
                SessionManager.getInstance().walkType(mContext, it.duration)
            }
        }catch (ex:Exception){

        }

        // Runs last, after mContext and jobLogsUserEnd are set, since it needs both.
        setUserEndLogs()
    }
    /**
     * Reads the names from the confirmed user's provider_role. If first_name or last_name is
     * non-null, the two are joined with a space; otherwise the localized walker label is returned.
     */
    fun getPetWalkerName(): String {
        return if (getMywalksJobHistoryItemData()?.confirmed_user?.provider_role?.first_name != null || getMywalksJobHistoryItemData()?.confirmed_user?.provider_role?.last_name != null) {
            "${getMywalksJobHistoryItemData()?.confirmed_user?.provider_role?.first_name} ${getMywalksJobHistoryItemData()?.confirmed_user?.provider_role?.last_name}"
        } else {
            getString(R.string.label_dog_walker_parantheses)
        }
    }

    /**
     * Takes the dog name from the signed-in user held by SessionManager, not from the job item; a
     * null or empty name falls back to the generic dog label.
     */
    fun getUserDogName(): String {
        return if (SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.dog?.dog_name != null &&
            SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.dog?.dog_name?.isNotEmpty() == true
        ) {
            SessionManager.getInstance().getAuthUser(mContext)?.profileMain?.dog?.dog_name.toString()
        } else {
            getString(R.string.label_dog)
        }
    }

    /**
     * Builds exactly eight rows in a fixed order, from the walker's interest through to the
     * review. Each row always gets its message, plus the formatted timestamp or null when that
     * step has no time yet, so steps that have not happened still appear in the list.
     */
    fun setUserEndLogs() {
        // Cleared first so a repeated call does not append a second set of eight rows.
        logsArray.clear()

        // Every step follows this pattern: read one timestamp from user_action.logs and format it
        // with getDateTimeFormat only when it is non-null.
        val interestedByProviderAt = getMywalksJobHistoryItemData()?.user_action?.logs?.interested_by_provider_at
        if (interestedByProviderAt != null) {
            val interestedByProviderAtFormatted = getDateTimeFormat(interestedByProviderAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_interested, getPetWalkerName(), getUserDogName()),
                    interestedByProviderAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_interested, getPetWalkerName(), getUserDogName()),
                    null
                )
            )
        }

        // The second row pairs the on-time message with the user's confirmation time.
        val confirmByUserAt = getMywalksJobHistoryItemData()?.user_action?.logs?.confirm_by_user_at
        if (confirmByUserAt != null) {
            val confirmByUserAtFormatted = getDateTimeFormat(confirmByUserAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_on_time, getPetWalkerName()),
                    confirmByUserAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_on_time, getPetWalkerName()),
                    null
                )
            )
        }

        val onMyWayAt = getMywalksJobHistoryItemData()?.user_action?.logs?.on_my_way_at
        if (onMyWayAt != null) {
            val onMyWayAtFormatted = getDateTimeFormat(onMyWayAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_heading_your_way, getPetWalkerName()),
                    onMyWayAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_heading_your_way, getPetWalkerName()),
                    null
                )
            )
        }

        // Arrival, handover, completion and handover-back rows follow, in that order; their
        // messages name the walker, the dog, or both, as each string resource expects.
        val arrivedByProviderAt = getMywalksJobHistoryItemData()?.user_action?.logs?.arrived_by_provider_at
        if (arrivedByProviderAt != null) {
            val arrivedByProviderAtFormatted = getDateTimeFormat(arrivedByProviderAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_arrived, getPetWalkerName(), getUserDogName()),
                    arrivedByProviderAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_arrived, getPetWalkerName(), getUserDogName()),
                    null
                )
            )
        }

        val petHandoverByUserAt = getMywalksJobHistoryItemData()?.user_action?.logs?.pet_handover_by_user_at
        if (petHandoverByUserAt != null) {
            val petHandoverByUserAtFormatted = getDateTimeFormat(petHandoverByUserAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_now_walking, getPetWalkerName(), getUserDogName()),
                    petHandoverByUserAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_now_walking, getPetWalkerName(), getUserDogName()),
                    null
                )
            )
        }

        val completedByProviderAt = getMywalksJobHistoryItemData()?.user_action?.logs?.completed_by_provider_at
        if (completedByProviderAt != null) {
            val completedByProviderAtFormatted = getDateTimeFormat(completedByProviderAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_back_at_location, getPetWalkerName(), getUserDogName()),
                    completedByProviderAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_walker_back_at_location, getPetWalkerName(), getUserDogName()),
                    null
                )
            )
        }

        val petHandoverBackByUserAt = getMywalksJobHistoryItemData()?.user_action?.logs?.pet_handover_back_by_user_at
        if (petHandoverBackByUserAt != null) {
            val petHandoverBackByUserAtFormatted = getDateTimeFormat(petHandoverBackByUserAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_reunited_successfully, getUserDogName()),
                    petHandoverBackByUserAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_reunited_successfully, getUserDogName()),
                    null
                )
            )
        }

        // The review row comes last, so a finished walk that is not yet rated shows its final row
        // without a time.
        val reviewAndRateByUserAt = getMywalksJobHistoryItemData()?.user_action?.logs?.review_and_rate_by_user_at
        if (reviewAndRateByUserAt != null) {
            val reviewAndRateByUserAtFormatted = getDateTimeFormat(reviewAndRateByUserAt)
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_provide_review, getPetWalkerName()),
                    reviewAndRateByUserAtFormatted
                )
            )
        } else {
            logsArray.add(
                JobCompletionStatus(
                    getString(R.string.log_provide_review, getPetWalkerName()),
                    null
                )
            )
        }

        // Reports the row count, which is 8 after every pass.
        Log.d("sizee",""+logsArray.size)

        // LinearLayoutManager defaults to vertical, and its orientation is passed to the divider
        // so lines fall between rows.
        val manager = LinearLayoutManager(mContext)
        val itemDecor: RecyclerView.ItemDecoration =
            DividerItemDecoration(mContext, manager.orientation)

        // Swaps the default divider for R.drawable.divider_rv; the !! throws if that drawable
        // cannot be loaded.
        val dividerDrawable = AppCompatResources.getDrawable(mContext, R.drawable.divider_rv)
        (itemDecor as DividerItemDecoration).setDrawable(dividerDrawable!!)
        // The adapter receives the same logsArray instance, so it shows the rows built above.
        logsAdapter = LogsAdapter(mContext, logsArray)
        jobLogsUserEnd?.layoutManager = manager
        jobLogsUserEnd?.adapter = logsAdapter
        jobLogsUserEnd?.addItemDecoration(itemDecor)
    }

}
