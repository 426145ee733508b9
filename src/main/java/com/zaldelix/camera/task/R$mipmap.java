/*
 * Holds int resource ID constants for the unselected and selected ic_real_money mipmaps.
 */
package com.zaldelix.camera.task;

/**
 * 定义mipmap资源
 */
public final class R$mipmap {
    //未选中样式
    public static final int ic_real_money_no = 2131689634;
    //选中样式
    public static final int ic_real_money_sel = 2131689635;

    private R$mipmap() {
    }
}
