// Stands in for the PayPal SDK's CardClient (com.paypal.android:card-payments, not served by the
// Maven registries). Billing stand-in: no payment is taken, so approveOrder answers that the payer
// canceled, unless a test has called approveForTest(true); then it approves the request's order.
package com.paypal.android.cardpayments;

import android.app.Activity;

import com.paypal.android.corepayments.CoreConfig;

public class CardClient {
    private static volatile boolean approveForTest;

    private ApproveOrderListener approveOrderListener;

    public CardClient(Activity activity, CoreConfig configuration) {
    }

    /** Test-only: whether approveOrder approves (true) or reports the order canceled (false, the default). */
    public static void approveForTest(boolean approve) {
        approveForTest = approve;
    }

    public void setApproveOrderListener(ApproveOrderListener listener) {
        approveOrderListener = listener;
    }

    public void approveOrder(Activity activity, CardRequest cardRequest) {
        ApproveOrderListener listener = approveOrderListener;
        if (listener == null) return;
        if (approveForTest) {
            listener.onApproveOrderSuccess(new CardResult(cardRequest.orderId));
        } else {
            listener.onApproveOrderCanceled();
        }
    }
}
