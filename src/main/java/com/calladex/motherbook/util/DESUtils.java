package com.calladex.motherbook.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The wire encoding of the app's server protocol: DES with one shared key, carried as Base64 text.
 * DataEncryptInterceptor encodes every request and decodes every reply with it; the server uses the same.
 */
public class DESUtils {

    private static final String KEY = "mBook#19";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String utilEncode(String text) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String utilDecode(String text) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(bytes, UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        DESKeySpec spec = new DESKeySpec(KEY.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
