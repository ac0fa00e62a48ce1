/*
 * Shows a provider's job requests and keeps them fresh by polling. While the fragment is resumed,
 * a main-thread coroutine asks the network singleton for jobs at the lat/lng held in classObjs.
 * Each successful callback replaces the shared list on the UI thread and redraws the RecyclerView.
 * The coroutine is kept in the file-level apiJob and cancelled on pause or destroy, so each resume
 * starts a new loop. The isProviderStatusUpating flag decides whether a response is applied.
 */
package com.braneria.sniffle.ProviderFlow.Fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.braneria.sniffle.R
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Adapters.ConfirmJobsAdapter
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobMainModel
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobsData
import com.braneria.sniffle.ProviderFlow.isProviderStatusUpating
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.databinding.FragmentConfirmJobsBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmJobsFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var binding: FragmentConfirmJobsBinding
    /**
     * The adapter is given this same list object, so onSuccess clears and refills it in place
     * rather than replacing it.
     */
    val confirmJobsArray = arrayListOf<ConfirmJobsData>()
    var confirmJobCoroutineScope: CoroutineScope? = null

    lateinit var confirmJobsAdapter: ConfirmJobsAdapter

    companion object {
        /**
         * Static and nullable, and never assigned in this class; updateUi calls showLocation on it
         * only when the refreshed list is non-empty.
         */
        var providerTrackingCallBacks: ChangeBottomSheet? = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Makes the progress dialog appear only on the first startApiCall of this instance; later
     * resumes poll without it.
     */
    var isCallDone = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirm_jobs,
            container,
            false
        )

        confirmJobsAdapter = ConfirmJobsAdapter(mContext, confirmJobsArray)
        binding.confirmJobRV.layoutManager = LinearLayoutManager(mContext)
        binding.confirmJobRV.adapter = confirmJobsAdapter

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        isProviderStatusUpating = true
        startApiCall()
    }
    fun startApiCall() {

        confirmJobCoroutineScope = CoroutineScope(Dispatchers.Main)
        apiJob = confirmJobCoroutineScope?.launch {
            try {

                if (!isCallDone)
                    AlertManger.getInstance().progressBarWhiteBackground(mContext)
                isCallDone = true

                // Poll job requests every 10 seconds while the scope is active
                while (isActive) {
                    // The request is started from an IO thread; its callbacks switch back to the
                    // UI thread themselves through runOnUiThread.
                    withContext(Dispatchers.IO) {
                        // Set again before every request so that the next successful response is
                        // applied to the list.
                        isProviderStatusUpating = true
                        getAllJobRequests()
                    }
                    delay(10000L)
                }
            } catch (e: Exception) {
                // polling stops silently on failure
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // apiJob is a top-level variable, so this cancels whichever loop was launched most
        // recently, even one started by another instance.
        apiJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        apiJob?.cancel()
    }

    fun getAllJobRequests() {
        network.getInstance().getAllJobRequests(
            mContext,
            classObjs.getInstance().lat.toString(),
            classObjs.getInstance().lng.toString(), object :
                CallBackListiner {
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        // When the flag is false, the response is dropped and the flag is reset to
                        // true, so only this one response is skipped.
                        if (isProviderStatusUpating) {
                            // The result is cast to ConfirmJobMainModel; its nested data.data
                            // holds the jobs that are copied into the list.
                            val response = data as ConfirmJobMainModel
                            AlertManger.getInstance().dismissAlert()

                            confirmJobsArray.clear()
                            confirmJobsArray.addAll(response.data.data)
                            updateUi()
                        } else {
                            isProviderStatusUpating = true
                        }
                    }
                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        // The dialog is dismissed on errors too, so a failed first poll doesn't
                        // leave it showing; the loop keeps polling after the toast.
                        AlertManger.getInstance().dismissAlert()
                        Toast.makeText(mContext, error.message.toString(), Toast.LENGTH_LONG).show()
                    }
                }

            }
        )
    }

    fun updateUi() {

        Log.d("Response", "UiUpdated")
        // The list is redrawn either way; an empty result also shows the empty-state label, and
        // showLocation runs only when jobs exist.
        confirmJobsAdapter.notifyDataSetChanged()
        if (confirmJobsArray.size > 0) {
            binding.statusNoJobAvailable.visibility = View.GONE
            providerTrackingCallBacks?.showLocation()
        } else
            binding.statusNoJobAvailable.visibility = View.VISIBLE
    }
}
