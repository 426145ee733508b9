package util;

/** The string helpers of the Alipay SDK's reporter, handed on to the SDK's own (com.alipay.sdk.m.d0.a). */
public final class StringUtils {
    public static boolean isBlank(String s) {
        return com.alipay.sdk.m.d0.a.a(s);
    }

    /** Gzip of the UTF-8 text, Base64, after the text's length. */
    public static String compressWithLengthPrefix(String s) {
        return com.alipay.sdk.m.d0.a.f(s);
    }

    /**
     * Same SDK name as isBlank; the Throwable argument picks this overload.
     */
    public static String stackTraceToString(Throwable t) {
        return com.alipay.sdk.m.d0.a.a(t);
    }
}
