/*
 * Hosts a UserDetailsFragment in R.id.frameLayout and passes it the intent's "profiles" list as
 * its arguments. Leaving through back, by either the button or the system key, also resets the
 * session's "FromChat" value.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.braneria.sniffle.Fragments.UserDetailsFragment
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.R

class UsersDetailsActivity : AppCompatActivity() {
    lateinit var back: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_users_details)
        // The nullable cast means a missing extra yields null, which is then stored in the bundle
        // as null.
        val data = intent.getSerializableExtra("profiles") as ArrayList<*>?
        back = findViewById(R.id.back)


        val fragment: Fragment = UserDetailsFragment()
        val bundle = Bundle()
        bundle.putSerializable("profiles", data)
        val ft = supportFragmentManager
        ft.beginTransaction().replace(R.id.frameLayout, fragment).commit()
        fragment.arguments = bundle
        back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed(), so the activity has already begun finishing when
        // the value is cleared to an empty string.
        SessionManager.getInstance().setStrings(this,"FromChat","")
    }
}
