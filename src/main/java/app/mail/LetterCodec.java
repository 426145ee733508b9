/*
 * Turns a Letter into a Payload of length-prefixed byte chunks and back. encode optionally gzips
 * the body. It then packs either the envelope and the body, or, when useSignature is set, the
 * envelope, an RSA result of this instance's signature string, and the body encrypted with that
 * string as key. decode walks the same layout, skips the signature chunk, decrypts with this
 * instance's signature and decompresses when the payload flag says so. Encoder and decoder must
 * agree on useSignature and on the signature value.
 */
package app.mail;

import util.ExceptionLogger;
import util.RandomStrings;
import crypto.Secrets;
import crypto.DesUtil;
import crypto.GzipUtil;
import crypto.RsaUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class LetterCodec {
    public boolean useSignature;
    public String signature;

    public LetterCodec(boolean useSignature) {
        this.useSignature = useSignature;
        // A fresh 24-character random string per instance; it is the body encryption key, so only
        // an instance holding the same value can decode the body.
        this.signature = RandomStrings.randomString(24);
    }

    public static int parseLength(String val) {
        return Integer.parseInt(val);
    }

    public static byte[] computeSignature(String data, String privateKey) {
        return RsaUtil.encryptRsa(data, privateKey);
    }

    public static byte[] encrypt(String key, byte[] bytes, String ivs) {
        return DesUtil.encrypt(key, bytes, ivs);
    }

    public static byte[] decrypt(String key, byte[] bytes, String ivs) {
        return DesUtil.decrypt(key, bytes, ivs);
    }

    /**
     * Zero-pads to five digits, so 42 becomes "00042"; decode reads exactly five bytes, so chunk
     * lengths must stay within 99999.
     */
    public static String formatLength(int len) {
        return String.format(Locale.US, "%05d", len);
    }

    // Each chunk is written as a 5-digit decimal length followed by its bytes.
    public static byte[] packChunks(byte[]... args) {
        if (args == null || args.length == 0) {
            return null;
        }
        // Stays null when writing throws, so callers get null on error as well as on empty input.
        byte[] packedBytes = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            // Chunks "abc" and "de" pack to the bytes of "00003abc00002de".
            for (byte[] bytes : args) {
                String len = formatLength(bytes.length);
                dos.write(len.getBytes());
                dos.write(bytes);
            }
            dos.flush();
            packedBytes = baos.toByteArray();
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception ex) {
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception ex) {
                }
            }
        }
        return packedBytes;
    }

    public Payload encode(Letter letter, boolean compressEnabled, String ivs) {
        if (letter == null) {
            return null;
        }
        byte[] envelopeBytes = letter.getEnvelope().getBytes();
        byte[] bodyBytes = letter.getBody().getBytes();
        // If gzip throws, the flag is cleared so the payload does not claim a compressed body it
        // lacks.
        if (compressEnabled) {
            try {
                bodyBytes = GzipUtil.compress(bodyBytes);
            } catch (Exception ex) {
                compressEnabled = false;
            }
        }
        byte[] dataBytes;
        // In signed mode the body chunk is third, after the signature chunk; decode relies on this
        // order.
        if (useSignature) {
            byte[] signatureBytes = computeSignature(signature, Secrets.signingKey);
            byte[] body = encrypt(signature, bodyBytes, ivs);
            dataBytes = packChunks(envelopeBytes, signatureBytes, body);
        } else {
            dataBytes = packChunks(envelopeBytes, bodyBytes);
        }
        return new Payload(compressEnabled, dataBytes);
    }

    public Letter decode(Payload payload, String ivs) {
        String envelope = null;
        String bodyJson = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(payload.getData());
            byte[] envelopeLenBytes = new byte[5];
            bais.read(envelopeLenBytes);
            int envelopeLen = parseLength(new String(envelopeLenBytes));
            byte[] envelopeBytes = new byte[envelopeLen];
            bais.read(envelopeBytes);
            envelope = new String(envelopeBytes);
            byte[] bodyLenBytes = new byte[5];
            bais.read(bodyLenBytes);
            int bodyLen = parseLength(new String(bodyLenBytes));
            if (useSignature) {
                // the signature chunk comes before the body
                bais.skip(bodyLen);
                bais.read(bodyLenBytes);
                bodyLen = parseLength(new String(bodyLenBytes));
            }
            // A zero body length leaves bodyJson null, so the Letter carries only its envelope.
            if (bodyLen > 0) {
                byte[] bodyBytes = new byte[bodyLen];
                bais.read(bodyBytes);
                if (useSignature) {
                    bodyBytes = decrypt(signature, bodyBytes, ivs);
                }
                // Steps undo encode in reverse: decrypt first, since encryption was applied after
                // compression.
                if (payload.getCompressed()) {
                    bodyBytes = GzipUtil.decompress(bodyBytes);
                }
                bodyJson = new String(bodyBytes);
            }
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (Exception ex) {
                }
            }
        }
        // Any exception leaves whatever was read before it, so a failure after the envelope still
        // returns a Letter with a null body; null comes back only when both parts are missing.
        if (envelope != null || bodyJson != null) {
            return new Letter(envelope, bodyJson);
        } else {
            return null;
        }
    }
}
