/*
 * Lists phone contacts with name and number, lets the user invite one by SMS, and supports a name
 * search through getFilter. Two lists are kept: contactModelArrayList holds every contact, and
 * contactFilterModelArrayList holds what is shown; binding and the item count read only the shown
 * list. The filter builds its result from the full list, and publishResults swaps that result in
 * and redraws all rows.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ContactModel
import com.braneria.sniffle.R

class InviteFriendsAdapter(
    private val activity: Context,
    private var contactModelArrayList: ArrayList<ContactModel>
) : RecyclerView.Adapter<InviteFriendsAdapter.ViewHolder>(), Filterable {
    /**
     * Starts as the very same list object as the full list, so until the first filter run both
     * names point at one list.
     */
    var contactFilterModelArrayList: ArrayList<ContactModel> = contactModelArrayList

    init {
        SessionManager.getInstance().initialize(activity)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contactName: TextView = view.findViewById(R.id.contactName)
        val contactNumber: TextView = view.findViewById(R.id.contactNumber)
        val inviteFriend: TextView = view.findViewById(R.id.inviteFriend)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.contact_item_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.contactName.text = contactFilterModelArrayList[position].name
        viewHolder.contactNumber.text = contactFilterModelArrayList[position].number
        viewHolder.inviteFriend.setOnClickListener {
            var message=activity.getString(R.string.friend_wants_you_to_join)

            // Uses the signed-in user's trimmed profile name in the invitation text when there is
            // one; otherwise the generic line from friend_wants_you_to_join is kept.
            if (SessionManager.getInstance().getAuthUser(activity)?.profileMain?.name != null){
                message = activity.getString(R.string.label_invitation_message,SessionManager.getInstance().getAuthUser(activity)!!.profileMain!!.name?.trim().toString())

            }
            try{
                // Asks a messaging app to open a draft with the contact's number in address and
                // the text plus the store page link in sms_body; any exception, such as no app
                // being able to handle the intent, is dropped and nothing is shown.
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.putExtra("address", contactFilterModelArrayList[position].number)
                smsIntent.putExtra("sms_body", message+"\nhttps://play.google.com/store/apps/details?id=com.braneria.sniffle.")
                smsIntent.type = "vnd.android-dir/mms-sms"
                activity.startActivity(smsIntent)
            }catch (e:Exception){

            }

        }
    }

    override fun getItemCount(): Int {
            return contactFilterModelArrayList.size

    }

    /**
     * Each row gets a view type equal to its position, so holders are recycled only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {

        return object : Filter() {

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // An empty query returns the full list itself. Otherwise matching is a
                // case-insensitive substring check on the name, so "an" matches "Dana" and "ANNA";
                // a contact with a null name gives null rather than true and is left out.
                val filteredList = if (charSequence.toString().isEmpty()) {
                    contactModelArrayList
                } else {
                    val filterList = ArrayList<ContactModel>()
                    for (model in contactModelArrayList){
                        try {
                            if (model.name?.lowercase()?.contains(charSequence.toString().lowercase()) == true) {
                                filterList.add(model)
                            }
                        }catch (e:Exception){

                        }
                    }
                    filterList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(
                searchCharSequence: CharSequence?,
                results: FilterResults?
            ) {
                // Replaces the shown list with the filter result and redraws every row, so
                // positions bound after this point index into the filtered list.
                contactFilterModelArrayList = results?.values as ArrayList<ContactModel>
                notifyDataSetChanged()
            }
        }
    }

}
