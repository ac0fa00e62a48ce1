/*
 * Turns a server timestamp into a relative, localized "ago" phrase (minutes, hours, days, weeks,
 * months or years) and holds shared network constants plus a socket flag. The conversion parses
 * the text, subtracts it from the device clock, and then checks thresholds from seconds up to
 * years. Spanish puts the ago word before the number; every other language puts it after.
 */
package com.braneria.sniffle.Utils

import android.content.Context
import android.util.Log
import com.braneria.sniffle.R
import com.yariksoffice.lingver.Lingver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object AppUtil {

    /**
     * Base address with scheme and trailing slash, with the bare host below it; both are
     * compile-time constants.
     */
    const val BASE_URL = "https://api.sample-app.example/"
    const val URL = "api.sample-app.example"
    /**
     * A single process-wide flag on the singleton: every reader sees the last value written, and
     * nothing here acts on it.
     */
    var isConnectedToSocket = false
    /**
     * Returns null when dataDate is null or does not parse, because the ParseException is caught
     * and convTime keeps its initial null.
     */
    fun covertJobTimeToText(context: Context, dataDate: String?): String? {
        var convTime: String? = null
        val suffix = context.getString(R.string.ago)
        // Gaps under this many seconds give the just-now string; a future timestamp gives a
        // negative difference and also lands here.
        val TIME_MAX = 60
        try {
            // The pattern is parsed in the device's default time zone, so the server text is read
            // as local time.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pasTime: Date = simpleDateFormat.parse(dataDate ?: return null)
            val nowTime = Date()
            val dateDiff = nowTime.time - pasTime.time
            // Each unit truncates toward zero: a 150-second gap gives second 150, minute 2 and
            // hour 0.
            val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
            val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
            val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
            val day = TimeUnit.MILLISECONDS.toDays(dateDiff)
            // The selected language only decides word order: Spanish puts the ago word first and
            // all others put it last.
            val selectedLanguage = Lingver.getInstance().getLanguage()
            if (selectedLanguage == "es") {
                if (second < TIME_MAX) {
                    convTime = context.getString(R.string.just_now)
                } else {
                    if (minute < 60) {
                        convTime = "$suffix $minute ${context.getString(R.string.minutes)}"
                    } else {
                        if (hour < 24) {
                            convTime = "$suffix $hour ${context.getString(R.string.hours)}"
                        } else {
                            // This branch is reached only with day at least 1, so it and the next
                            // branch both give the singular day for day 1.
                            if (day.toInt() == 1) {
                                convTime = "$suffix $day ${context.getString(R.string.day)}"
                            } else if (day < 2) {
                                convTime = "$suffix $day ${context.getString(R.string.day)}"
                            } else if (day < 7) {
                                convTime = "$suffix $day ${context.getString(R.string.days)}"
                            } else if (day >= 7) {
                                // Years divide by 360 and months by 30: 400 days gives 1 year, 45
                                // days gives 1 month, and 20 days falls through to 2 weeks.
                                if (day > 360) {
                                    convTime = "$suffix " + (day / 360) + " ${
                                        context.getString(
                                            R.string.years
                                        )
                                    }"
                                } else if (day > 30) {
                                    convTime = "$suffix " + (day / 30) + " ${
                                        context.getString(
                                            R.string.months
                                        )
                                    }"
                                } else {
                                    convTime = "$suffix " + (day / 7) + " ${context.getString(R.string.week)}"
                                }
                            }
                        }
                    }
                }
            } else {
                if (second < TIME_MAX) {
                    convTime = context.getString(R.string.just_now)
                } else {
                    if (minute < 60) {
                        convTime = "$minute ${context.getString(R.string.minutes)} $suffix"
                    } else {
                        if (hour < 24) {
                            convTime = "$hour ${context.getString(R.string.hours)} $suffix"
                        } else {
                            if (day.toInt() == 1) {
                                convTime = "$day ${context.getString(R.string.day)} $suffix"
                            } else if (day < 2) {
                                convTime = "$day ${context.getString(R.string.day)} $suffix"
                            } else if (day < 7) {
                                convTime = "$day ${context.getString(R.string.days)} $suffix"
                            } else if (day >= 7) {
                                if (day > 360) {
                                    convTime = "${(day / 360)} ${
                                        context.getString(
                                            R.string.years
                                        )
                                    } $suffix"
                                } else if (day > 30) {
                                    convTime = "${(day / 30)} ${
                                        context.getString(
                                            R.string.months
                                        )
                                    } $suffix"
                                } else {
                                    // Counts here run from 1 to 4 (7 to 30 days divided by 7), and
                                    // all of them use the singular week string.
                                    convTime = "${(day / 7)} ${context.getString(R.string.week)} $suffix"
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ConvTimeE", e.message!!)
        }
        // Null here means the timestamp was missing or could not be parsed.
        return convTime
    }
}
