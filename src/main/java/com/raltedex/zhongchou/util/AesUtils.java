/*
 * Symmetric AES helpers that convert between Base64 text and plaintext using AES/ECB/PKCS5Padding,
 * with the key taken from a string's UTF-8 bytes. decrypt and encrypt are inverses, and the
 * Default variants supply a fixed built-in key. Both return null instead of throwing on any
 * failure.
 */
package com.raltedex.zhongchou.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static String decryptDefault(String value) {
        return decrypt(value, "YOUR_DEFAULT_KEY");
    }

    public static String decrypt(String data, String key) {

        //解密

        //产生密钥
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);

            // The key string's UTF-8 bytes are the raw key, so it must encode to 16, 24 or 32
            // bytes; any other length fails cipher init and the method returns null.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] byteContent = cipher.doFinal(raw);
            if (byteContent != null) {
                return new String(byteContent, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptDefault(String data) {
        return encrypt(data, "YOUR_DEFAULT_KEY");
    }

    public static String encrypt(String data, String key) {
        //加密

        byte[] encryptedText = null;

        //产生密钥
        try {
            byte[] raw = data.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            encryptedText = cipher.doFinal(raw);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (encryptedText != null) {
            // Base64.DEFAULT wraps long output with line breaks and ends with a newline; decrypt's
            // Base64.decode accepts that form.
            return Base64.encodeToString(encryptedText, Base64.DEFAULT);
        }
        return null;
    }

}
