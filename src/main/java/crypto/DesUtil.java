/*
 * Encrypts and decrypts with Triple-DES (DESede) in CBC mode with PKCS5 padding. The key comes
 * from a string's bytes and the IV comes from IvGenerator. The string variants wrap the byte
 * methods with Base64 encoding. Every method swallows exceptions and returns null on any failure.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {
    /**
     * Cipher transformation string
     */
    public static String transformation = "DESede/CBC/PKCS5Padding";

    /**
     * Return a decrypted string against a content using a key.
     *
     * @param keyString A key string
     * @param text      A Base64 encoded encrypted data string
     * @param ivSeed    String from which the IV is derived
     *                  <p>
     *                  对加密数据进行des解密
     */
    public static String decryptToString(final String keyString, final String text, final String ivSeed) {
        String result = null;
        try {
            // Base64.decode returns null for malformed text, and decrypt returns null when it
            // fails; either case ends in an exception caught here, so the result stays null.
            byte[] decryptResult = decrypt(keyString, Base64.decode(text), ivSeed);
            result = new String(decryptResult);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static byte[] decrypt(final String keyString, final byte[] srcData, final String ivSeed) {
        byte[] result = null;
        try {
            // The key bytes come from getBytes() in the platform default charset, so both sides
            // must turn the key string into the same bytes.
            SecretKey key = new SecretKeySpec(keyString.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            // The IV is derived from the cipher and the seed, and encrypt derives it the same way,
            // so decryption must be given the seed that was used to encrypt.
            byte[] ivBytes = IvGenerator.generateIv(cipher, ivSeed);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
            result = cipher.doFinal(srcData);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static byte[] encrypt(final String keyString, final byte[] srcData, final String ivSeed) {
        byte[] result = null;

        try {
            SecretKey key = new SecretKeySpec(keyString.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            byte[] ivBytes = IvGenerator.generateIv(cipher, ivSeed);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));

            result = cipher.doFinal(srcData);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String encryptToBase64(final String keyString, final String text, final String ivSeed) {
        String result = null;
        try {
            // The plaintext also uses the default charset, which matches the new String(...)
            // decoding in decryptToString.
            byte[] encryptResult = encrypt(keyString, text.getBytes(), ivSeed);
            result = Base64.encode(encryptResult);
        } catch (Exception ignored) {
            // empty
        }
        return result;
    }
}
