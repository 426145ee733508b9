/*
 * Final class typed as the billing library's consume-response callback, declaring no members.
 */
package com.tortazo.pay;

import com.android.billingclient.api.ConsumeResponseListener;

public final class PurchaseConsumeListener implements ConsumeResponseListener {
}
