/*
 * Retrofit endpoint that posts a TicketRequest as JSON to tickets.json and returns a Call yielding
 * a TicketResponse.
 */
package com.braneria.sniffle.settings.zendesk

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ZendeskApiService {
    @Headers("Content-Type: application/json")
    @POST("tickets.json")
    fun createTicket(@Body ticket: TicketRequest): Call<TicketResponse>
}
