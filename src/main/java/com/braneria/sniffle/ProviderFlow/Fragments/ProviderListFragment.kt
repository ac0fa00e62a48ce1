/*
 * Shows the provider's list of available jobs and refreshes it by polling while the screen is
 * visible. onCreateView builds a RecyclerView whose adapter wraps providerJobList. onResume starts
 * a main-thread coroutine that, every 5 seconds, either asks for location access when no latitude
 * is known or refreshes the location and calls getAllJobs. The network callback refills the same
 * list on the UI thread, and updateUi toggles the empty-state label and notifies the adapter.
 * onPause and onDestroy cancel the loop, and isCallDone limits the blocking progress overlay to
 * the first start.
 */
package com.braneria.sniffle.ProviderFlow.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.isProviderFlow
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.ProviderListAdapter
import com.braneria.sniffle.ProviderFlow.Models.AllJobsMainModel
import com.braneria.sniffle.ProviderFlow.Models.JobsData
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProviderListFragment() : Fragment() {

    /**
     * The argument is ignored and the no-argument constructor runs; the fragment gets its context
     * from onAttach instead.
     */
    constructor(activity: Context) : this()
    var rootView: View? = null
    lateinit var providerRV: RecyclerView
    /**
     * The adapter is built over this exact instance, so refreshes change its contents in place
     * with clear and addAll, then notify the adapter.
     */
    val providerJobList: ArrayList<JobsData> = ArrayList()
    lateinit var providerJobListAdapter: ProviderListAdapter
    lateinit var statusAvailableJob: TextView
    private var activityContext: Context? = null
    /**
     * Becomes true the first time polling starts and is never reset, so later onResume calls skip
     * the progress overlay.
     */
    var isCallDone = false


    private var mContext: Context? = null
    /**
     * mContext is read with !! in several places, so those paths need the fragment to be attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_provider_list, container, false)
        // The hamburger handler casts this to ProviderFlowBaseActivity, so the fragment must be
        // hosted by that activity type.
        activityContext = activity
        providerRV = rootView?.findViewById<RecyclerView>(R.id.providerRV)!!
        statusAvailableJob = rootView?.findViewById<TextView>(R.id.statusAvailableJob)!!

        val imageViewHamburger: ImageView? =
            rootView?.findViewById(R.id.hamburgerIcon)

        val offlineBtn = rootView?.findViewById<MaterialButton>(R.id.offlinebtn)
        val onlineBtn = rootView?.findViewById<MaterialButton>(R.id.onlineBtn)

        // In the provider flow this only finishes the host activity. Otherwise it stores role
        // "false", clears isProviderFlow, opens MainActivity and then finishes the host.
        imageViewHamburger?.setOnClickListener {
            apiJob?.cancel()
            if (isProviderFlow) {
                (activityContext as ProviderFlowBaseActivity).finish()
            } else {
                SessionManager.getInstance().setStrings(requireContext(), "role", "false")
                isProviderFlow = false
                val intent = Intent(mContext, MainActivity::class.java)

                startActivity(intent)

                (activityContext as ProviderFlowBaseActivity).finish()

            }
        }

        // The two handlers mirror each other: the pressed button gets online_color with the light
        // text and the other gets offline_color with the dark text. Only colors change; nothing is
        // saved or sent.
        offlineBtn?.setOnClickListener {
            offlineBtn.backgroundTintList =
                ContextCompat.getColorStateList(mContext!!, R.color.online_color)
            onlineBtn?.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.offline_color
            )
            offlineBtn.setTextColor(Color.parseColor("#FFFFFF"))
            onlineBtn?.setTextColor(Color.parseColor("#404A53"))
        }
        onlineBtn?.setOnClickListener {
            offlineBtn?.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.offline_color
            )
            onlineBtn.backgroundTintList =
                ContextCompat.getColorStateList(mContext!!, R.color.online_color)

            onlineBtn.setTextColor(Color.parseColor("#FFFFFF"))
            offlineBtn?.setTextColor(Color.parseColor("#404A53"))
        }

        // A new adapter is created each time the view is created, always over the same
        // providerJobList.
        providerJobListAdapter = ProviderListAdapter(mContext!!, providerJobList)
        providerRV.layoutManager = LinearLayoutManager(mContext)
        providerRV.adapter = providerJobListAdapter

        return rootView
    }

    fun ProviderProfileFragment() {}

    private lateinit var coroutineScope: CoroutineScope
    var availableJob: Job? = null
    override fun onResume() {
        super.onResume()

        // A fresh scope is made on each resume, and onPause cancels the previous job, so only one
        // polling loop runs at a time.
        coroutineScope = CoroutineScope(Dispatchers.Main)

        availableJob = coroutineScope.launch {
            // The overlay is shown on the main thread before the first request, and both
            // getAllJobs callbacks dismiss it.
            if (!isCallDone) mContext?.let { AlertManger.getInstance().progressBarWhiteBackground(it) }
            isCallDone = true
            // isActive and delay both react to cancellation, so cancelling in onPause stops the
            // loop within one pass.
            while (isActive) {
                withContext(Dispatchers.IO) {
                    Log.d("locationD", classObjs.getInstance().lat.toString())
                    // Without a latitude no request is made, and the location dialog is shown
                    // again on every pass until one arrives. A dialog needs the main thread.
                    if (classObjs.getInstance().lat == null) {
                        withContext(Dispatchers.Main) { AlertManger.getInstance().showLocationEnableDialog(requireContext()) }

                    } else {
                        AlertManger.getInstance() // to give current latlng
                            .getCurrentLocation(requireContext())
                        // This runs on an IO thread but only starts the request; its callbacks
                        // move to the UI thread themselves.
                        getAllJobs()
                    }

                }
                // The wait starts after each pass ends, so requests are spaced 5000 ms plus the
                // pass time apart.
                delay(5000) // Delay for 5 seconds
            }

        }

    }

    override fun onPause() {
        super.onPause()
        availableJob?.cancel()
    }

    /**
     * Cancelling a job that onPause already cancelled has no further effect.
     */
    override fun onDestroy() {
        super.onDestroy()
        availableJob?.cancel()

    }


    /**
     * Sends the cached lat and lng as strings. On success the response must be an
     * AllJobsMainModel, whose data.data replaces the list contents. On error a toast shows the
     * message. Both paths dismiss the overlay.
     */
    fun getAllJobs() {
        network.getInstance().getAllJobs(
            this.mContext!!,
            classObjs.getInstance().lat.toString(),
            classObjs.getInstance().lng.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        val jobsMainModel = data as AllJobsMainModel
                        AlertManger.getInstance().dismissAlert()
                        providerJobList.clear()
                        providerJobList.addAll(jobsMainModel.data.data)
                        updateUi()
                    }
                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        Toast.makeText(mContext, error.message.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            })
    }

    /**
     * The adapter is notified in both branches, so an emptied list also clears the rows that were
     * shown before.
     */
    fun updateUi() {
        Log.d("Response", "ProviderList")
        if (providerJobList.size > 0) {
            statusAvailableJob.visibility = View.GONE
            providerJobListAdapter.notifyDataSetChanged()
        } else {
            statusAvailableJob.visibility = View.VISIBLE
            providerJobListAdapter.notifyDataSetChanged()
        }

    }

}
