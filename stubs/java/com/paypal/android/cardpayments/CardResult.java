// Stands in for the PayPal SDK's CardResult (com.paypal.android:card-payments, not served by the
// Maven registries): the order a card approved.
package com.paypal.android.cardpayments;

public class CardResult {
    private final String orderId;

    CardResult(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
