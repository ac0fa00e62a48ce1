/*
 * Formatting helpers: they reparse server timestamps into shorter date or time text, split a
 * minute count into hours and minutes, convert degrees to radians and parse JSON leniently.
 * Top-level wrappers with JvmName give Java callers plain static calls onto the String and Double
 * extensions.
 */
package com.braneria.sniffle.Utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.text.ParseException
import java.text.SimpleDateFormat

@JvmName("getDateTimeFormatOf") fun getDateTimeFormat(text: String) = text.getDateTimeFormat()
@JvmName("getDateFormatOf") fun getDateFormat(text: String) = text.getDateFormat()
@JvmName("getTimeFormatOf") fun getTimeFormat(text: String) = text.getTimeFormat()
@JvmName("convertMinutesToHoursAndMinutesOf") fun convertMinutesToHoursAndMinutes(text: String) = text.convertMinutesToHoursAndMinutes()
@JvmName("toRadiansOf") fun toRadians(degrees: Double) = degrees.toRadians()

/**
 * Returns an empty string when the text does not start with the input pattern; otherwise a
 * 14:05:00 time part comes out as 14:05 after the day and short month.
 */
fun String.getDateTimeFormat(): String {
    try {
        val d = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
        val dt = SimpleDateFormat("dd MMM, HH:mm")
        return dt.format(d).toString()
    } catch (e: ParseException) {
        Log.d("TIme", e.message.toString())
        e.printStackTrace()
    }
    return ""
}
fun String.getDateFormat(): String {
    try {
        val d = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
        val dt = SimpleDateFormat("MMMM dd")
        return dt.format(d!!).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return ""
}
fun String.getTimeFormat(): String {
    try {
        val d = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
        val dt = SimpleDateFormat("HH:mm")
        return dt.format(d!!).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Non-integer text throws NumberFormatException; 135 gives 2 hour(s) 15 minute(s).
 */
fun String.convertMinutesToHoursAndMinutes(): String {
    return "${this.toInt() / 60} hour(s) ${this.toInt() % 60} minute(s)"
}

/**
 * Degrees times pi over 180, so 180.0 gives pi.
 */
fun Double.toRadians() = this * Math.PI / 180

/**
 * Gson's fromJson, with null for text that is not JSON of that shape (an HTML error page, say)
 * as well as for empty text.
 */
fun <T> Gson.fromJsonOrNull(json: String, classOfT: Class<T>): T? = try {
    fromJson(json, classOfT)
} catch (e: JsonParseException) {
    null
}
