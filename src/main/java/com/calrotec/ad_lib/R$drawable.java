/*
 * Holds the int resource IDs of this library's drawables, one constant per drawable, and the
 * private constructor keeps the class from being instantiated.
 */
package com.calrotec.ad_lib;

public final class R$drawable {

    public static final int btn_bg_blue = 2131230849;
    public static final int btn_bg_creative = 2131230850;
    public static final int btn_bg_red = 2131230851;
    public static final int shape_real_reward_ad_extra_bg = 2131231342;
    public static final int shape_reward_ad_extra_bg = 2131231343;
    public static final int tt_ad_cover_btn_begin_bg = 2131231361;

    private R$drawable() {
        super();
    }
}
