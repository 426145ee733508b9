package crypto;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {
    /**
     * Generate iv bytes from a string.
     *
     * @param cipher Cipher helper object
     * @param seed   The string the IV is derived from
     * @return IV bytes of the cipher's block size
     */
    public static byte[] generateIv(Cipher cipher, String seed) {
        SecureRandom randomSrc = new SecureRandom();
        int blockSize = cipher.getBlockSize();

        // A null or empty seed is replaced by the text of a random double.
        if (TextUtils.isEmpty(seed))
            seed = String.valueOf(randomSrc.nextDouble());
        // With DESede's block size of 8 this array holds 16 bytes; the loop fills indices 1 to 15
        // from seed characters taken cyclically, masked to 7 bits, and indices 8 to 15 are copied
        // out as the IV.
        byte[] doubleKeyArray = new byte[blockSize * 2];
        byte[] initIv = new byte[blockSize];
        randomSrc.nextBytes(initIv);
        for (int i = 0; i < doubleKeyArray.length - 1; i++) {
            int nPos = (i + 1) % seed.length();
            nPos = seed.codePointAt(nPos);
            doubleKeyArray[i + 1] = (byte) (nPos & 0x7F);
            if (i + 1 >= blockSize)
                doubleKeyArray[i + 1] &= doubleKeyArray[0];
        }
        System.arraycopy(doubleKeyArray, blockSize, initIv, 0, blockSize);
        return initIv;
    }
}
