/*
 * Loads the user's blocked profiles from the network, using the stored location, and lists them in
 * a RecyclerView. If the list comes back empty, a description text is shown instead. blockProfile
 * sends one profile id to the server. On success it drops that profile from the shared list,
 * redraws the list and notifies the two top-level delegates.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Adapters.BlockedUserProfilesAdapter
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.ChatHistoryDelegate
import com.braneria.sniffle.Interfaces.UpdateProfilesData
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs

/**
 * These are top-level, so they are shared across the whole process. The ?. calls in blockProfile
 * do nothing while they are null.
 */
var mesDelegate: ChatHistoryDelegate? = null
var homeDelegate: UpdateProfilesData? = null

class BlockedProfilesActivity : AppCompatActivity() {

    lateinit var blockedUserProfiles: RecyclerView
    lateinit var blockedDesTxt: TextView
    lateinit var gridLayoutRV: LinearLayoutManager
    lateinit var adapter: BlockedUserProfilesAdapter

    var blockedUserProfilesArray = ArrayList<User>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_profiles)

        blockedUserProfiles = findViewById(R.id.blockedUserProfiles)
        blockedDesTxt = findViewById(R.id.blocked_profile_des)
        gridLayoutRV = LinearLayoutManager(this)

        // Building an adapter over the empty list makes sure the lateinit adapter is set before
        // blockProfile can touch it. setAdapter replaces it once data arrives.
        adapter = BlockedUserProfilesAdapter(this, blockedUserProfilesArray)

        getAllBlockedProfiles()
    }



    fun getAllBlockedProfiles() {
        AlertManger.instance.progressBar(this)
        // Both callbacks wrap their work in runOnUiThread, so the progress dialog and views are
        // only touched on the main thread.
        network.instance.getAllBlockedProfils(this, classObjs.instance.lat.toString(), classObjs.instance.lng.toString(), "100", "5000000000", object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    val model = data as ProfileMainModel
                    // A non-empty result replaces the list reference, so setAdapter must build a
                    // new adapter over it. With an empty result, the RecyclerView gets no layout
                    // manager or adapter.
                    if (model.users?.data!!.size > 0) {
                        blockedUserProfilesArray = model.users!!.data
                        setAdapter()
                    } else {
                        blockedDesTxt.visibility = View.VISIBLE
                    }
                }
            }

            // On failure only the progress dialog is closed; the list and the empty text stay as
            // they were.
            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                }
            }
        })
    }

    fun setAdapter() {
        blockedUserProfiles.layoutManager = gridLayoutRV
        adapter = BlockedUserProfilesAdapter(this, blockedUserProfilesArray)
        blockedUserProfiles.adapter = adapter
    }

    fun blockProfile(profileId: Int, blockedProfile: User) {
        AlertManger.instance.progressBar(this)
        network.instance.blockProfile(this, profileId.toString(), object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    // This removes the first element equal to blockedProfile from the list and
                    // then redraws every row. When the last one goes, the empty description
                    // appears.
                    blockedUserProfilesArray.remove(blockedProfile)
                    adapter.notifyDataSetChanged()
                    if (blockedUserProfilesArray.size == 0)
                        blockedDesTxt.visibility = View.VISIBLE

                    // The delegates are told only after the local list has been updated.
                    mesDelegate?.userObjectFragment(0, 1, false, null, blockedProfile, true)
                    homeDelegate?.updateGrid(false)
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                }
            }
        })
    }

    fun back(view: View) {
        onBackPressed()
    }
}
