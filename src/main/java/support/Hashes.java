package support;

/** The Alipay SDK's id hashing (com.alipay.sdk.m.q0.a). */
public final class Hashes {
    /**
     * Both methods only forward; results and null handling are the SDK's.
     */
    public static String hash(String s) {
        return com.alipay.sdk.m.q0.a.a(s);
    }

    public static String encode(String s) {
        return com.alipay.sdk.m.q0.a.c(s);
    }
}
