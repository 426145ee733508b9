// Stand-in for Tencent X5 (TBS): a system response, so it can be handed straight on.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse() {
        super(null, null, null);
    }
}
