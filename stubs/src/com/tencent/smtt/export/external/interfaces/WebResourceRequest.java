// Stand-in for Tencent X5 (TBS): same members as the system request.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest extends android.webkit.WebResourceRequest {
}
