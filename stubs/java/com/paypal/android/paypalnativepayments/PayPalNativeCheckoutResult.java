// Stands in for the PayPal SDK's PayPalNativeCheckoutResult (com.paypal.android:
// paypal-native-payments, not served by the Maven registries): the order a checkout approved.
package com.paypal.android.paypalnativepayments;

public class PayPalNativeCheckoutResult {
    private final String orderId;

    PayPalNativeCheckoutResult(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
