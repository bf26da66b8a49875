/*
 * Checks the key-mapping and DES decryption helpers. The test encrypts text itself with
 * DES/ECB/PKCS5Padding under the mapped key and hex-encodes the result. It then expects decrypt to
 * return the original text, a fixed reply for a mode other than the string mode, and null for a
 * different key.
 */
package com.solmelio.gansu.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DesSecretUtilTest {

    /**
     * Maps the key and cuts it to KEY_LENGTH, uses its default-charset bytes as the DES key,
     * encrypts the UTF-8 text and writes each byte as two lowercase hex digits, so byte 0x0a
     * becomes 0a.
     */
    private static String encryptToHex(String key, String plain) throws Exception {
        byte[] keyBytes = DesSecretUtil.mapToKey(key, DesSecretUtil.KEY_LENGTH).getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void mapToKeyTranslatesEachCharAndStopsAtTheKeyLength() {
        // a->b, b->c, 1->y, 0->9 in the mapping table; the first eight chars only.
        assertEquals("bcy9bcy9", DesSecretUtil.mapToKey("AB10ab10xyz", 8));
        // A negative length cuts nothing: all three characters are mapped.
        assertEquals("bcd", DesSecretUtil.mapToKey("abc", -1));
    }

    @Test
    public void decryptReadsWhatTheServerEncryptedWithTheMappedKey() throws Exception {
        String html = "<p>付费正文 paid body</p>";
        String key = "20231108news";
        assertEquals(html, DesSecretUtil.decrypt(key, encryptToHex(key, html), 8, DesSecretUtil.MODE_STRING));
        assertEquals("type fail", DesSecretUtil.decrypt(key, encryptToHex(key, html), 8, "file"));
        // Decrypting with a key other than the one used to encrypt gives null, not garbled text.
        assertNull(DesSecretUtil.decrypt("other-key", encryptToHex(key, html), 8, DesSecretUtil.MODE_STRING));
    }
}
