/*
 * Builds the Retrofit instance for the backend and adds JSON headers and a bearer token to every
 * request. Both getters share one cached retrofit field, so whichever runs first on a given
 * instance fixes the OkHttp client and its token source. Later calls build a client that is then
 * discarded.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientInstance {
    lateinit var logging: HttpLoggingInterceptor


    init {
        logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    lateinit var context:Context
    /**
     * Null until the first getter call and never reset, so each RetrofitClientInstance hands out a
     * single Retrofit.
     */
    private var retrofit: Retrofit? = null
    private val BASE_URL = "https://api.backend-service.example/"

    fun getRetrofitInstance(ctx: Context): Retrofit? {
        SessionManager.instance.initialize(ctx)

        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // The token is read when each request is sent, not when the client is built, so a later
        // change to SessionManager's userToken reaches requests.
        httpClient.addInterceptor(Interceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + SessionManager.instance.userToken)


            val request: Request = requestBuilder.build()
            chain.proceed(request)
        })

        // Allows 60 s to connect and 120 s of inactivity between reads of the response.
        val client: OkHttpClient = httpClient
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
        return retrofit

    }
    /**
     * Same as getRetrofitInstance except that the token comes from getAuthUser(ctx)?.token, with
     * ctx captured by the interceptor; it takes effect only if this is the first getter called.
     */
    fun getRetrofitClient(ctx:Context): Retrofit? {
        SessionManager.instance.initialize(ctx)

        //Define the httpClient object with a proper callout timeout and headers
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        httpClient.addInterceptor(Interceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Authorization","Bearer "+ SessionManager.instance.getAuthUser(ctx)?.token)


            val request: Request = requestBuilder.build()
            chain.proceed(request)
        })

        val client: OkHttpClient = httpClient
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }
        return retrofit

    }

}
