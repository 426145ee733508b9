/*
 * Holds the int resource ID of this library's one raw resource.
 */
package com.calrotec.ad_lib;

public final class R$raw {

    public static final int keep = 2131886080;

    private R$raw() {
        super();
    }
}
