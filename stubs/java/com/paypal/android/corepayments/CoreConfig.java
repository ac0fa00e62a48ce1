// Stands in for the PayPal SDK's CoreConfig (com.paypal.android:card-payments / core-payments, not
// served by the Maven registries): the client id and environment the payment clients are made with.
package com.paypal.android.corepayments;

public class CoreConfig {
    private final String clientId;
    private final Environment environment;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }
}
