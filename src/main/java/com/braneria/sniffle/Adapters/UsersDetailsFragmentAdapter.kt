/*
 * Backs a ViewPager2 with one page per profile. The pager calls getItemCount and then
 * createFragment for each page it shows, so profiles must not change without notifying the
 * adapter.
 */
package com.braneria.sniffle.Adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braneria.sniffle.Fragments.UsersObjectFragment
import com.braneria.sniffle.Models.ProfileModels.User

/**
 * One UsersObjectFragment card for each profile, told its page index.
 */
class UsersDetailsFragmentAdapter(fragment: Fragment, private val profiles: MutableList<User>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = profiles.size

    override fun createFragment(position: Int): Fragment =
        UsersObjectFragment().newInstance(profiles[position], position)
}
