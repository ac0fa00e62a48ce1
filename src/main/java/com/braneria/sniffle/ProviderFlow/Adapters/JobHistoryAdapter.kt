/*
 * Builds the provider's job history list, turning each JobHistoryMainData entry into one row
 * showing walk type, pet count, a colored status label, price, time and date. onCreateViewHolder
 * inflates job_history_item_view, and onBindViewHolder fills it from the entry at the same index
 * in confirmJobsData. Tapping a row stores that entry through setMywalksJobHistoryItemData and
 * then calls the onClick callback, so the callback can read the stored entry.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels.JobHistoryMainData
import com.braneria.sniffle.ProviderFlow.setMywalksJobHistoryItemData
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.getDateFormat
import com.braneria.sniffle.Utils.getTimeFormat

/**
 * confirmJobsData is read by index on every bind and click, so its order is the order rows appear
 * on screen.
 */
class JobHistoryAdapter(private val activity: Context, private val confirmJobsData: ArrayList<JobHistoryMainData>, private val onClick:()->Unit): RecyclerView.Adapter<JobHistoryAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        /**
         * The views are looked up once when a row is inflated, and every later bind reuses them.
         */
        val walkType = view.findViewById<TextView>(R.id.walkType);
        val numberOfPets = view.findViewById<TextView>(R.id.numberOfPets);
        val jobDate = view.findViewById<TextView>(R.id.jobDate);
        val status = view.findViewById<TextView>(R.id.status);
        val jobTime = view.findViewById<TextView>(R.id.jobTime);
        val jobPrice = view.findViewById<TextView>(R.id.jobPrice)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(viewGroup.context).inflate(R.layout.job_history_item_view,viewGroup,false);
        return(ViewHolder(view))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The walk type label comes from the entry's duration through SessionManager rather than
        // from a field of the entry.
        viewHolder.walkType.text = SessionManager.getInstance().walkType(activity, confirmJobsData[position].duration)
        viewHolder.numberOfPets.text = activity.getString(R.string.label_number_of_dogs, confirmJobsData[position].no_of_pits,  confirmJobsData[position].pet_type)
        // Statuses are compared ignoring case, and the first match wins; active,
        // arrived_by_provider, completed_by_provider and pet_handover_by_user all show the same
        // active label and color.
        if (confirmJobsData[position].status.equals("active", true)) {
            viewHolder.status.text = activity.getString(R.string.label_active)
            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals("interested_by_provider",true)){
            viewHolder.status.text = activity.getString(R.string.label_pending)
            viewHolder.status.setTextColor(Color.parseColor("#8C8C8C"))
        } else if (confirmJobsData[position].status.equals("arrived_by_provider",true)){
            viewHolder.status.text = activity.getString(R.string.label_active)
            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals("completed_by_provider",true)){
            viewHolder.status.text = activity.getString(R.string.label_active)
            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals("rejected_by_provider",true)){
            viewHolder.status.text = activity.getString(R.string.label_rejected)
            viewHolder.status.setTextColor(Color.parseColor("#FF0000"))
        } else if (confirmJobsData[position].status.equals("confirm_by_user",true)){
            viewHolder.status.text = activity.getString(R.string.label_accepted)
            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals("pet_handover_back_by_user",true)){
            viewHolder.status.text = activity.getString(R.string.label_finished)
            viewHolder.status.setTextColor(Color.parseColor("#25C52C"))
        } else if (confirmJobsData[position].status.equals("pet_handover_by_user",true)){
            viewHolder.status.text = activity.getString(R.string.label_active)
            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        } else if (confirmJobsData[position].status.equals("review_and_rate_by_user",true)){
            viewHolder.status.text = activity.getString(R.string.label_rate_and_reviewed)
            viewHolder.status.setTextColor(Color.parseColor("#25C52C"))
        } else if (confirmJobsData[position].status.equals("Expired",true)){
            viewHolder.status.text = activity.getString(R.string.label_expired)
            viewHolder.status.setTextColor(Color.parseColor("#ff0000"))
        } else if (confirmJobsData[position].status.equals("cancel_by_user",true) ||
            confirmJobsData[position].status.equals("cancel_by_provider",true)){
            viewHolder.status.text = activity.getString(R.string.label_cancelled)
            viewHolder.status.setTextColor(Color.parseColor("#ff0000"))
        } else
        {
            viewHolder.status.text = activity.getString(R.string.label_unknown)
            viewHolder.status.setTextColor(Color.parseColor("#363DDB"))
        }
        // The price is prefixed with the euro sign; a null totalPriceUser shows the sign alone.
        viewHolder.jobPrice.text = "\u20ac${confirmJobsData[position].totalPriceUser ?: ""}"
        // A null date_timee becomes the text "null" before formatting; capitalize uppercases only
        // the first character of the formatted result.
        viewHolder.jobTime.text = getTimeFormat(confirmJobsData[position].date_timee.toString()).capitalize()
        viewHolder.jobDate.text = getDateFormat(confirmJobsData[position].date_timee.toString()).capitalize()
        // The listener captures the position from this bind, so a tap opens the entry that was at
        // that index when the row was bound.
        viewHolder.itemView.setOnClickListener {
            // The stored item is cleared and then set, and only after that is onClick called, so
            // the callback sees this row's data.
            setMywalksJobHistoryItemData(null)
            setMywalksJobHistoryItemData(confirmJobsData[position])
            onClick()
        }
    }

    override fun getItemCount(): Int {
       return confirmJobsData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
