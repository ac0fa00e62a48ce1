/*
 * Sets up process-wide state before any activity starts. It applies the saved language to the base
 * context, with Spanish as the fallback, and initialises Facebook, Firebase, the chat manager,
 * emoji, Lottie and a shared ExoPlayer cache. The companion object keeps the app, the chat manager
 * and the cache for the whole process.
 */
package com.braneria.sniffle

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.FirebaseApp
import com.braneria.sniffle.Chat_Manager.rtmtutorial.ChatManager
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Utils.LocaleUpdater
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import com.yariksoffice.lingver.Lingver
import java.util.Locale

class MyApp : Application() {

    /**
     * Companion fields act as statics and live as long as the process. chatManager gives read-only
     * access to the private field.
     */
    companion object {
        var context: MyApp? = null
        private var mChatManager: ChatManager? = null
        var simpleCache: SimpleCache? = null

        val chatManager: ChatManager?
            get() = mChatManager
    }

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate. A null saved language falls back to "es" here.
        val lang = SessionManager.instance.getSelectedLanguage(base) ?: "es" // Default to Spanish
        super.attachBaseContext(LocaleUpdater.updateLocale(base, lang))
    }



    override fun onCreate() {
        super.onCreate()
        context = this
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)


        val selectedLang = SessionManager.instance.getSelectedLanguage(this)
        val locale = Locale(selectedLang)
        Locale.setDefault(locale)

        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // FORCE locale into app on launch
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedLang))

        createConfigurationContext(config)

        // 90 * 1024 * 1024 = 94,371,840 bytes. That is computed as an Int, which fits, and then
        // widened to Long.
        val evictor = LeastRecentlyUsedCacheEvictor((90 * 1024 * 1024).toLong()) // 90MB LRU
        val databaseProvider : DatabaseProvider = ExoDatabaseProvider(this)

        FirebaseApp.initializeApp(this)
        val manager = ChatManager(this)
        // The field is set before init() runs, so chatManager returns this instance from here on.
        mChatManager = manager
        manager.init()

        EmojiManager.install(GoogleEmojiProvider())
        // ExoPlayer allows only one SimpleCache per folder. The null check keeps a single instance
        // over cacheDir.
        if (simpleCache == null) {
            simpleCache = SimpleCache(
                cacheDir,
                evictor,
                databaseProvider
            )
        }

        // This forces light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Lingver starts with "es" as its default. The block below then either applies the saved
        // language or follows the device.
        Lingver.init(this, "es")

        // Initialize Lottie
        LottieConfig.Builder().build().let {
            Lottie.initialize(it)
        }

        // A saved language wins; with none saved the app follows the device language.
        if (getSharedPreferences("Prefs", MODE_PRIVATE).contains("language")) {
            Lingver.getInstance().setLocale(this, selectedLang)
        } else {
            Lingver.getInstance().setFollowSystemLocale(this)
        }

        val updatedConfig = Configuration(resources.configuration)
        // This runs last, so the font scale set here is the one left in the resources
        // configuration.
        updatedConfig.fontScale = 1.0f // Disable system font scaling
        resources.updateConfiguration(updatedConfig, resources.displayMetrics)


    }
}
