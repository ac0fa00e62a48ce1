/*
 * Shows the provider's job requests as a list with one row per ConfirmJobsData entry. Each row
 * shows the requesting user's photo, name, pet count and type, a status label and the job's time
 * and date. onCreateViewHolder inflates the row and ViewHolder caches its views, then
 * onBindViewHolder fills them from the entry at that position and sets two tap paths. Tapping the
 * row opens ProviderMapTrackingActivity for the job. Tapping the photo opens the dialog from
 * viewSelectionAlert, which leads to the user's public profile or a full view of their picture.
 * The adapter reads the list it is given and never changes it.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobsData
import com.braneria.sniffle.ProviderFlow.ProviderMapTrackingActivity
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getTimeFormat

import de.hdodenhof.circleimageview.CircleImageView

/**
 * activity is the Context for Glide, string lookups, the dialog and every startActivity call, so
 * it needs to be an Activity: a Dialog needs an Activity window to show, and startActivity without
 * the new-task flag needs one too.
 */
class ConfirmJobsAdapter(
    private val activity: Context,
    private val confirmJobsData: ArrayList<ConfirmJobsData>
) : RecyclerView.Adapter<ConfirmJobsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView adds the view to the list itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.confirm_job_request_provider_side_item_view,
            viewGroup, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The listener uses the position passed to this bind and sends that entry's id as a string
        // under "EXTRAS_JOB_ID".
        viewHolder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("EXTRAS_JOB_ID", confirmJobsData[position].id.toString())
            val intent = Intent(activity, ProviderMapTrackingActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
        // Only the first picture path is loaded, appended to the storage base URL. DATA caches the
        // downloaded source bytes on disk. If picture is null or empty, no load is made and the
        // image view keeps whatever it showed before.
        if (confirmJobsData[position].user.picture != null) {
            if (confirmJobsData[position].user.picture!!.size > 0) {
                Glide.with(this.activity)
                    .load(
                        "https://api.petcare.example/public/storage/" + confirmJobsData[position].user.picture!!.get(0)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.place_holder)
                    .into(viewHolder.profileImage)
            }
        }

        viewHolder.userName.setText(confirmJobsData[position].user.name)
        // The string resource gets the pet count as its first format argument and the pet type as
        // its second, so a count of 2 fills the first placeholder.
        viewHolder.numberOfPets.setText(
            activity.getString(
                R.string.label_number_of_dogs, confirmJobsData[position].no_of_pits,
                confirmJobsData[position].pet_type
            )
        )
        // Statuses are tested case-insensitively from top to bottom. Several statuses share a
        // label but differ in color: active, arrived_by_provider, completed_by_provider and
        // pet_handover_by_user all show label_active. For example, "Completed_By_Provider" fails
        // the first three tests, matches the fourth and shows label_active in #25C52C.
        if (confirmJobsData[position].status.equals(
                "active",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_active))
            viewHolder.status.setTextColor(Color.parseColor("#0000FF"))
        } else if (confirmJobsData[position].status.equals(
                "interested_by_provider",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_pending))

            viewHolder.status.setTextColor(Color.parseColor("#8C8C8C"))
        } else if (confirmJobsData[position].status.equals(
                "arrived_by_provider",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_active))

            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals(
                "completed_by_provider",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_active))

            viewHolder.status.setTextColor(Color.parseColor("#25C52C"))
        } else if (confirmJobsData[position].status.equals(
                "rejected_by_provider",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_declined))

            viewHolder.status.setTextColor(Color.parseColor("#FF0000"))
        } else if (confirmJobsData[position].status.equals(
                "confirm_by_user",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_accepted))

            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals(
                "pet_handover_back_by_user",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_finished))

            viewHolder.status.setTextColor(Color.parseColor("#25C52C"))
        } else if (confirmJobsData[position].status.equals(
                "pet_handover_by_user",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_active))

            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals(
                "review_and_rate_by_user",
                ignoreCase = true
            )
        ) {
            viewHolder.status.setText(activity.getString(R.string.label_rate_and_reviewed))

            viewHolder.status.setTextColor(Color.parseColor("#25C52C"))
        } else if (confirmJobsData[position].status.equals("Expired", ignoreCase = true)) {
            viewHolder.status.setText(activity.getString(R.string.label_expired))

            viewHolder.status.setTextColor(Color.parseColor("#ff0000"))
        } else {
            // A cancel by either the user or the provider gives the same cancelled label. Any
            // status not listed above, including an empty string, falls through to label_unknown.
            if (confirmJobsData[position].status.equals(
                    "cancel_by_user",
                    ignoreCase = true
                ) || confirmJobsData[position].status.equals(
                    "cancel_by_provider",
                    ignoreCase = true
                )
            ) {
                viewHolder.status.setText(activity.getString(R.string.label_cancelled))

                viewHolder.status.setTextColor(Color.parseColor("#ff0000"))
            } else {
                viewHolder.status.setText(activity.getString(R.string.label_unknown))

                viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
            }
        }
        // Time and date both come from the same date_timee value, passed through the two Utils
        // formatters.
        viewHolder.jobTime.setText(getTimeFormat(confirmJobsData[position].date_timee))
        viewHolder.jobDate.setText(getDateFormat(confirmJobsData[position].date_timee))
        // The photo has its own listener, so a tap on it opens the choice dialog rather than the
        // row's tracking screen.
        viewHolder.profileImage.setOnClickListener {
            viewSelectionAlert(confirmJobsData[position])
        }
    }

    /**
     * Builds and shows a full-width, untitled dialog with three choices for the given entry. One
     * opens PublicProfileActivity with the user's id, one opens LostPetDetailsActivity with the
     * user's first picture URL, and one simply closes the dialog.
     */
    fun viewSelectionAlert(confirmJobsData: ConfirmJobsData) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog, so each of the three buttons
        // calls dismiss itself.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.view_selection_alert)
        // Window size and background are set after setContentView. The transparent background lets
        // the layout's own shape show instead of the default dialog frame.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val viewImage = dialog.findViewById<TextView>(R.id.viewImage)
        val viewProfile = dialog.findViewById<TextView>(R.id.viewProfile)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        viewProfile.setOnClickListener {
            val intent = Intent(activity, PublicProfileActivity::class.java)
            // The id is sent as a string under "userID", not as a number.
            intent.putExtra("userID", confirmJobsData.user.id.toString())
            this.activity.startActivity(intent)
            dialog.dismiss()
        }
        viewImage.setOnClickListener {
            val intent = Intent(activity, LostPetDetailsActivity::class.java)
            // These two flags tell the detail screen that the image comes from the server, not
            // from a chat.
            intent.putExtra("isFromChat", false)
            intent.putExtra("isFromServer", true)
            // When picture is null or empty, the extra is the bare base URL with no file name
            // appended.
            if (confirmJobsData.user.picture != null) {
                if (confirmJobsData.user.picture!!.size > 0) {
                    intent.putExtra(
                        "imageUrl",
                        "https://api.petcare.example/public/storage/"
                                + confirmJobsData.user.picture!![0].toString()
                    )
                } else {
                    intent.putExtra(
                        "imageUrl", "https://api.petcare.example/public/storage/"
                    )
                }
            } else {
                intent.putExtra(
                    "imageUrl", "https://api.petcare.example/public/storage/"
                )
            }
            this.activity.startActivity(intent)
            dialog.dismiss()
        }

        dialog.show()
    }
    override fun getItemCount(): Int {
        // The count is read from the shared list on each call, so it follows whatever that list
        // holds.
        return confirmJobsData.size
    }

    /**
     * Each view is looked up once per holder and then reused on every bind of that holder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profileImage = view.findViewById<CircleImageView>(R.id.profileImage)
        val online_status = view.findViewById<ImageView>(R.id.online_status)
        val userName = view.findViewById<TextView>(R.id.userName)
        val numberOfPets = view.findViewById<TextView>(R.id.numberOfPets)
        val jobDate = view.findViewById<TextView>(R.id.jobDate)
        val status = view.findViewById<TextView>(R.id.status)
        val jobTime = view.findViewById<TextView>(R.id.jobTime)
    }

    /**
     * The id equals the position, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position, and onCreateViewHolder runs once for each distinct position that
     * is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
