/*
 * Maps each view ID name in this library's layouts to its int resource ID, so code can find views
 * with findViewById. Every field is a compile-time constant, so referencing code copies the value
 * in at compile time and must be recompiled if an ID changes.
 */
package com.calrotec.ad_lib;

public final class R$id {

    /**
     * The names follow the android:id values in the layout files, so renaming an ID in a layout
     * means renaming the constant here and at every use.
     */
    public static final int ad_contentPanel = 2131296342;
    public static final int ad_title_creative_btn_layout = 2131296345;
    public static final int app_info = 2131296359;
    public static final int app_name = 2131296360;
    public static final int author_name = 2131296364;
    public static final int bannerContainer = 2131296371;
    public static final int btn_listitem_creative = 2131296399;
    public static final int btn_listitem_remove = 2131296400;
    public static final int btn_listitem_stop = 2131296401;
    public static final int fl_shakeview_container = 2131296553;
    public static final int icon_source_layout = 2131296598;
    public static final int iv_listitem_dislike = 2131296671;
    public static final int iv_listitem_dislike_layout = 2131296672;
    public static final int iv_listitem_express = 2131296673;
    public static final int iv_listitem_icon = 2131296674;
    public static final int iv_listitem_image = 2131296675;
    public static final int iv_listitem_image1 = 2131296676;
    public static final int iv_listitem_image2 = 2131296677;
    public static final int iv_listitem_image3 = 2131296678;
    public static final int iv_listitem_video = 2131296679;
    public static final int layout_image_group = 2131297294;
    public static final int package_size = 2131297444;
    public static final int permissions_content = 2131297463;
    public static final int permissions_url = 2131297464;
    public static final int privacy_agreement = 2131297478;
    public static final int text_idle = 2131297668;
    public static final int tt_ad_logo = 2131297709;
    public static final int tv_listitem_ad_desc = 2131297772;
    public static final int tv_listitem_ad_source = 2131297773;
    public static final int tv_listitem_ad_title = 2131297774;
    public static final int tv_source_desc_layout = 2131297813;
    public static final int version_name = 2131297843;

    /**
     * Private so the class only serves as a namespace of constants.
     */
    private R$id() {
        super();
    }
}
