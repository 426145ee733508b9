/*
 * Holds one int resource ID constant for the ic_real_money drawable.
 */
package com.zaldelix.camera.task;

/**
 * 定义drawable资源
 */
public final class R$drawable {
    //真实收益图标
    public static final int ic_real_money = 2131230921;

    private R$drawable() {
    }
}
