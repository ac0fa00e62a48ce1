/*
 * Shows a job's completion log as a list, one row per JobCompletionStatus with an icon, the status
 * text and, when known, the time that step was cleared. Rows are inflated from logs_item_view and
 * filled by index from logsArray.
 */
package com.braneria.sniffle.ProviderFlow.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.ProviderFlow.Models.JobCompletionStatus
import com.braneria.sniffle.R

class LogsAdapter(private val activity: Context, private val logsArray: ArrayList<JobCompletionStatus>): RecyclerView.Adapter<LogsAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val logIcon = view.findViewById<ImageView>(R.id.logIcon);
        val logDetails = view.findViewById<TextView>(R.id.logDetails);
        val logTimeTxt = view.findViewById<TextView>(R.id.logTimeTxt)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(viewGroup.context).inflate(R.layout.logs_item_view,viewGroup,false);
        return(ViewHolder(view))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        Log.d("logStatus", logsArray[position].statusClearTime.toString())
        // A non-null statusClearTime marks the step as done: the time is shown and the filled icon
        // is used. A null one shows the unselected icon and leaves the time view as it is.
        if (logsArray[position].statusClearTime != null) {
            viewHolder.logTimeTxt.visibility = View.VISIBLE
            viewHolder.logIcon.setImageResource(R.drawable.logs_icon)
            viewHolder.logTimeTxt.text = logsArray[position].statusClearTime
        } else {
            viewHolder.logIcon.setImageResource(R.drawable.unselected_log_icon)
        }
        viewHolder.logDetails.text = logsArray[position].status
    }

    override fun getItemCount(): Int {
       return logsArray.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * As in the history list, each position is its own view type, so holders are not shared
     * between different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
