// Stand-in for the Pangle (CSJ) SDK: load listener types.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.ej.m.m.dk;
import com.bytedance.sdk.openadsdk.ej.m.m.k_2;
import com.bytedance.sdk.openadsdk.ej.m.m.m_2;
import com.bytedance.sdk.openadsdk.ej.m.m.ve;

import java.util.List;

/**
 * Only listener types here; the real interface also declares the load calls, such as loadFeedAd
 * and loadRewardVideoAd, that use them.
 */
public interface TTAdNative {
    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(ve ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(ve ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(k_2 ad);

        void onRewardVideoCached();

        void onRewardVideoCached(k_2 ad);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(m_2 error);

        void onSplashRenderSuccess(dk ad);

        void onSplashRenderFail(dk ad, m_2 error);
    }
}
