/*
 * Builds a Retrofit-backed ApiServices once per instance from the injected client, base URL and
 * Gson, and forwards every call to it.
 */
package com.braneria.sniffle.di

import com.braneria.sniffle.data.ApiServices
import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ApiServices against the given base URL, through the given client and Gson.
 */
class ApiServiceImpl @Inject constructor(client: OkHttpClient, baseUrl: String, gson: Gson) : ApiServices {
    private val api: ApiServices = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ApiServices::class.java)

    /**
     * Passes the call through with no mapping or error handling, so failures from the generated
     * call reach the caller.
     */
    override suspend fun getSliders(): List<Any> = api.getSliders()
}
