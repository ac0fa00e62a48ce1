/*
 * Lets the user pick up to five pet icons from petTypes. Each pick is recorded in the shared
 * dogTypeArray and in the Pet's count, and the count drives the badge. On bind, the first
 * positions covered by the space-separated userFavPets are preselected once and remembered in
 * positonArray. The first click in either mode drops those preselected icons and rebinds their
 * rows. initialSelection chooses the click mode and which delegate, initialDelegate or delegate,
 * is told of changes.
 */
package com.braneria.sniffle.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.braneria.sniffle.Activities.dogTypeArray
import com.braneria.sniffle.Activities.userFavPets
import com.braneria.sniffle.Interfaces.DogTypeActivityDelegate
import com.braneria.sniffle.Models.Pet
import com.braneria.sniffle.R
import com.vanniktech.emoji.EmojiTextView

class DogTypeAdapter(
    private val activity: Context,
    private val initialSelection: Boolean,
    private val petTypes: ArrayList<Pet>
) : RecyclerView.Adapter<DogTypeAdapter.ViewHolder>() {


    var initialDelegate: DogTypeActivityDelegate? = null
    var delegate: DogTypeActivityDelegate? = null
    /**
     * Positions already preselected, so a rebind does not count them again and the first click
     * knows which rows to clear.
     */
    var positonArray: ArrayList<Int> = ArrayList()
    /**
     * True until the first click clears the preselection; changeViewOnce is set at the same moment
     * and lets zero-count rows hide their badge.
     */
    var isChange = true
    var changeViewOnce = false


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dogType: EmojiTextView = view.findViewById(R.id.dog_type)
        val countTxt: TextView = view.findViewById(R.id.countTxt)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.dog_type_item_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.dogType.text = petTypes[position].icon.toString()
        // The first N positions are treated as preselected, where N is the number of
        // space-separated entries. With "a b c" that is positions 0, 1 and 2. Each is counted
        // once, on its first bind.
        if (userFavPets != "" && position < userFavPets.split(" ").size && position !in positonArray) {
            positonArray.add(position)
            dogTypeArray.add(petTypes[position].icon.toString())
            petTypes[position].count++
            viewHolder.countTxt.text = 1.toString()
            viewHolder.countTxt.visibility = View.VISIBLE
        }
        if (petTypes[position].count != 0) {
            viewHolder.countTxt.text = petTypes[position].count.toString() + ""
            viewHolder.countTxt.visibility = View.VISIBLE
        } else if (changeViewOnce) viewHolder.countTxt.visibility = View.GONE
        // A selected icon is disabled, so its click listener does not run until its count is back
        // to zero and the row is rebound.
        viewHolder.dogType.isEnabled = petTypes[position].count <= 0
        viewHolder.dogType.setOnClickListener {
            if (initialSelection) {
                // A selection that already holds five icons only shows the toast; repeated clicks
                // add an icon only once.
                if (dogTypeArray.size < 5) {
                    run {
                        if (petTypes[position].count < 1) {
                            petTypes[position].count++
                        }
                    }
                    viewHolder.countTxt.text = petTypes[position].count.toString() + ""
                    viewHolder.countTxt.visibility = View.VISIBLE
                    if (!dogTypeArray.contains(petTypes[position].icon.toString())) {
                        dogTypeArray.add(petTypes[position].icon.toString())
                        // The delegate is told only when the icon is new to the selection.
                        if (initialDelegate != null) initialDelegate?.dogTypeActivity()
                    }
                } else Toast.makeText(
                    activity, activity.getString(R.string.you_can_only_select_fice_pets), Toast.LENGTH_LONG
                ).show()
                // On the first click, drop the counts of the preselected favourites
                if (isChange) {
                    // This runs on the first click even when the limit was hit. A favourite with
                    // count 1 drops to 0, and its rebind hides the badge because changeViewOnce is
                    // now true, while positonArray keeps it from being preselected again.
                    isChange = false
                    changeViewOnce = true
                    // Counts only decrease here, and never go below zero. The favourites leave the
                    // selection and their badges are redrawn.
                    for (j in positonArray) {
                        if (petTypes[j].count > 0) petTypes[j].count--
                        dogTypeArray.remove(petTypes[j].icon.toString())
                        notifyItemChanged(j)
                    }
                    // The delegate is told even when nothing was added above.
                    initialDelegate?.dogTypeActivity()
                }
            } else {

                // In this mode nothing happens unless the limit allows it and the icon is still
                // unpicked, so the preselection is cleared only by the first successful pick.
                if (dogTypeArray.size < 5) {
                    run {
                        if (petTypes[position].count < 1) {
                            petTypes[position].count++
                            viewHolder.countTxt.text = petTypes[position].count.toString() + ""
                            viewHolder.countTxt.visibility = View.VISIBLE
                            // There is no contains check here; the count test above is what stops
                            // a second add.
                            dogTypeArray.add(petTypes[position].icon.toString())
                            if (delegate != null) delegate!!.dogTypeActivity()
                            if (isChange) {
                                isChange = false
                                changeViewOnce = true
                                for (j in positonArray) {
                                    if (petTypes[j].count > 0) petTypes[j].count--
                                    dogTypeArray.remove(petTypes[j].icon.toString())
                                    notifyItemChanged(j)
                                }
                                delegate?.dogTypeActivity()
                            }
                        }
                    }
                } else Toast.makeText(
                    activity, activity.getString(R.string.you_can_only_select_fice_pets), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun getItemCount(): Int {
        return petTypes.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so holders are only reused for the same position.
        return position
    }
}
