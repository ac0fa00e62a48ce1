package com.braneria.sniffle.ProviderFlow

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View

fun String.toClickableSpans(
    wordsToClick: List<String>,
    clickAction: (String) -> Unit
): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    // Words become regex alternatives between word boundaries, case-insensitive, so ["terms"]
    // matches "Terms" but not "termsheet".
    val regex = "\\b(${wordsToClick.joinToString("|")})\\b".toRegex(RegexOption.IGNORE_CASE)

    regex.findAll(this).forEach { matchResult ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickAction(matchResult.value)
            }
        }

        spannable.setSpan(
            clickableSpan,
            matchResult.range.first,
            matchResult.range.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

var token = ""
var isCardAdded =  false
