/*
 * Holds one int resource ID constant for the navigation_money_title string.
 */
package com.zaldelix.camera.task;

/**
 * 定义string资源
 */
public final class R$string {
    //收益标题
    public static final int navigation_money_title = 2131951892;

    private R$string() {
    }
}
