/*
 * Shows the interested walker for the current job and lets the user cancel the job with a reason.
 * The list comes from the shared currentJobResponseData and holds at most one entry, since
 * interested_users is a single object. Cancelling goes through privacyAlert, which requires a
 * reason, and then deleteJob. deleteJob's callbacks switch to the UI thread and either notify the
 * loader sheet's listener or show the server error.
 */
package com.braneria.sniffle.ProviderFlow.create_job

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.CreatedJobListAdapter
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.Interested_users
import com.braneria.sniffle.R
import com.braneria.sniffle.presentation.currentJobResponseData

class CreatedJobsListBottomSheet() : Fragment() {
    lateinit var mContext: Context
    lateinit var createdJobRequestRV: RecyclerView
    lateinit var cancelJob: TextView


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.job_request_bottom_sheet,
            container,
            false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createdJobRequestRV = view.findViewById(R.id.createdJobRequestRV)
        cancelJob = view.findViewById(R.id.cancelJob)

        createdJobRequestRV.layoutManager = LinearLayoutManager(mContext)
        // The list stays empty when there is no interested walker, so the adapter has nothing to
        // show.
        val listIntrestedUsers = ArrayList<Interested_users>()
        if (currentJobResponseData?.data?.interested_users != null) {
            currentJobResponseData!!.data!!.interested_users?.let { listIntrestedUsers.add(it) }
        }
        createdJobRequestRV.adapter = CreatedJobListAdapter(mContext, listIntrestedUsers)
        cancelJob.setOnClickListener {
            privacyAlert(mContext)
        }
    }

    /**
     * Bottom-aligned, non-dismissable dialog with three reason options. The text of the chosen
     * option is the reason that is sent.
     */
    fun privacyAlert(context: Context) {
        // Set by the radio handlers. It stays empty until one of them is tapped, and submit
        // rejects an empty reason.
        var cancelationReason: String = ""
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.cancel_job_reason_dialog_view)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val window: Window? = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        window?.attributes = wlp
        val changePlan: RadioButton = dialog.findViewById(R.id.changePlan)
        val notFeelComfortable: RadioButton = dialog.findViewById(R.id.notFeelComfortable)
        val petNotAgree: RadioButton = dialog.findViewById(R.id.petNotAgree)
        val cancel = dialog.findViewById(R.id.cancel) as TextView
        val submit = dialog.findViewById(R.id.submit) as TextView
        changePlan.setOnClickListener {
            cancelationReason = changePlan.text.toString()
        }

        notFeelComfortable.setOnClickListener {
            cancelationReason = notFeelComfortable.text.toString()
        }
        petNotAgree.setOnClickListener {
            cancelationReason = petNotAgree.text.toString()
        }


        cancel.setOnClickListener {
            dialog!!.dismiss()
        }
        submit.setOnClickListener {
            if (cancelationReason.length == 0) {
                Toast.makeText(context, "Please choose any reason.", Toast.LENGTH_LONG).show()
            } else {
                // Stays disabled until deleteJob's callback re-enables it, so the cancel dialog
                // cannot be reopened while the request runs.
                cancelJob.isEnabled = false
                deleteJob(cancelationReason)
                dialog!!.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Sends the job id as text ("null" when absent) together with the reason. Both callbacks cast
     * mContext to Activity to reach the UI thread, so mContext must be an Activity.
     */
    fun deleteJob(cancelationReason: String) {
        network.getInstance().deleteJob(
            mContext,
            currentJobResponseData?.data?.id.toString(),
            cancelationReason,
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        cancelJob.isEnabled = true
                        // Signals the loader sheet's listener with "CancelJob" and no fragment.
                        // Nothing happens if no listener is set.
                        LoaderBottomSheet.cancelJobAndHideLoaderSheet?.changeSheet(
                            "CancelJob",
                            null
                        )
                    }
                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        cancelJob.isEnabled = true
                        AlertManger.getInstance()
                            .statusDailog(mContext, error.message.toString())
                    }
                }

            })
    }

}
