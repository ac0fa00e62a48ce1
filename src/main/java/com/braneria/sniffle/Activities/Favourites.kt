/*
 * Shows, in a two-column grid, either the followers or the followed profiles of the user whose id
 * arrives in the "userId" extra; the shared isToFav flag decides which. onCreate registers the
 * activity as favouriteDelegate and loads the list, and pull-to-refresh reloads it without the
 * progress dialog. The network callbacks switch to the UI thread, replace favUserProfiles and pass
 * it to setAdapter, which reverses it in place before building a fresh adapter. favObjectFragment
 * adds or removes a user by id and depends on that reversal staying in step.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braneria.sniffle.Adapters.FavProfilesAdapter
import com.braneria.sniffle.Fragments.isToFav
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.FavouriteDelegate
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs

class Favourites : AppCompatActivity(), FavouriteDelegate {
    lateinit var swiperefresh: SwipeRefreshLayout
    lateinit var favProfilesRv: RecyclerView
    /**
     * After each setAdapter call this list is in display order, which is the reverse of the
     * response order.
     */
    var favUserProfiles = ArrayList<User>()
    lateinit var gridLayoutRV: GridLayoutManager
    lateinit var fav_profiles_des: TextView
    lateinit var title: TextView
    /**
     * Stays true until the first successful load; after that, favouriteApiCall takes the refresh
     * path with no progress dialog.
     */
    var isCall = true
    var userID: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_favourites)

        swiperefresh = findViewById(R.id.swiperefresh)
        favProfilesRv = findViewById(R.id.favProfilesRv)
        fav_profiles_des = findViewById(R.id.fav_profiles_des)
        title = findViewById(R.id.title)

        userID = intent.getStringExtra("userId")

        // Registers this activity as the shared favouriteDelegate so that favObjectFragment
        // receives add and remove events.
        favouriteDelegate = this
        gridLayoutRV = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)

        if (isToFav) {
            title.text = getString(R.string.follower)
        } else {
            title.text = this.getString(R.string.following)
        }

        swiperefresh.setOnRefreshListener {
            favProfiles(true)
        }
        favouriteApiCall()
    }

    /**
     * Chooses the loading mode from isCall; any exception thrown while starting the request is
     * swallowed.
     */
    fun favouriteApiCall() {
        classObjs.instance.message.chatPage = 2
        try {
            if (isCall) {
                favProfiles(false)
            } else {
                if (!isCall) {
                    favProfiles(true)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * isSwife is true for pull-to-refresh and for later reloads, where the refresh spinner is used
     * instead of the progress dialog.
     */
    fun favProfiles(isSwife: Boolean) {

        if (!isSwife) {
            // show loading
            AlertManger.instance.progressBar(this)
        }

        // The endpoint is the followers or followed path with userID appended, e.g.
        // "api/auth/get-followers-detail/42" when isToFav is set.
        var URL = ""
        //  whether to load the followers or the followed profiles
        if (isToFav) {
            URL =
                "api/auth/get-followers-detail/" + userID
        } else {
            URL =
                "api/auth/get-followed-detail/" + userID
        }

        network.instance.followerFollowedProfile(this, URL, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                // Everything below touches views, so it runs on the UI thread.
                runOnUiThread {
                    if (!isSwife) {
                        AlertManger.instance.dismissAlert()
                    }
                    isCall = false
                    val profileResponse = data as ProfileMainModel
                    // When there is no data, the list and adapter stay as they were and only the
                    // empty-state text is shown.
                    if (profileResponse.users?.data != null) {
                        favUserProfiles.clear()

                        // The response list itself becomes the backing list, so the in-place
                        // reverse in setAdapter reorders it.
                        favUserProfiles = profileResponse.users.data as ArrayList<User>
                        setAdapter()
                    } else {
                        fav_profiles_des.visibility = View.VISIBLE
                    }
                    // Both callbacks stop the refresh spinner, so it stops once a reply arrives,
                    // whether success or error.
                    swiperefresh.isRefreshing = false
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    if (!isSwife) {
                        AlertManger.instance.dismissAlert()
                    }
                    AlertManger.instance.statusDailog(this@Favourites, error.message.toString())
                    swiperefresh.isRefreshing = false
                }
            }

        })
    }

    fun setAdapter() {
        try {
            // Each call flips the order in place, so two calls in a row restore the original
            // order; favObjectFragment relies on this.
            favUserProfiles.reverse()
            favProfilesRv.layoutManager = gridLayoutRV
            var adapter = FavProfilesAdapter(
                this,
                favUserProfiles
            )
            favProfilesRv.adapter = adapter

            // show and hide when array is empty
            if (favUserProfiles.size == 0) {
                fav_profiles_des.visibility = View.VISIBLE
            } else {
                fav_profiles_des.visibility = View.GONE
            }

        } catch (e: Exception) {

        }
    }

    fun backToPrev(view: View) {
        onBackPressed()
    }

    override fun favObjectFragment(user: User?, isAdd: Boolean) {
        // restore the response order, since setAdapter reverses it again
        favUserProfiles.reverse()
        try {
            // An add is ignored when a user with the same id is already listed. Example: the shown
            // list [C, B, A] is restored to [A, B, C], D is appended, and setAdapter then shows
            // [D, C, B, A].
            if (isAdd) {
                // Add FavPetProfile to list
                if (favUserProfiles.find {
                        it.id == user?.id
                    } == null) {
                    if (user != null)
                        favUserProfiles.add(user)
                }
            } else {
                // Removal matches by id, so another User object with the same id still removes the
                // listed one; an unknown id changes nothing.
                var favObj = favUserProfiles.find {
                    it.id == user?.id
                }
                // remove FavPetProfile from list
                favObj?.let {
                    favUserProfiles.remove(favObj)
                }
            }
        } catch (e: Exception) {
        }
        // notify that data changes
        setAdapter()
    }
}
