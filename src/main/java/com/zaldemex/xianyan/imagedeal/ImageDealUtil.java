/*
 * Declares a static notifyListener method whose body is empty, so calling it has no effect.
 */
package com.zaldemex.xianyan.imagedeal;

public final class ImageDealUtil {


    public static void notifyListener(DealImageListener listener){
    }
}
