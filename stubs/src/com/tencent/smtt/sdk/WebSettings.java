// Stand-in for Tencent X5 (TBS): hands each setting on to the system WebView's settings.
package com.tencent.smtt.sdk;

/**
 * Each enum holds a single constant, where X5's holds several, and maps by name onto the system
 * enum; only setters exist, with no getters such as getUserAgentString, which X5 offers.
 */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    public enum PluginState { ON }

    public enum LayoutAlgorithm { NARROW_COLUMNS }

    public enum RenderPriority { HIGH }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) {
        s = settings;
    }

    public void setPluginState(PluginState state) { s.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name())); }
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) { s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name())); }
    public void setRenderPriority(RenderPriority priority) { s.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name())); }
    public void setCacheMode(int mode) { s.setCacheMode(mode); }
    public void setAppCacheEnabled(boolean on) { s.setAppCacheEnabled(on); }
    public void setBuiltInZoomControls(boolean on) { s.setBuiltInZoomControls(on); }
    public void setDisplayZoomControls(boolean on) { s.setDisplayZoomControls(on); }
    public void setSupportZoom(boolean on) { s.setSupportZoom(on); }
    public void setJavaScriptEnabled(boolean on) { s.setJavaScriptEnabled(on); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) { s.setJavaScriptCanOpenWindowsAutomatically(on); }
    public void setUseWideViewPort(boolean on) { s.setUseWideViewPort(on); }
    public void setLoadWithOverviewMode(boolean on) { s.setLoadWithOverviewMode(on); }
    public void setSavePassword(boolean on) { s.setSavePassword(on); }
    public void setSaveFormData(boolean on) { s.setSaveFormData(on); }
    public void setLoadsImagesAutomatically(boolean on) { s.setLoadsImagesAutomatically(on); }
    public void setGeolocationEnabled(boolean on) { s.setGeolocationEnabled(on); }
    public void setDomStorageEnabled(boolean on) { s.setDomStorageEnabled(on); }
    public void setMixedContentMode(int mode) { s.setMixedContentMode(mode); }
    public void setMediaPlaybackRequiresUserGesture(boolean on) { s.setMediaPlaybackRequiresUserGesture(on); }
    public void setUserAgentString(String agent) { s.setUserAgentString(agent); }
}
