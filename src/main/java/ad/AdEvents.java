package ad;

/** The default bodies of the RewardAdListener callbacks, which listeners call for events they do not handle: they do nothing. */
public final class AdEvents {
    /**
     * Each method ignores its arguments, so a null listener or message is also a no-op.
     */
    public static void reportSuccess(RewardAdListener listener) {
    }

    public static void reportError(RewardAdListener listener, String msg) {
    }

    public static void reportReward(RewardAdListener listener, float ecpm) {
    }

    public static void reportClose(RewardAdListener listener) {
    }
}
