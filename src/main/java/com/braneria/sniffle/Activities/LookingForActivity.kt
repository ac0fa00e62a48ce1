/*
 * Shows eight fixed interest tags as chips, lets the user toggle them, and keeps the choice under
 * the "lookingfor" key in SessionManager. onCreate builds the chips through addChip and restores
 * the saved selection into lookingForArray. Each chip's click listener adds or removes its text
 * from that list and recolors the chip. Changes are written only when setSelection runs, and
 * addlookingFor calls it before leaving the screen.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.braneria.sniffle.Fragments.updateSharedValues
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityLookingForBinding

class LookingForActivity : AppCompatActivity() {
    /**
     * Current selection of tag texts. Restored entries are trimmed, while clicked entries use the
     * chip text as is.
     */
    var lookingForArray = ArrayList<String>()
    lateinit var binding: ActivityLookingForBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SessionManager.getInstance().initialize(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_looking_for)
        val data: List<String> = listOf(
            getString(R.string.chat),
            getString(R.string.occasional_meet_ups),
            getString(R.string.dous_walk),
            getString(R.string.friends),
            getString(R.string.excursion),
            getString(R.string.meeting_other_owners),
            getString(R.string.learning_about_pets),
            getString(R.string.social_time)
        )
        lookingForArray.clear()
        for (chipName in data) {
            val chipGroup = binding.tagsChipGroup
            // The remove callback is empty, so closing a chip removes only its view and leaves its
            // tag in lookingForArray.
            chipGroup.addChip(chipName) {

            }
        }
        // Restoring is skipped when the stored value is the literal text "null".
        if (SessionManager.getInstance()
                .getStrings(this, "lookingfor") != "null"
        ) {
            val tags: List<String> =
                SessionManager.getInstance().getStrings(this, "lookingfor")
                    .split(",")
            // Each comma-separated piece is trimmed before the duplicate check, so a stored "Chat,
            // Friends" restores as "Chat" and "Friends".
            tags.forEach {
                if (!it.equals("")) {
                    if (!lookingForArray.contains(it.trim())) {
                        lookingForArray.add(it.trim())
                    }
                }
            }
        }
    }

    fun back(view: View) {
        onBackPressed()
    }

    fun setSelection() {
        try {
            updateSharedValues = true
            // joinToString uses its default ", " separator, which is why reads split on "," and
            // trim every piece.
            val selcetdTags = lookingForArray.joinToString { it.trim() }
            Log.d("selcetdTags", selcetdTags)
            SessionManager.getInstance()
                .setStrings(this, "lookingfor", selcetdTags)
        } catch (e: Exception) {

        }
    }

    /**
     * The chips are collected first and removed afterwards, so removing a view does not shift the
     * indices still being read.
     */
    fun FlexboxLayout.clearChips() {
        (0 until this.childCount).mapNotNull { this.getChildAt(it) as? Chip }
            .forEach {
                this.removeView(it)
            }
    }

    fun FlexboxLayout.getAllChips(): List<Chip> {
        return (0 until this.childCount).mapNotNull { this.getChildAt(it) as? Chip }
    }

    private fun ViewGroup.addChip(
        text: String,
        removeCallback: (text: String) -> Unit
    ) {
        // Inflating with a null root drops the layout's own params, so the params passed to
        // addView below decide the chip's size and margin.
        val chip = LayoutInflater.from(this.context).inflate(R.layout.view_chip, null) as Chip
        chip.text = text
        // The chip is inserted before the group's last child. With an empty group the index is -1,
        // and addView then appends the chip.
        this.addView(
            chip,
            this.childCount - 1,
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { rightMargin = 16 })
        chip.setOnCloseIconClickListener {
            this.removeView(chip)
            removeCallback(chip.text.toString())
        }
        if (SessionManager.getInstance()
                .getStrings(this@LookingForActivity, "lookingfor") != "null"
        ) {
            val tags: List<String> =
                SessionManager.getInstance()
                    .getStrings(this@LookingForActivity, "lookingfor")
                    .split(",")
            // A saved tag such as " Friends" matches the chip "Friends" after trimming, which
            // marks the chip as already selected.
            tags.forEach {
                if (it.trim().equals(text.trim())) {
                    chip.setTextColor(ContextCompat.getColorStateList(this@LookingForActivity, R.color.btnColor))
                }
            }
        }

        // Tapping a chip toggles its tag in the selection
        chip.setOnClickListener {
            // Both colors are set first, then the text color is reset to text_color below if this
            // click deselects the tag.
            chip.setTextColor(ContextCompat.getColorStateList(this@LookingForActivity, R.color.btnColor))
            chip.setChipBackgroundColor(ContextCompat.getColorStateList(this@LookingForActivity, R.color.bluegrey))
            Log.d("chipName", chip.text.toString())
            if (lookingForArray.size > 0) {
                // searchIndex holds the matching element rather than a position, so remove deletes
                // it by value.
                var searchIndex =
                    lookingForArray.firstOrNull { it.trim().equals(chip.text.toString().trim()) }
                if (searchIndex != null) {
                    chip.setTextColor(ContextCompat.getColorStateList(this@LookingForActivity, R.color.text_color))
                    lookingForArray.remove(searchIndex)
                } else {
                    if (!lookingForArray.contains(chip.text.toString())) {
                        lookingForArray.add(chip.text.toString())
                    }
                }

            } else {
                // When the list is empty the tag is added directly, which has the same effect as
                // the not-found branch.
                lookingForArray.add(chip.text.toString())
            }

            Log.d("chipName", lookingForArray.size.toString())
        }
    }

    fun addlookingFor(view: View) {
        // Saving happens before onBackPressed so the selection is stored before the screen closes.
        setSelection()
        onBackPressed()
    }
}
