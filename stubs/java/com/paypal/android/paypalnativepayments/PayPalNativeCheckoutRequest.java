// Stands in for the PayPal SDK's PayPalNativeCheckoutRequest (com.paypal.android:
// paypal-native-payments, not served by the Maven registries): the order to check out.
package com.paypal.android.paypalnativepayments;

public class PayPalNativeCheckoutRequest {
    final String orderId;

    public PayPalNativeCheckoutRequest(String orderId) {
        this.orderId = orderId;
    }
}
