/*
 * Carries job creation fields as strings; every field is nullable except voucherCode, price and
 * providerId.
 */
package com.braneria.sniffle.data.request

data class CreateJobRequest(
    val date: String?,
    val time: String?,
    val jobType: String?,
    val duration: String?,
    val noOfPits: String?,
    val petType: String?,
    val lat: String?,
    val lng: String?,
    val instructions: String?,
    val address: String?,
    val voucherCode: String,
    val price: String,
    val providerId: String
)
