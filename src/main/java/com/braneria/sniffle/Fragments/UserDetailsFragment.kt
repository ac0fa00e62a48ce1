/*
 * Shows the profiles passed in the "profiles" argument as swipeable pages of a ViewPager2 through
 * UsersDetailsFragmentAdapter, and opens at the index stored under "profilePosition" in
 * SessionManager. The session manager is initialized with the attached context before that value
 * is read.
 */
package com.braneria.sniffle.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.braneria.sniffle.Adapters.UsersDetailsFragmentAdapter
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R

class UserDetailsFragment  : Fragment() {
    lateinit var view_pager_stories : ViewPager2
    private lateinit var storiesPagerAdapter: UsersDetailsFragmentAdapter
    lateinit var mContext: Context
    lateinit var rootView : View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_user_details, container, false)
        SessionManager.getInstance().initialize(mContext)
        val profiles = requireArguments().getSerializable("profiles") as ArrayList<User>?
        val profilePosition = SessionManager.getInstance().getStrings(mContext, "profilePosition").toInt()

        view_pager_stories = rootView.findViewById(R.id.view_pager_stories)
        // A missing "profiles" argument makes this cast throw, since null cannot become a
        // MutableList.
        storiesPagerAdapter = UsersDetailsFragmentAdapter(this, profiles as MutableList<User>)
        view_pager_stories.adapter = storiesPagerAdapter
        // Passing false jumps straight to the stored page without a scroll animation.
        view_pager_stories.setCurrentItem(profilePosition, false)

        return rootView
    }
}
