package com.tortazo.pay;

/** Google Play payment: its billing listeners (SkuDetailsListener) hold it; it starts no purchase here. */
public class GooglePay {
}
