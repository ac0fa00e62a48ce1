/*
 * Switches the bottom sheet of a public profile between three content views as tabs are selected:
 * tab 0 shows the description text, tab 1 the tags chip group, and tab 2 the social-link list.
 * Every view is nullable and reached through safe calls, so a missing view is simply skipped.
 * Reselecting or unselecting a tab does nothing, and any exception thrown while switching is
 * caught and ignored.
 */
package com.braneria.sniffle.Activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R

class BottomSheetTabListener(
    val descriptionDetail: TextView?,
    val tagsChipGroup: FlexboxLayout?,
    val socialLinkRV: RecyclerView?,
    val user: User,
    val activity: PublicProfileActivity
) :
    TabLayout.OnTabSelectedListener {
    /**
     * Holds the real description text while tab 1 shows the placeholder in its place, so that tab
     * 0 can put it back; null means there is nothing to restore.
     */
    private var savedDescription: CharSequence? = null

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        try {

            when (tab.position) {
                0 -> {
                    savedDescription?.let { descriptionDetail?.text = it; savedDescription = null }
                    descriptionDetail?.visibility = View.VISIBLE
                    tagsChipGroup?.visibility = View.GONE
                    socialLinkRV?.visibility = View.GONE
                }
                1 -> {
                    // When looking_for is null, the description view's visibility is left
                    // unchanged and it shows the no-info placeholder text instead of being hidden.
                    if (user.looking_for != null) {
                        descriptionDetail?.visibility = View.GONE
                    } else {
                        // The text is saved only when nothing is saved yet, so going from tab 1 to
                        // 2 and back to 1 keeps the real text rather than saving the placeholder
                        // over it.
                        if (savedDescription == null) savedDescription = descriptionDetail?.text
                        descriptionDetail?.text = activity.getString(R.string.no_info_added)
                    }
                    tagsChipGroup?.visibility = View.VISIBLE
                    socialLinkRV?.visibility = View.GONE
                }
                2 -> {
                    descriptionDetail?.visibility = View.GONE
                    tagsChipGroup?.visibility = View.GONE
                    socialLinkRV?.visibility = View.VISIBLE
                }
            }

        } catch (e: Exception) {

        }
    }
}
