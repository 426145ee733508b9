package ad;

/** The default body of AdLoadCallback.onError, for callers that ignore a failed load: it does nothing. */
public final class AdErrorCallbacks {
    /**
     * Ignores both arguments, so a null callback or message does nothing.
     */
    public static void notifyError(AdLoadCallback callback, String msg) {
    }
}
