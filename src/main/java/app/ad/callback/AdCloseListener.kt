package app.ad.callback

/** What an ad manager tells its screen: the ad showed, was closed, or failed to load or show. */
interface AdCloseListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdFailed()
}
