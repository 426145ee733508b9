package crypto;

/** The server's RSA public key (Base64 X.509) that LetterCodec wraps its key with; set by the host. */
public final class Secrets {
    /**
     * Null until the host assigns it.
     */
    public static String signingKey;
}
