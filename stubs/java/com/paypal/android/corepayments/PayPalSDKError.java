// Stands in for the PayPal SDK's PayPalSDKError (com.paypal.android:card-payments / core-payments,
// not served by the Maven registries): an error code with its description.
package com.paypal.android.corepayments;

public class PayPalSDKError extends Exception {
    private final int code;
    private final String errorDescription;

    public PayPalSDKError(int code, String errorDescription) {
        super("PayPalSDKError: " + errorDescription);
        this.code = code;
        this.errorDescription = errorDescription;
    }

    public int getCode() {
        return code;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
