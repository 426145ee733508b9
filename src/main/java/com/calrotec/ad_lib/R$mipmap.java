/*
 * Holds the int resource IDs of this library's mipmap images, one constant per image, for use
 * wherever a drawable resource ID is accepted.
 */
package com.calrotec.ad_lib;

public final class R$mipmap {

    public static final int ad_ll_bg = 2131689473;
    public static final int dislike_icon = 2131689562;
    public static final int ic_ad_logo = 2131689589;
    public static final int ic_ad_reward_photo = 2131689590;
    public static final int ic_ad_reward_vip = 2131689591;
    public static final int icon_member = 2131689662;
    public static final int icon_reward_ad_extra_photo = 2131689680;
    public static final int tt_mute = 2131689738;

    private R$mipmap() {
        super();
    }
}
