package com.dl.common.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Conversions of text for requests and for display.
 */
public class DataUtil {

    /**
     * Plain text as a request body or multipart part; null is sent as "".
     */
    public static RequestBody toRequestBodyOfText(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text == null ? "" : text);
    }

    /**
     * The MD5 hash as 32 lower-case hex digits.
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A number with one decimal place, e.g. "3.456" gives "3.5"; other text is returned as it is.
     */
    public static String format2DecimalsOne(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /**
     * Escapes the characters of a link that a Uri cannot hold (spaces, Chinese), keeping the
     * rest.
     */
    public static String converKeywordLoad(String url) {
        if (url == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c > 0x7f || c == ' ') {
                try {
                    out.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * A mobile number with its middle four digits hidden, e.g. 138****5678.
     */
    public static String hideMobilePhone4(String tel) {
        if (tel == null || tel.length() < 11) {
            return tel == null ? "" : tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    /**
     * An ID number showing only its first and last four characters.
     */
    public static String hideIdCard(String id) {
        if (id == null || id.length() <= 8) {
            return id == null ? "" : id;
        }
        StringBuilder hidden = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            hidden.append('*');
        }
        return hidden.append(id.substring(id.length() - 4)).toString();
    }

    /**
     * The text without its emoji and other symbols.
     */
    public static String filterCharToEmoji(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }

    /**
     * The index of an option letter: "A" is 0, "B" 1, ...; -1 for no letter.
     */
    public static int changeLetter(String letter) {
        if (letter == null || letter.trim().isEmpty()) {
            return -1;
        }
        char c = Character.toUpperCase(letter.trim().charAt(0));
        return c >= 'A' && c <= 'Z' ? c - 'A' : -1;
    }
}
