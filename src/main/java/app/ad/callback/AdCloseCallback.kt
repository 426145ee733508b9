package app.ad.callback

/** What the full-screen interstitial tells its screen: the ad showed, was closed, or failed to load in time. */
interface AdCloseCallback {
    fun onAdShow()
    fun onAdClose()
    fun onAdFailed()
}
