// Stand-in for Tencent X5 (TBS): callback argument type only (those callbacks are not handed on).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
}
