/*
 * Builds an invite screen that lists selected messaging and social apps installed on the device,
 * plus the device's phone contacts, with a search box that filters the contact list. At startup
 * the installed packages are scanned on a background thread. The UI thread then shows the app row
 * and checks contact permission, and contacts load either at once or after the permission result,
 * with duplicates removed before they reach the adapter. Scan results and loaded contacts live in
 * top-level variables, so a later instance that finds isDataLoaded already true skips the package
 * scan. When opened with the "initial" extra, the screen can skip ahead to MainActivity instead of
 * going back.
 */
package com.braneria.sniffle.Activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Telephony
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braneria.sniffle.Adapters.InviteFriendsAdapter
import com.braneria.sniffle.Adapters.SocialAppsAdapter
import com.braneria.sniffle.Models.ContactModel
import com.braneria.sniffle.Models.SocialAppsModel
import com.braneria.sniffle.R

class InviteFriendsActivity : AppCompatActivity() {
    lateinit var contactsRV: RecyclerView
    lateinit var socialMediaAppsRV: RecyclerView
    lateinit var skipInvite: TextView
    var inviteFriendsAdapter: InviteFriendsAdapter? = null
    lateinit var edtSearchText: EditText
    lateinit var ivClearText: ImageView
    var socialAppsAdapter: SocialAppsAdapter? = null
    var fromInitialPet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friends)
        skipInvite = findViewById(R.id.skipInvite)
        contactsRV = findViewById(R.id.contactsRV)
        socialMediaAppsRV = findViewById(R.id.socialMediaAppsRV)
        edtSearchText = findViewById(R.id.edt_search_text)
        ivClearText = findViewById(R.id.iv_clear_text)

        // Only the presence of the "initial" extra reveals the skip button, and checkActivity
        // tests its presence the same way rather than its boolean value.
        if (intent.hasExtra("initial")) {
            fromInitialPet = intent.getBooleanExtra("initial", false)
            skipInvite.visibility = View.VISIBLE
        }
        initViews()
    }

    /**
     * Loads contacts at once when READ_CONTACTS is granted; otherwise it asks with request code
     * 303, and onRequestPermissionsResult continues the flow.
     */
    fun checkContactPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_CONTACTS),
                303
            )
        } else {
            getContacts()
        }
    }

    /**
     * Must run after socialAppsArray is filled. It hops to the UI thread because getAllSocialApps
     * calls it from a worker thread, and it then starts the contact loading chain.
     */
    fun setSocialAppsAdapter() {
        runOnUiThread {
            socialMediaAppsRV.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            socialAppsAdapter = SocialAppsAdapter(
                this,
                socialAppsArray
            )
            socialMediaAppsRV.adapter = socialAppsAdapter
            checkContactPermission()
        }
    }

    /**
     * Runs on a worker thread started by initViews, and clears the shared list first so repeated
     * scans do not duplicate entries.
     */
    fun getAllSocialApps() {
        socialAppsArray.clear()
        var installedApplications = packageManager.getInstalledApplications(0)
        for (appInfo in installedApplications) {
            // The icon and label are fetched for every installed app before the package-name check
            // decides whether the app is kept.
            val icon = packageManager.getApplicationIcon(appInfo.packageName)
            val applicationInfo =
                packageManager.getApplicationInfo(
                    appInfo.packageName,
                    PackageManager.GET_META_DATA
                )
            val appName = packageManager.getApplicationLabel(applicationInfo)

            // Only packages on this fixed list become entries, in the order the package manager
            // returns them.
            if (
                (appInfo.packageName == "com.whatsapp.w4b")
                || (appInfo.packageName == "com.whatsapp")
                || (appInfo.packageName == "com.facebook.katana")
                || (appInfo.packageName == "com.instagram.android")
                || (appInfo.packageName == "com.viber.voip")
                || (appInfo.packageName == "com.facebook.orca")
                || (appInfo.packageName == "com.snapchat.android")
                || (appInfo.packageName == "com.facebook.mlite")
                || (appInfo.packageName == "com.facebook.lite")
                || (appInfo.packageName == "com.twitter.android")
                || (appInfo.packageName == "com.twitter.android.lite")
                || (appInfo.packageName == "com.skype.raider")
                || (appInfo.packageName == "com.microsoft.office.lync15")
            ) {
                socialAppsArray!!.add(
                    SocialAppsModel(
                        icon,
                        appName.toString(), appInfo.packageName
                    )
                )
            }
            Log.d("appInfo", "userIntsallApp")
        }
        // If there is no default SMS app or its icon lookup throws, this entry is skipped without
        // notice.
        val defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        try {
            val appIcon = packageManager.getApplicationIcon(defaultSmsPackage)
            socialAppsArray.add(SocialAppsModel(appIcon, "MessengingApp", defaultSmsPackage))
        } catch (e: java.lang.Exception) {

        }
        // The Copy and ViewMore entries carry an empty package name and are always the last two
        // items.
        socialAppsArray.add(
            SocialAppsModel(
                getDrawable(R.drawable.ic_copy),
                "Copy", ""
            )
        )
        socialAppsArray.add(
            SocialAppsModel(
                getDrawable(R.drawable.view_more),
                "ViewMore", ""
            )
        )
        setSocialAppsAdapter()
    }

    /**
     * Reads one row per phone number, sorted by display name, into the shared list, then drops
     * repeated name/number pairs before display.
     */
    fun getContacts() {
        contactModelArrayList.clear()
        val phones: Cursor? = contentResolver
            .query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, "display_name ASC"
            )

        while (phones != null && phones.moveToNext()) {
            val picName =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val picNumber =
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // Values are trimmed, so " Ann " and "Ann" count as the same name during
            // deduplication.
            var list: ContactModel? =
                ContactModel(picName.toString().trim(), picNumber.toString().trim())
            contactModelArrayList.add(list!!)
        }
        // Keep only the first contact for each name/number pair
        val uniqueEntries = HashSet<Pair<String, String>>()
        val uniqueUrls = ArrayList<ContactModel>()

        // For example, rows (Ann, 555), (Ann, 555), (Ann, 556) leave two entries, and the sorted
        // order of first occurrences is kept.
        for (model in contactModelArrayList) {
            val pair = Pair(model.name, model.number)
            if (uniqueEntries.add(pair)) {
                uniqueUrls.add(model)
            }
        }
        // This is set only after contacts load, so if permission is denied the next instance
        // rescans the installed apps.
        isDataLoaded = true
        setContactAdapter(uniqueUrls)
    }

    /**
     * The cast to ArrayList holds for the list getContacts builds, and each call replaces any
     * previous adapter with a new one.
     */
    fun setContactAdapter(uniqueUrls: List<ContactModel>) {
        runOnUiThread {
            contactsRV.layoutManager = LinearLayoutManager(this)
            inviteFriendsAdapter = InviteFriendsAdapter(
                this,
                uniqueUrls as ArrayList<ContactModel>
            )
            contactsRV.adapter = inviteFriendsAdapter
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Reads the current permission state rather than grantResults; a denial shows a toast and
        // leaves through checkActivity.
        if (requestCode == 303) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getContacts()
            } else {
                Toast.makeText(
                    this, "Please enable contact access permission to invite friends."
                    , Toast.LENGTH_LONG
                ).show()
                this.checkActivity()
            }
        } else {
            // Any other request code is handled the same way as a denial.
            Toast.makeText(
                this, "Please enable contact access permission to invite friends."
                , Toast.LENGTH_LONG
            ).show()
            this.checkActivity()
        }
    }

    /**
     * Leaves the screen: launches carrying the "initial" extra go forward to MainActivity and
     * finish, and all others go back.
     */
    fun checkActivity() {
        if (intent.hasExtra("initial")) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("fromSplash", true)
            startActivity(intent)
            finish()
        } else {
            onBackPressed()
        }
    }

    fun back(view: View) {
        onBackPressed()
    }

    /**
     * Takes the same forward route as the first-run branch of checkActivity, whatever extras the
     * intent holds.
     */
    fun skipInvitation(view: View) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("fromSplash", true)
        startActivity(intent)
        finish()
    }

    fun initViews() {
        edtSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null s leaves the clear icon visible; only an empty string hides it.
                if (s != null && s.length == 0) {
                    ivClearText.visibility = View.GONE
                } else {
                    ivClearText.visibility = View.VISIBLE
                }
                try {
                    // Before contacts load, the adapter is null and the safe calls make filtering
                    // do nothing; any exception thrown by filtering is ignored.
                    inviteFriendsAdapter?.filter?.filter(s)
                } catch (e: java.lang.Exception) {

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        ivClearText.setOnClickListener {
            edtSearchText.text.clear()
            ivClearText.visibility = View.GONE
        }
        // Reuses a scan cached by an earlier instance; otherwise the package scan runs off the
        // main thread because it queries every installed app.
        if (isDataLoaded) {
            setSocialAppsAdapter()
        } else {
            Thread {
                getAllSocialApps()
            }.start()
        }
    }
}
