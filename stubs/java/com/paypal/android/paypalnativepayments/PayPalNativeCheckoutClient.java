// Stands in for the PayPal SDK's PayPalNativeCheckoutClient (com.paypal.android:
// paypal-native-payments, not served by the Maven registries). Billing stand-in: no payment is
// taken, so a checkout starts and is then canceled, unless a test has called approveForTest(true);
// then it approves the request's order.
package com.paypal.android.paypalnativepayments;

import android.app.Application;

import com.paypal.android.corepayments.CoreConfig;

public class PayPalNativeCheckoutClient {
    private static volatile boolean approveForTest;

    private PayPalNativeCheckoutListener listener;

    public PayPalNativeCheckoutClient(Application application, CoreConfig coreConfig, String returnUrl) {
    }

    /** Test-only: whether a checkout approves (true) or is canceled (false, the default). */
    public static void approveForTest(boolean approve) {
        approveForTest = approve;
    }

    public PayPalNativeCheckoutListener getListener() {
        return listener;
    }

    public void setListener(PayPalNativeCheckoutListener listener) {
        this.listener = listener;
    }

    public void startCheckout(PayPalNativeCheckoutRequest request) {
        PayPalNativeCheckoutListener l = listener;
        if (l == null) return;
        l.onPayPalCheckoutStart();
        if (approveForTest) {
            l.onPayPalCheckoutSuccess(new PayPalNativeCheckoutResult(request.orderId));
        } else {
            l.onPayPalCheckoutCanceled();
        }
    }
}
