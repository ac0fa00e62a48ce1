// Stands in for the PayPal SDK's ApproveOrderListener (com.paypal.android:card-payments, not
// served by the Maven registries): how CardClient.approveOrder answers.
package com.paypal.android.cardpayments;

import com.paypal.android.corepayments.PayPalSDKError;

public interface ApproveOrderListener {
    void onApproveOrderSuccess(CardResult result);

    void onApproveOrderFailure(PayPalSDKError error);

    void onApproveOrderCanceled();

    void onApproveOrderThreeDSecureWillLaunch();

    void onApproveOrderThreeDSecureDidFinish();
}
