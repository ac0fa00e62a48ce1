/*
 * Builds one sandbox CoreConfig on first use, and every reader gets that same instance.
 */
package com.braneria.sniffle.paypal

import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.Environment

/**
 * The one PayPal configuration that the card client and the native checkout client share.
 */
object PayPalConfig {
    private const val CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID"
    val config = CoreConfig(CLIENT_ID, Environment.SANDBOX)
}
