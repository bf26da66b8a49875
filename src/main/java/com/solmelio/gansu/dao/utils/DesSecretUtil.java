/*
 * Decrypts hex-encoded DES ciphertext with a key derived from a caller-supplied string, and can
 * write the plaintext out as an HTML file. saveDecryptedHtml calls decrypt, which asks
 * CipherFactory for a CipherProvider. The factory maps the key through mapToKey and wraps the
 * result in a DesCipher. doDecrypt then hex-decodes the input and runs it through that cipher in
 * decrypt mode. Any exception inside decrypt is logged and becomes a null result instead of
 * propagating.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;
import android.util.Log;

import com.solmelio.gansu.common.util.CipherUtils;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.dao.global.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesSecretUtil {
    /**
     * Only this type value makes decrypt actually decrypt; any other value yields the literal text
     * "type fail".
     */
    public static final String MODE_STRING = "string";
    /**
     * Paired by index with TARGET_CHARS: a lowercase letter or digit found here at position n is
     * replaced by TARGET_CHARS[n], so "a" at index 0 becomes "b".
     */
    public static final List<String> SOURCE_CHARS = Arrays.asList("a", "b", "c", "d", "e", "f", "j", "h", "i", "g", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
    public static final String[] TARGET_CHARS = new String[]{"b", "c", "d", "o", "e", "f", "j", "a", "p", "l", "m", "n", "k", "r", "s", "2", "3", "t", "5", "6", "7", "u", "v", "0", "w", "x", "y", "z", "1", "4", "q", "h", "i", "g", "8", "9"};
    /**
     * Eight bytes is the DES key size, and CipherFactory builds a cipher only for this length.
     */
    public static final Integer KEY_LENGTH = 8;

    // 按字符映射表生成密钥，长度不足时取原串开头字符补齐
    public static String mapToKey(String key, int endIndex) {
        // Each character is lowercased and looked up in SOURCE_CHARS. A character outside the
        // table gives index -1 and throws, which decrypt catches. The first loop stops once
        // endIndex characters are written: for a 10-character key and endIndex 8 it breaks after i
        // = 7, giving 8 mapped characters. An endIndex of -1 means the whole key length.
        String newKey = key;
        if (endIndex == -1) {
            endIndex = newKey.length();
        }

        key = key.toLowerCase();
        StringBuffer targetKeyBF = new StringBuffer();

        for (int i = 0; i < newKey.length(); i++) {
            char kbi = key.charAt(i);
            int index = SOURCE_CHARS.indexOf(String.valueOf(kbi));
            targetKeyBF.append(TARGET_CHARS[index]);
            if (i > endIndex - 2) {
                break;
            }
        }

        // A shorter key is extended with mapped characters taken again from the start of the key,
        // and the bound endIndex minus the buffer length is re-evaluated on each pass as the
        // buffer grows.
        if (targetKeyBF.length() < endIndex) {
            for (int i = 0; i < endIndex - targetKeyBF.length(); i++) {
                char kbi = key.charAt(i);
                int index = SOURCE_CHARS.indexOf(String.valueOf(kbi));
                targetKeyBF.append(TARGET_CHARS[index]);

            }
        }

        return targetKeyBF.toString();
    }


    /**
     * Returns the path of the written file, or null when data is empty or decryption yields
     * nothing. The file sits in the HTML folder of the external files dir and is named after the
     * raw key, so decrypting again with the same key overwrites it.
     */
    public static String saveDecryptedHtml(String key, String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String decryptedData = decrypt(key, data, KEY_LENGTH, MODE_STRING);
        String localHtmlPath = null;
        if (!TextUtils.isEmpty(decryptedData)) {
            try {
                // The path is assigned before writing, so if an IOException occurs it is only
                // printed and the path is still returned.
                localHtmlPath = AppConstants.externalFilesDir + File.separator + "HTML" + File.separator + key + ".html";
                File file = new File(localHtmlPath);
                // Creates missing parent folders so that FileOutputStream can open the file.
                FileUtils.ensureParentDir(file);

                OutputStream outputStream = new FileOutputStream(file);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                outputStreamWriter.write(decryptedData);

                outputStreamWriter.close();
                outputStream.close();


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return localHtmlPath;
    }

    /**
     * The cipher is built before the type is checked, so an unusable key fails even for an unknown
     * type. With a keyLength other than 8 the factory returns null, and the resulting exception is
     * caught, giving null.
     */
    public static String decrypt(String key, String encryptedString, Integer keyLength, String type) {
        String decryptString = null;
        try {
            CipherProvider cipherProvider = CipherFactory.createCipher(key, keyLength);
            if (MODE_STRING.equals(type)) {
                decryptString = doDecrypt(cipherProvider, encryptedString);
            } else {
                decryptString = "type fail";
            }
        } catch (Exception e) {
            Log.e("SecretUtil", "decrypt: " + e.getMessage());
        }
        return decryptString;
    }


    /**
     * The input must be a hex string of whole DES blocks. doFinal strips the PKCS5 padding, and
     * the bytes are turned into text with the platform default charset.
     */
    private static String doDecrypt(CipherProvider cipherProvider, String encryptedString) throws Exception {
        byte[] bytes = cipherProvider.getDecryptCipher().doFinal(CipherUtils.decodeHex(encryptedString));
        return new String(bytes);
    }

    private static String decryptFallback(CipherProvider cipherProvider, String encryptedString) throws Exception {
        return null;
    }

    private static class CipherFactory {
        /**
         * Returns null for any length other than 8; for 8, mapToKey first truncates or extends the
         * key to that length.
         */
        public static CipherProvider createCipher(String key, Integer secretLength) throws Exception {
            CipherProvider ciEnumSecret = null;

            if (secretLength == 8) {
                String mapKey = mapToKey(key, secretLength);
                ciEnumSecret = new DesCipher(mapKey);

            }
            return ciEnumSecret;
        }
    }

    private interface CipherProvider {
        Cipher getDecryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException;

        Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException;
    }

    private static class DesCipher implements CipherProvider {
        private Key key;
        private Cipher cipher;

        /**
         * DESKeySpec reads the first 8 bytes of the mapped key and throws if fewer are present.
         * The cipher uses ECB with PKCS5 padding, so no IV is needed.
         */
        public DesCipher(String keyStr) throws Exception {
            byte[] keyByte = keyStr.getBytes();
            DESKeySpec keySpec = new DESKeySpec(keyByte);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            key = keyFactory.generateSecret(keySpec);

            cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }

        @Override
        public Cipher getDecryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
            // Both getters re-initialise the one shared Cipher, so a cipher returned earlier
            // switches mode as well.
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher;
        }

        @Override
        public Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {

            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        }

        public Key getKey() {
            return key;
        }
    }
}
