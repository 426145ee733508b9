package support;

/** The device-id helpers of the Alipay SDK (com.alipay.sdk.m.q0), under the names device/* calls. */
public final class StringChecks {
    /**
     * Only forwards; what counts as empty is the SDK's rule.
     */
    public static boolean isEmpty(String s) {
        return com.alipay.sdk.m.q0.f.b(s);
    }
}
