/*
 * Shows the signed-in user's walk history as a list and opens a bottom sheet with one walk's
 * details and a step-by-step timeline. When the view is created, the fragment inflates its
 * data-bound layout and asks the network singleton for the history while a progress overlay is
 * shown. A successful response fills the RecyclerView, and an empty one shows the empty-state
 * view. Tapping a row opens the sheet, which reads everything from the top-level
 * mywalksJobHistoryItemData rather than from the tapped row. So the sheet shows whatever that
 * value holds when it opens.
 */
package com.braneria.sniffle.presentation.mywalks

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import com.braneria.sniffle.ProviderFlow.mywalksJobHistoryItemData
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.convertMinutesToHoursAndMinutes
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getDateTimeFormat
import com.braneria.sniffle.Utils.getTimeFormat
import com.braneria.sniffle.databinding.ActivityUserJobsHistoryBinding

/**
 * Covers `val data = data as ...` in onSuccess, which shadows the callback parameter.
 */
@Suppress("NAME_SHADOWING")
class MyWalkFragment : Fragment() {
    /**
     * Assigned in onCreateView, so anything that reads binding.root.context needs the view to be
     * created first.
     */
    lateinit var binding: ActivityUserJobsHistoryBinding
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is ready when
     * getAllJobsHistory is called from there.
     */
    lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_user_jobs_history,
            container,
            false
        )
        // Hands back navigation to the host activity; if the fragment is detached, activity is
        // null and the tap does nothing.
        binding.backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
        // Runs every time the view is created, so returning to this fragment from the back stack
        // reloads the list.
        getAllJobsHistory()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun getAllJobsHistory() {
        // The overlay goes up before the request, and both callbacks dismiss it.
        AlertManger.getInstance().progressBarWhiteBackground(mContext)
        network.getInstance()
            .getUserJobHistory(mContext, object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // The callback hands the views to the UI thread, and `activity?.` skips the
                    // update if the fragment is no longer attached.
                    activity?.runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        // If the result is a different type, this cast throws ClassCastException.
                        val data = data as JobHistoryMainModel
                        // A null list and an empty list both go to the empty-state branch; a list
                        // of three walks hides userJobHistory and shows three rows.
                        if (data.data.data != null && data.data.data.size > 0) {
                            binding.userJobHistory.visibility = View.GONE
                            binding.jobHistoryRV.layoutManager = LinearLayoutManager(mContext)
                            binding.jobHistoryRV.adapter =
                                JobHistoryAdapter(mContext, data.data.data) {
                                    showJobDetailsBottomSheet()
                                }
                        } else {
                            binding.userJobHistory.visibility = View.VISIBLE
                        }
                    }
                }

                // On error the overlay is dismissed, and nothing here changes the list or the
                // empty-state view.
                override fun onError(error: CError) {
                    AlertManger.getInstance().dismissAlert()
                }
            })

    }

    fun showJobDetailsBottomSheet() {
        // The root is null because BottomSheetDialog.setContentView wraps the view in its own
        // sheet container.
        val sheetView =
            layoutInflater.inflate(R.layout.fragment_my_walks_job_details, null)
        val sheetDialog =
            BottomSheetDialog(binding.root.context, R.style.AppBottomSheetDialogTheme)
        sheetDialog.setContentView(sheetView)
        // The parent is the sheet container that setContentView creates, so this must come after
        // that call; before it, the parent is null and the cast throws.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(sheetView.parent as View)
        // The sheet opens fully expanded; 300 px is the peek height it settles at when dragged
        // down to collapse.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = 300
        // Dialog findViewById returns null for an id the layout lacks, which is why every view
        // here is nullable and used with `?.`.
        val jobLogsUserEnd: RecyclerView? = sheetDialog.findViewById(R.id.jobLogs)
        // With nested scrolling off, the log list moves with the sheet's drag instead of scrolling
        // on its own.
        jobLogsUserEnd?.isNestedScrollingEnabled = false

        val description: TextView? =
            sheetDialog.findViewById(R.id.instructionDes)
        val requestedDate: TextView? =
            sheetDialog.findViewById(R.id.requestDate)
        val requestedTime: TextView? =
            sheetDialog.findViewById(R.id.requestTime)
        val walkType: TextView? =
            sheetDialog.findViewById(R.id.walkType)
        val requestCost: TextView? =
            sheetDialog.findViewById(R.id.requestCost)

        val tvDistance: TextView? = sheetDialog.findViewById(R.id.tvDistance)
        val tvDuration: TextView? = sheetDialog.findViewById(R.id.tvDuration)

        val containerDist = sheetDialog.findViewById<ConstraintLayout>(R.id.containerDistance)
        val containerDur = sheetDialog.findViewById<ConstraintLayout>(R.id.containerDuration)

        val mapImage: ImageView? = sheetDialog.findViewById(R.id.ivMap)

        // Distance and duration show only when isJobFinished() returns true; a null item or false
        // hides both containers.
        listOf(containerDist, containerDur).forEach { container ->
            container?.visibility =
                if (mywalksJobHistoryItemData?.isJobFinished() == true) View.VISIBLE else View.GONE
        }

        // The address is built even when mapImage is null, but it is only loaded when the raw name
        // is non-empty.
        val mapImageName: String =
            "https://api.petwalks.example/public/storage/" + mywalksJobHistoryItemData?.mapImage

        val rawImageName = mywalksJobHistoryItemData?.mapImage
        // A null or empty image name hides the map view instead of starting a load.
        if (!rawImageName.isNullOrEmpty()) {
            mapImage?.let {
                // Glide.with(this) ties the request to the fragment's lifecycle.
                Glide.with(this)
                    .load(mapImageName)
                    .into(it)
            }
        } else {
            mapImage?.visibility = View.GONE
        }

        // A null date_timee reaches the formatter as the text "null"; capitalize upper-cases only
        // the first character.
        requestedDate?.setText(getDateFormat(mywalksJobHistoryItemData?.date_timee.toString()).capitalize())
        requestedTime?.setText(
            getTimeFormat(
                mywalksJobHistoryItemData?.date_timee.toString()
            ).capitalize()
        )
        description?.setText(mywalksJobHistoryItemData?.instructions.toString())
        // Formats with the default locale, so 3.456 becomes "3.46  km", or "3,46  km" in a locale
        // that uses a decimal comma.
        tvDistance?.setText("%.2f".format(mywalksJobHistoryItemData?.historyDistance) + "  km")


        // A null duration leaves dur null, and setting null text shows an empty TextView.
        val dur = mywalksJobHistoryItemData?.historyDuration
            ?.let { convertMinutesToHoursAndMinutes(it) }

        tvDuration?.text = dur

        // An exception here leaves the cost and walk-type views as they were in the layout and
        // lets the sheet still open.
        try {

            // A null totalPriceUser shows only "€".
            requestCost?.setText("€${mywalksJobHistoryItemData?.totalPriceUser ?: ""}")

            // SessionManager turns the item's duration into the walk-type label; a null item sets
            // null text.
            walkType?.setText(
                mywalksJobHistoryItemData?.let {
                    SessionManager.getInstance()
                        .walkType(
                            binding.root.context, it.duration
                        )
                }
            )
        } catch (e: Exception) {

        }


        // The timeline is filled before show(), so the sheet opens with the logs already bound.
        setUserEndLogs(jobLogsUserEnd)

        // Tapping anywhere on the sheet content closes it.
        sheetView.setOnClickListener {
            sheetDialog.dismiss()
        }

        sheetDialog.show()

    }


    /**
     * Falls back to the generic walker label when either the provider detail or its name is null.
     */
    fun getPetWalkerName() = mywalksJobHistoryItemData?.provider_detail?.provider_name ?: getString(R.string.label_dog_walker)
    /**
     * Reads the dog name from the stored auth user; a null or empty name gives the fallback label.
     * It uses binding, so the view must exist.
     */
    fun getUserDogName(): String {
        val userProfile = SessionManager.getInstance().getAuthUser(binding.root.context)?.profileMain
        return if (!userProfile?.dog?.dog_name.isNullOrEmpty()) userProfile?.dog?.dog_name.toString() else getString(R.string.label_your_furry_friend)
    }

    /**
     * One list is shared across sheet openings; each call to setUserEndLogs clears and refills it
     * before passing it to a new LogsAdapter.
     */
    val logsArray = arrayListOf<JobCompletionStatus>()


    fun setUserEndLogs(jobLogsUserEnd: RecyclerView?) {
        // Without this clear, opening a second sheet would show sixteen entries instead of eight.
        logsArray.clear()
        // Each of the eight steps adds exactly one entry in a fixed order, with a formatted time
        // when a timestamp exists and null otherwise. The let block ends in add, which returns
        // true, so the elvis branch runs only when the timestamp chain is null. A walk with only
        // the interest and confirm times yields two dated entries and six undated ones.
        mywalksJobHistoryItemData?.user_action?.logs?.interested_by_provider_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_interest, getPetWalkerName(), getUserDogName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_interest, getPetWalkerName(), getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.confirm_by_user_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_on_time, getPetWalkerName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_on_time, getPetWalkerName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.on_my_way_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_heading, getPetWalkerName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_heading, getPetWalkerName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.arrived_by_provider_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_arrived, getPetWalkerName(), getUserDogName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.log_pet_walker_arrived, getPetWalkerName(), getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.pet_handover_by_user_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.label_pet_walker_now_walking, getPetWalkerName(), getUserDogName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.label_pet_walker_now_walking, getPetWalkerName(), getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.completed_by_provider_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.label_dog_walk_completed), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.label_dog_walk_completed), null))

        mywalksJobHistoryItemData?.user_action?.logs?.pet_handover_back_by_user_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.log_dog_reunited, getUserDogName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.log_dog_reunited, getUserDogName()), null))

        mywalksJobHistoryItemData?.user_action?.logs?.review_and_rate_by_user_at?.let { timestamp ->
            val formattedTimestamp = getDateTimeFormat(timestamp)
            logsArray.add(JobCompletionStatus(getString(R.string.log_provide_review, getPetWalkerName()), formattedTimestamp))
        } ?: logsArray.add(JobCompletionStatus(getString(R.string.log_provide_review, getPetWalkerName()), null))

        // Logs the entry count, which is eight after the steps above.
        Log.d("sizee", logsArray.size.toString())

        // Every sheet has a freshly inflated RecyclerView, so a new layout manager and a single
        // divider decoration are attached each time.
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

        // Add divider between RecyclerView items
        val dividerItemDecoration = DividerItemDecoration(binding.root.context, layoutManager.orientation)
        // The `!!` throws if the divider drawable cannot be resolved.
        val dividerDrawable: Drawable =
            AppCompatResources.getDrawable(binding.root.context, R.drawable.divider_rv)!!
        dividerItemDecoration.setDrawable(dividerDrawable)
        val logsAdapter = LogsAdapter(binding.root.context, logsArray)

        jobLogsUserEnd?.layoutManager = layoutManager
        jobLogsUserEnd?.adapter = logsAdapter
        // addItemDecoration appends rather than replaces; this is the only call for each new list
        // view.
        jobLogsUserEnd?.addItemDecoration(dividerItemDecoration)
    }
}
