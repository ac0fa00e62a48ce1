// Stands in for the PayPal SDK's SCA (com.paypal.android:card-payments, not served by the Maven
// registries): when to ask for 3-D Secure.
package com.paypal.android.cardpayments.threedsecure;

public enum SCA {
    /**
     * Only SCA_ALWAYS exists here; the SDK's enum also has SCA_WHEN_REQUIRED.
     */
    SCA_ALWAYS
}
