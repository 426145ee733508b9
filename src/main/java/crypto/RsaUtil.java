/*
 * Encrypts text with an RSA public key supplied as a Base64 X.509 string, using PKCS#1 padding. It
 * splits the UTF-8 bytes into chunks of the cipher's block size and concatenates the ciphertext of
 * each chunk. Errors are logged and produce null.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import util.ExceptionLogger;

/**
 * RSA工具类
 */
public class RsaUtil {

    /**
     * 用公钥加密
     */
    public static byte[] encryptRsa(String content, String publicKeyStr) {
        PublicKey publicKey;
        try {
            publicKey = getPublicKey("RSA", publicKeyStr);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] plaintext = content.getBytes("UTF-8");
            int inputLen = plaintext.length;
            int blockSize = cipher.getBlockSize();
            ByteArrayOutputStream bout = null;
            byte[] encrypted = null;
            try {
                bout = new ByteArrayOutputStream();
                int totalLen = 0;
                while (totalLen < inputLen) {
                    int remainderLen = inputLen - totalLen;
                    // Each chunk gets its own doFinal, so the output is a run of independent RSA
                    // blocks that the receiver must split the same way. With a block size of 100,
                    // 250 bytes go as 100, 100 and 50.
                    byte[] cache = cipher.doFinal(plaintext, totalLen, remainderLen < blockSize ? remainderLen : blockSize);
                    bout.write(cache);
                    // Stepping by a full block also ends the loop after a short last chunk,
                    // because totalLen then reaches or passes inputLen.
                    totalLen += blockSize;
                }
                encrypted = bout.toByteArray();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            } finally {
                if (null != bout)
                    try {
                        bout.close();
                    } catch (IOException e) {
                        ExceptionLogger.log(e);
                    }
            }
            // This is still null when the chunk loop failed, because that exception was only
            // logged.
            return encrypted;
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        return null;
    }

    /**
     * base64Key must be Base64 of a DER SubjectPublicKeyInfo; line breaks are dropped by
     * Base64.decode, but PEM header lines must be removed first.
     */
    public static PublicKey getPublicKey(String algorithm, String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] decodedKey = Base64.decode(base64Key);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509);
    }

}
