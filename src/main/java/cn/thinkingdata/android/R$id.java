/*
 * Declares six fixed integer identifiers as static constants in a class meant only for reference.
 */
package cn.thinkingdata.android;

public final class R$id {
    /**
     * Values run consecutively from 2131297679 to 2131297684, so each is distinct.
     */
    public static final int thinking_analytics_tag_view_fragment_name = 2131297679;
    public static final int thinking_analytics_tag_view_id = 2131297680;
    public static final int thinking_analytics_tag_view_ignored = 2131297681;
    public static final int thinking_analytics_tag_view_onclick_timestamp = 2131297682;
    public static final int thinking_analytics_tag_view_properties = 2131297683;
    public static final int thinking_analytics_tag_view_value = 2131297684;

    /**
     * The private constructor stops instantiation.
     */
    private R$id() {
    }
}
