// Stand-in for the Tencent GDT (YLH) SDK: ad view type (the stand-in loads none).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
