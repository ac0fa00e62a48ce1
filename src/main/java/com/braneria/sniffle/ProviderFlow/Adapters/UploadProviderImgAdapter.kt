/*
 * Shows a provider's photos in a RecyclerView, where each entry is a server storage path, a local
 * file path, or null for an empty upload slot. Server paths load through Glide under a fixed
 * storage URL prefix; local paths load by file URI. The two constructor flags pick one of three
 * display modes. The adapter shares state with EditProviderProfileActivity's companion fields:
 * while isGetImages is true, each loaded server image is written to a local file and appended to
 * filesArray. Once filesArray.size equals isLoadCount, counter becomes true, and only then do
 * delete and picker taps clear isGetImages and call providerImagePickerInterface.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity.Companion.counter
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity.Companion.filesArray
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity.Companion.isGetImages
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity.Companion.isLoadCount
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ProviderImagePickerInterface
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.RotateTransformation
import com.braneria.sniffle.Utils.RoundedImageView
import java.io.File
import java.util.ArrayList

/**
 * providerImageArray is read by position on every bind and is not copied, so the caller's list and
 * this adapter see the same entries. isFromProviderPublicProfile takes precedence over
 * isFromProviderProfile, because onBindViewHolder tests it first.
 */
class UploadProviderImgAdapter(
    private val activity: Context,
    private val providerImageArray: ArrayList<String?>,
    private val isFromProviderProfile: Boolean,
    private val isFromProviderPublicProfile: Boolean
) : RecyclerView.Adapter<UploadProviderImgAdapter.ViewHolder>() {

    // Define your ViewHolder class which holds references to the views in your item layout
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * uploadImage and addProviderImg below are looked up by the same view id, so both fields
         * refer to one view and changing either one's visibility affects both.
         */
        val uploadImage = view.findViewById<ImageView>(R.id.addProviderImg)
        val deleteProviderImage = view.findViewById<ImageView>(R.id.deleteProviderImage)
        /**
         * This view shows the photo itself in every mode and also takes the tap that opens it full
         * screen.
         */
        val roundedUploadedImage = view.findViewById<RoundedImageView>(R.id.roundedUploadedImage)
        val addProviderImg = view.findViewById<ImageView>(R.id.addProviderImg)

    }

    //ProviderImagePickerInterface
    var providerImagePickerInterface: ProviderImagePickerInterface? = null

    // Server paths whose loaded image has already been saved to filesArray by this adapter.
    private val savedImagePaths = HashSet<String>()

    // Create a new ViewHolder instance
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each item of the RecyclerView
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.images_upload_item_view_provider_profile, viewGroup, false)
        // Each position has its own view type (see getItemViewType), so a holder made here is only
        // ever bound to the position it was created for.
        return ViewHolder(view)
    }

    // Bind data to the views in the ViewHolder
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Read-only mode: only the photo is shown, with no add or delete controls, whatever the
        // entry holds.
        if (isFromProviderPublicProfile) {


            viewHolder.uploadImage?.visibility = View.GONE
            viewHolder.addProviderImg?.visibility = View.GONE
            viewHolder.roundedUploadedImage?.visibility = View.VISIBLE
            viewHolder.deleteProviderImage?.visibility = View.GONE
            val img = providerImageArray[position]
            // An entry is treated as a server image only if its text contains "images/providers";
            // any other entry is taken as a local file path.
            if (img!!.contains("images/providers")) {

                // The stored path is appended to the storage URL prefix, so
                // "images/providers/a.jpg" loads from prefix + "images/providers/a.jpg". The
                // placeholder is drawn until the load finishes.
                Glide.with(activity)
                    .load("https://api.backend.example/public/storage/${providerImageArray[position]}")
                    .transform(RotateTransformation(360f))
                    .placeholder(R.drawable.place_holder)
                    .addListener(object : RequestListener<Drawable> {
                        // Returning false from this callback lets Glide still set the drawable
                        // into roundedUploadedImage; the listener only adds the side effect of
                        // saving a local copy.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The resource is the loaded image drawable
                            // Handle the successful image loading

                            Log.d("isFromProviderProfile", "Handle the successful image loading")


                            // While isGetImages is true, each server image that finishes loading
                            // is also saved to a local file in filesArray. Tapping delete or the
                            // picker sets isGetImages to false, and savedImagePaths keeps a rebind
                            // from saving the same image twice.
                            if (isGetImages && savedImagePaths.add(img)) {
                                Log.d("isFromProviderProfile", "Handle the successful image loading")
                                // The loaded drawable is rasterised so it can be written out as a
                                // file by SessionManager.createImageDir. The resulting path is
                                // appended to the shared filesArray.
                                val bitmap = resource?.toBitmap()
                                if (bitmap != null) {
                                    Log.d("isFromProviderProfile", "Available")
                                }
                                filesArray.add(
                                    SessionManager.getInstance().createImageDir(
                                        activity,
                                        bitmap!!
                                    )
                                )
                                // Worked example: with isLoadCount = 3, the first two saves give
                                // filesArray sizes 1 and 2 and counter stays as it was; the third
                                // save gives size 3 and sets counter to true. The test is strict
                                // equality, so the flag is set only on the save that reaches the
                                // count exactly.
                                if (isLoadCount == filesArray.size) {
                                    counter = true
                                }

                            }

                            return false
                        }

                        // A failed load adds nothing to filesArray, so that image does not count
                        // toward isLoadCount. Returning false leaves the failure to Glide's
                        // default handling.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {

                            return false
                        }
                    })
                    .into(viewHolder.roundedUploadedImage!!)

            } else {

                // Local file paths, such as freshly picked images, are shown by file URI without
                // Glide, so no local copy is saved and filesArray is not touched.
                viewHolder.roundedUploadedImage?.setImageURI(Uri.fromFile(providerImageArray[position]?.let { File(it) }))

            }

        } else {

            // A null entry marks an empty slot: only the add button is shown, and the photo and
            // delete views are hidden.
            if (providerImageArray[position] == null) {

                viewHolder.uploadImage?.visibility = View.VISIBLE
                viewHolder.roundedUploadedImage?.visibility = View.GONE
                viewHolder.deleteProviderImage?.visibility = View.GONE

            } else {
                // Editable mode: a filled slot shows the photo together with its delete button.
                if (isFromProviderProfile) {

                    viewHolder.uploadImage?.visibility = View.GONE
                    viewHolder.roundedUploadedImage?.visibility = View.VISIBLE
                    viewHolder.deleteProviderImage?.visibility = View.VISIBLE

                    val img = providerImageArray[position]
                    // This uses the same server-or-local test and the same save-to-filesArray
                    // listener as the read-only branch above.
                    if (img!!.contains("images/providers")) {

                        Glide.with(activity)
                            .load("https://api.backend.example/public/storage/${providerImageArray[position]}")
                            .transform(RotateTransformation(360f))
                            .placeholder(R.drawable.place_holder)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The resource is the loaded image drawable
                                    // Handle the successful image loading

                                    Log.d("isFromProviderProfile", "Handle the successful image loading")


                                    // The same guard applies here: the image is saved only while
                                    // isGetImages is true, and only the first time this adapter
                                    // sees the path.
                                    if (isGetImages && savedImagePaths.add(img)) {
                                        Log.d(
                                            "isFromProviderProfile",
                                            "Handle the successful image loading"
                                        )
                                        val bitmap = resource?.toBitmap()
                                        if (bitmap != null) {
                                            Log.d("isFromProviderProfile", "Available")
                                        }
                                        filesArray.add(
                                            SessionManager.getInstance().createImageDir(
                                                activity,
                                                bitmap!!
                                            )
                                        )
                                        // counter becomes true here under the same rule as in the
                                        // read-only branch: when filesArray.size equals
                                        // isLoadCount.
                                        if (isLoadCount == filesArray.size) {
                                            counter = true
                                        }

                                    }

                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {

                                    return false
                                }
                            })
                            .into(viewHolder.roundedUploadedImage!!)

                    } else {

                        viewHolder.roundedUploadedImage?.setImageURI(Uri.fromFile(providerImageArray[position]?.let { File(it) }))

                    }

                } else {

                    // Non-editable, non-public mode: a filled slot shows the photo but no delete
                    // button. The visibility is set after the load below has started.
                    Log.d("isFromProviderProfile", "Yes he is")

                    val img = providerImageArray[position]
                    // Server images in this mode are still saved into filesArray under the same
                    // isGetImages guard.
                    if (img!!.contains("images/providers")) {

                        Glide.with(activity)
                            .load("https://api.backend.example/public/storage/${providerImageArray[position]}")
                            .transform(RotateTransformation(360f))
                            .placeholder(R.drawable.place_holder)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The resource is the loaded image drawable
                                    // Handle the successful image loading

                                    Log.d("isFromProviderProfile", "Handle the successful image loading")


                                    if (isGetImages && savedImagePaths.add(img)) {
                                        Log.d(
                                            "isFromProviderProfile",
                                            "Handle the successful image loading"
                                        )
                                        val bitmap = resource?.toBitmap()
                                        if (bitmap != null) {
                                            Log.d("isFromProviderProfile", "Available")
                                        }
                                        filesArray.add(
                                            SessionManager.getInstance().createImageDir(
                                                activity,
                                                bitmap!!
                                            )
                                        )
                                        if (isLoadCount == filesArray.size) {
                                            counter = true
                                        }

                                    }

                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {

                                    return false
                                }
                            })
                            .into(viewHolder.roundedUploadedImage!!)

                    } else {

                        viewHolder.roundedUploadedImage?.setImageURI(Uri.fromFile(providerImageArray[position]?.let { File(it) }))

                    }

                    // The add button is hidden for filled slots, so in this mode only an empty
                    // slot's add button can open the profile editor.
                    viewHolder.uploadImage?.visibility = View.GONE
                    viewHolder.roundedUploadedImage?.visibility = View.VISIBLE
                    viewHolder.deleteProviderImage?.visibility = View.GONE
                }
            }
        }


        //See Image All Screen Click Listener
        viewHolder.roundedUploadedImage?.setOnClickListener {

            // A server image is opened full screen under the storage URL prefix; a local file is
            // opened by its file URI.
            val isServerImage = providerImageArray[position]?.contains("images/providers") == true
            // LostPetDetailsActivity is reused as the full-screen viewer. isFromServer tells it
            // whether imageUrl is a web URL or a file URI.
            val intent = Intent(activity, LostPetDetailsActivity::class.java).apply {
                putExtra("isFromChat", false)
                putExtra("isFromServer", isServerImage)
                putExtra(
                    "imageUrl",
                    if (isServerImage) "https://api.backend.example/public/storage/" + providerImageArray[position] else Uri.fromFile(File(providerImageArray[position] ?: "")).toString()
                )
            }
            // The listener captures the position from bind time. The list entry at that index is
            // read again when the user taps.
            activity.startActivity(intent)
        }

        // Delete is shown only in editable mode, but the listener is set in every mode.
        viewHolder.deleteProviderImage?.setOnClickListener {
            try {
                // Taps are ignored until counter is true, which means isLoadCount server images
                // have been saved. Clearing isGetImages first stops any later image load from
                // adding more files to filesArray.
                if (counter) {
                    isGetImages = false
                    providerImagePickerInterface?.deleteImage(position)
                }
            } catch (e: Exception) {
            }
        }

        // The tap on the add slot is routed by mode: it opens the profile editor from a
        // non-editable screen, or asks the host to show the image picker for this slot.
        viewHolder.uploadImage?.setOnClickListener {
            try {
                // Outside the provider's own profile, tapping an empty slot opens
                // EditProviderProfileActivity instead of a picker.
                if (!isFromProviderProfile) {

                    activity.startActivity(
                        Intent(
                            activity, EditProviderProfileActivity::class.java
                        )
                    )

                } else {
                    // As with delete, the picker opens only after counter is true. Clearing
                    // isGetImages here also ends the saving of server images.
                    if (counter) {
                        isGetImages = false
                        providerImagePickerInterface?.openImagePickerDialog(position)
                    }
                }

            } catch (e: Exception) {
            }
        }

    }

    // Return the number of items in your data set
    override fun getItemCount() = providerImageArray.size

    // Optionally return a unique ID for each item in the data set
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position as the view type gives each slot its own type, so RecyclerView never
     * rebinds a holder made for one position to another.
     */
    override fun getItemViewType(position: Int) = position
}
