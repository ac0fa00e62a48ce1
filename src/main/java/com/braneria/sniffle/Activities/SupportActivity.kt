/*
 * Collects an email address, a reason chosen from a spinner and a message, then files a support
 * ticket through a Retrofit service. onCreate wires the views, fills the spinner from a
 * string-array resource and checks the two text fields when send is tapped. sendSupportTicket
 * nests a Comment and a Requester inside TicketDetails, wraps that in a TicketRequest and enqueues
 * the call. Both callbacks dismiss the progress indicator opened before the call; success finishes
 * the activity, while HTTP errors and connection failures leave the form open for another try.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.R
import com.braneria.sniffle.settings.zendesk.Comment
import com.braneria.sniffle.settings.zendesk.Network
import com.braneria.sniffle.settings.zendesk.Requester
import com.braneria.sniffle.settings.zendesk.TicketDetails
import com.braneria.sniffle.settings.zendesk.TicketRequest
import com.braneria.sniffle.settings.zendesk.TicketResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SupportActivity : AppCompatActivity() {
   private lateinit var mainReason: Spinner
    private lateinit var send: TextView
    private lateinit var cancel: TextView
    private lateinit var reportTxt: EditText
    private lateinit var email: EditText
    private lateinit var adapter: ArrayAdapter<CharSequence>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        email = findViewById(R.id.email)
        reportTxt = findViewById(R.id.reportTxt)
        send = findViewById(R.id.sendButton)
        mainReason = findViewById(R.id.mainReason)

        adapter = ArrayAdapter.createFromResource(
            this,
            R.array.mainReasons,
            R.layout.spinner_support_item
        )
        adapter.setDropDownViewResource(R.layout.spinner_support_item)
        mainReason.adapter = adapter
        // Center the dropdown under the spinner once it has been laid out
        mainReason.post(
            Runnable {
                val width = mainReason.width
                // Runs after layout so width is known; for example a 600 px spinner with a 400 px
                // dropdown gets offset (600 - 400) / 2 = 100, and a dropdown wider than the
                // spinner gives a negative offset.
                val offset = (width - mainReason.dropDownWidth) / 2
                mainReason.dropDownHorizontalOffset = offset
            }
        )
        send.setOnClickListener {
            // Only emptiness is checked, without trimming, so whitespace-only text passes here and
            // is trimmed to empty before sending; the first empty field gets the error and focus,
            // and nothing is sent.
            if (TextUtils.isEmpty(email.text.toString())){
                email.setError("Please enter your email address.");
                email.requestFocus();
            }
            else if (TextUtils.isEmpty(reportTxt.text.toString())){
                reportTxt.setError("Please enter support message.");
                reportTxt.requestFocus();
            }
            else{
                sendSupportTicket()
            }
        }
    }
    private fun sendSupportTicket() {
        AlertManger.getInstance().progressBar(this@SupportActivity)
        // The selected item is joined through its toString, so a selected "Billing" gives "Support
        // Request[Billing]"; with no selection it would read "Support Request[null]".
        val   messageSubject="Support Request["+mainReason.selectedItem+"]"
        val  message =reportTxt.text.toString().trim()
        val  comment = com.braneria.sniffle.settings.zendesk.Comment(message)
        val emailText = email.text.toString().trim()
        // The requester name is always the fixed text "User"; only the email comes from the form.
        val  requester = Requester("User",emailText)
        val  ticketDetails = com.braneria.sniffle.settings.zendesk.TicketDetails(messageSubject,comment,requester)
        val  reqTicket = com.braneria.sniffle.settings.zendesk.TicketRequest(ticketDetails)
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread, so the Toast and finish calls inside need no runOnUiThread.
        com.braneria.sniffle.settings.zendesk.Network.apiService.createTicket(reqTicket).enqueue(object : Callback<com.braneria.sniffle.settings.zendesk.TicketResponse> {
            override fun onResponse(
                    call: Call<com.braneria.sniffle.settings.zendesk.TicketResponse>,
                    response: Response<com.braneria.sniffle.settings.zendesk.TicketResponse>
            ) {
                AlertManger.getInstance().dismissAlert()
                // isSuccessful means a 2xx status; any other status lands in the else branch even
                // though the call itself completed.
                if (response.isSuccessful) {
                    Toast.makeText(this@SupportActivity, "Thank you for your request. Please check your email for any updates", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    // The error body can only be read once
                    val errorText = response.errorBody()?.string()
                    Log.i("dev","dev zendesk error "+errorText)
                    Toast.makeText(this@SupportActivity, "Error sending the ticket: ${errorText}", Toast.LENGTH_LONG).show()

                }
            }

            override fun onFailure(
                    call: Call<com.braneria.sniffle.settings.zendesk.TicketResponse>,
                    t: Throwable
            ) {
                // onFailure covers network errors and exceptions raised while sending the request
                // or parsing the response, so no HTTP status or error body exists here.
                AlertManger.getInstance().dismissAlert()
                Toast.makeText(this@SupportActivity, "Failed to connect: ${t.message}", Toast.LENGTH_LONG).show()
            }
        })
    }
    fun back(view: View) {
        onBackPressed()
    }
}
