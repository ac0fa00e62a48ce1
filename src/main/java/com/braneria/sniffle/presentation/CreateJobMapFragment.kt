/*
 * Drives the owner's side of a walk from one map screen. onResume registers this fragment as the
 * callback target of the job sheets and starts a ten-second loop that reads the current job. Each
 * answer goes through showJobStatus, which picks the sheet shown in createJobContainer. A job can
 * be created from the create sheet through changeSheet or from a walker's profile through
 * bookWalkerLauncher, and both paths end in createJob. While a job is in progress, a
 * WebSocketManager feeds walker positions into onLocationChanged, and onPause stops the loop and
 * closes the socket. The job fields and isUserStatusUpating are top-level values shared with the
 * create_job sheets.
 */
package com.braneria.sniffle.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.braneria.sniffle.Adapters.AvailableWalkerAdapter
import com.braneria.sniffle.Adapters.CarouselAdapter
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.JobStatuses
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.ProviderFlow.Adapters.CreatedJobListAdapter
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.CurrentJobData
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.CurrentJobStatusMainModel
import com.braneria.sniffle.ProviderFlow.Models.GetAllProvidersModel.ProviderDataMainModel
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.ProviderFlow.ProviderInterfaces.ChangeBottomSheet
import com.braneria.sniffle.ProviderFlow.ProviderProfile
import com.braneria.sniffle.ProviderFlow.UserJobsHistoryActivity
import com.braneria.sniffle.ProviderFlow.create_job.CreateJobBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.CreatedJobsListBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.InProgressJobDetailsBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.LoaderBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.RateAndReviewBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.dogCount
import com.braneria.sniffle.ProviderFlow.create_job.duration
import com.braneria.sniffle.ProviderFlow.create_job.instructions
import com.braneria.sniffle.ProviderFlow.create_job.isUserStatusUpating
import com.braneria.sniffle.ProviderFlow.create_job.jobCost
import com.braneria.sniffle.ProviderFlow.create_job.jobDate
import com.braneria.sniffle.ProviderFlow.create_job.jobTime
import com.braneria.sniffle.ProviderFlow.create_job.voucherCode
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.Const
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.data.enum_.JobType
import com.braneria.sniffle.data.request.CreateJobRequest
import com.braneria.sniffle.data.request.SocketResponse
import com.braneria.sniffle.data.responses.WalkMessageInfoResponse
import com.braneria.sniffle.databinding.FragmentCreateJobMapBinding
import com.braneria.sniffle.socket.SocketInteractor
import com.braneria.sniffle.socket.WebSocketManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The owner's current walk job as get-current-job last returned it; null while there is none.
 */
var currentJobResponseData: CurrentJobStatusMainModel? = null

/**
 * The walker whose offer the owner is confirming and paying for.
 */
var interestedProviderId: Int? = null

/**
 * Set once the owner chose to rate the finished walk, so the map keeps the review sheet open.
 */
private var rateAndReviewOpen: Boolean = false

/**
 * showLocation sets this back to false, so the review sheet is shown only for the job the owner
 * chose to rate.
 */
fun setRateAndReview(open: Boolean) {
    rateAndReviewOpen = open
}

/**
 * The owner's walk map: walkers near, the pick-up point under the pin, banners and the walk
 * message. The sheet below follows the current job: create, waiting, the walker's offer, the walk
 * in progress (with the walker's live position on the map) and the review.
 */
class CreateJobMapFragment : Fragment(), OnMapReadyCallback, ChangeBottomSheet, SocketInteractor {

    /**
     * Because the sheet lives in the companion, every instance of this fragment reuses the same
     * object, and showSheet sees the same class and does not replace it.
     */
    companion object {
        /**
         * The one loader sheet shown while a job waits for a walker.
         */
        val loaderBottomSheet = LoaderBottomSheet()
    }

    lateinit var binding: FragmentCreateJobMapBinding
    lateinit var mContext: Context
    lateinit var walkerAdapter: AvailableWalkerAdapter
    /**
     * Null until onMapReady; map calls made through it are skipped until then.
     */
    var googleMap: GoogleMap? = null
    /**
     * Markers of the nearby walkers, kept so getWalkers can remove the old set before adding the
     * new one.
     */
    var walkerMarkers = ArrayList<Marker>()
    /**
     * The walker's live marker during a walk. It is kept apart from walkerMarkers so a new walker
     * list never removes it.
     */
    var liveWalkerMarker: Marker? = null
    /**
     * Set each time the camera stops. While it is null, createJob falls back to the device
     * position.
     */
    var pickUp: LatLng? = null
    /**
     * Empty for a job from the create sheet, and the walker's id when the job is booked from a
     * profile.
     */
    var providerId = ""
    var webSocketManager: WebSocketManager? = null
    /**
     * The polling loop started in onResume and cancelled in onPause, so only one runs while the
     * fragment is visible.
     */
    var jobPolling: Job? = null

    /**
     * "Book now" on a walker's profile comes back here with the walker; the create sheet there has
     * already set the job values.
     */
    val bookWalkerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The walker's id and name come as extras; a missing extra becomes an empty string
            // rather than null.
            providerId = result.data?.getStringExtra(Const.REQ_BOOK_NOW) ?: ""
            SessionManager.instance.setStrings(mContext, "KEY_WALKER_NAME", result.data?.getStringExtra(Const.REQ_BOOK_NOW_NAME) ?: "")
            createJob()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the network callbacks and adapters, which need a context outside onCreateView.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = FragmentCreateJobMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.createJobMapView) as? SupportMapFragment)?.getMapAsync(this)

        // A tap on a walker opens the profile through the launcher, so its result comes back to
        // bookWalkerLauncher.
        walkerAdapter = AvailableWalkerAdapter(mContext) { walkerId ->
            bookWalkerLauncher.launch(Intent(mContext, ProviderProfile::class.java).putExtra("userID", walkerId))
        }
        binding.rvWalkerList.layoutManager = LinearLayoutManager(mContext)
        binding.rvWalkerList.adapter = walkerAdapter

        binding.letsWalk.setOnClickListener {
            showSheet(CreateJobBottomSheet())
        }
        binding.jobsHistory.setOnClickListener {
            startActivity(Intent(mContext, UserJobsHistoryActivity::class.java))
        }
        binding.relocate.setOnClickListener {
            // Moves back to the last device position at zoom 15; with no known position it goes to
            // 0,0.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(classObjs.instance.lat ?: 0.0, classObjs.instance.lng ?: 0.0), 15f))
        }
        binding.btnMap.setOnClickListener {
            binding.containerListWalker.visibility = View.GONE
        }
        binding.btnList.setOnClickListener {
            binding.containerListWalker.visibility = View.VISIBLE
        }
        binding.ivCloseBanner.setOnClickListener {
            binding.carroselLayout.visibility = View.GONE
            // The choice is stored in the session, so the banner stays hidden on the next visit.
            SessionManager.instance.setVisibleUserBanner(mContext, false)
        }
        binding.carroselLayout.visibility = if (SessionManager.instance.getVisibleUserBanner(mContext)) View.VISIBLE else View.GONE
        // The sheet container starts hidden, and the first job poll decides which sheet, if any,
        // appears.
        binding.createJobContainer.visibility = View.GONE
        getBanners()
        getWalkMessage()
    }

    override fun onResume() {
        super.onResume()
        // The sheets report back here; a walker's profile takes the create sheet's listener while
        // it is open, so it is set again on every resume.
        CreateJobBottomSheet.setCreatedJobListBottomSheet = this
        LoaderBottomSheet.cancelJobAndHideLoaderSheet = this
        CreatedJobListAdapter.setJobDetailsBottomSheet = this
        InProgressJobDetailsBottomSheet.changeFragmentToRateAndReview = this
        RateAndReviewBottomSheet.completeJobCallBacks = this
        getWalkers()
        // The other party's steps show up only by reading the job again.
        jobPolling = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // Setting the flag before each request arms getCurrentJob to apply this answer.
                // Errors from getCurrentJob are ignored, and the next round retries after 10 s.
                isUserStatusUpating = true
                getCurrentJob()
                delay(10000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        jobPolling?.cancel()
        closeSocket()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        // Starts on the device position at zoom 15, the same view that relocate returns to.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(classObjs.instance.lat ?: 0.0, classObjs.instance.lng ?: 0.0), 15f))
        // The pick-up point is the place under the pin in the middle of the map.
        map.setOnCameraIdleListener {
            // Example: when a drag stops, the target under the pin becomes pickUp and its address
            // line fills binding.address, which createJob then sends as the address.
            pickUp = map.cameraPosition.target
            binding.address.text = SessionManager.instance.getAddressLineOnly(mContext, map.cameraPosition.target)
        }
        // Called again here because walker markers from an answer that arrived before the map was
        // ready were skipped by googleMap?.addMarker.
        getWalkers()
    }

    fun getCurrentJob() {
        network.instance.getCurrentJobStatus(mContext, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                // The answer is moved onto the main thread before it touches any views; when
                // activity is null, the answer is dropped.
                activity?.runOnUiThread {
                    // A tap on the in-progress sheet clears the flag; the answer to a request sent
                    // before that tap is dropped.
                    if (isUserStatusUpating) {
                        currentJobResponseData = data as CurrentJobStatusMainModel
                        showJobStatus()
                    } else {
                        // Re-arming here means only the one answer after a tap is dropped; the
                        // next poll sets the flag again anyway.
                        isUserStatusUpating = true
                    }
                }
            }

            override fun onError(error: CError) {}
        })
    }

    /**
     * Shows the sheet that belongs to the current job's status.
     */
    fun showJobStatus() {
        val job = currentJobResponseData?.data
        val status = job?.status ?: ""
        if (job == null) {
            // No open job: the create sheet stays if the owner is filling it in.
            if (childFragmentManager.findFragmentById(R.id.createJobContainer) !is CreateJobBottomSheet) hideSheet()
        } else if (status.equals(JobStatuses.ACTIVE.value, true)) {
            // ACTIVE is compared ignoring case, while the other statuses must match exactly.
            // Example: a poll whose status matches ACTIVE shows the loader, and a later poll with
            // the same status finds the loader already there and changes nothing.
            showSheet(loaderBottomSheet)
        } else if (status == JobStatuses.INTERESTED.value) {
            showSheet(CreatedJobsListBottomSheet())
        } else if (status == JobStatuses.HANDOVER_BY.value && rateAndReviewOpen) {
            // This branch sits ahead of the in-progress one, which also matches HANDOVER_BY;
            // without rateAndReviewOpen, such a job stays on the in-progress sheet.
            showSheet(RateAndReviewBottomSheet())
        } else if (status == JobStatuses.CONFIRM.value || status == JobStatuses.ON_MY_WAY.value ||
            status == JobStatuses.ARRIVED.value || status == JobStatuses.HANDOVER_TO.value ||
            status == JobStatuses.COMPLETED.value || status == JobStatuses.HANDOVER_BY.value
        ) {
            showInProgress(job)
        } else {
            // Reviewed, cancelled or expired: the job is over.
            currentJobResponseData = null
            closeSocket()
            hideSheet()
        }
    }

    fun showInProgress(job: CurrentJobData) {
        val current = childFragmentManager.findFragmentById(R.id.createJobContainer)
        // Each poll refreshes the open sheet through setUserEndLogs instead of replacing it, so
        // the existing sheet instance is kept.
        if (current is InProgressJobDetailsBottomSheet) {
            current.setUserEndLogs()
        } else {
            // When the answer has no confirmed walker, the sheet gets an empty User.
            showSheet(InProgressJobDetailsBottomSheet(job.confirmed_user ?: User()))
        }
        // The socket opens once per job: webSocketManager stays set until closeSocket runs, and a
        // job without an id gets no socket.
        if (webSocketManager == null && job.id != null) {
            webSocketManager = WebSocketManager(this)
            webSocketManager?.connectWebSocket(job.id)
        }
    }

    fun showSheet(fragment: Fragment) {
        binding.letsWalk.visibility = View.GONE
        binding.createJobContainer.visibility = View.VISIBLE
        val current = childFragmentManager.findFragmentById(R.id.createJobContainer)
        // Only a sheet of a different class replaces the current one, so repeated polls with the
        // same status keep the existing sheet and its input.
        if (current == null || current.javaClass != fragment.javaClass) {
            // commitAllowingStateLoss lets a callback that arrives after the state was saved still
            // change the sheet, without the IllegalStateException that commit would throw.
            childFragmentManager.beginTransaction().replace(R.id.createJobContainer, fragment).commitAllowingStateLoss()
        }
    }

    fun hideSheet() {
        // Removing the fragment, not only hiding the container, means the next showSheet finds
        // nothing and always adds a new sheet.
        childFragmentManager.findFragmentById(R.id.createJobContainer)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        binding.createJobContainer.visibility = View.GONE
        binding.letsWalk.visibility = View.VISIBLE
    }

    /**
     * "loaderBottomSheet" comes from the create sheet's submit, "CancelJob" from a cancelled or
     * withdrawn job; any other change shows the fragment given.
     */
    override fun changeSheet(status: String?, fragment: Fragment?) {
        if (status == "loaderBottomSheet") {
            // Clearing the booked walker here keeps a job from the create sheet from carrying the
            // id or name of a walker picked earlier.
            providerId = ""
            SessionManager.instance.setStrings(mContext, "KEY_WALKER_NAME", "")
            createJob()
        } else if (status == "CancelJob") {
            // The stored job is dropped at once, so nothing reads the cancelled job until the next
            // poll answers.
            currentJobResponseData = null
            closeSocket()
            hideSheet()
        } else if (fragment != null) {
            showSheet(fragment)
        } else {
            hideSheet()
        }
    }

    /**
     * Called once the owner has rated the walk: the job is over.
     */
    override fun showLocation() {
        // Resetting the flag keeps a later job in HANDOVER_BY on the in-progress sheet until the
        // owner again chooses to rate.
        setRateAndReview(false)
        closeSocket()
        hideSheet()
    }

    fun createJob() {
        // Example: with no camera stop yet and no known device position, the job is sent for 0.0,
        // 0.0.
        val location = pickUp ?: LatLng(classObjs.instance.lat ?: 0.0, classObjs.instance.lng ?: 0.0)
        // The job values come from the top-level variables that the create sheet sets. The dog
        // type is the signed-in user's, or empty when the profile has none.
        val request = CreateJobRequest(
            jobDate, jobTime, JobType.WALK.value, duration, dogCount.toString(),
            SessionManager.instance.getAuthUser(mContext)?.profileMain?.dog?.dog_type ?: "",
            location.latitude.toString(), location.longitude.toString(), instructions,
            binding.address.text.toString(), voucherCode, jobCost, providerId
        )
        // The progress dialog is dismissed in both callbacks: on success before the loader sheet
        // appears, and on error before the message is shown.
        AlertManger.instance.progressBarWhiteBackground(mContext)
        network.instance.creatJob(mContext, request, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                activity?.runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    showSheet(loaderBottomSheet)
                    // Reads the job right away instead of waiting up to 10 s for the next poll.
                    getCurrentJob()
                }
            }

            override fun onError(error: CError) {
                activity?.runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    // On failure the create sheet is removed and the server's message is shown.
                    hideSheet()
                    AlertManger.instance.statusDailog(mContext, error.message)
                }
            }
        })
    }

    fun getWalkers() {
        // Walkers are requested around the device position, not the pick-up point; a missing
        // coordinate is passed as null.
        network.instance.getAllProviders(mContext, classObjs.instance.lat?.toString(), classObjs.instance.lng?.toString(), object : CallBackListiner {
            override fun onSuccess(data: Any) {
                activity?.runOnUiThread {
                    val walkers = (data as ProviderDataMainModel).data
                    walkerAdapter.submitList(walkers)
                    // Old markers are removed first, so repeated calls from onResume and
                    // onMapReady never stack duplicates.
                    walkerMarkers.forEach { it.remove() }
                    walkerMarkers.clear()
                    walkers.forEach { walker ->
                        if (walker.lat != null && walker.lng != null) {
                            // Walkers without both coordinates stay in the list but get no marker.
                            googleMap?.addMarker(
                                MarkerOptions().position(LatLng(walker.lat, walker.lng)).title(walker.provider_role.first_name)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.provider_track_loc_icon))
                            )?.let { walkerMarkers.add(it) }
                        }
                    }
                }
            }

            override fun onError(error: CError) {}
        })
    }

    fun getBanners() {
        network.instance.getSlider(mContext, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                activity?.runOnUiThread {
                    // The slider answer comes as its JSON text, which the session keeps.
                    SessionManager.instance.setBanner(mContext, data as String)
                    // The adapter is built from what getBanner returns after the save, not from
                    // data itself.
                    val adapter = CarouselAdapter(mContext, SessionManager.instance.getBanner(mContext))
                    // book_a_walk acts like a tap on letsWalk and opens the create sheet;
                    // walker_page stores role as true and opens the walker flow. Any other target
                    // does nothing.
                    adapter.setOnItemClickListener { target ->
                        if (target == "book_a_walk") {
                            binding.letsWalk.performClick()
                        } else if (target == "walker_page") {
                            SessionManager.instance.setStrings(mContext, "role", "true")
                            startActivity(Intent(mContext, ProviderFlowBaseActivity::class.java))
                        }
                    }
                    binding.viewPager.adapter = adapter
                    binding.indicator.setViewPager(binding.viewPager)
                }
            }

            override fun onError(error: CError) {}
        })
    }

    fun getWalkMessage() {
        network.instance.getMessageInfoConfig(mContext, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                activity?.runOnUiThread {
                    // Example: an answer whose data field is true shows tvMessage, while false,
                    // null or an answer of another type hides it.
                    val show = (data as? WalkMessageInfoResponse)?.data == true
                    SessionManager.instance.setMessageInfo(mContext, show)
                    binding.tvMessage.visibility = if (show) View.VISIBLE else View.GONE
                }
            }

            override fun onError(error: CError) {}
        })
    }

    /**
     * The walker's position during the walk, relayed from the walker's app.
     */
    override fun onLocationChanged(message: SocketResponse) {
        // A message without a latitude or longitude is ignored.
        val lat = message.data?.latitude ?: return
        val lng = message.data?.longitude ?: return
        if (liveWalkerMarker == null) {
            // If the map is not ready yet, addMarker is skipped and the marker stays null, so the
            // next message tries again.
            liveWalkerMarker = googleMap?.addMarker(
                MarkerOptions().position(LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.provider_track_loc_icon))
            )
        } else {
            // Later positions move the one marker instead of adding new ones.
            liveWalkerMarker?.position = LatLng(lat, lng)
        }
    }

    fun closeSocket() {
        // Nulling the manager lets showInProgress open a new socket for the next job, and the live
        // marker is removed along with it.
        webSocketManager?.closeWebSocket()
        webSocketManager = null
        liveWalkerMarker?.remove()
        liveWalkerMarker = null
    }
}
