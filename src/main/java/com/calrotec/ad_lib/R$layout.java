/*
 * Maps each layout file name in this library to its int resource ID, ready for passing to inflate
 * calls. Most fields are compile-time constants, while four are blank finals filled in by the
 * static block.
 */
package com.calrotec.ad_lib;

public final class R$layout {

    public static final int include_banner_view = 2131492959;
    /**
     * These four are assigned in the static block rather than inline, so they are not compile-time
     * constants: callers read them at runtime instead of copying the value at compile time.
     */
    public static final int item_real_reward_ad_extra_look_photo;
    public static final int item_real_reward_ad_extra_unlock_vip;
    public static final int item_reward_ad_extra_look_photo;
    public static final int item_reward_ad_extra_unlock_vip;
    public static final int listitem_ad_download_btn_layout = 2131493131;
    public static final int listitem_ad_group_pic = 2131493132;
    public static final int listitem_ad_icon_source_layout = 2131493133;
    public static final int listitem_ad_large_pic = 2131493134;
    public static final int listitem_ad_large_video = 2131493135;
    public static final int listitem_ad_native_express = 2131493136;
    public static final int listitem_ad_small_pic = 2131493137;
    public static final int listitem_ad_title_creative_btn_layout = 2131493138;
    public static final int listitem_ad_vertical_pic = 2131493139;
    public static final int listitem_normal = 2131493140;

    private R$layout() {
        super();
    }

    static {
        // Runs once, when the class is first initialised, before any of these four fields can be
        // read.
        item_real_reward_ad_extra_look_photo = 2131492972;
        item_real_reward_ad_extra_unlock_vip = 2131492973;
        item_reward_ad_extra_look_photo = 2131492976;
        item_reward_ad_extra_unlock_vip = 2131492977;
    }
}
