/*
 * Builds and shows the app's modal dialogs (loading animations, status and mood messages, policy
 * links, location and update prompts) and reads the device's last known location. Most dialog
 * methods follow the same recipe: no title, not cancelable, full-width wrap-height window with a
 * transparent background, then fill the views and show. Only the three loader methods store their
 * dialog in the shared dialog field, so dismissAlert can close only the most recent of those
 * loaders. Location results go into the classObjs singleton and are then saved through
 * SessionManager.
 */
package com.braneria.sniffle.Managers

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.appupdate.AppUpdateManager
import com.braneria.sniffle.Fragments.EditProfile
import com.braneria.sniffle.Models.LatLngModel
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs

import java.io.File

/**
 * Holds no dialog per call; the dialog field is overwritten each time a loader is shown, so one
 * instance tracks at most one dismissable loader.
 */
class Alerts {
    /**
     * Null until setValue(File) is called; read back through getFileValue.
     */
    var messagePicture: File? = null
    var isFromMessages = false
    /**
     * Assigned only by progressBar, progressBarWhiteBackground and actionSuccessAlert; reading it
     * before any of them runs throws UninitializedPropertyAccessException, which dismissAlert
     * catches.
     */
    lateinit var dialog: Dialog
    /**
     * Recreated on every getCurrentLocation call from the given context.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient



    fun getFileValue(): File? {
        return messagePicture
    }

    /**
     * Kotlin picks this overload or the Boolean one by the argument's static type.
     */
    fun setValue(value: File) {
        messagePicture = value
    }


    fun setValue(value: Boolean) {
        isFromMessages = value
    }

    fun getIsFromMessagesValue(): Boolean {
        return isFromMessages
    }


     /**
      * Unlike the white-background variant, nothing here is wrapped in try, so an exception from
      * building or showing the dialog reaches the caller.
      */
     fun progressBar(context: Context) {
         dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
         dialog.setCancelable(false)
        dialog.setContentView(R.layout.snuffle_loader_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The cast requires the layout's animation_view to be a LottieAnimationView, otherwise a
        // ClassCastException is thrown.
        val animationView = dialog.findViewById(R.id.animation_view) as LottieAnimationView
         // The animation is loaded by file name from the app's assets folder.
         animationView.setAnimation("lottieloader.json")
        animationView.playAnimation()
        dialog.show()
    }

    fun progressBarWhiteBackground(context: Context) {
        // If the Dialog is created but a later step throws, the field already points at the new
        // dialog, which is never shown; dismissAlert would then dismiss that unshown dialog.
        try {
            dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.white_bg_snuffle_loader)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val animationView = dialog.findViewById(R.id.animation_view) as LottieAnimationView
            animationView.setAnimation("new_loader.json")
            animationView.playAnimation()
            dialog.show()
        } catch (e: Exception) {
        }
    }

    fun actionSuccessAlert(type: String, description: String, context: Context) {
        try {
            dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.snuffle_loader_view)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val animationView: LottieAnimationView = dialog.findViewById(R.id.animation_view)
            // Matching is exact and case-sensitive: "Cookie" sets anim_cookies.json, while
            // "cookie" or any other string sets no animation, yet playAnimation and show still run
            // below.
            when (type) {
                "Like" -> animationView.setAnimation("anim_heart_broken.json")
                "UnLike" -> animationView.setAnimation("anim_heart.json")
                "Cookie" -> animationView.setAnimation("anim_cookies.json")
                "Blocked" -> animationView.setAnimation("anim_block.json")
                "Favourite" -> animationView.setAnimation("anim_guide.json")
            }
            animationView.playAnimation()
            dialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    fun statusDailog(context: Context, message: String) {
        try {
            // This local dialog shadows the field, so dismissAlert cannot close it; only the OK
            // button does.
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.status_alert)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val title = dialog.findViewById<TextView>(R.id.title)
            val ok = dialog.findViewById<TextView>(R.id.ok)
            ok.text = context.getString(R.string.label_ok)
            title.text = message
            ok.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } catch (e: Exception) {
        }
    }


    /**
     * No try block here, so an inflation or lookup failure propagates to the caller.
     */
    fun moodDailog(context: Context, moodTime: String, message: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.mood_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val moodTimeText = dialog.findViewById<TextView>(R.id.moodTime)
        val title = dialog.findViewById<TextView>(R.id.title)
        val ok = dialog.findViewById<TextView>(R.id.ok)
        ok.text = context.getString(R.string.label_ok)
        title.text = message
        // The mood time goes in its own TextView, separate from the message title.
        moodTimeText.text = moodTime
        ok.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reads the cached last location asynchronously; the listeners run after this method returns,
     * so callers cannot rely on classObjs or the saved session being updated when it returns.
     */
    fun getCurrentLocation(mContext: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        // Proceeds if either fine or coarse permission is granted; only when both are denied does
        // it return without saving anything.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        } else {
            fusedLocationClient.lastLocation
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null) {
                            val location = task.result
                            if (location != null) {
                                classObjs.getInstance().lat = location.latitude
                                classObjs.getInstance().lng = location.longitude
                            }
                            // Saves whatever classObjs holds after the update, so the stored pair
                            // always mirrors the singleton.
                            val latLng1 = LatLngModel()
                            latLng1.lat = classObjs.getInstance().lat
                            latLng1.lng = classObjs.getInstance().lng
                            SessionManager.getInstance().setUserLatLng(mContext, latLng1)
                        } else {
                            // On failure or a null location the previous coordinates in classObjs
                            // are saved again unchanged.
                            val latLng = LatLngModel()
                            latLng.lat = classObjs.getInstance().lat
                            latLng.lng = classObjs.getInstance().lng
                            SessionManager.getInstance().setUserLatLng(mContext, latLng)
                            }
                    }
                    .addOnFailureListener {
                        val latLng = LatLngModel()
                        latLng.lat = classObjs.getInstance().lat
                        latLng.lng = classObjs.getInstance().lng
                        SessionManager.getInstance().setUserLatLng(mContext, latLng)
                    }
        }
    }

    /**
     * The positive button opens the system location settings screen; the negative button only
     * closes the dialog, which AlertDialog does automatically on any button click.
     */
    fun showLocationEnableDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.label_enable_location))
        builder.setMessage(context.getString(R.string.label_enable_location_message))
        builder.setPositiveButton(context.getString(R.string.yes)) { _: DialogInterface?, _: Int ->
            val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context.startActivity(locationSettingsIntent)
        }
        builder.setNegativeButton(context.getString(R.string.label_no)) { _: DialogInterface?, _: Int -> }
        builder.setCancelable(false)
        builder.show()
    }

    fun privacyAlert(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.terms_and_privacy_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
         // The window attributes are read, changed and assigned back so the window applies the
         // bottom gravity and the sheet sits at the screen's bottom edge.
         val layoutParams  = dialog.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        dialog.window?.attributes = layoutParams
        val snufflePrivacy = dialog.findViewById<TextView>(R.id.snufflePrivacy)
        val cookiePolicy = dialog.findViewById<TextView>(R.id.CookiePolicy)
        val terms = dialog.findViewById<TextView>(R.id.terms_and_conditons)
        val ok = dialog.findViewById<TextView>(R.id.ok)
        // The single dismiss button reuses the ok view but is labelled with the cancel string.
        ok.text = context.getString(R.string.label_cancel)
        snufflePrivacy.setOnClickListener {
            // Each link starts an ACTION_VIEW intent so the system opens the page in whatever app
            // handles web URLs.
            val userIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/privacy-policy/"))
            context.startActivity(userIntent)
        }
        cookiePolicy.setOnClickListener {
            val userIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/cookies/"))
            context.startActivity(userIntent)
        }
        terms.setOnClickListener {
            val userIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/terms-of-service/"))
            context.startActivity(userIntent)
        }
        ok.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun singleActionButtonALert(context: Context, title: String, message: String) {
        // SessionManager is initialized with this context before the dialog is built, even though
        // the dialog itself does not read it.
        SessionManager.getInstance().initialize(context)
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title).setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .setNegativeButton(context.getString(R.string.settings)) { dialog: DialogInterface, _: Int ->
                        val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        context.startActivity(locationSettingsIntent)
                        dialog.dismiss()
                    }.show()
        } catch (e: java.lang.Exception) {
        }
    }



    /**
     * Closes only the dialog last stored in the field; the try absorbs the exception thrown when
     * no loader was ever shown.
     */
    fun dismissAlert() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }



    /**
     * The update button launches EditProfile through an explicit Intent and then dismisses; later
     * only dismisses.
     */
    fun profileUpdateALert(context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.picture_upload_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val updateProfile = dialog.findViewById<TextView>(R.id.update)
        val later = dialog.findViewById<TextView>(R.id.later)
        updateProfile.setOnClickListener {
            val intent = Intent(context, EditProfile::class.java)
            context.startActivity(intent)
            dialog.dismiss()
        }
        later.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * With a null context the dialog is null and every safe call below is skipped, so nothing is
     * shown.
     */
    fun updaterStatusAlert(context: Context?, message: String, appUpdateManager: AppUpdateManager?) {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.status_alert)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val title = dialog?.findViewById<TextView>(R.id.title)
        val ok = dialog?.findViewById<TextView>(R.id.ok)
        ok?.text = context?.getString(R.string.label_ok)
        title?.text = message
        // completeUpdate asks Play Core to install an already downloaded update; with a null
        // manager the button only dismisses the dialog.
        ok?.setOnClickListener {
            appUpdateManager?.completeUpdate()
            dialog?.dismiss()
        }
        dialog?.show()
    }
}
