/*
 * SKU-details callback from the billing library that keeps the GooglePay instance passed to its
 * constructor in a public final field.
 */
package com.tortazo.pay;

import com.android.billingclient.api.SkuDetailsResponseListener;

public final class SkuDetailsListener implements SkuDetailsResponseListener {

    public final GooglePay googlePay;

    public SkuDetailsListener(GooglePay googlePay) {
        this.googlePay = googlePay;
    }
}
