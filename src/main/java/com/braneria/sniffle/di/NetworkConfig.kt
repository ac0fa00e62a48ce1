/*
 * Holds fixed timeouts in seconds: 60 to connect and 120 to read a response.
 */
package com.braneria.sniffle.di

import javax.inject.Inject

/**
 * Timeouts of the OkHttpClient that NetworkModule builds.
 */
class NetworkConfig @Inject constructor() {
    val connectTimeoutSeconds: Long = 60
    val readTimeoutSeconds: Long = 120
}
