package support;

/** The Alipay SDK's byte-to-text encoding (com.alipay.sdk.m.q0.b). */
public final class HexEncoder {
    /**
     * Only forwards bytes and flags; their meaning is the SDK's.
     */
    public static String encode(byte[] bytes, int flags) {
        return com.alipay.sdk.m.q0.b.c(bytes, flags);
    }
}
