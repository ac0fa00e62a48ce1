/*
 * Shows the stored language as a checked radio button and, on save, maps the checked button back
 * to a language code. The code is saved in SessionManager, applied through Lingver and
 * AppCompatDelegate, and sent to the server, then the screen closes.
 */
package com.braneria.sniffle.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityLanguageSettingsBinding
import com.yariksoffice.lingver.Lingver

/**
 * Catalan, English or Spanish ("ca", "en", "es"). Saving stores the choice where MyApp reads it at
 * start, applies it to the app now and tells the server.
 */
class LanguageSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanguageSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any stored value other than "ca" or "en" shows Spanish checked, so Spanish is also what
        // an unset choice shows.
        when (SessionManager.instance.getSelectedLanguage(this)) {
            "ca" -> binding.radioCatalan.isChecked = true
            "en" -> binding.radioEnglish.isChecked = true
            else -> binding.radioSpanish.isChecked = true
        }

        binding.backButton.setOnClickListener { onBackPressed() }

        binding.saveButton.setOnClickListener {
            // When no button is checked the id is -1, which falls through to "es" like any other
            // id.
            val language = when (binding.radioGroupLanguages.checkedRadioButtonId) {
                R.id.radioCatalan -> "ca"
                R.id.radioEnglish -> "en"
                else -> "es"
            }
            // Saved before the locale is applied, so the stored value already holds the new choice
            // when the screens are rebuilt.
            SessionManager.instance.setLanguage(this, language)
            Lingver.getInstance().setLocale(this, language)
            // The server's answer, success or error, changes nothing here; the local setting
            // stands either way.
            network.instance.updateLanguage(this, language, object : CallBackListiner {
                override fun onSuccess(data: Any) {}
                override fun onError(error: CError) {}
            })
            // Recreates the open screens in the new language.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
            // Closes the screen without waiting for the server's reply.
            finish()
        }
    }
}
