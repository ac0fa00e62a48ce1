// Stands in for the PayPal SDK's Card (com.paypal.android:card-payments, not served by the Maven
// registries): the card a CardRequest pays with.
package com.paypal.android.cardpayments;

public class Card {
    private final String number;
    private final String expirationMonth;
    private final String expirationYear;
    private final String securityCode;

    public Card(String number, String expirationMonth, String expirationYear, String securityCode) {
        this.number = number;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.securityCode = securityCode;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }
}
