/*
 * Takes card details for a job and pays for it through PayPal, either by approving the order with
 * a card or through native PayPal checkout, then asks the backend to capture the payment. Pay Now
 * validates the form and, while orderId is empty, first runs conFirmAndPay, which stores the order
 * id and then calls approveMyOrder. Either approval path ends in capturePayment, whose success
 * shows a loader and closes the screen. The methods share orderId, the top-level token and
 * jobCost, and the job read from currentJobResponseData and interestedProviderId. The
 * toClickableSpans extension turns the terms and policy labels into links.
 */
package com.braneria.sniffle.ProviderFlow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.braneria.sniffle.R
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ConfirmAndPayModels.ConfirmAndPayMainModel
import com.braneria.sniffle.ProviderFlow.create_job.jobCost
import com.braneria.sniffle.databinding.ActivityPaymentCardUiactivityBinding
import com.braneria.sniffle.paypal.PayPalConfig
import com.braneria.sniffle.presentation.currentJobResponseData
import com.braneria.sniffle.presentation.interestedProviderId
import com.paypal.android.cardpayments.ApproveOrderListener
import com.paypal.android.cardpayments.Card
import com.paypal.android.cardpayments.CardClient
import com.paypal.android.cardpayments.CardRequest
import com.paypal.android.cardpayments.CardResult
import com.paypal.android.cardpayments.threedsecure.SCA
import com.paypal.android.corepayments.PayPalSDKError
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutClient
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutListener
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutRequest
import com.paypal.android.paypalnativepayments.PayPalNativeCheckoutResult
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan

class PaymentCardUIActivity : AppCompatActivity() {
    /**
     * Stays empty until conFirmAndPay succeeds. Pay Now checks it to choose between fetching an
     * order and approving directly, and capturePayment sends it to the backend.
     */
    var orderId = ""
    lateinit var binding: ActivityPaymentCardUiactivityBinding
    lateinit var payPalNativeClient: PayPalNativeCheckoutClient

    /**
     * A new client is built on every approveMyOrder call, so each approval has its own listener.
     */
    lateinit var cardClient: CardClient
    /**
     * Shows a progress alert and then approves orderId with the entered card. It needs orderId to
     * be set first. Each outcome reaches exactly one callback below, and only success goes on to
     * capture.
     */
    private fun approveMyOrder() {
        AlertManger.instance.progressBar(this@PaymentCardUIActivity)

        cardClient = CardClient(this, PayPalConfig.config)

        // validateForm requires a slash, and formatMMYY adds one only after two digits, so the
        // split yields a month part and a year part.
        val cardExpiry = binding.etExpirationDate.text.toString() // Format: MM/YY
        val cardExpiryDate = cardExpiry.split("/")
        // The year is prefixed with "20", so "08/27" becomes month "08" and year "2027". The card
        // holder name is checked by validateForm but is not sent.
        val card = Card(
            binding.etCardNumber.text.toString(), cardExpiryDate[0],  "20" + cardExpiryDate[1], binding.etCVV.text.toString()
        )
        Log.i("Paypal", "Paypal expirationMonth ${card.expirationMonth}")
        Log.i("Paypal", "Paypal expirationYear ${card.expirationYear}")


        // The URL is the return link for the approval, and SCA_ALWAYS asks for 3-D Secure on every
        // approval, not only when the issuer requires it.
        val cardRequest = CardRequest(
            orderId,
            card,
            "com.braneria.sniffle.pay://paypalpay",
            SCA.SCA_ALWAYS
        )

        // The listener is registered before approveOrder is called so that it receives the result.
        cardClient.setApproveOrderListener(object : ApproveOrderListener {
            override fun onApproveOrderSuccess(result: CardResult) {
                Log.e("PayPal", "onApproveOrderSuccess")
                AlertManger.instance.dismissAlert()
                // A null job id or provider id becomes the string "null" through toString and is
                // sent as is.
                capturePayment(
                    currentJobResponseData?.data?.id.toString(),
                    interestedProviderId.toString(),
                )
            }

            override fun onApproveOrderFailure(error: PayPalSDKError) {
                AlertManger.instance.dismissAlert()
                Log.e("PayPal", "Error Code: ${error.code}, Message: ${error.message}, ${error.errorDescription}")

                // Error code 3 gets the connection message, and any other code shows the SDK
                // message.
                if (error.code == 3) {
                    AlertManger.instance.statusDailog(this@PaymentCardUIActivity,"Network error. Please check your connection and try again.")

                } else {
                    AlertManger.instance.statusDailog(this@PaymentCardUIActivity,"Payment error: ${error.message}")

                }
            }

            override fun onApproveOrderCanceled() {
                Log.e("PayPal", "onApproveOrderCanceled")
                AlertManger.instance.dismissAlert()
                AlertManger.instance.statusDailog(this@PaymentCardUIActivity,getString(R.string.label_payment_canceled))

            }

            // Both 3-D Secure callbacks only close the progress alert, and payment is captured
            // only in onApproveOrderSuccess.
            override fun onApproveOrderThreeDSecureDidFinish() {
                Log.e("PayPal", "onApproveOrderThreeDSecureDidFinish")
                AlertManger.instance.dismissAlert()
            }

            override fun onApproveOrderThreeDSecureWillLaunch() {
                Log.e("PayPal", "onApproveOrderThreeDSecureWillLaunch")
                AlertManger.instance.dismissAlert()
            }
        })

        cardClient.approveOrder(this, cardRequest)    }

    /**
     * Returns true only when all four fields are filled, the expiry contains a slash and the terms
     * box is checked. A failed field check shows a toast, and an unchecked box shows a status
     * dialog instead.
     */
    private fun validateForm(): Boolean {
        val cardHolderName = binding.etCardHolderName.text.toString().trim()
        val cardNumber = binding.etCardNumber.text.toString().trim()
        val expirationDate = binding.etExpirationDate.text.toString().trim()
        val cvv = binding.etCVV.text.toString().trim()

        var isValid = true

        // Any empty field, or an expiry without a slash, stops here with a toast, before the terms checkbox is checked.
        if (cardHolderName.isEmpty() || cardNumber.isEmpty() || expirationDate.isEmpty() || !expirationDate.contains("/") || cvv.isEmpty()) {
            Toast.makeText(binding.root.context, "All fields are required", Toast.LENGTH_SHORT)
                .show()
            return false
        }
         else if (!binding.privacyCheck.isChecked) {
            AlertManger.instance.statusDailog(this@PaymentCardUIActivity,getString(R.string.accept_terms_conditon))

            isValid = false
        }

        return isValid
    }
    /**
     * Keeps only digits, puts a slash after the first two when there are more than two, and cuts
     * the result to five characters. For example, "1227" becomes "12/27", "12345" becomes "12/345"
     * and then "12/34", and "1" stays "1". Deleting back to "12/" leaves "12", because the slash
     * is added back only once a third digit is present.
     */
    private fun formatMMYY(input: String): String {
        val digitsOnly = input.replace("[^\\d]".toRegex(), "")
        val formatted = when {
            digitsOnly.length > 2 -> "${digitsOnly.substring(0, 2)}/${digitsOnly.substring(2)}"
            else -> digitsOnly
        }

        return if (formatted.length > 5) {
            formatted.substring(0, 5)
        } else {
            formatted
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPaymentCardUiactivityBinding>(this, R.layout.activity_payment_card_uiactivity)

        payPalNativeClient = PayPalNativeCheckoutClient(application, PayPalConfig.config,"com.braneria.sniffle.pay://paypalpay")


        binding.etExpirationDate.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // The listener is removed while setText runs so that the change does not call
                // onTextChanged again. It is added back afterwards.
                binding.etExpirationDate.removeTextChangedListener(this)

                val formatted = formatMMYY(s.toString())
                binding.etExpirationDate.setText(formatted)
                // The cursor is moved to the end because setText would otherwise put it at the
                // start.
                binding.etExpirationDate.setSelection(formatted.length)

                binding.etExpirationDate.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })

        binding.btnPayNow.setOnClickListener {
            if (validateForm()) {
                // On the first press, conFirmAndPay is called with isReHit true, so the card
                // approval starts right after the order id arrives. Later presses approve
                // directly.
                if (orderId.isNotEmpty()) approveMyOrder()
                else conFirmAndPay(currentJobResponseData?.data?.id.toString(), interestedProviderId.toString(),isReHit = true)
            }
        }
        // Any exception while filling in the summary is swallowed, and the remaining views keep
        // their layout text.
        try {
            binding.walkType.text = currentJobResponseData?.data?.duration?.let {
                SessionManager.instance.walkingDesc(applicationContext,
                    it
                )
            }

            binding.walkDuration.text =
                currentJobResponseData?.data?.duration?.let {
                    SessionManager.instance.walkDuration(
                        applicationContext,
                        it
                    )
                }

            // A null price shows "€ " alone, and a price of "25" shows "€ 25".
            binding.tvPriceValue.text = "€ " + (currentJobResponseData?.data?.price ?: "")
            binding.tvDiscountValue.text = "-€ " + (currentJobResponseData?.data?.discount ?: "")
            binding.totalAmountTxt.text = "€ " + (currentJobResponseData?.data?.totalPriceUser ?: "")
            // The discount row is hidden only when the discount is exactly the string "0". A null
            // discount is shown.
            binding.containerDiscount.visibility = if (currentJobResponseData?.data?.discount != "0") View.VISIBLE else View.GONE

        } catch (e: Exception) {

        }
        // On success, native checkout captures the payment the same way card approval does. A
        // failure shows a dialog, a cancel shows a toast, and start does nothing.
        payPalNativeClient.listener = object : PayPalNativeCheckoutListener {
            override fun onPayPalCheckoutSuccess(result: PayPalNativeCheckoutResult) {
                capturePayment(
                    currentJobResponseData?.data?.id.toString(), interestedProviderId.toString()
                )
            }

            override fun onPayPalCheckoutFailure(error: PayPalSDKError) {
               AlertManger.instance.statusDailog(this@PaymentCardUIActivity,getString(R.string.label_paypal_checkout_failur))
            }

            override fun onPayPalCheckoutCanceled() {
                Toast.makeText(
                    binding.root.context,
                    getString(R.string.label_you_cancel_your_payment),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onPayPalCheckoutStart() {
             }
        }
        // Create a SpannableStringBuilder
        val instructionText = getString(R.string.label_payment_tnc_instruction)
        // Both labels must appear word for word in the instruction text for their spans to be
        // created.
        val boldText = listOf(getString(R.string.label_snuffle_terms), getString(R.string.label_condition_policy))

        // Make the terms and policy labels clickable links
        val spannable = instructionText.toClickableSpans(boldText) { clickedText ->
            if (clickedText == getString(R.string.label_snuffle_terms)) {
                // The comparison is exact while the matching is case-insensitive, so any match
                // that differs from the terms label opens the privacy page.
                val browserIntent = android.content.Intent(Intent.ACTION_VIEW, Uri.parse("https://petwalk.example/terms-of-service/"))
                startActivity(browserIntent)
            } else {
                val browserIntent = android.content.Intent(Intent.ACTION_VIEW, Uri.parse("https://petwalk.example/privacy-policy/"))
                startActivity(browserIntent)
            }
        }

        binding.acceptTerms.setText(spannable)
        // Taps on a ClickableSpan only fire when the TextView has LinkMovementMethod.
        binding.acceptTerms.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        binding.acceptTerms.setLinkTextColor(ContextCompat.getColorStateList(this, R.color.btnColor))

    }

    /**
     * Sends the job id, provider id, orderId, cost and "confirm_by_user" to the backend. A reply
     * whose status contains "failure" shows its message, and any other reply shows the success
     * loader, which closes the activity.
     */
    fun capturePayment(jobId: String, userId: String) {

        // jobCost is a shared top-level value. It is refreshed here from the job's user total, or
        // set to empty.
        jobCost = currentJobResponseData?.data?.totalPriceUser ?: ""

        AlertManger.instance.progressBar(this@PaymentCardUIActivity)
        network.instance.capturePayment(
            this@PaymentCardUIActivity,
            jobId,
            userId,
            orderId,
            jobCost,
            "confirm_by_user",
            object : CallBackListiner {
                // An error only dismisses the progress alert, and no message is shown.
                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                    }
                }


                override fun onSuccess(`object`: Any) {
                    val activity = this@PaymentCardUIActivity
                    activity.runOnUiThread {
                        AlertManger.instance.dismissAlert()

                        val model = `object` as ConfirmAndPayMainModel
                        if (model.status != null && model.status!!.contains("failure")) {
                            AlertManger.instance.statusDailog(activity,"Payment error: ${model.message}")
                        } else {
                            activity.progressPaymentLoader(activity, true)
                        }

                    }
                }
            })


    }
    /**
     * Asks the backend for an order for the job, sending the top-level token and the user total.
     * On success it stores the returned id in orderId, or empty if none came back. It then enables
     * the native PayPal button and, when isReHit is true, goes on to card approval.
     */
    fun conFirmAndPay(jobId: String, userId: String, isReHit: Boolean = false) {
        jobCost = currentJobResponseData?.data?.totalPriceUser ?: ""
        AlertManger.instance.progressBar(this@PaymentCardUIActivity)
        network.instance.confirmAndPay(
            this@PaymentCardUIActivity,
            "confirm_by_user",
            jobId,
            userId,
            token,
            jobCost,
            object : CallBackListiner {
                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.instance.dismissAlert()
                    }
                }

                override fun onSuccess(`object`: Any) {
                    val activity = this@PaymentCardUIActivity

                    activity.runOnUiThread {

                        AlertManger.instance.dismissAlert()
                        // orderId must be set before approveMyOrder runs, because CardRequest
                        // reads it.
                        orderId = (`object` as ConfirmAndPayMainModel).data?.id ?: ""

                        // This listener is attached only here, after an order reply, and it checks
                        // the terms box again itself.
                        binding.paymentButtonContainer.setOnClickListener {
                            if (binding.privacyCheck.isChecked){
                                PayPalNativeCheckoutRequest(orderId)
                                    .also { request ->
                                        payPalNativeClient.startCheckout(request)
                                    }
                            } else{
                                AlertManger.instance.statusDailog(binding.root.context,getString(R.string.accept_terms_conditon))
                            }
                        }
                        // Pay Now passes true, so one press fetches the order and then approves
                        // it.
                        if (isReHit) approveMyOrder()
                    }

                }
            })

    }

    /**
     * Builds a dialog that cannot be cancelled, with no title, full width and a transparent
     * background, and plays the payment_loader.json animation in it. Any exception is swallowed,
     * and then no dialog appears.
     */
    fun progressPaymentLoader(context: Context, dismiss: Boolean) {
        try {
            // Create the Dialog
            val progressDialog = Dialog(context)
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog.setCancelable(false)
            progressDialog.setContentView(R.layout.payment_success_loader_layout)
            progressDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Get references to the views
            val animationView =
                progressDialog.findViewById<LottieAnimationView>(R.id.animation_view)

            animationView.setAnimation("payment_loader.json")

            // Start the Lottie animation
            animationView.playAnimation()

            if (dismiss) {
                // Handler() uses the calling thread's looper. capturePayment calls this inside
                // runOnUiThread. After 1000 ms the activity is finished and the dialog is
                // dismissed.
                Handler().postDelayed(Runnable {
                    finish()
                    progressDialog.dismiss()
                }, 1000)

            }
            // Show the dialog
            progressDialog.show()
        } catch (e: Exception) {

        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(intent)
        // setIntent stores the new intent so that later getIntent calls return it.
        setIntent(newIntent)
    }
}

/**
 * Wraps each case-insensitive whole-word match of any listed word in a ClickableSpan, and a click
 * passes the matched text to clickAction. The words are joined into the pattern as they are, so
 * any regex characters in them act as pattern syntax.
 */
fun String.toClickableSpans(
    wordsToClick: List<String>,
    clickAction: (String) -> Unit
): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    val regex = "\\b(${wordsToClick.joinToString("|")})\\b".toRegex(RegexOption.IGNORE_CASE)

    regex.findAll(this).forEach { matchResult ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickAction(matchResult.value)
            }
        }

        // The end is range.last + 1 because setSpan's end is exclusive. For "Accept Terms and
        // Privacy", the spans cover 7 to 12 and 17 to 24.
        spannable.setSpan(
            clickableSpan,
            matchResult.range.first,
            matchResult.range.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

/**
 * conFirmAndPay sends this value unchanged, and nothing in this file assigns it.
 */
var token = ""
var isCardAdded =  false
