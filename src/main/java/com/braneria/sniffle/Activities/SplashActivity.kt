/*
 * Start-up router. After showing the splash layout it reads the saved session and picks the next
 * screen. It starts that screen with a fromSplash flag, then finishes itself so that Back does not
 * return here.
 */
package com.braneria.sniffle.Activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.databinding.ActivitySplashBinding

/**
 * The launcher. Without a saved session it opens the intro; with one it opens the walker side when
 * the saved "role" is "true" (set on switching to walker), else the main screen.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        // The token check comes first, so a stored role is ignored when no one is logged in. A
        // missing auth user counts as logged out.
        val next = when {
            SessionManager.instance.getAuthUser(this)?.token == null -> IntroActivity::class.java
            SessionManager.instance.getStrings(this, "role") == "true" -> ProviderFlowBaseActivity::class.java
            else -> MainActivity::class.java
        }
        startActivity(Intent(this, next).putExtra("fromSplash", true))
        finish()
    }
}
