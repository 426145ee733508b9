package helper

/** Start-up hook of the main screen; the code gives it no work beyond being called. */
object AppStartup {
    /**
     * The body is empty, so calling it changes nothing.
     */
    fun onMainInit() {}
}
