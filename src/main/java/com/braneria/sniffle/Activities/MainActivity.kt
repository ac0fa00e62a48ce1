/*
 * Runs the app's main screen: a bottom tab bar bound to a navigation host, a side drawer with
 * account actions, and a toolbar whose items change with the selected tab. onCreate binds the
 * views, starts the session and location services, copies launch extras into shared top-level
 * flags and shows the map toolbar. onResume binds the tabs to the NavController and uses those
 * flags to jump to the profile, social or walk tab. The drawer header is refilled from the stored
 * user before each drawer toggle. Filter choices from a bottom sheet go to shared globals and then
 * to mainActivityDelegate, and badge counts arrive through MyFirebaseMessagingService.updateBadge.
 */
package com.braneria.sniffle.Activities

import android.Manifest
import android.app.LocaleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.FirebaseApp
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.R
import com.braneria.sniffle.Chat_Manager.utils.ImageUtil
import com.braneria.sniffle.Fragments.EditProfile
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Interfaces.MainActivityDelegate
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.LocationServices.Implementation.CLocation
import com.braneria.sniffle.Managers.MyFirebaseMessagingService
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.User
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.Utils.RoundedImageView
import com.braneria.sniffle.Utils.setVisibility
import com.braneria.sniffle.data.enum_.TabMenu
import com.braneria.sniffle.presentation.message.MessageActivity
import com.squareup.picasso.Picasso

/**
 * Implements MainActivityDelegate so that updateBadgeCount can be called on it; onCreate registers
 * this instance with the messaging service for that purpose.
 */
class MainActivity : AppCompatActivity(), MainActivityDelegate {

    lateinit var backBtn: ImageView
    lateinit var btnMessage: ConstraintLayout

    private val REQUEST_PERMISSION_CODE = 1001
    lateinit var hamburgerIcon: ImageView
    lateinit var headerView: NavigationView

    /**
     * Nullable, but changeNavState dereferences it with !!, so it must be bound in onCreate before
     * any drawer toggle can run.
     */
    var drawer_layout: DrawerLayout? = null
    lateinit var toolbarLayout: ConstraintLayout
    lateinit var filterContentProfile: ImageView
    lateinit var editProfile: TextView
    /**
     * Reassigned from the drawer header on every setNavDetails call, so it always points at the
     * current header image view.
     */
    var profile_image: RoundedImageView? = null
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started. Only getNotificationPermission launches it, and the result
     * is shown only as a toast.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Notification permission granted
            Toast.makeText(
                this@MainActivity,
                "Notification Permission Granted",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Notification permission denied
            Toast.makeText(
                this@MainActivity,
                "Notification Permission not permitted you will not get notification about chat and other features.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    lateinit var nav_view: NavigationView

    /**
     * Asks for WRITE_EXTERNAL_STORAGE only when it is not already granted, and tags the request
     * with REQUEST_PERMISSION_CODE. onCreate calls it once.
     */
    private fun checkAndRequestPermissions() {
        // Check if the permission is already granted
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the storage permission if not granted
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_CODE
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Firebase and the session store are set up before any line below reads the stored user or
        // strings.
        FirebaseApp.initializeApp(this)
        SessionManager.getInstance().initialize(this)

        // Starts location updates with this activity as the context, before any tab is shown.
        CLocation.getInstance().startUpdatingLoaction(this)

        // From here on, the messaging service can call updateBadgeCount on this activity.
        MyFirebaseMessagingService.updateBadge = this

        if (Build.VERSION.SDK_INT >= 33) {
            val languageSetting =
                applicationContext.getSystemService(LocaleManager::class.java).applicationLocales
        } else {
            val languageSetting = AppCompatDelegate.getApplicationLocales()
        }

        // video capture key
        if (intent.hasExtra("isVideoCapture")) {
            // Written only when the extra is present, so a value set by an earlier launch stays in
            // place otherwise. onResume reads it.
            isVideoCapture = intent.getBooleanExtra("isVideoCapture", false)
        }

        // Message serivce key
        if (intent.hasExtra("msg_type")) {
            // getStringExtra gives null when the extra is not a string, and Kotlin's toString on
            // null yields "null", which matches none of the values onResume checks.
            notificationType = intent.getStringExtra("msg_type").toString()
        }

        // Copies the stored user's token into the session; it stays null when no user is stored.
        SessionManager.getInstance().userToken =
            SessionManager.getInstance().getAuthUser(this)?.token
        SessionManager.getInstance().setStrings(this, "isLoginOnTime", "True")

        // tabs is a companion field, so the view bound here is shared by every instance of this
        // activity.
        tabs = findViewById(R.id.tabs)
        drawer_layout = findViewById(R.id.drawer_layout)
        toolbarLayout = findViewById(R.id.toolbarLayout)
        hamburgerIcon = findViewById(R.id.hamburgerIcon)
        shareApp = findViewById(R.id.shareApp)
        switchContentMore = findViewById(R.id.switchContentMore)
        toolbarLogo = findViewById(R.id.toolbarLogo)
        title = findViewById(R.id.title)
        backBtn = findViewById(R.id.backBtn)
        editProfile = findViewById(R.id.editProfile)
        filterContentProfile = findViewById(R.id.filter)
        // The message button is the layout's jobsHistory view; tapping it opens MessageActivity.
        btnMessage = findViewById(R.id.jobsHistory)
        ivMessage = findViewById(R.id.ivMessage)
        badgeText = findViewById(R.id.badgeText)
        ivMessage.setColorFilter(
            ContextCompat.getColor(this, R.color.btnColor), PorterDuff.Mode.SRC_IN
        )

        checkAndRequestPermissions()

        popUpView = findViewById(R.id.popUpView)
        nav_view = findViewById(R.id.nav_view)
        // View.findViewById checks the view itself first, so looking up nav_view inside nav_view
        // returns nav_view itself. Header lookups in setNavDetails therefore search the whole
        // navigation view.
        headerView = nav_view.findViewById(R.id.nav_view)
        val cornerSize = resources.getDimension(R.dimen.roundcorner)

        // The cast needs the navigation view's background to be a MaterialShapeDrawable, otherwise
        // it throws. Only the two right-hand corners are rounded, using R.dimen.roundcorner as the
        // radius.
        val navDrawableMaterial = nav_view.background as MaterialShapeDrawable
        navDrawableMaterial.setShapeAppearanceModel(
            navDrawableMaterial.getShapeAppearanceModel().toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornerSize)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerSize).build())

        // Called here and again before each hamburger toggle, so the header shows the latest
        // stored picture and name.
        setNavDetails()

        hamburgerIcon.setOnClickListener {
            setNavDetails()
            changeNavState()
        }

        // Mode true shows the profiles-or-content choice. The filter icon below uses mode false,
        // which shows the sort options.
        switchContentMore.setOnClickListener {
            showFilterBottomSheet(true)
        }

        backBtn.setOnClickListener {
            // Goes through the onBackPressed override below, which sends the user to the home
            // screen instead of finishing.
            onBackPressed()
        }

        filterContentProfile.setOnClickListener {
            showFilterBottomSheet(false)
        }

        shareApp.setOnClickListener {
            startActivity(Intent(this, InviteFriendsActivity::class.java))
        }

        btnMessage.setOnClickListener {
            startActivity(Intent(this, MessageActivity::class.java))
        }

        // The map toolbar is the starting state; onResume switches it when the navigation
        // destination changes.
        setToolbarItemVisibility(TabMenu.MAP)


        var user = SessionManager.getInstance().getAuthUser(this)
        // Logs only whether a token exists, never the token itself.
        Log.d("token", if (user?.token != null) "available" else "null")

        setCountMessage()

        // Clears every notification this app is showing once the main screen opens. Any exception
        // from doing this is ignored.
        try {
            var notiManager = NotificationManagerCompat.from(this)
            notiManager.cancelAll()
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows the stored "badgeCount" string as the badge text. The badge is hidden only when the
     * stored string is exactly "null", the value logout-style resets use; "3" shows "3".
     */
    private fun setCountMessage() {
        val countMessage = SessionManager.getInstance().getStrings(this, "badgeCount")
        badgeText.setText(countMessage)

        if (SessionManager.getInstance().getStrings(this, "badgeCount") != "null") {
            badgeText.visibility = View.VISIBLE
        } else {
            badgeText.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Rebinds the host, the controller and the tab bar on every resume. Any exception in
            // this block, such as a failed cast of the container, is ignored, and the tabs are
            // then left unbound.
            navHostFragment = supportFragmentManager.findFragmentById(R.id.mainContainer) as NavHostFragment
            navController = navHostFragment.navController
            tabs.setupWithNavController(navController)
            // Maps each destination to a toolbar: nav_favourite gets the MAP toolbar, nav_home
            // gets MY_WALK, nav_social gets SOCIAL and nav_profile gets PROFILE. Any other
            // destination is only logged.
            navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { controller, destination, arguments ->
                val selectedMenu = destination.id
                if (selectedMenu == R.id.nav_favourite) {
                    setToolbarItemVisibility(TabMenu.MAP)
                } else if (selectedMenu == R.id.nav_home) {
                    setToolbarItemVisibility(TabMenu.MY_WALK)
                } else if (selectedMenu == R.id.nav_social) {
                    setToolbarItemVisibility(TabMenu.SOCIAL)
                } else if (selectedMenu == R.id.nav_cameo) {
                    // The cameo tab leaves the toolbar unchanged
                } else if (selectedMenu == R.id.nav_profile) {
                    setToolbarItemVisibility(TabMenu.PROFILE)
                } else {
                    Log.i("NavBar", "Error?")
                }
            })

            // The video-capture flag is checked first, so it wins over a pending notification
            // type.
            if (isVideoCapture == true) {
                setToolbarItemVisibility(TabMenu.PROFILE)
                // Pops the current destination before navigating, so the target tab replaces it
                // instead of being stacked on top of it.
                navHostFragment.findNavController().popBackStack()
                navController.navigate(R.id.nav_profile)
            } else if (notificationType.equals("chat")) {
                setToolbarItemVisibility(TabMenu.SOCIAL)
                // notificationType is set to "Empty" before navigating, so the jump for a given
                // notification happens on one resume only.
                notificationType = "Empty"
                navHostFragment.findNavController().popBackStack()
                navController.navigate(R.id.nav_social)
            } else if (notificationType.equals("emergency")) {
                setToolbarItemVisibility(TabMenu.MY_WALK)
                notificationType = "Empty"
                navHostFragment.findNavController().popBackStack()
                navController.navigate(R.id.nav_home)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * My-walks toolbar: the hamburger and a title reading label_my_walks are shown; the filter,
     * share, logo, back, message and edit items are hidden.
     */
    private fun getMyWalkToolbar() {
        filterContentProfile.setVisibility(false)
        toolbarLayout.setVisibility(true)
        hamburgerIcon.setVisibility(true)
        shareApp.setVisibility(false)
        toolbarLogo.setVisibility(false)
        backBtn.setVisibility(false)
        btnMessage.setVisibility(false)
        title.setVisibility(true)
        title.text = getString(R.string.label_my_walks)
        editProfile.setVisibility(false)
    }

    /**
     * Social toolbar: the filter icon and the message button are shown, and the title is hidden.
     */
    private fun getSocialToolBar() {
        filterContentProfile.setVisibility(true)
        toolbarLayout.setVisibility(true)
        hamburgerIcon.setVisibility(true)
        shareApp.setVisibility(false)
        switchContentMore.setVisibility(false)
        toolbarLogo.setVisibility(false)
        btnMessage.setVisibility(true)
        backBtn.setVisibility(false)
        title.setVisibility(false)
        editProfile.setVisibility(false)
    }

    /**
     * Profile toolbar: the title reads my_profile and the edit-profile text is shown.
     */
    private fun getProfileToolBar() {
        filterContentProfile.setVisibility(false)
        toolbarLayout.setVisibility(true)
        hamburgerIcon.setVisibility(true)
        shareApp.setVisibility(false)
        switchContentMore.setVisibility(false)
        toolbarLogo.setVisibility(false)
        backBtn.setVisibility(false)

        title.setVisibility(true)
        title.text = getString(R.string.my_profile)

        btnMessage.setVisibility(false)
        editProfile.setVisibility(true)
    }

    /**
     * Map toolbar: the logo and the message button are shown in place of a title.
     */
    private fun getMapToolbar() {
        filterContentProfile.setVisibility(false)
        toolbarLayout.setVisibility(true)
        hamburgerIcon.setVisibility(true)
        shareApp.setVisibility(false)
        switchContentMore.setVisibility(false)
        toolbarLogo.setVisibility(true)
        btnMessage.setVisibility(true)
        backBtn.setVisibility(false)

        title.setVisibility(false)
        editProfile.setVisibility(false)
    }

    /**
     * Routes each TabMenu value to its toolbar setup. Each setup sets visibility on its own, so
     * the result never depends on which toolbar was shown before, apart from any items a setup
     * leaves untouched.
     */
    private fun setToolbarItemVisibility(selectedMenu: TabMenu) {
        when (selectedMenu) {
            TabMenu.MY_WALK -> getMyWalkToolbar()
            TabMenu.PROFILE -> getProfileToolBar()
            TabMenu.SOCIAL -> getSocialToolBar()
            TabMenu.MAP -> getMapToolbar()
            else -> {
                filterContentProfile.setVisibility(false)
                toolbarLayout.setVisibility(true)
                hamburgerIcon.setVisibility(false)
                shareApp.setVisibility(false)
                switchContentMore.setVisibility(false)
                toolbarLogo.setVisibility(false)
                backBtn.setVisibility(false)
                title.setVisibility(true)
                btnMessage.setVisibility(false)
                editProfile.setVisibility(true)
            }
        }
    }

    /**
     * Toggles the start drawer, closing it when it is open and opening it otherwise. Both drawer
     * items and the hamburger call it.
     */
    fun changeNavState() {
        if (drawer_layout!!.isDrawerOpen(GravityCompat.START)) {
            drawer_layout!!.closeDrawer(GravityCompat.START)
        } else {
            drawer_layout!!.openDrawer(Gravity.LEFT)
        }
    }

    /**
     * Looks up the header views again on each call. setOnClickListener replaces the previous
     * listener, so repeated calls do not stack handlers.
     */
    fun setNavDetails() {
        profile_image = headerView.findViewById<RoundedImageView>(R.id.profile_image)
        val userName = headerView.findViewById<TextView>(R.id.userName)
        val settings = headerView.findViewById<LinearLayout>(R.id.settings)
        val btnSwitchTo = headerView.findViewById<MaterialButton>(R.id.switchToProvider)
        val support = headerView.findViewById<LinearLayout>(R.id.support)
        val logOut = headerView.findViewById<LinearLayout>(R.id.logOutLayout)
        val lostPet = headerView.findViewById<LinearLayout>(R.id.lostPet)
        val resetPassword = headerView.findViewById<LinearLayout>(R.id.resetPassword)
        val share = headerView.findViewById<LinearLayout>(R.id.shareButton)

        // Stores "role" as "true" before opening the provider flow. This activity is not finished,
        // so it stays on the back stack.
        btnSwitchTo.setOnClickListener {
            SessionManager.getInstance().setStrings(this@MainActivity, "role", "true")
            startActivity(Intent(this@MainActivity, ProviderFlowBaseActivity::class.java))
        }

        profile_image?.setOnClickListener {
            // When no user is stored, the "imageUrl" extra is left off and the details screen
            // opens without it.
            val intent = Intent(this, LostPetDetailsActivity::class.java)

            if (SessionManager.getInstance().getAuthUser(this@MainActivity) != null) {
                // With at least one picture, index 0 is used. Otherwise the separately stored
                // "picture" string is used.
                if (SessionManager.getInstance().getAuthUser(this@MainActivity)?.profileMain?.picture?.isNotEmpty() == true) {
                    // The picture path is appended to the storage base URL. With pictures
                    // ["a.jpg", "b.jpg"], the URL ends in "a.jpg".
                    intent.putExtra(
                        "imageUrl",
                        "https://api.app.example/public/storage/${
                            SessionManager.getInstance().getAuthUser(this@MainActivity)?.profileMain?.picture!!.get(
                                0
                            )
                        }"
                    )
                } else {
                    intent.putExtra(
                        "imageUrl",
                        "https://api.app.example/public/storage/${
                            SessionManager.getInstance().getStrings(this@MainActivity, "picture")
                        }"
                    )
                }
            }
            startActivity(intent)
        }

        // The reset-password, share and lost-pet items start their screen and then close the
        // drawer. Support closes the drawer first, and settings leaves it open.
        resetPassword.setOnClickListener {
            startActivity(Intent(this@MainActivity, ResetPasswordActivity::class.java))
            changeNavState()
        }

        share.setOnClickListener {
            startActivity(Intent(this@MainActivity, InviteFriendsActivity::class.java))
            changeNavState()
        }

        lostPet.setOnClickListener {
            startActivity(Intent(this@MainActivity, LostDogActivity::class.java))
            changeNavState()
        }

        support.setOnClickListener {
            changeNavState()
            startActivity(Intent(this@MainActivity, SupportActivity::class.java))
        }

        settings.setOnClickListener {
            startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
        }

        // Picasso shows place_holder while loading and also if the load fails. That covers the
        // fallback branch, where the stored "picture" may be the empty string that logout writes.
        if (SessionManager.getInstance().getAuthUser(this@MainActivity) != null) {
            if (SessionManager.getInstance().getAuthUser(this@MainActivity)?.profileMain?.picture?.isNotEmpty() == true) {
                Picasso.get()
                    .load(
                        "https://api.app.example//public/storage/" + SessionManager.getInstance()
                            .getAuthUser(this@MainActivity)?.profileMain?.picture!![0]
                    )
                    .placeholder(R.drawable.place_holder).error(R.drawable.place_holder)
                    .into(profile_image)
            } else {
                Picasso.get().load(
                    "https://api.app.example//public/storage/" + SessionManager.getInstance()
                        .getStrings(this@MainActivity, "picture")
                ).placeholder(R.drawable.place_holder).error(R.drawable.place_holder)
                    .into(profile_image)
            }

            // Sets the name only when a user is stored; otherwise the header keeps whatever name
            // text it already had.
            userName.setText(SessionManager.getInstance().getAuthUser(this@MainActivity)?.profileMain?.name)
        }

        logOut.setOnClickListener {
            logOutApi()
        }
    }

    /**
     * Shows a progress alert and calls ImageUtil.logout. Both callbacks switch to the UI thread
     * before touching views or starting activities. Each path dismisses the alert, opens
     * LoginActivity and finishes this activity.
     */
    fun logOutApi() {
        AlertManger.getInstance().progressBar(this@MainActivity)
        ImageUtil.logout(this@MainActivity, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    // On success the stored user is removed, "lookingfor" and "dogTypes" are reset
                    // to "null", "picture" is emptied and "role" is set to "false". The shared
                    // content filter and the in-memory profile list are cleared as well.
                    SessionManager.getInstance().setAuthUser(this@MainActivity, null)
                    SessionManager.getInstance()
                        .setStrings(this@MainActivity, "lookingfor", "null")
                    SessionManager.getInstance()
                        .setStrings(this@MainActivity, "dogTypes", "null")
                    SessionManager.getInstance().setStrings(
                        this@MainActivity, "picture", ""
                    )

                    SessionManager.getInstance().setStrings(this@MainActivity, "role", "false")
                    isContentFilter = false
                    profilesData.clear()
                    var intent = Intent(this@MainActivity, LoginActivity::class.java)
                    startActivity(intent)
                    this@MainActivity.finish()
                }
            }

            // On failure the server message is toasted. The stored user and keys are left as they
            // are; only the screen changes to login.
            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    Toast.makeText(this@MainActivity, error.message.toString(), Toast.LENGTH_LONG)
                        .show()
                    var intent = Intent(this@MainActivity, LoginActivity::class.java)
                    startActivity(intent)
                    this@MainActivity.finish()
                }
            }
        })
    }

    /**
     * Takes a View parameter, the signature a layout's onClick attribute needs. It only starts
     * CameoActivity.
     */
    fun openCameo(view: View) {
        val intent = Intent(this, CameoActivity::class.java)
        startActivity(intent)
    }


    /**
     * Acts only on request code 101. Every branch re-checks the real fine and coarse location
     * grants instead of trusting grantResults. When one is granted and location is enabled, it
     * tells mainActivityDelegate, sends "ZoomInOUT" to setMapZoomInOut and then asks for
     * notification permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            try {
                // If the request was cancelled, grantResults is empty, so this index throws and
                // the catch block below runs the same checks.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permissions granted, you can now access location
                    if (checkSelfPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission already granted, proceed with your location-related tasks
                        if (CLocation.getInstance().isLocsationEnabled(this@MainActivity)) {
                            mainActivityDelegate?.addAndroidRemoveFragment(false)
                            setMapZoomInOut?.changeSheet(
                                "ZoomInOUT", null
                            )
                            getNotificationPermission()
                        }
                    } else if (checkSelfPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (CLocation.getInstance().isLocsationEnabled(this@MainActivity)) {
                            mainActivityDelegate?.addAndroidRemoveFragment(false)
                            setMapZoomInOut?.changeSheet(
                                "ZoomInOUT", null
                            )
                            getNotificationPermission()
                        }
                    }
                } else {
                    if (checkSelfPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (CLocation.getInstance().isLocsationEnabled(this@MainActivity)) {
                            mainActivityDelegate?.addAndroidRemoveFragment(false)
                            setMapZoomInOut?.changeSheet(
                                "ZoomInOUT", null
                            )
                            getNotificationPermission()
                        }
                    } else if (checkSelfPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (CLocation.getInstance().isLocsationEnabled(this@MainActivity)) {
                            mainActivityDelegate?.addAndroidRemoveFragment(false)
                            setMapZoomInOut?.changeSheet(
                                "ZoomInOUT", null
                            )
                            getNotificationPermission()
                        }
                    }
                }
            } catch (ex: Exception) {
                // Fallback for the exception path. Its outcome is the same as above: fine location
                // is checked first, then coarse.
                if (checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (CLocation.getInstance().isLocsationEnabled(this@MainActivity)) {
                        mainActivityDelegate?.addAndroidRemoveFragment(false)
                        setMapZoomInOut?.changeSheet(
                            "ZoomInOUT", null
                        )
                        getNotificationPermission()
                    }
                } else if (checkSelfPermission(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (CLocation.getInstance().isLocsationEnabled(this@MainActivity)) {
                        mainActivityDelegate?.addAndroidRemoveFragment(false)
                        setMapZoomInOut?.changeSheet(
                            "ZoomInOUT", null
                        )
                        getNotificationPermission()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when POST_NOTIFICATIONS is already granted. Otherwise it either opens the app's
     * settings page or launches the in-app request.
     */
    fun getNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This is true when the user has already declined once. In that case the settings
            // screen is opened instead of asking again.
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // Send the user to the app's settings screen to grant the permission
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // NEW_TASK lets the settings screen open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                startActivity(intent)
            } else {
                // Request the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Sends the user to the launcher without calling super, so this activity is not finished and
     * remains in the background.
     */
    override fun onBackPressed() {
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(home)
    }

    /**
     * Builds a fresh sheet on each call. Mode true offers showing profiles or contents, with the
     * sort options hidden. Mode false offers the sort order, preselected from filterKey.
     */
    private fun showFilterBottomSheet(filter: Boolean) {
        val view = layoutInflater.inflate(R.layout.filter_bottom_sheet, null)

        val bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)

        val btnShowProfiles = bottomSheetDialog.findViewById<RadioButton>(R.id.showProfiles)
        val btnShowContent = bottomSheetDialog.findViewById<RadioButton>(R.id.showContents)
        val btnRandom = bottomSheetDialog.findViewById<RadioButton>(R.id.random)
        val btnNear = bottomSheetDialog.findViewById<RadioButton>(R.id.nearBy)
        val btnNewest = bottomSheetDialog.findViewById<RadioButton>(R.id.newest)
        val btnApply = bottomSheetDialog.findViewById<MaterialButton>(R.id.apply)
        val closeBtn = bottomSheetDialog.findViewById<ImageView>(R.id.closeSheet)
        val radioButtons = bottomSheetDialog.findViewById<RadioGroup>(R.id.filterRadioButtons)
        val titleBottomSheet = bottomSheetDialog.findViewById<TextView>(R.id.titleBtm)

        if (filter) {
            titleBottomSheet?.text = getString(R.string.choose)
            if (isContentFilter) {
                radioButtons?.check(R.id.showContents)
            } else {
                radioButtons?.check(R.id.showProfiles)
            }
            btnShowContent?.visibility = View.VISIBLE
            btnShowProfiles?.visibility = View.VISIBLE
            btnRandom?.visibility = View.GONE
            btnNear?.visibility = View.GONE
            btnNewest?.visibility = View.GONE
        } else {
            titleBottomSheet?.text = getString(R.string.select_filter)
            // For example, filterKey "near-by" preselects nearBy. A key that is none of the three
            // values leaves every option unchecked.
            if (filterKey == "near-by") {
                radioButtons?.check(R.id.nearBy)
            } else if (filterKey == "random") {
                radioButtons?.check(R.id.random)
            } else if (filterKey == "latest") {
                radioButtons?.check(R.id.newest)
            }
        }

        // Each radio tap writes the shared global at once, so a choice stays in effect even if the
        // sheet is closed without Apply.
        btnShowContent?.setOnClickListener {
            isContentFilter = true
        }

        btnShowProfiles?.setOnClickListener {
            isContentFilter = false
        }

        btnRandom?.setOnClickListener {
            filterKey = "random"
            Log.d("resultValue", filterKey)
        }

        btnNear?.setOnClickListener {
            filterKey = "near-by"
            Log.d("resultValue", filterKey)
        }

        btnNewest?.setOnClickListener {
            filterKey = "latest"
            Log.d("resultValue", filterKey)
        }

        // Apply only tells the delegate to redo its list, with switchContents for mode true and
        // filterGrid for mode false. The choice itself has already been stored by the radio taps.
        btnApply?.setOnClickListener {
            if (filter) {
                mainActivityDelegate?.switchContents()
            } else {
                mainActivityDelegate?.filterGrid()
            }
            bottomSheetDialog.dismiss()
        }

        // Closing does not undo radio choices that were already written to the globals.
        closeBtn?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    lateinit var switchContentMore: ImageView
    lateinit var title: TextView

    /**
     * Has the signature a layout onClick attribute needs, and opens the EditProfile screen.
     */
    fun editProfile(view: View) {
        startActivity(Intent(this, EditProfile::class.java))
    }

    override fun addAndroidRemoveFragment(isAdded: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun filterGrid() {
        TODO("Not yet implemented")
    }

    override fun switchContents() {
        TODO("Not yet implemented")
    }

    /**
     * Called through MyFirebaseMessagingService.updateBadge, possibly off the main thread. The
     * refresh is posted to the UI thread because it changes views.
     */
    override fun updateBadgeCount() {
        runOnUiThread {
            setCountMessage()
        }
    }

    lateinit var shareApp: ImageView
    lateinit var toolbarLogo: ImageView
    lateinit var ivMessage: ImageView
    lateinit var badgeText: TextView
    lateinit var popUpView: View

    /**
     * Cleared on a successful logout; no other shown code changes it.
     */
    var profilesData: ArrayList<User> = ArrayList()

    /**
     * Static fields shared across instances: tabs is written in onCreate, and the navigation
     * fields are written in onResume. They always refer to the most recently created or resumed
     * activity.
     */
    companion object {
        lateinit var navHostFragment: NavHostFragment
        lateinit var navController: NavController
        lateinit var tabs: BottomNavigationView
    }

}
