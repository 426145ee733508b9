// Stand-in for Google Play Billing: listener type only; the app makes no billing call, so nothing here can report a purchase.
package com.android.billingclient.api;

/**
 * Empty here; the Play Billing interface declares onSkuDetailsResponse.
 */
public interface SkuDetailsResponseListener {
}
