/*
 * Dagger providers that chain into each other: the OkHttpClient built here is what
 * provideApiService hands to Retrofit, with timeouts from NetworkConfig and a header interceptor
 * on every request.
 */
package com.braneria.sniffle.di

import android.content.Context
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.data.ApiServices
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the Retrofit side of the API: a client that sends the session's token, and ApiServices
 * against the same server as ApiManager.
 */
@Module
object NetworkModule {
    /**
     * The interceptor reads the session token on each request, so a login or logout takes effect
     * without rebuilding the client. header replaces any Accept or Authorization already set on
     * the request.
     */
    @Provides
    fun provideOkHttpClient(context: Context, networkConfig: NetworkConfig): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(networkConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(networkConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", "Bearer " + SessionManager.instance.getAuthUser(context)?.token)
                        .build()
                )
            }
            .build()

    /**
     * The base URL is read from the network singleton each time this provider runs.
     */
    @Provides
    fun provideApiService(okHttpClient: OkHttpClient, gson: Gson): ApiServices =
        Retrofit.Builder()
            .baseUrl(network.instance.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiServices::class.java)
}
