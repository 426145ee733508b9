/*
 * Converts between bytes and standard Base64 text (A-Z, a-z, 0-9, '+', '/', with '=' padding)
 * using two lookup tables filled by the static initializers. encode walks the input in 3-byte
 * groups, emits 4 characters for each, and pads a final 1- or 2-byte remainder. decode first
 * compacts whitespace out in place, then reverses the mapping 4 characters at a time. It handles
 * the last quadruple separately so that padding can shorten the output. Malformed input makes
 * decode return null rather than throw.
 */
package crypto;

/**
 *  Base64 编码与解码
 */
public final class Base64 {

    /**
     * Maps a 6-bit value 0..63 to its output character; the second static block fills it, and the
     * two tables must stay mutual inverses.
     */
    public final static char[] encodeTable = new char[0x40];

    /**
     * decodeTable
     */
    public final static byte[] decodeTable = new byte[128];

    static {
        // Every ASCII code starts as -1, the marker isValidBase64Char treats as outside the
        // alphabet; '=' and whitespace stay -1, so padding is recognised separately through isPad.
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = (byte) -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        // Lower case follows the 26 upper-case letters: 'c' becomes 2 + 26 = 28.
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    /*
     * Populate the encode table
     */
    static {

        // 0..25  A..Z
        for (int i = 0, c = 'A'; c <= 'Z'; i++, c++)
            encodeTable[i] = (char) c;

        // 26..51  a..z
        for (int i = 26, c = 'a'; c <= 'z'; i++, c++)
            encodeTable[i] = (char) c;

        // 52..61  0..9
        for (int i = 52, c = '0'; c <= '9'; i++, c++)
            encodeTable[i] = (char) c;

        // These last two slots must agree with decodeTable['+'] and decodeTable['/'] so that
        // decode inverts encode.
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 是否是 Base64 的  PAD
     *
     * @param c the char to be tested.
     */
    public final static boolean isPad(char c) {
        return c == '=';
    }

    /*
     * Whitespace test used when decoding.
     */
    public final static boolean isWhitespace(char c) {
        // Only these four characters are stripped before decoding; any other non-alphabet
        // character, such as '-', makes decode return null.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * 从char数组中去掉空白字符, 刷新被压缩之后的。
     *
     * @param data The data from which to remove whitespace.
     * @return the number of characters left after removing whitespace.
     */
    public final static int removeWhitespace(char[] data) {
        // A null array counts as zero characters left.
        if (data == null)
            return 0;

        // 删除所有空格
        int newSize = 0;
        int len = data.length;
        // Compacts in place by shifting kept characters left over removed ones; slots after the
        // returned length keep stale characters and must be ignored. "TW\nFu" leaves "TWFu" in the
        // first 4 slots and returns 4.
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }

    /**
     * 给定一个二进制字节数组编码到一个字符串。
     *
     * @param binaryData a byte array containing binary data
     * @return a String containg only Base64 character data
     */
    public final static String encode(byte[] binaryData) {
        if (binaryData == null)
            return null;

        int lengthDataBits = binaryData.length * 8; // the length of binaryData in
        // bits
        if (lengthDataBits == 0) {
            return "";
        }

        // The remainder is 0, 8 or 16 bits, and a nonzero remainder gets one extra padded group: 4
        // bytes are 32 bits, which is 1 triplet plus 8 bits, so 8 characters.
        int fewerThan24bits = lengthDataBits % 24; // bits left over after the
        // last full group of three bytes
        int numberTriplets = lengthDataBits / 24; // the number of groups of three
        // bytes
        char encodedData[] = null;

        if (fewerThan24bits != 0) // data not divisible by 24 bit
            encodedData = new char[(numberTriplets + 1) * 4];
        else
            encodedData = new char[numberTriplets * 4];

        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;

        int index = 0;
        int encodedIndex = 0;

        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[index++];
            b2 = binaryData[index++];
            b3 = binaryData[index++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            // Java bytes are signed and >> sign-extends, so for negative bytes the XOR clears the
            // copied sign bits to keep the index in 0..63. For b1 = 0x80, -128 >> 2 ends in 0xE0,
            // and XOR 0xc0 leaves 0x20 = 32, the unsigned shift result.
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = ((b3 & 0x80) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            // Each triplet yields four 6-bit indices: top 6 bits of b1; low 2 of b1 with top 4 of
            // b2; low 4 of b2 with top 2 of b3; low 6 of b3. "Man" gives 19, 22, 5, 46, which is
            // "TWFu".
            encodedData[encodedIndex++] = encodeTable[val1];
            encodedData[encodedIndex++] = encodeTable[k << 4 | val2];
            encodedData[encodedIndex++] = encodeTable[l << 2 | val3];
            encodedData[encodedIndex++] = encodeTable[b3 & 0x3f];
        }

        // form integral number of 6-bit groups
        if (fewerThan24bits == 8) {
            b1 = binaryData[index];
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = encodeTable[val1];
            encodedData[encodedIndex++] = encodeTable[k << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        } else if (fewerThan24bits == 16) {
            b1 = binaryData[index];
            b2 = binaryData[index + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            byte val1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = encodeTable[val1];
            encodedData[encodedIndex++] = encodeTable[k << 4 | val2];
            encodedData[encodedIndex++] = encodeTable[l << 2];
            encodedData[encodedIndex++] = '=';
        }

        return new String(encodedData);
    }

    /**
     * 解码成二进制字节数组
     *
     * @param encoded string containing Base64 data
     * @return Array containind decoded data.
     */
    public final static byte[] decode(String encoded) {
        byte decodedData[] = null;
        if (encoded == null)
            return null;

        char[] base64Data = encoded.toCharArray();
        // remove white spaces
        int len = removeWhitespace(base64Data);

        // After whitespace removal the length must be a multiple of 4, so unpadded input such as
        // "TWE" returns null.
        if (len % 4 != 0)
            return null;// should be divisible by four

        int numberQuadruple = (len / 4);

        // Empty or whitespace-only input gives a zero-length array, not null.
        if (numberQuadruple == 0)
            return new byte[0];

        // Sized for full groups; when the last group is padded, the bytes are copied into a
        // shorter array below.
        decodedData = new byte[numberQuadruple * 3];

        char d1 = 0, d2 = 0, d3 = 0, d4 = 0;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        {
            // Every quadruple but the last must be four alphabet characters; a '=' here returns
            // null.
            for (i = 0; i < numberQuadruple - 1; i++) {
                d1 = base64Data[dataIndex++];
                d2 = base64Data[dataIndex++];
                d3 = base64Data[dataIndex++];
                d4 = base64Data[dataIndex++];
                if (!isValidBase64Char(d1) || !isValidBase64Char(d2) || !isValidBase64Char(d3) || !isValidBase64Char(d4))
                    return null;

                byte b1 = decodeTable[d1];
                byte b2 = decodeTable[d2];
                byte b3 = decodeTable[d3];
                byte b4 = decodeTable[d4];
                // Table values are 0..63, so only the middle byte needs masking. "TWFu" gives
                // 19<<2 | 22>>4 = 77 'M', (22&0xf)<<4 | 5>>2 = 97 'a', and 5<<6 | 46 = 366, which
                // the byte cast turns into 110 'n'.
                decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                decodedData[encodedIndex++] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
                decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
            }
        }
        if (!isValidBase64Char(base64Data[dataIndex]) || !isValidBase64Char(base64Data[dataIndex + 1]))
            return null;

        // In the last quadruple the first two characters must be alphabet characters; the last two
        // choose between no padding, "==" and a single '='.
        d1 = base64Data[dataIndex++];
        d2 = base64Data[dataIndex++];
        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isValidBase64Char(d1) || !isValidBase64Char(d2))
            return null;

        byte b1 = decodeTable[d1];
        byte b2 = decodeTable[d2];
        byte b3, b4;
        if (isValidBase64Char(d3) && isValidBase64Char(d4)) {
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];

            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        } else if (isPad(d3) && isPad(d4)) {
            // With "==" only 8 bits are carried, so the second character's low 4 bits must be
            // zero: "TQ==" passes (Q is 16), while "TR==" returns null.
            if ((b2 & 0xf) != 0) // last 4 bits should be zero
                return null;

            // Here i equals numberQuadruple - 1 and encodedIndex equals i * 3, so the copy keeps
            // every earlier byte and the new byte is appended after them.
            byte lastData[] = new byte[i * 3 + 1];
            System.arraycopy(decodedData, 0, lastData, 0, i * 3);
            lastData[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);

            return lastData;
        } else if (isValidBase64Char(d3) && isPad(d4)) {
            b3 = decodeTable[d3];
            // With a single '=', 16 bits are carried, so the third character's low 2 bits must be
            // zero.
            if ((b3 & 0x3) != 0) // last 2 bits should be zero
                return null;

            byte lastData[] = new byte[i * 3 + 2];

            System.arraycopy(decodedData, 0, lastData, 0, i * 3);
            lastData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            lastData[encodedIndex] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));

            return lastData;
        } else {
            // Any other mix, such as '=' followed by an alphabet character, returns null.
            return null;
        }

        return decodedData;
    }

    /*
     * Check for valid Base64 character
     */
    public final static boolean isValidBase64Char(char c) {
        // Characters at or above 128 lie outside decodeTable, so they are rejected before it is
        // indexed.
        if (c >= 128)
            return false;

        return decodeTable[c] != -1;
    }
}
