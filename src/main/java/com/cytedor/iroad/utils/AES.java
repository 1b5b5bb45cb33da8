package com.cytedor.iroad.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The statistics server's answers: AES/ECB/PKCS5Padding over Base64 text, with the caller's key.
 */
public class AES {

    public static String decrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT));
        return new String(plain, "UTF-8");
    }
}
