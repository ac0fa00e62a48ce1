// Stands in for the PayPal SDK's PayPalNativeCheckoutListener (com.paypal.android:
// paypal-native-payments, not served by the Maven registries): how a checkout answers.
package com.paypal.android.paypalnativepayments;

import com.paypal.android.corepayments.PayPalSDKError;

public interface PayPalNativeCheckoutListener {
    void onPayPalCheckoutStart();

    void onPayPalCheckoutSuccess(PayPalNativeCheckoutResult result);

    void onPayPalCheckoutFailure(PayPalSDKError error);

    void onPayPalCheckoutCanceled();
}
