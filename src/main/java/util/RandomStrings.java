/*
 * Builds strings of a given length from 62 letters and digits, each character drawn independently
 * from one shared SecureRandom.
 */
package util;

import java.security.SecureRandom;

/** Random ASCII letters and digits, e.g. a one-time key. */
public final class RandomStrings {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        // nextInt(62) yields 0 to 61, so every index is in range. A length of 0 gives an empty
        // string, and a negative length throws from the StringBuilder constructor.
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
