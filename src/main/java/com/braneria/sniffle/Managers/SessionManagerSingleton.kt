/*
 * Stores and reads app session state as JSON strings and flags in the "Prefs" shared preferences
 * file, and also holds unrelated helpers for date text, distance, images, sharing and walk labels.
 * Each preference getter and setter reassigns sharepref to that file before using it, so no call
 * has to come first. Setters use apply, which updates the in-memory copy at once and writes to
 * disk later. Model objects pass through the shared Gson instance, and the model getters turn a
 * missing key into null or an empty list because the stored default is an empty string. The date
 * helpers parse the server pattern "yyyy-MM-dd HH:mm:ss" in the device time zone, and most compare
 * the result with the current clock.
 */
package com.braneria.sniffle.Managers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.braneria.sniffle.Models.DogTypesModel.Types
import com.braneria.sniffle.Models.LatLngModel
import com.braneria.sniffle.Models.Moods.Moods
import com.braneria.sniffle.Models.Pet
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.Models.UserInfoModel
import com.braneria.sniffle.ProviderFlow.BitmapUtils
import com.braneria.sniffle.R
import com.braneria.sniffle.data.responses.SliderListResponse
import com.yariksoffice.lingver.Lingver

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class SessionManagerSingleton {
    var userToken: String? = null

    var isPublicCall: Boolean = true
    /**
     * Counts calls to didCompleteProfile made while the user has a profile, cycling 1, 2, 3 and
     * back to 1; in this class only didCompleteProfile changes it.
     */
    var userClickCount = 0
    /**
     * Shared Gson instance used by every model setter and getter except getBanner, which builds
     * its own lenient parser.
     */
    val gson = Gson()
    /**
     * Every accessor reassigns this before use; reading it before any accessor or initialize has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var sharepref: SharedPreferences

    /**
     * Turns the user banner flag on before saving, so every call re-enables the banner, including
     * a call with null. A null model writes a null string, which SharedPreferences treats as
     * removing the key, so getAuthUser then returns null.
     */
    fun setAuthUser(context: Context, model: AuthMainModel?) {
        setVisibleUserBanner(context,true)
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        if (model == null) {
            editor.putString("AuthMainModel", null)
        } else {
            val user = gson.toJson(model)
            editor.putString("AuthMainModel", user)
        }
        editor.apply()
    }
    fun setLanguage(context: Context, selectedLanguage: String){
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putString("language",selectedLanguage)
        editor.apply()
    }
    /**
     * Falls back to "es" when no language has been saved.
     */
    fun getSelectedLanguage(context: Context) : String{
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getString("language", "es") ?: "es"
    }
    fun setMessageInfo(context : Context, isActive: Boolean){
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putBoolean("message_info",isActive)
        editor.apply()
    }
    fun getMessageInfo(context: Context): Boolean{
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getBoolean("message_info",false)
    }
    fun setisReset(context : Context, isActive: Boolean){
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putBoolean("is_reset",isActive)
        editor.apply()
    }
    fun getisReset(context: Context): Boolean{
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getBoolean("is_reset",false)
    }
    fun setMessageInfoTime(context: Context, hitTime: String){
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putString("MessageInfoTime", hitTime)
        editor.apply()
    }
    /**
     * Returns an empty string when no time has been stored.
     */
    fun getMessageInfoTime(context: Context): String{
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getString("MessageInfoTime", "") ?: ""
    }
    fun setBanner(context: Context,jsonBanner : String){
        sharepref = context.getSharedPreferences("Prefs",Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putString("banner",jsonBanner)
        editor.apply()
    }
    /**
     * Parses with a lenient Gson built on each call. With no stored banner the string is empty and
     * Gson returns null, so callers get null; malformed JSON makes fromJson throw
     * JsonSyntaxException.
     */
    fun getBanner(context: Context) : SliderListResponse? {
        sharepref = context.getSharedPreferences("Prefs",Context.MODE_PRIVATE)
        val json = sharepref.getString("banner","") ?: ""
        return GsonBuilder().setLenient().create().fromJson(json, SliderListResponse::class.java)
    }
    fun setBannerHitTime(context: Context, hitTime: String){
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putString("BannerHitTime", hitTime)
        editor.apply()
    }
    fun getBannerHitTime(context: Context): String{
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getString("BannerHitTime", "") ?: ""
    }

    /**
     * Reads the JSON written by setAuthUser. The empty-string default makes Gson return null, so a
     * missing or removed user yields null rather than an exception.
     */
    fun getAuthUser(context: Context): AuthMainModel? {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val userString = sharepref.getString("AuthMainModel", "")
        val modal = gson.fromJson(userString, AuthMainModel::class.java)
        return if (modal == null) null else modal
    }

    /**
     * Follows the same rule as setAuthUser, where null removes the key, but it leaves the banner
     * flag untouched.
     */
    fun setUserInfo(context: Context, model: UserInfoModel?) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        if (model == null) {
            editor.putString("UserInfoModel", null)
        } else {
            val user = gson.toJson(model)
            editor.putString("UserInfoModel", user)
        }
        editor.apply()
    }

    fun getUserInfo(context: Context): UserInfoModel? {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val userString = sharepref.getString("UserInfoModel", "")
        val modal = gson.fromJson(userString, UserInfoModel::class.java)
        return if (modal == null) null else modal
    }

    /**
     * Stores the whole list as one JSON array under "Types"; an empty list is stored as "[]".
     */
    fun setDogTypes(context: Context, citiesAreaArray: List<Types>) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        val cities = gson.toJson(citiesAreaArray)
        editor.putString("Types", cities)
        editor.apply()
    }

    /**
     * The TypeToken keeps the element type, so Gson builds Types objects instead of generic maps.
     * A missing key makes Gson return null, which becomes an empty list.
     */
    fun getDogTypes(context: Context): List<Types> {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val citiesString = sharepref.getString("Types", "")
        val type = object : TypeToken<List<Types>>() {}.type
        return gson.fromJson(citiesString, type) ?: emptyList()
    }

    fun setMoods(context: Context, moodsArray: List<Moods>) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        val cities = gson.toJson(moodsArray)
        editor.putString("moods", cities)
        editor.apply()
    }

    fun getMoods(context: Context): List<Moods> {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val citiesString = sharepref.getString("moods", "")
        val type = object : TypeToken<List<Moods>>() {}.type
        return gson.fromJson(citiesString, type) ?: emptyList()
    }

    fun setStrings(context: Context, key: String, value: String) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        sharepref.edit().putString(key, value).apply()
    }

    /**
     * Returns "" for a missing key, because that is the default passed to getString.
     */
    fun getStrings(context: Context, key: String): String {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getString(key, "")!!
    }

    fun setBoolean(context: Context, key: String, value: Boolean) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        sharepref.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getBoolean(key, false)
    }

    fun setAppUpdaterPin(context: Context, value: Boolean) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        sharepref.edit().putBoolean("Updater", value).apply()
    }

    /**
     * Unlike the other flags, this one defaults to true, so it reads as set until
     * setAppUpdaterPin(false) is called.
     */
    fun getappUpdaterPin(context: Context): Boolean {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getBoolean("Updater", true)
    }

    fun setUserLatLng(context: Context, model: LatLngModel?) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        if (model == null) {
            editor.putString("LatLngModel", null)
        } else {
            val user = gson.toJson(model)
            editor.putString("LatLngModel", user)
        }
        editor.apply()
    }

    /**
     * Returns null when nothing is stored, by the same empty-string path as getAuthUser.
     */
    fun getUserLatLng(context: Context): LatLngModel? {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val userString = sharepref.getString("LatLngModel", "")
        val modal = gson.fromJson(userString, LatLngModel::class.java)
        return if (modal == null) null else modal
    }

    fun setVisibleUserBanner(context: Context, isShow : Boolean) {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        val editor = sharepref.edit()
        editor.putBoolean("showBanner", isShow)
        editor.apply()
    }

    /**
     * Defaults to false; setAuthUser switches it on each time it runs.
     */
    fun getVisibleUserBanner(context: Context): Boolean {
        sharepref = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
        return sharepref.getBoolean("showBanner",false)
    }

    /**
     * Binds sharepref to "com.braneria.sniffle" rather than "Prefs". Every accessor below
     * rebinds it to "Prefs" on its next call, so values written through this binding are not read
     * back by those getters.
     */
    fun initialize(context: Context) {
        sharepref = context.getSharedPreferences("com.braneria.sniffle", Context.MODE_PRIVATE)
    }

    /**
     * Builds a new one-element list on each call, so a caller can change it without affecting
     * later calls.
     */
    fun getAllPets(): ArrayList<Pet> {
        val pets = ArrayList<Pet>()
        pets.add(Pet("Small Dog", "🐶"));
        return pets
    }

    /**
     * Reformats a server timestamp to the day and short month name in the device locale. On a
     * parse failure it prints the stack trace and returns an empty string.
     */
    fun matchDate(time: String): String {
        var finalString = ""
        try {
            val timeZone: TimeZone = TimeZone.getDefault()
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val finalDate: Date = date.parse(time)
            val desiredFormat =
                SimpleDateFormat("dd MMM", Locale.getDefault())
            finalString = desiredFormat.format(finalDate).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalString
    }

    /**
     * Unlike the other parsers, this one lets ParseException reach the caller; its locale is built
     * from the time zone ID.
     */
    fun moodDateFormat(time: String): Date {
        val zone = TimeZone.getDefault()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale(zone.id))
        return simpleDateFormat.parse(time)
    }

    /**
     * Works like matchDate but keeps only the 24-hour clock time; a parse failure gives an empty
     * string.
     */
    fun convertdatetoTime(time: String): String {
        var finalString = ""
        try {
            val timeZone: TimeZone = TimeZone.getDefault()
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val finalDate: Date = date.parse(time)
            val desiredFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            finalString = desiredFormat.format(finalDate).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalString
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Rasterizes a vector drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it as
     * a map marker icon. setBounds gives the drawable the bitmap's full area to draw into. A
     * missing resource fails on the non-null assertion.
     */
    fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable!!.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Turns a past timestamp into relative text, using the app language reported by Lingver.
     * Spanish puts the "ago" string first; other languages put it after the number. A result
     * exists only for differences under 48 hours; from 48 hours on no branch matches and the
     * result is null, as it is on a parse failure. Example: 150 minutes give hour 2, which in
     * English reads "2 <hours> <ago>".
     */
    fun covertTimeToText(context: Context, dataDate: String?): String? {
        var convTime: String? = null
        val prefix = context.getString(R.string.ago)
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pastDate = dateFormat.parse(dataDate)
            val nowDate = Date()
            // A timestamp in the future gives a negative difference, which falls into the first
            // branch.
            val dateDiff = nowDate.time - pastDate.time
            val language: String = Lingver.getInstance().getLanguage()
            val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
            val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
            val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
            val day = TimeUnit.MILLISECONDS.toDays(dateDiff)
            if (language == "es") {
                if (second < 60) {
                    convTime = context.getString(R.string.just_now)
                } else if (minute < 60) {
                    convTime =
                        prefix + " " + minute + "  " + context.getString(R.string.minutes)
                } else if (hour < 24) {
                    convTime = prefix + " " + hour + " " + context.getString(R.string.hours)
                } else if (day.toInt() == 1) {
                    convTime = prefix + " " + day + " " + context.getString(R.string.day)
                }
            } else {
                if (second < 60) {
                    convTime = context.getString(R.string.just_now)
                } else if (minute < 60) {
                    convTime =
                        minute.toString() + "  " + context.getString(R.string.minutes) + " " + prefix
                } else if (hour < 24) {
                    convTime =
                        hour.toString() + " " + context.getString(R.string.hours) + " " + prefix
                } else if (day.toInt() == 1) {
                    convTime = day.toString() + " " + context.getString(R.string.day) + " " + prefix
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ConvTimeE", e.message!!)
        }
        return convTime
    }

    /**
     * Works like covertTimeToText, but a difference of up to five minutes shows as "N min" without
     * the prefix, and one day or more gives an empty string instead of null. Example: 61 seconds
     * give minute 1 and so "1 min"; 4 minutes give "4 min".
     */
    fun userOnlineTime(context: Context, dataDate: String?): String? {
        var convTime: String? = null
        val prefix = context.getString(R.string.ago)
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pastDate = dateFormat.parse(dataDate)
            val nowDate = Date()
            val dateDiff = nowDate.time - pastDate.time
            val language: String = Lingver.getInstance().getLanguage()
            val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
            val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
            val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
            val day = TimeUnit.MILLISECONDS.toDays(dateDiff)
            if (language == "es") {
                if (second < 60) {
                    convTime = context.getString(R.string.just_now)
                } else if (minute <= 5) {
                    convTime = "$minute min"
                } else if (minute < 60) {
                    convTime = "$prefix $minute ${context.getString(R.string.minutes)}"
                } else if (hour < 24) {
                    convTime = "$prefix $hour ${context.getString(R.string.hours)}"
                } else if (day.toInt() >= 1) {
                    convTime = ""
                }
            } else {
                if (second < 60) {
                    convTime = context.getString(R.string.just_now)
                } else if (minute <= 5) {
                    convTime = "$minute min"
                } else if (minute < 60) {
                    convTime =
                        minute.toString() + "  " + context.getString(R.string.minutes) + " " + prefix
                } else if (hour < 24) {
                    convTime =
                        hour.toString() + " " + context.getString(R.string.hours) + " " + prefix
                } else if (day.toInt() >= 1) {
                   convTime = ""
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ConvTimeE", e.message!!)
        }
        return convTime
    }

    /**
     * Returns the localized "today" or "yesterday" label by comparing calendar-day keys rather
     * than elapsed hours. A time late on the previous day therefore counts as yesterday even when
     * it is less than 24 hours old. Any other day gives an empty string, and so does a parse
     * failure.
     */
    fun covertChatTimeToText(context: Context, dataDate: String?): String {
        var today = false
        var yesterday = ""
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss"
        )
        val dateFormatter = SimpleDateFormat(
            "dd-MM-yyyy"
        )
        try {
            val oldTime: Long = formatter.parse(dataDate).getTime()
            val oldCal = Calendar.getInstance()
            oldCal.setTimeInMillis(oldTime)
            val currentCal = Calendar.getInstance()
            val todayCal =
                currentCal[Calendar.DAY_OF_MONTH].toString() + '-' + (currentCal[Calendar.MONTH] + 1) + '-' + currentCal[Calendar.YEAR]
            val yesterdayCal =
                oldCal[Calendar.DAY_OF_MONTH].toString() + '-' + (oldCal[Calendar.MONTH] + 1) + '-' + oldCal[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so both keys add 1 for the "dd-MM-yyyy" pattern. The
            // milliseconds divided by 1000 and then by 60·60·24 give whole days, so 1 means the
            // previous calendar day.
            val numberOfMinutes = (dateFormatter.parse(todayCal)
                .getTime() - dateFormatter.parse(yesterdayCal).getTime()) / 1000
            val result = numberOfMinutes / 60 / 60 / 24
            // Both keys are built the same way, without zero padding, so string equality means the
            // same calendar day.
            if (todayCal == yesterdayCal) {
                today = true
            } else if (result.toString() == "1") {
                // This English placeholder only marks the case; the localized string below
                // replaces it.
                yesterday = "Yesterday"
            }
            if (today) {
                yesterday = context.getString(R.string.today)
            } else if (yesterday.isNotEmpty()) {
                yesterday = context.getString(R.string.yesterday)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return yesterday
    }

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network it returns false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Computes the great-circle distance by the spherical law of cosines and returns it in whole
     * meters. The angle in degrees times 60 gives nautical miles, 1.1515 converts that to statute
     * miles, and 1609.344 converts miles to meters. Example: two points one degree of latitude
     * apart on the same meridian give an angle of 1° and about 111,189 m.
     */
    fun productDistance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Int {
        val theta = lon1 - lon2
        var dist = (sin(deg2rad(lat1))
                * sin(deg2rad(lat2))
                + (cos(deg2rad(lat1))
                * cos(deg2rad(lat2))
                * cos(deg2rad(theta))))
        // For identical points, rounding can push the argument just above 1. acos then yields NaN,
        // and Kotlin's toInt turns NaN into 0.
        dist = acos(dist)
        dist = rad2deg(dist)
        dist = dist * 60.0 * 1.1515 * 1609.344
        return dist.toInt()
    }

    /**
     * Returns true only when the stored user has a profile but no picture. Each call with a
     * profile advances userClickCount, resetting it from 3 to 0 before incrementing, so the count
     * runs 1, 2, 3, 1. The count has no effect on the result here.
     */
    fun didCompleteProfile(context: Context): Boolean {
        val authUser = SessionManager.getInstance().getAuthUser(context)
        if (authUser?.profileMain != null ) {
            if (userClickCount == 3) {
                userClickCount = 0
            }
            userClickCount += 1
            if (authUser?.profileMain?.picture.isNullOrEmpty()) {
                return true
            }
        }

        return false
    }

    /**
     * Saves the bitmap as a JPEG at quality 90 in a SnuffleCapture folder. It uses the public
     * Documents directory on Android 11 and later and the external storage root before that. The
     * file name carries the current milliseconds, so calls a millisecond apart get different
     * files. Write errors are only printed, and the File is returned whether or not it was
     * written.
     */
    fun createImageDir(context: Context, bitmap: Bitmap): File {
        val rootDir: String
        rootDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/Android/data/" + context.packageName
        } else {
            Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + context.packageName
        }
        val myDir = File("$rootDir/SnuffleCapture")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val fname = "v-" + System.currentTimeMillis() + ".jpg"
        val file = File(myDir, fname)
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Opens the system screen for all-files access when the app lacks it. The first intent targets
     * this package; if that fails to start, the generic screen opens instead. The context must be
     * an Activity because of the casts, and the result comes back to its onActivityResult with
     * request code 2296.
     */
    fun manageStoragePermission(context: Context) {
        if (!Environment.isExternalStorageManager()) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data =
                    Uri.parse(String.format("package:%s", context.packageName))
                (context as Activity).startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                (context as Activity).startActivityForResult(intent, 2296)
            }
        }
    }

    /**
     * Returns the localized "today" for anything under 24 whole hours, future times included. It
     * returns "yesterday" for 25 to 47 whole hours and the day and short month otherwise. A
     * difference of exactly 24 whole hours matches neither hour test and falls through to the
     * date. Both language branches give the same values, and a parse failure returns null.
     */
    fun setChatTime(context: Context, dataDate: String?): String? {
        var s: String? = null
        val prefix = context.getString(R.string.ago)
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pastDate = dateFormat.parse(dataDate)
            val nowDate = Date()
            val dateDiff = nowDate.time - pastDate.time
            val lang: String = Lingver.getInstance().getLanguage()
            val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
            val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
            val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
            val day = TimeUnit.MILLISECONDS.toDays(dateDiff)
            if (lang == "es") {
                if (second < 60) {
                    s = context.getString(R.string.today)
                } else if (minute < 60) {
                    s = context.getString(R.string.today)
                } else if (hour < 24) {
                    s = context.getString(R.string.today)
                } else if (hour < 48 && hour > 24) {
                    s = context.getString(R.string.yesterday)
                } else {
                    s = setChatTimeFormat(dataDate);
                }
            } else {
                if (second < 60) {
                    s = context.getString(R.string.today)
                } else if (minute < 60) {
                    s = context.getString(R.string.today)
                } else if (hour < 24) {
                    s = context.getString(R.string.today)
                } else if (hour < 48 && hour > 24) {
                    s = context.getString(R.string.yesterday)
                } else {
                    s = setChatTimeFormat(dataDate);
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ConvTimeE", e.message!!)
        }
        return s
    }

    /**
     * Does the same conversion as matchDate and returns an empty string on a parse failure.
     */
    fun setChatTimeFormat(time: String?): String {
        var finalString = ""
        try {
            val timeZone: TimeZone = TimeZone.getDefault()
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val finalDate: Date = date.parse(time)
            val desiredFormat =
                SimpleDateFormat("dd MMM", Locale.getDefault())
            finalString = desiredFormat.format(finalDate).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalString
    }

    /**
     * Searches the activities that accept plain-text ACTION_SEND for the first one whose package
     * or class name, lowercased, contains type. It then opens a chooser for that target with the
     * text attached. type itself is not lowercased, so it matches only when given in lower case.
     * If the query finds no activities at all, nothing happens.
     */
    fun shareAppLink(type: String, text: String, context: Context) {
        val targetShareIntents: MutableList<Intent> = ArrayList()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val resInfos = (context as Activity).packageManager.queryIntentActivities(shareIntent, 0)
        println("resinfo: $resInfos")
        if (!resInfos.isEmpty()) {
            for (resInfo in resInfos) {
                var packageName = resInfo.activityInfo.packageName
                if (packageName.lowercase(Locale.getDefault()).contains(type) || resInfo.activityInfo.name
                        .lowercase(Locale.getDefault()).contains(type)
                ) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "subject")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                    shareIntent.setPackage(resInfo.activityInfo.packageName)
                    targetShareIntents.add(shareIntent)
                    // removeAt(0) takes the only intent back out of the list, so
                    // EXTRA_INITIAL_INTENTS receives an empty array and the chooser offers just
                    // this target.
                    val chooserIntent = Intent.createChooser(
                        targetShareIntents.removeAt(0),
                        "Delen"
                    )
                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetShareIntents.toTypedArray<Parcelable>()
                    )
                    (context as Activity).startActivity(chooserIntent)
                    return
                }
            }
            try {
                // No matching share target: open the given type as a link in the given package
                val storysharingIntent = Intent(Intent.ACTION_VIEW, Uri.parse(type))
                storysharingIntent.setPackage(text)
                (context as Activity).startActivity(storysharingIntent)
            } catch (e: ActivityNotFoundException) {
                (context as Activity).startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(type)
                    )
                )
            }
        }
    }

    /**
     * Returns "Unknown" when the name has any character outside ASCII letters and digits, spaces
     * and accented letters included. Example: "Max2" is kept and "Max 2" becomes "Unknown". An
     * empty name has no such character and comes back empty.
     */
    fun checkSpecialCharacter(name: String): String {
        val specialChars = Regex(".*[^A-Za-z0-9].*")
        return if (name.matches(specialChars)) "Unknown" else name
    }

    /**
     * The authority is the package name plus ".provider". It must match a FileProvider declared in
     * the manifest, and the file must lie in a path that provider exposes; otherwise getUriForFile
     * throws IllegalArgumentException.
     */
    fun fileUri(file: File?, context: Context): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(file?.absolutePath)
        )
    }

    /**
     * runBlocking holds the calling thread until Compressor finishes. The default constraint is
     * given width 640 and WEBP output, and the file Compressor returns is passed back.
     */
    fun compressImage(context: Context, file: File): File {
        var compressedFile: File? = null
        runBlocking {
            compressedFile = Compressor.compress(context, file) {
                default(width = 640, format = Bitmap.CompressFormat.WEBP)
            }
        }
        return compressedFile!!
    }

    /**
     * Adds a black drawable to the view's overlay with alpha 255 times dimAmount, so 0.5 gives
     * 127. The bounds come from the view's current size, so the view must already be laid out.
     * Each call stacks another layer until clearDim runs, and any exception is ignored.
     */
    fun applyDim(parent: ViewGroup, dimAmount: Float) {
        try {
            val dim: Drawable = ColorDrawable(Color.BLACK)
            dim.setBounds(0, 0, parent.width, parent.height)
            dim.alpha = (255 * dimAmount).toInt()
            val overlay = parent.overlay
            overlay.add(dim)
        } catch (e: Exception) {

        }

    }

    /**
     * Removes every drawable on the overlay, not only those that applyDim added.
     */
    fun clearDim(parent: ViewGroup) {
        try {
            val overlay = parent.overlay
            overlay.clear()
        } catch (e: Exception) {

        }
    }

    /**
     * Reverse-geocodes the position to one result and keeps a short form of its first address
     * line. An empty result or a geocoder failure is caught and gives an empty string. A trailing
     * comma is trimmed afterwards.
     */
    fun getAddressLineOnly(context: Context, currentLocation: LatLng) : String
    {
        var neededAddress =""
        try {
            val addresses = Geocoder(
                context,
                Locale.getDefault()
            ).getFromLocation(currentLocation.latitude, currentLocation.longitude, 1) as List<Address>

            val addressLine = addresses[0].getAddressLine(0);
            addressLine?.let {
                val splitted = it.split(",")
                if (splitted.count() > 2)
                    // Parts are joined with no separator and keep their leading spaces. Example:
                    // "A, B, C, D" becomes "A B C". With fewer parts only the first is kept.
                    neededAddress = splitted[0] + splitted[1] + splitted[2]
                else
                    neededAddress = splitted[0]
            }

        } catch (e: Exception) {
            Log.d("error", e.message.toString())
        }
        if(neededAddress.endsWith(",")){
            neededAddress = neededAddress.substring(0,neededAddress.length-1)
        }
        return neededAddress
    }

    /**
     * Maps minutes to a walk label. 6 to 15 give the first label; 16 to 30 give the second, since
     * 15 already matches the first range; 60 and above give the third. 0 to 5 and 31 to 59 return
     * an empty string.
     */
    fun walkType(context: Context, duration : Int) : String{
        var typeOfWalk = ""
        if (duration in 6..15) {
            typeOfWalk = context.getString(R.string.label_necessities_walk_15_min)
        } else if (duration in 15..30) {
            typeOfWalk = context.getString(R.string.label_neighbourhood_walk_30_min)
        } else if (duration >= 60) {
            typeOfWalk = context.getString(R.string.label_discovery_walk_1_h)
        }
        return typeOfWalk
    }

    /**
     * Uses the same minute ranges as walkType, so both return labels for the same inputs.
     */
    fun walkingDesc(context: Context, duration : Int) : String {
        var walkingDesc = ""
        if (duration in 6..15) {
            walkingDesc = context.getString(R.string.label_necessities_walk)
        } else if (duration in 15..30) {
            walkingDesc = context.getString(R.string.label_neighbourhood_walk)
        } else if (duration >= 60) {
            walkingDesc = context.getString(R.string.label_discovery_walk)
        }
        return walkingDesc
    }

    /**
     * Uses the same minute ranges as walkType, with the same empty results for 0 to 5 and 31 to
     * 59.
     */
    fun walkDuration(context: Context, duration : Int) : String {
        var walkDuration = ""
        if (duration in 6..15) {
            walkDuration = context.getString(R.string.label_15_min_walk)
        } else if (duration in 15..30) {
            walkDuration = context.getString(R.string.label_30_min_walk)
        } else if (duration >= 60) {
            walkDuration = context.getString(R.string.label_1_h_walk)
        }
        return walkDuration
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    fun dailNumber(context: Context, number : String){
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        context.startActivity(intent)
    }

    /**
     * Rewrites the file in place at JPEG quality 100 when EXIF gives 90, 180 or 270 degrees. Other
     * values, mirrored orientations included, leave the file untouched. The re-encoded JPEG no
     * longer carries the old orientation tag, so a second call does nothing.
     */
    fun rotateImageIfNeeded(imageFile: File): File {
        val exif = ExifInterface(imageFile.absolutePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        if (rotationAngle != 0) {
            val bitmap = BitmapUtils.decodeFile(imageFile)
            val rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, rotationAngle)
            val outputStream = FileOutputStream(imageFile)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            bitmap.recycle()
            rotatedBitmap.recycle()
        }
        return imageFile
    }

    /**
     * Encodes at quality 100. Over 1,000,000 bytes it re-encodes once at a quality scaled by the
     * size ratio and does not check the new size. Example: 2,500,000 bytes give ratio 0.4 and
     * quality 40. Write errors are printed, and the File is returned anyway.
     */
    fun compressImageTo1MB(image: Bitmap, outputFilePath: String): File {
        val quality = 100
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, quality, stream)

        // Check if the size is greater than 1 MB
        if (stream.size() > 1_000_000) {
            val ratio = 1_000_000.toFloat() / stream.size()
            stream.reset()
            image.compress(Bitmap.CompressFormat.JPEG, (ratio * 100).toInt(), stream)
        }
        val file = File(outputFilePath)
        try {
            FileOutputStream(file).use { fos ->
                fos.write(stream.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Uses the same folder and naming as createImageDir but starts at quality 100. While the file
     * exceeds 1,048,576 bytes it rewrites it 5 points lower, stopping at quality 5 even if the
     * file is still larger. Example: a file too big at 100, 95 and 90 but under the limit at 85
     * ends at 85.
     */
    fun createImageDirNew(context: Context, bitmap: Bitmap): File {
        val rootDir: String
        rootDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/Android/data/" + context.packageName
        } else {
            Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + context.packageName
        }
        val myDir = File("$rootDir/SnuffleCapture")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val fname = "v-" + System.currentTimeMillis() + ".jpg"
        val file = File(myDir, fname)
        try {
            val out2 = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out2)
            out2.flush()
            out2.close()
            var quality = 100

            // Reduce quality while the file is larger than 1MB
            while (file.length() > 1024 * 1024 && quality > 5) {
                // quality decreased by 5
                quality -= 5
                var out2 = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out2)
                out2.flush()
                out2.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Reads only the image size first, then picks the smallest power-of-two sample size that fits
     * both limits. Example: 4000 by 3000 with limits of 1000 by 1000 tries 1 and 2, stops at 4,
     * and decodes to 1000 by 750. The result is written to the cache directory as a quality-70
     * JPEG named outputFileName, replacing any file with that name.
     */
    fun compressImageByDimensions(inputPath: String, maxWidth: Int, maxHeight: Int, outputFileName: String,context: Context): File {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(inputPath, options)

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        var inSampleSize = 1

        // Uses integer division, so a side equal to its limit already fits and stops the loop.
        while (imageWidth / inSampleSize > maxWidth || imageHeight / inSampleSize > maxHeight) {
            inSampleSize *= 2
        }

        val options2 = BitmapFactory.Options()
        options2.inSampleSize = inSampleSize

        val compressedBitmap: Bitmap = BitmapFactory.decodeFile(inputPath, options2)
        val outputFilePath = context.cacheDir.toString() + "/" + outputFileName
        val outputStream = FileOutputStream(outputFilePath)

        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
        outputStream.flush()
        outputStream.close()
        val cropedFile = File(outputFilePath)
        Log.d("CompressedSzie", cropedFile.absolutePath)
        Log.d("CompressedSzie", cropedFile.length().toString())
        return cropedFile
    }


}
