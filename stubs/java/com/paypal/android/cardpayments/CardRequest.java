// Stands in for the PayPal SDK's CardRequest (com.paypal.android:card-payments, not served by the
// Maven registries): an order to approve with a card.
package com.paypal.android.cardpayments;

import com.paypal.android.cardpayments.threedsecure.SCA;

public class CardRequest {
    final String orderId;
    final Card card;
    final String returnUrl;
    final SCA sca;

    public CardRequest(String orderId, Card card, String returnUrl, SCA sca) {
        this.orderId = orderId;
        this.card = card;
        this.returnUrl = returnUrl;
        this.sca = sca;
    }
}
