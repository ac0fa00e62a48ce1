/*
 * Asks for contact access before inviting friends. If access is already granted, or is granted at
 * the prompt, it opens InviteFriendsActivity with "initial" set to true. Tapping "not now", or
 * being denied, opens MainActivity with "fromSplash" set to true. Every exit path calls finish(),
 * so this screen does not stay on the back stack.
 */
package com.braneria.sniffle.Activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.braneria.sniffle.R

class ContactPermissionActivity : AppCompatActivity() {

    lateinit var permissionLayout: ConstraintLayout
    lateinit var inviteImage: ImageView
    lateinit var inviteFriends: Button
    lateinit var notNow: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_permission)

        permissionLayout = findViewById(R.id.permissionLayout)
        inviteFriends = findViewById(R.id.inviteFriends)
        notNow = findViewById(R.id.notNow)

        inviteFriends.setOnClickListener {
            checkContactPermission()
        }

        notNow.setOnClickListener {
            val intent = Intent(this@ContactPermissionActivity, MainActivity::class.java)
            intent.putExtra("fromSplash", true)
            startActivity(intent)
            // finish() stops the back button from returning to the permission screen.
            finish()
        }
    }

    fun checkContactPermission() {

        if (ContextCompat.checkSelfPermission(this@ContactPermissionActivity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 303 is what onRequestPermissionsResult matches to recognise this
            // request. The result arrives there and not here.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 303)
        } else {
            val in1 = Intent(this@ContactPermissionActivity, InviteFriendsActivity::class.java)
            in1.putExtra("initial", true)
            startActivity(in1)
            finish()
        }
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 303) {
            // This checks the live permission state instead of reading grantResults. An
            // interrupted request with empty results therefore falls into the denied branch.
            if(ContextCompat.checkSelfPermission(this@ContactPermissionActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                val in1 = Intent(this@ContactPermissionActivity, InviteFriendsActivity::class.java)
                in1.putExtra("initial", true)
                startActivity(in1)
                finish()
            } else {
                Toast.makeText(this@ContactPermissionActivity, "Please enable contact access permission to invite friends.", Toast.LENGTH_LONG).show()
                val in1 = Intent(this@ContactPermissionActivity, MainActivity::class.java)
                in1.putExtra("fromSplash", true)
                startActivity(in1)
                finish()
            }
        } else {
            // Any other request code is handled like a denial: a toast, then MainActivity.
            Toast.makeText(this@ContactPermissionActivity, "Please enable contact access permission to invite friends.", Toast.LENGTH_LONG).show()
            val in1 = Intent(this@ContactPermissionActivity, MainActivity::class.java)
            in1.putExtra("fromSplash", true)
            startActivity(in1)
            finish()
        }
    }
}
