/*
 * Round-trips a letter through the codec twice: first signed with a freshly generated RSA key,
 * then unsigned under an Arabic (Egypt) default locale.
 */
package com.garderia.camera;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import app.mail.Letter;
import app.mail.LetterCodec;
import java.security.KeyPairGenerator;
import java.util.Locale;
import crypto.Secrets;
import org.junit.Test;

/** app.mail: a letter decodes as it was encoded, signed or not, whatever digits the device's locale writes. */
public class LetterCodecTest extends AppTest {
    @Test
    public void aLetterDecodesAsEncoded() throws Exception {
        // The key must be set before a signing codec is built; it is the public key of a new pair,
        // Base64-encoded without line breaks.
        Secrets.signingKey = Base64.encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        LetterCodec signed = new LetterCodec(true);
        // The same iv is given to encode and to decode.
        assertEquals("{\"a\":1}", signed.decode(signed.encode(new Letter("env", "{\"a\":1}"), true, "iv"), "iv").body);

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            LetterCodec plain = new LetterCodec(false);
            assertEquals("body", plain.decode(plain.encode(new Letter("env", "body"), false, "iv"), "iv").body);
        } finally {
            // Restores the locale so later tests don't run under the Arabic one.
            Locale.setDefault(locale);
        }
    }
}
