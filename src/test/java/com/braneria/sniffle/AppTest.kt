/*
 * Provides the shared base for the Robolectric app tests. It starts one BackendServer lazily and
 * publishes its URLs as System properties before any app code reads them. Helpers pump the main
 * looper until a condition holds, and others follow activity starts from one screen to the next. A
 * test usually calls loggedIn to register a fresh user over HTTP and store the session, then
 * startApp, then next or launch to move between screens. Between steps it calls waitUntil or
 * waitFor, because server replies come back on other threads and are posted to the main looper.
 */
package com.braneria.sniffle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.braneria.sniffle.Activities.SplashActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.stubserver.BackendServer
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the app under Robolectric against the backend stand-in, which starts once per JVM on a free
 * loopback port; the app finds it through the System properties that ApiManager and
 * WebSocketManager read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        /**
         * Kotlin's lazy delegate is synchronized and runs once per JVM, so every test class built
         * on this base shares one server. The properties are set inside also, before the first
         * read of server returns.
         */
        val server: BackendServer by lazy {
            // Port 0 lets the system choose any free port; baseUrl and wsUrl then report the port
            // that was bound.
            BackendServer.start(0).also {
                System.setProperty("sniffle.api.base", it.baseUrl())
                System.setProperty("sniffle.socket.url", it.wsUrl())
                // The support and places bases point at the same server as the API, so one process
                // answers every host the app talks to.
                System.setProperty("sniffle.zendesk.base", it.baseUrl())
                System.setProperty("sniffle.places.base", it.baseUrl())
                // A device's runtime sets http.agent, which every ApiManager request sends; Robolectric doesn't.
                if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)")
            }
        }
        /**
         * Lives in the companion and is atomic, so the names newEmail builds stay distinct across
         * all test classes and threads in the JVM.
         */
        private val users = AtomicInteger()
    }

    @Before
    fun startServer() {
        // Touching the property forces the lazy start; without this read, the first test could
        // open screens before the System properties exist.
        server
        // Robolectric does not create the manifest's content providers for tests; Picasso.get()
        // needs its provider to have run.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.braneria.sniffle.com.squareup.picasso")
    }

    /** Runs the main looper until [done] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs only the tasks already due on the paused main looper. The sleep gives
            // HTTP and socket threads time to post their results before the next round. The
            // condition is checked right after idling, so a condition that already holds returns
            // without any sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is wall-clock time, not looper time; fail throws an AssertionError,
            // which ends the loop.
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Like [waitUntil], but lets the main looper's clock run with real time, so delayed posts run. */
    fun waitFor(done: () -> Boolean) = waitUntil {
        // Each round moves the looper clock forward 50 ms while waitUntil sleeps only 20 ms of
        // real time. A post delayed by 2000 ms therefore comes due after about 40 rounds, well
        // inside the default 10 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** Starts the app from its launcher and returns the screen the launcher opens. */
    fun startApp(): Activity = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    /**
     * Starts the activity that [from] last started, with its intent, and returns it. The started
     * intents are kept app-wide; those without a component (permission requests) are passed over.
     */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        // Each read of nextStartedActivity removes one intent from the queue. Intents without a
        // component are consumed and dropped, and the first one with a component ends the wait.
        waitUntil { shadowOf(from).nextStartedActivity?.also { if (it.component != null) intent = it }; intent != null }
        // waitUntil returns only once intent is set, and otherwise fails, so the !! is never
        // reached with null.
        return launch(intent!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        // The class comes from the component's class name; the cast cannot be checked at runtime,
        // hence the suppression above.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start, post-create and resume and makes it
        // visible, as a real launch would. The intent stays available to the activity through
        // getIntent.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A new user name for each call, so tests never share server state. */
    fun newEmail(prefix: String = "user") = "$prefix${users.incrementAndGet()}.${System.nanoTime()}@example.com"

    /** Registers a user on the server and saves the session the way the login screen does. */
    fun loggedIn(email: String = newEmail(), password: String = "secret123"): AuthMainModel {
        // Registers directly over HTTP and skips the app's own screens. The form carries the
        // credentials plus register_with and timezone.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_name", email).addFormDataPart("password", password)
            .addFormDataPart("register_with", "email").addFormDataPart("timezone", "UTC")
            .build()
        // The call is synchronous; use closes the response after its body is read, and a response
        // without a body fails on the !!.
        val json = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/register").post(body).build()
        ).execute().use { it.body!!.string() }
        // The register reply is parsed into the same model the app stores. Saving it lets any
        // activity started afterwards find a logged-in user.
        val auth = Gson().fromJson(json, AuthMainModel::class.java)
        SessionManager.instance.setAuthUser(RuntimeEnvironment.getApplication(), auth)
        return auth
    }
}
