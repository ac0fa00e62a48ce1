// Stands in for the PayPal SDK's Environment (com.paypal.android:card-payments / core-payments,
// not served by the Maven registries): which PayPal the client would talk to. Nothing is contacted.
package com.paypal.android.corepayments;

public enum Environment {
    LIVE,
    SANDBOX
}
