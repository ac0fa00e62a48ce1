/*
 * Declares a Retrofit GET endpoint whose suspending getSliders returns an untyped list.
 */
package com.braneria.sniffle.data

import retrofit2.http.GET

interface ApiServices {

    @GET("api/auth/sliders")
    suspend fun getSliders(): List<Any>

}
