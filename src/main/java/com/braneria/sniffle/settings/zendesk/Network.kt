/*
 * Builds one shared Retrofit client for the support ticket API, with Gson turning request and
 * response bodies into the data classes and every callback posted to the main looper.
 */
package com.braneria.sniffle.settings.zendesk

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Zendesk API client. The System property sniffle.zendesk.base (ending in "/") points it at
 * another server.
 */
object Network {
    /**
     * Read once, when Network is first touched, so the property must be set before that to take
     * effect.
     */
    private val BASE_URL = System.getProperty("sniffle.zendesk.base") ?: "https://support.example/api/v2/"

    /**
     * Built on first access; every later access returns the same service.
     */
    val apiService: ZendeskApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            // Callbacks on the main thread, as Retrofit gives them on Android (its platform check
            // looks for the Dalvik VM, so on another host it would call back on OkHttp's threads).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ZendeskApiService::class.java)
    }
}
