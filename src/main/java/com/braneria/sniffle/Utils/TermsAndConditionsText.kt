/*
 * Builds the localized consent sentence on the login screen and turns three stretches of it into
 * links to the privacy, cookie and terms pages. setupClickableText picks the sentence and its
 * index ranges by the language Lingver reports. It wraps each range in a span from
 * createClickableSpan and puts the result on acceptTerms. Spans are placed by character position,
 * not by searching for words, so editing a sentence means recounting its ranges.
 */
package com.braneria.sniffle.Utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityLoginBinding
import com.yariksoffice.lingver.Lingver

import kotlin.ranges.IntRange

class TermsAndConditionsText(
    private val context: Context,
    private val binding: ActivityLoginBinding
) {

    private val baseUrl = "https://app.example"

    // Define all text content in easily editable format
    private val textContent = mapOf(
        "en" to "By signing an account, you agree with Example Privacy and Cookie Policy and Terms and Conditions Policy",

        "es" to "Al iniciar sesión en una cuenta de Example aceptas las Políticas de Privacidad y Cookies de Example y las Políticas de Términos y Condiciones.",

        "ca" to "En crear un compte, acceptes la Política de Privacitat i Cookies de Example i les Condicions d'Ús"
    )

    // Define URLs for each policy in pairs with string indices
    private val policySpans = mapOf(
        // English format
        "en" to listOf(
            PolicyLink("${baseUrl}/privacy-policy/", IntRange(38, 53)),
            PolicyLink("${baseUrl}/cookies/", IntRange(58, 71)),
            PolicyLink("${baseUrl}/terms-of-service/", IntRange(76, 103))
        ),

        // Spanish format
        "es" to listOf(
            PolicyLink("${baseUrl}/privacy-policy/", IntRange(55, 78)),
            PolicyLink("${baseUrl}/cookies/", IntRange(81, 99)),
            PolicyLink("${baseUrl}/terms-of-service/", IntRange(106, 142))
        ),

        // Catalan format
        "ca" to listOf(
            PolicyLink("${baseUrl}/privacy-policy/", IntRange(33, 54)),
            PolicyLink("${baseUrl}/cookies/", IntRange(58, 64)),
            PolicyLink("${baseUrl}/terms-of-service/", IntRange(83, 97))
        )
    )

    fun setupClickableText() {
        // Lowercased to match the map keys; any language other than en, es or ca falls back to
        // English below.
        val currentLanguage = Lingver.getInstance().getLanguage().lowercase()

        // Get the text and links for current language, fallback to English if not found
        val text = textContent[currentLanguage] ?: textContent["en"] ?: return
        // Text and ranges fall back separately, but both maps share the same keys, so the ranges
        // used always belong to the chosen sentence.
        val urls = policySpans[currentLanguage] ?: policySpans["en"] ?: return

        try {
            // setSpan takes the range's last as an exclusive end, so IntRange(38, 53) links
            // indices 38 through 52; a range past the sentence's end makes setSpan throw, and the
            // catch then shows the plain sentence.
            val spannableString = SpannableString(text)

            // Apply spans for each link
            urls.forEach { policyLink ->
                spannableString.setSpan(
                    createClickableSpan(policyLink.url),
                    policyLink.spanRange.first,
                    policyLink.spanRange.last,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.acceptTerms.apply {
                this.text = spannableString
                // Without this movement method taps never reach the ClickableSpans, so the links
                // would show but not open.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(ContextCompat.getColor(context, R.color.btnColor))
            }

        } catch (e: Exception) {
            Log.e("TermsAndConditions", "Error setting up clickable text", e)
            binding.acceptTerms.text = text
        }
    }

    /**
     * NEW_TASK is added because the context may not be an Activity, and starting an activity from
     * a non-Activity context needs that flag.
     */
    private fun createClickableSpan(url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Reached when no installed app can handle the view intent.
                    Toast.makeText(
                        context,
                        "No application can handle this request. Please install a web browser.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, R.color.btnColor)
            }
        }
    }
}
