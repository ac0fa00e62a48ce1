/*
 * Shows a three-column grid of nearby user profiles and a second tab of posted pictures and
 * videos, and reloads both from the network around the device's last known location. Loading runs
 * as a chain: profileApiCall or onResume requests a messaging token, getToken then reads the
 * location, getCurrentLocation saves it and calls getProfiles, and the response goes to
 * setProfileAndContentData, which rebuilds both lists and calls setAdapter. The fragment places
 * itself in several shared delegate slots, so other screens can trigger a reload or update a
 * content cell. rnds, stopLargeGrid and isContainVideo are written while the lists are built and
 * read when the layout is chosen, so those two steps must run in that order. It also checks for a
 * flexible Play update and can open a public profile for a pending emergency message.
 */
package com.braneria.sniffle.Fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Activities.homeDelegate
import com.braneria.sniffle.Activities.isVideoCapture
import com.braneria.sniffle.Activities.mainActivityDelegate
import com.braneria.sniffle.Activities.messageType
import com.braneria.sniffle.Activities.isProfileFragmentOpen
import com.braneria.sniffle.Activities.updateGrid
import com.braneria.sniffle.Activities.user_id
import com.braneria.sniffle.Activities.filterKey
import com.braneria.sniffle.Adapters.DogsProfileAdapter
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.MainActivityDelegate
import com.braneria.sniffle.Interfaces.UpdateContentInterface
import com.braneria.sniffle.Interfaces.UpdateProfilesData
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.LocationServices.Implementation.CLocation
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.SpannedGridLayoutManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.GridModel
import com.braneria.sniffle.Models.LatLngModel
import com.braneria.sniffle.Models.MoodsResponse.RequestedMood
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.ExoPlayerFragment
import com.braneria.sniffle.StreamingKit.Models.VideoData
import com.braneria.sniffle.Utils.classObjs
import java.util.TimeZone

/**
 * Acts as the home tab and as the callback target for profile updates, activity events and content
 * changes from the player; every method assumes onAttach has already set mContext.
 */
@SuppressLint("MissingPermission")
class Home : Fragment(), UpdateProfilesData, MainActivityDelegate, UpdateContentInterface {

    lateinit var rootView: View
    lateinit var mContext: Context
    lateinit var dogProfilesRV: RecyclerView
    lateinit var adapter: DogsProfileAdapter
    lateinit var gridLayoutRV: SpannedGridLayoutManager
    lateinit var filterGrid: ImageView
    lateinit var peoples: MaterialButton
    lateinit var contents: MaterialButton
    lateinit var fusedLocationClient: FusedLocationProviderClient

    lateinit var swiperefresh: SwipeRefreshLayout
    /**
     * Layout pattern index from 1 to 3, chosen again by each setProfileAndContentData call;
     * setAdapter receives it so the 2x2 cells land where the videos were placed.
     */
    var rnds: Int = 0
    /**
     * True until the first profileApiCall; getProfiles also clears it on success, and after that
     * profileApiCall only redraws.
     */
    var isCall: Boolean = true
    /**
     * Stays empty until the messaging token arrives; getProfiles sends whatever value it holds
     * when it is called.
     */
    private var token: String = ""
    /**
     * Created by the first appUpdater call and then kept, so the listener is registered only once.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Runs on each install state change of the flexible update; only the DOWNLOADED state shows
     * the prompt to finish the install, and any exception raised while showing it is dropped.
     */
    val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                val string = mContext?.getString(R.string.app_updater_text)
                string?.let {
                    AlertManger.getInstance()
                        .updaterStatusAlert(mContext, it, appUpdateManager)
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * The same instance is reused for every open and close, so isAdded tells whether the map is on
     * screen right now.
     */
    var placesAndParkFragment: PlacesAndParkFragment = PlacesAndParkFragment()

    var isLoading = false
    var isLocationDisplay = true
    /**
     * Set when at least one video lands on a large slot during the merge, and reset by
     * getProfiles; when false, setAdapter uses a plain grid for the content tab.
     */
    var isContainVideo = false
    /**
     * Last list position that received a video slot; -1 means none, so no cell is drawn at 2x2.
     */
    var stopLargeGrid = -1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching it to the container; the child views are looked up in
        // onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_home, container, false)
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the fragment's lifetime; because it is lateinit, any method that runs before
        // attach would throw.
        mContext = context
    }

    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these shared slots now points at this instance, so a newer Home replaces an
        // older one as the target of those callbacks.
        mainActivityDelegate = this
        dogProfilesRV = view.findViewById(R.id.dogProfilesRV)
        filterGrid = view.findViewById(R.id.filterGrid)
        peoples = view.findViewById(R.id.peoples)
        contents = view.findViewById(R.id.contents)
        filterGrid = view.findViewById(R.id.filterGrid)
        swiperefresh = view.findViewById(R.id.swiperefresh)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
        delegate = this
        homeDelegate = this
        updateGrid = this
        ExoPlayerFragment.updateContent = this

        // A pull to refresh passes true, which skips the progress dialog. Because the spinner is
        // showing, getCurrentLocation then fetches fresh profiles instead of redrawing the cached
        // ones.
        swiperefresh.setOnRefreshListener {
            getCurrentLocation(true)
        }
        // Shows the places map (parks and pet stores) over the grid; onResume takes it away again.
        filterGrid.setOnClickListener {
            if (!placesAndParkFragment.isAdded) {
                swiperefresh.visibility = View.GONE
                dogProfilesRV.visibility = View.GONE
                this.fragmentManager?.beginTransaction()?.add(R.id.mainContainer, placesAndParkFragment)?.commit()
            }
        }

        peoples.setOnClickListener {
            // The flag must be set before switchContents, which reads it through setAdapter to
            // choose the list to show.
            isContentFilter = false
            peoples.backgroundTintList =
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.btnColor) }
            contents.backgroundTintList =
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.bluegrey) }
            peoples.setTextColor(
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.white) }
            )
            contents.setTextColor(
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.btnColor) }
            )
            switchContents()
        }
        contents.setOnClickListener {
            // Same steps as the people tab, with the two color sets swapped.
            isContentFilter = true
            peoples.backgroundTintList =
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.bluegrey) }
            contents.backgroundTintList =
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.btnColor) }
            peoples.setTextColor(
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.btnColor) }
            )
            contents.setTextColor(
                mContext?.let { it1 -> ContextCompat.getColorStateList(it1, R.color.white) }
            )
            switchContents()

        }
        // && binds tighter than ||. This therefore reads as (!isVideoCapture and notificationType
        // is "Empty") or notificationType is "Xyz".
        if (!isVideoCapture && notificationType == "Empty" || notificationType == "Xyz") {
            Log.d("check", notificationType.toString())
            // With nothing cached, the full load chain starts; with a cached response, the grid is
            // redrawn from it and only the update check runs.
            if (profiles == null) {
                profileApiCall()
            } else {
                appUpdater()
                setProfileAndContentData(profiles)
            }
        }
    }


    /**
     * Initializes Firebase, subscribes to a topic and requests the token. Only a successful result
     * stores the token and continues to getCurrentLocation(false), so a failed request ends the
     * chain without loading profiles.
     */
    fun getToken() {
        mContext?.let {
            FirebaseApp.initializeApp(
                it
            )
        }
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/snuffle")
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(
                    "FCMTOKEN",
                    "Fetching FCM registration token failed",
                    task.getException()
                )
                return@addOnCompleteListener
            }
            token = task.getResult()
            getCurrentLocation(false)
            Log.d(
                "FCMTOKEN",
                token.toString()
            )
        }.addOnFailureListener {
            Log.d(
                "FCMTOKEN",
                it.message.toString()
            )
        }
    }

    fun profileApiCall() {
        // Reset each time a profile load starts, before the isCall check.
        classObjs.getInstance().message.chatPage = 2

        try {
            // On the first call, after 100 ms, and only with fine location granted and location
            // turned on, this starts the token and location chain and clears the FromChat flag.
            // Later calls skip the network and rebuild the adapter from the lists already held.
            if (isCall) {
                isCall = false
                Handler().postDelayed({
                    if (ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                        && CLocation.getInstance().isLocsationEnabled(mContext)
                    ) {
                        getToken()
                        SessionManager.getInstance().setStrings(
                            mContext,
                            "FromChat",
                            "false"
                        )
                    }
                }, 100)
            } else if (!isCall) {
                SessionManager.getInstance().setStrings(mContext, "FromChat", "false")
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && CLocation.getInstance().isLocsationEnabled(mContext)
                ) {
                    setAdapter(rnds)
                }
            }

        } catch (e: Exception) {
        }
    }

    override fun updateBadgeCount() {

    }

    override fun onResume() {
        isProfileFragmentOpen = false
        // Any return to this fragment removes the places map and shows the grid again.
        if (placesAndParkFragment.isAdded) {
            val fragment = placesAndParkFragment
            val fragmentManager = this.fragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            fragmentTransaction?.remove(fragment)
            fragmentTransaction?.commit()
            swiperefresh.visibility = View.VISIBLE
            dogProfilesRV.visibility = View.VISIBLE
        }
        // Redraws at once from the cached response, before the token chain below may fetch or
        // redraw again.
        if (profiles != null) {
            setProfileAndContentData(profiles)
        }
        // Without fine location permission nothing else runs here; with it, a disabled location
        // service only gets an alert asking the user to turn it on.
        if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (CLocation.getInstance().isLocsationEnabled(mContext)) {
                getToken()
                appUpdater()
            } else {
                AlertManger.getInstance().singleActionButtonALert(
                    mContext,
                    getString(R.string.enable_location),
                    getString(R.string.location_enable_des)
                )
            }
        }
        super.onResume()
    }

    /**
     * Retries the load once location becomes usable. When the stored isLocationEnable flag is set,
     * fine permission is also required; otherwise only the location service is checked. Either
     * path clears the flag before getToken and appUpdater, and the result is always false.
     */
    override fun addAndroidRemoveFragment(isAdded: Boolean): Boolean {
        if (SessionManager.getInstance().getBoolean(mContext, "isLocationEnable")
        ) {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (CLocation.getInstance().isLocsationEnabled(mContext)) {
                    SessionManager.getInstance().setBoolean(mContext, "isLocationEnable", false)
                    getToken()
                    appUpdater()
                }
            }
        } else {
            if (CLocation.getInstance().isLocsationEnabled(mContext)) {
                SessionManager.getInstance().setBoolean(mContext, "isLocationEnable", false)
                getToken()
                appUpdater()
            }
        }
        return false
    }

    fun Home() {
    }

    /**
     * Asks the Play store whether a newer version is out and, if so, starts its flexible update;
     * the listener prompts to install once the download is done.
     */
    fun appUpdater() {
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(mContext)
            appUpdateManager?.registerListener(listener)
        }
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Starts the flexible flow from the host activity; requireActivity throws if the
                // fragment is not attached when the Play result arrives.
                appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, requireActivity(), 500)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setAdapter(rnds: Int) {
        if (isContentFilter) {
            if (isContainVideo) {
                try {
                    // Matches the slot list that setProfileAndContentData uses for rnds 2 and 3.
                    val numberFilter = { given: Int ->
                        when (given) {
                            1 -> true
                            6 -> true
                            15 -> true
                            18 -> true
                            25 -> true
                            30 -> true
                            37 -> true
                            42 -> true
                            49 -> true
                            else -> {
                                false
                            }
                        }
                    }
                    // Positions in the layout's list get a 2x2 cell up to stopLargeGrid, all others 1x1
                    val gridManager = SpannedGridLayoutManager(
                        { position: Int ->
                            if (rnds == 0) {
                                if (position == 4 || position == 9 || position == 16 || position == 25 || position == 37 || position == 46 || position == 30 || position == 42 || position == 51) {
                                    if (position > stopLargeGrid) {
                                        SpannedGridLayoutManager.SpanInfo(1, 1)
                                    } else {
                                        SpannedGridLayoutManager.SpanInfo(2, 2)
                                    }
                                } else {
                                    SpannedGridLayoutManager.SpanInfo(1, 1)
                                }
                            } else if (rnds == 1) {
                                if (position == 3 || position == 10 || position == 15 || position == 22 || position == 27 || position == 34 || position == 39 || position == 46 || position == 51) {
                                    if (position > stopLargeGrid) {
                                        SpannedGridLayoutManager.SpanInfo(1, 1)
                                    } else {
                                        SpannedGridLayoutManager.SpanInfo(2, 2)
                                    }
                                } else {
                                    SpannedGridLayoutManager.SpanInfo(1, 1)
                                }
                            } else if (rnds == 2) {
                                // Example with rnds 2 and stopLargeGrid 6: positions 1 and 6 are
                                // drawn 2x2, while 15, also in the list, is above 6 and stays 1x1.
                                if (numberFilter(position)
                                ) {
                                    if (position > stopLargeGrid) {
                                        SpannedGridLayoutManager.SpanInfo(1, 1)
                                    } else {
                                        SpannedGridLayoutManager.SpanInfo(2, 2)
                                    }
                                } else {
                                    SpannedGridLayoutManager.SpanInfo(1, 1)
                                }
                            } else {
                                if (numberFilter(position)
                                ) {
                                    if (position > stopLargeGrid) {
                                        SpannedGridLayoutManager.SpanInfo(1, 1)
                                    } else {
                                        SpannedGridLayoutManager.SpanInfo(2, 2)
                                    }
                                } else {
                                    SpannedGridLayoutManager.SpanInfo(1, 1)
                                }
                            }
                        },
                        3,
                        1.0f
                    )
                    dogProfilesRV.layoutManager = gridManager
                } catch (e: Exception) {
                    dogProfilesRV.layoutManager = GridLayoutManager(mContext, 3)
                }
            } else {
                dogProfilesRV.layoutManager = GridLayoutManager(mContext, 3)
            }
            adapter = DogsProfileAdapter(mContext, contentDataArray)
            dogProfilesRV.setHasFixedSize(true)
            // A cache as large as the list keeps every cell bound once it is created, and with no
            // item animator a full redraw does not animate.
            dogProfilesRV.setItemViewCacheSize(contentDataArray.size)
            dogProfilesRV.setItemAnimator(null)
            dogProfilesRV.adapter = adapter

        } else {
            // The profile tab has no large cells and lists users in server order.
            dogProfilesRV.layoutManager = GridLayoutManager(mContext, 3)
            adapter = DogsProfileAdapter(mContext, profilesData)
            dogProfilesRV.setHasFixedSize(true)
            dogProfilesRV.setItemViewCacheSize(profilesData.size)
            dogProfilesRV.setItemAnimator(null)
            dogProfilesRV.adapter = adapter
        }

    }

    /**
     * Reads the last known location and saves the coordinates to the session. With no cached
     * response, or with a refresh in progress, it fetches page 1; otherwise it redraws the cached
     * response. isSwife is passed on to getProfiles.
     */
    fun getCurrentLocation(isSwife: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without either location permission it returns, and nothing is loaded.
            return
        }
        fusedLocationClient.lastLocation
            .addOnCompleteListener {
                if (it.isSuccessful && it.result != null) {
                    val location: Location? = it.result
                    // A null location keeps the coordinates already held in classObjs, so the
                    // session receives the previous values.
                    if (location != null) {
                        classObjs.getInstance().lat = location.latitude
                        classObjs.getInstance().lng = location.longitude
                    }
                    val userLatLang = LatLngModel()
                    userLatLang.lat = classObjs.getInstance().lat
                    userLatLang.lng = classObjs.getInstance().lng
                    SessionManager.getInstance().setUserLatLng(mContext, userLatLang)
                    if (profiles == null) {
                        getProfiles(1, mContext, isSwife)
                    } else if (swiperefresh.isRefreshing) {
                        getProfiles(1, mContext, isSwife)
                    } else {
                        setProfileAndContentData(profiles)
                    }
                } else {
                    // A task that fails or yields no location takes the same path, using the
                    // stored coordinates.
                    val userLatLang = LatLngModel()
                    userLatLang.lat = classObjs.getInstance().lat
                    userLatLang.lng = classObjs.getInstance().lng
                    SessionManager.getInstance().setUserLatLng(mContext, userLatLang)
                    if (profiles == null) {
                        getProfiles(1, mContext, isSwife)
                    } else if (swiperefresh.isRefreshing) {
                        getProfiles(1, mContext, isSwife)
                    } else {
                        setProfileAndContentData(profiles)
                    }
                }
            }
            .addOnFailureListener {
                // Same fallback when the task reports a failure.
                val userLatLang = LatLngModel()
                userLatLang.lat = classObjs.getInstance().lat
                userLatLang.lng = classObjs.getInstance().lng
                SessionManager.getInstance().setUserLatLng(mContext, userLatLang)
                if (profiles == null) {
                    getProfiles(1, mContext, isSwife)
                } else if (swiperefresh.isRefreshing) {
                    getProfiles(1, mContext, isSwife)
                } else {
                    setProfileAndContentData(profiles)
                }
            }
    }

    fun getProfiles(
        pageNumber: Int,
        context: Context,
        isSwife: Boolean
    ) {
        // Cleared here and set again only by the merge after a successful response.
        isContainVideo = false
        // The progress dialog appears only for non-swipe loads and only while isLoaderVisible is
        // true. The flag is then cleared, so later loads skip the dialog unless something sets the
        // flag again.
        if (!isSwife && isLoaderVisible) {
            AlertManger.getInstance().progressBar(context)
            isLoaderVisible = false
        }
        // The device time zone id is sent with the request, together with the token, the
        // coordinates and filterKey.
        val tz = TimeZone.getDefault()
        network.getInstance().geProfileData(
            pageNumber,
            classObjs.getInstance().lat,
            classObjs.getInstance().lng,
            "5000000000",
            120,
            false,
            context,
            token,
            tz.id,
            filterKey,
            "159",
            "150",
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // Both results are applied through the activity's UI thread; if no activity is
                    // attached by then, the call is skipped and the result is lost.
                    activity?.runOnUiThread(Runnable {
                        isLoading = false
                        isCall = false
                        if (!isSwife)
                            AlertManger.getInstance().dismissAlert()
                        swiperefresh.isRefreshing = false
                        // The cast throws if the callback hands over any other type.
                        profiles = data as ProfileMainModel
                        setProfileAndContentData(profiles)
                    })
                }

                override fun onError(error: CError) {
                    activity?.runOnUiThread(Runnable {
                        if (!isSwife)
                            AlertManger.getInstance().dismissAlert()
                        // Shown for swipe and non-swipe loads alike; the cached profiles stay as
                        // they were.
                        AlertManger.getInstance().statusDailog(mContext, error.message.toString())
                        swiperefresh.isRefreshing = false
                    })
                }
            }
        )
    }

    /**
     * Rebuilds both tab lists from a response, then the adapter. The counters, the lists and
     * stopLargeGrid are reset first, so a null response, or one without users, leaves both lists
     * empty and setAdapter is not called.
     */
    fun setProfileAndContentData(profiles: ProfileMainModel?) {
        contentSize = 0
        profileSize = 0
        stopLargeGrid = -1
        profilesData.clear()
        contentDataArray.clear()
        swiperefresh.isRefreshing = false
        // A new pattern is picked on each rebuild, so redraws of the same response can place the
        // videos differently.
        rnds = (1..3).random()
        // mutableSetOf keeps insertion order, so elementAt below returns the slots in the order
        // they are listed.
        val noAddSet = mutableSetOf<Int>()
        if (rnds == 0) {
            noAddSet.add(4)
            noAddSet.add(9)
            noAddSet.add(18)
            noAddSet.add(25)
            noAddSet.add(37)
            noAddSet.add(46)
            noAddSet.add(30)
            noAddSet.add(42)
            noAddSet.add(51)
        } else if (rnds == 1) {
            noAddSet.add(3)
            noAddSet.add(10)
            noAddSet.add(15)
            noAddSet.add(22)
            noAddSet.add(27)
            noAddSet.add(34)
            noAddSet.add(39)
            noAddSet.add(46)
            noAddSet.add(51)
        } else if (rnds == 2) {
            noAddSet.add(1)
            noAddSet.add(6)
            noAddSet.add(15)
            noAddSet.add(18)
            noAddSet.add(25)
            noAddSet.add(30)
            noAddSet.add(37)
            noAddSet.add(42)
            noAddSet.add(49)
        } else {
            noAddSet.add(1)
            noAddSet.add(6)
            noAddSet.add(15)
            noAddSet.add(18)
            noAddSet.add(25)
            noAddSet.add(30)
            noAddSet.add(37)
            noAddSet.add(42)
            noAddSet.add(49)
        }

        if (profiles?.users?.data != null && profiles != null) {
            profileSize = profiles?.users!!.data.size
            for (i in profiles.users!!.data) {
                val gridData = GridModel(null, i)
                profilesData.add(gridData)
            }
            // An empty video list leaves the content tab empty while the profile tab still fills.
            if (profiles.videos?.data!!.isNotEmpty()) {
                contentSize = profiles.videos!!.data.size
                val videosList = arrayListOf<GridModel>()
                val pic = arrayListOf<GridModel>()
                // Items whose type contains "Video", ignoring case, go to videosList; everything
                // else counts as a picture, and both lists keep server order.
                for (i in profiles.videos!!.data) {
                    val gridData = GridModel(i, null)
                    if (i.type.toString().contains("Video", true)) {
                        videosList.add(gridData)
                    } else {
                        pic.add(gridData)
                    }
                }
                // Videos are placed at the positions in noAddSet, and pictures fill every other
                // index. Once every video is placed, the remaining indices take pictures; once the
                // pictures run out, the remaining indices take the unplaced videos in order.
                // Example with rnds 2, two videos and five pictures: pic0, video0 at 1, pic1 to
                // pic4 at 2 to 5, video1 at 6, for seven items in all.
                var videoPoz = 0
                var picPoz = 0
                var notContains = 0
                var videoIndex = 0

                // Each pass adds at most one item over as many indices as there are content items,
                // so the merged list never grows past the input size.
                for (i in 0 until profiles.videos!!.data.size) {
                    // With no videos at all this holds from the first pass, so the pictures are
                    // copied in order and isContainVideo stays false.
                    if (videoPoz == videosList.size) {
                        try {
                            contentDataArray.add(pic[picPoz])
                            picPoz++
                        } catch (e: Exception) {

                        }
                    } else {
                        // stopLargeGrid becomes the slot just taken, so after the loop it holds
                        // the last slot that received a video; in the example above it ends at 6.
                        if (noAddSet.contains(i)) {
                            if (videosList.size > 0) {
                                videoPoz++
                                stopLargeGrid = noAddSet.elementAt(notContains)
                                try {
                                    isContainVideo = true
                                    contentDataArray.add(videosList[videoIndex])
                                } catch (e: Exception) {

                                }
                            }
                            notContains++
                            videoIndex++
                        } else {
                            // When the pictures run out, the next unplaced video takes the slot.
                            try {
                                if (picPoz == pic.size) {
                                    contentDataArray.add(videosList[videoIndex])
                                    videoPoz++
                                    videoIndex++
                                } else {
                                    contentDataArray.add(pic[picPoz])
                                    picPoz++
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }

                }
            }

            // Runs after both lists exist and before the adapter is built; users.data is known to
            // be non-null here.
            setEmergency(profiles)
            setAdapter(rnds)
        }

    }

    /**
     * Acts once per pending emergency message: messageType is cleared before PublicProfileActivity
     * opens with user_id as the userID extra.
     */
    fun setEmergency(profiles: ProfileMainModel) {
        if (messageType.equals("emergency")) {
            messageType = ""
            val user2 = arrayListOf<User>()
            for (i in profiles.users?.data!!) {
                if (i.id == user_id) {
                    user2.add(i)
                    break
                }
            }
            startActivity(
                Intent(
                    mContext,
                    PublicProfileActivity::class.java
                ).putExtra("userID", user_id.toString())
            )
        }
    }

    /**
     * Every parameter except position is ignored, and position is only logged. When profiles are
     * listed, the grid reloads through getCurrentLocation(false), which redraws the cache unless
     * none is held or a refresh is running.
     */
    override fun userObjectFragment(
        position: Int,
        id: Int,
        isFav: Boolean,
        moodRequest: RequestedMood?,
        favProfiles: User?,
        isBlock: Boolean
    ) {
        if (profilesData.size > 0) {
            getCurrentLocation(false)
        }
        Log.d("check", position.toString())
    }

    /**
     * Uses the swipe path, so no progress dialog is shown.
     */
    override fun updateGrid(isDetailUpdate: Boolean) {
        getCurrentLocation(true)
    }

    /**
     * Fetches page 1 at once, skipping the token and location steps, and shows the progress dialog
     * if isLoaderVisible allows it.
     */
    override fun filterGrid() {
        getProfiles(1, mContext, false)
    }

    /**
     * Both branches rebuild with the current rnds, so the layout matches how the content was
     * merged.
     */
    override fun switchContents() {
        if (isContentFilter) {
            setAdapter(rnds)
        } else if (!isContentFilter) {
            setAdapter(rnds)
        }
    }

    /**
     * Updates the content tab's cell that shows mediaItem, if the grid has one. The player passes
     * its own list's position, which is not the cell's index, so the cell is found by content id.
     */
    override fun updateContent(
        mediaItem: VideoData?,
        contentPostion: Int,
        videoID: Int,
        likeCount: Int,
        isLike: Boolean
    ) {
        // This local name shadows the contentPostion parameter, and the parameter is not used.
        val contentPostion = contentDataArray.indexOfFirst { it.videos?.id == mediaItem?.id }
        if (contentPostion < 0) return
        // These writes go through liked, so an item with no liked object only has its like count
        // updated.
        contentDataArray[contentPostion].videos?.liked?.video_id = videoID
        contentDataArray[contentPostion].videos?.liked?.id = 343
        contentDataArray[contentPostion].videos?.liked?.user_id =
            videoID
        contentDataArray[contentPostion].videos?.total_likes_count = likeCount
        // Redraws every cell, not just the one that changed.
        adapter.notifyDataSetChanged()
    }

    override fun deleteDialog(
        context: Context,
        contentID: String,
        position: Int,
        description: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onPause() {
        super.onPause()
        // Only logs the pause; the places map and the registered callbacks stay as they are.
        Log.d("checkStatus", "onPauseTrue")
    }



}
