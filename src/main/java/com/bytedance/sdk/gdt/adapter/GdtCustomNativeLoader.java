/*
 * Loads a GDT native express ad for the mediation layer only after a server bid succeeds. load
 * asks for a bid on a worker thread and reports failure on the UI thread when no token or bid
 * comes back. Otherwise, on the UI thread, it creates a GdtNativeAd and a NativeExpressAD that
 * carries the bid token. The listener forwards load, render, click, exposure and close events to
 * that GdtNativeAd. receiveBidResult later sends win or loss notices through the same object.
 */
package com.bytedance.sdk.gdt.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GdtCustomNativeLoader extends MediationCustomNativeLoader {

  private static final String TAG = "GdtCustomNativeLoader";
  private Context mContext;
  /**
   * Set when onADLoaded hands an ad to the mediation layer. A render failure before that counts as
   * a load failure; after it, it counts as a render failure of the delivered ad.
   */
  private boolean loaded = false;
  private NativeExpressAD expressAD;
  private GdtNativeAd gdtNativeAd;

  @Override
  public void load(Context context, AdSlot adSlot,
      MediationCustomServiceConfig mediationCustomServiceConfig) {
    getAdm();
    getExtraDataNoParse();
    // Reset on every load so that an earlier success does not turn a new render failure into a
    // render-fail event.
    loaded = false;
    mContext = context;
    // Bidding runs on a worker thread; the ad itself is loaded on the UI thread
    ThreadUtil.runWork(() -> {
      Bidding.BiddingRes biddingRes = Bidding.getInstance().bidding(mediationCustomServiceConfig.getADNNetworkSlotId());
      // The token is required because it is what the NativeExpressAD constructor receives along
      // with the slot id.
      if (biddingRes == null || biddingRes.seatbid == null || biddingRes.seatbid.isEmpty() || TextUtils.isEmpty(biddingRes.token)) {
        ThreadUtil.runUi(() -> callLoadFail(-1, "gdt native not bidding"));
        return;
      }
      // Only the first seat's bid list is checked for content; bid prices are not read here.
      List<Bidding.Bid> list = biddingRes.seatbid.get(0).bids;
      if (list == null || list.isEmpty()) {
        ThreadUtil.runUi(() -> callLoadFail(-1, "gdt native not bidding"));
        return;
      }
      ThreadUtil.runUi(() -> {
        gdtNativeAd = new GdtNativeAd(mContext);
        // The accepted express view width and height are truncated to int for ADSize.
        expressAD = new NativeExpressAD(mContext,
            new ADSize((int) adSlot.getExpressViewAcceptedWidth(),
                (int) adSlot.getExpressViewAcceptedHeight()),
            mediationCustomServiceConfig.getADNNetworkSlotId(),
            new NativeExpressAD.NativeExpressADListener() {
              @Override
              public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && list.size() > 0) {
                  loaded = true;
                  List<MediationCustomNativeAd> ads = new ArrayList<>();
                  // Only the first returned view is wrapped and reported, matching the single ad
                  // requested by loadAD(1).
                  gdtNativeAd.setNativeExpressADView(list.get(0));
                  ads.add(gdtNativeAd);
                  callLoadSuccess(ads);
                } else {
                  callLoadFail(0, "onADLoaded but list is empty");
                }
              }

              @Override
              public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // Reports the slot's accepted size rather than a measured view size.
                gdtNativeAd.onRenderSuccess((int) adSlot.getExpressViewAcceptedWidth(),
                    (int) adSlot.getExpressViewAcceptedHeight());
              }

              @Override
              public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // Uses the loaded flag to decide which callback a render failure goes to.
                if (!loaded) {
                  callLoadFail(0, "load fail");
                } else {
                  gdtNativeAd.onRenderFail();
                }
              }

              @Override
              public void onADClosed(NativeExpressADView nativeExpressADView) {
                gdtNativeAd.onADClosed();
              }

              @Override
              public void onADClicked(NativeExpressADView nativeExpressADView) {
                gdtNativeAd.onADClicked();
              }

              @Override
              public void onADExposure(NativeExpressADView nativeExpressADView) {
                gdtNativeAd.onADExposure();
              }

              @Override
              public void onNoAD(AdError adError) {
                callLoadFail(adError.getErrorCode(), adError.getErrorMsg());
              }

              @Override
              public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
              }
            }, biddingRes.token);
        expressAD.loadAD(1);
      });
    });
  }

  @Override
  public void receiveBidResult(boolean isWin, double winnerPrice, int reason,
      Map<String, Object> extra) {
    // gdtNativeAd is assigned only in the UI-thread task that load posts after a usable bid.
    if (isWin) {
      gdtNativeAd.sendWinNotification();
    } else {
      gdtNativeAd.sendLossNotification();
    }
  }
}
