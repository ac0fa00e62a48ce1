/*
 * Shows a looping loader while a job waits for a walker and lets the user cancel that job with a
 * reason. The message comes from the walker name stored in the session: an empty name gives the
 * generic text, otherwise the name is shown. Cancelling opens a bottom dialog where a reason must
 * be picked, and submitting sends the delete request. The cancel button is disabled while the
 * request runs and re-enabled in both callbacks. On success the shared companion listener is told
 * to switch sheets, and the stored walker name is cleared.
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
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.R
import com.braneria.sniffle.presentation.currentJobResponseData

class LoaderBottomSheet : Fragment() {
    /**
     * Set in onAttach and read by the session lookups, the dialog and the network callbacks, which
     * cast it to Activity to reach the UI thread.
     */
    lateinit var mContext: Context
    lateinit var cancelJob:TextView
    lateinit var tvMessage:TextView
    companion object{
        /**
         * Shared by every instance and assigned by the host; if it is null, a successful cancel
         * still clears the walker name but switches no sheet.
         */
        var cancelJobAndHideLoaderSheet:ChangeBottomSheet?=null
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.loader_view_for_create_or_accept_job, container , false)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animatedLoader: LottieAnimationView = view.findViewById(R.id.animatedLoader)
        cancelJob = view.findViewById(R.id.cancelJob)
        tvMessage = view.findViewById(R.id.upload)

        // Whatever was last saved under this key decides the label, and deleteJob resets it to
        // empty on success.
        val walkerName = SessionManager.getInstance().getStrings(mContext, "KEY_WALKER_NAME")
        if (walkerName.isEmpty()) {
            // No walker assigned yet, show the default message
            tvMessage.text = getString(R.string.label_looking_for_dog_walker)
        } else {
            // The name fills the placeholder in the string resource, so the resource must declare
            // one format argument.
            tvMessage.text = getString(R.string.label_waiting_for_walker, walkerName)
        }

        animatedLoader.setAnimation("new_loader.json")
        animatedLoader.playAnimation()
        // The click only opens the reason dialog; nothing is sent until a reason is submitted
        // there.
        cancelJob.setOnClickListener {
            cancelationJobAlert(mContext)
        }
    }

    /**
     * The lambdas below capture and overwrite cancelationReason, so the last radio button tapped
     * before submit is the reason that is sent; it starts empty so submit can detect that none was
     * chosen.
     */
    fun cancelationJobAlert(context: Context){
        var cancelationReason:String =""
        val dialog= Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps cannot close it, leaving only the cancel and submit buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.cancel_job_reason_dialog_view)

        //show the dialog as a full-width sheet at the bottom
        val window=dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Replaces the default dialog window background so only the layout's own drawing is
        // visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val layoutParam=window?.attributes
        layoutParam?.gravity=Gravity.BOTTOM
        window?.attributes=layoutParam

        val changePlan=dialog.findViewById<RadioButton>(R.id.changePlan)
        val noComfortable=dialog.findViewById<RadioButton>(R.id.notFeelComfortable)
        val dogAgree=dialog.findViewById<RadioButton>(R.id.petNotAgree)
        val cancelListBtn=dialog.findViewById<TextView>(R.id.cancel)
        val submitListBtn=dialog.findViewById<TextView>(R.id.submit)

        changePlan.setOnClickListener {
            // The button's visible label text itself is the reason string passed to deleteJob.
            cancelationReason=changePlan.text.toString()
        }

        noComfortable.setOnClickListener {
            cancelationReason=noComfortable.text.toString()
        }

        dogAgree.setOnClickListener {
            cancelationReason=dogAgree.text.toString()
        }


        cancelListBtn.setOnClickListener {
            dialog.dismiss()
        }

        submitListBtn.setOnClickListener {
            // Still empty means no radio button was tapped since the dialog opened.
            if(cancelationReason.isEmpty()){
                Toast.makeText(context,"Please choose any reason.", Toast.LENGTH_LONG).show()
            }else{
                // Blocks a second cancel while the request is pending; both callbacks turn it back
                // on.
                cancelJob.isEnabled = false
                deleteJob(cancelationReason)
                // Dismissed at once; the request's result arrives later through the callbacks.
                dialog.dismiss()
            }

        }
        dialog.show()

    }

    fun deleteJob(cancelationReason: String) {
        // The job id is converted with toString, so a null job or id is sent as the text "null".
        network.getInstance().deleteJob(mContext,currentJobResponseData?.data?.id.toString(),
            cancelationReason,object :CallBackListiner{
                override fun onSuccess(data: Any) {
                    (mContext as Activity).runOnUiThread {
                        cancelJob.isEnabled = true
                        cancelJobAndHideLoaderSheet?.changeSheet("CancelJob",null)
                        // Clearing the name makes the next loader show the generic
                        // looking-for-walker message.
                        SessionManager.getInstance().setStrings(mContext, "KEY_WALKER_NAME","")
                    }
                }

                override fun onError(error: CError) {
                    (mContext as Activity).runOnUiThread {
                        cancelJob.isEnabled = true
                        // The failure is shown with the error's message text, and the loader stays
                        // in place.
                        AlertManger.getInstance().statusDailog(mContext,error.message.toString())
                    }
                }

            })
    }
}
