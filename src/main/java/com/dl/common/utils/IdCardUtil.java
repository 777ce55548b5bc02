/*
 * Normalizes the number in the constructor; isCorrect then checks length, characters, birthday and
 * check character in that order and returns the code of the first check that fails.
 */
package com.dl.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-character resident ID number: isCorrect is 0 when it is valid.
 */
public class IdCardUtil {
    /**
     * Results of isCorrect.
     */
    private static final int VALID = 0;
    private static final int WRONG_LENGTH = 1;
    private static final int WRONG_CHARACTERS = 2;
    private static final int WRONG_BIRTHDAY = 3;
    private static final int WRONG_CHECK_DIGIT = 4;

    /**
     * Each of the first 17 digits is multiplied by its weight; the sum modulo 11 indexes
     * CHECK_DIGITS.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_DIGITS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String id;

    public IdCardUtil(String id) {
        // Trimming and upper-casing accept a lower-case x at the end; null becomes empty and fails
        // the length check.
        this.id = id == null ? "" : id.trim().toUpperCase(Locale.ROOT);
    }

    public int isCorrect() {
        if (id.length() != 18) {
            return WRONG_LENGTH;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return WRONG_CHARACTERS;
        }
        if (!validBirthday()) {
            return WRONG_BIRTHDAY;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // E.g. a sum of 100 leaves 1, so the last character must be '0'.
        return CHECK_DIGITS[sum % 11] == id.charAt(17) ? VALID : WRONG_CHECK_DIGIT;
    }

    /**
     * The birthday in the number, "yyyyMMdd".
     */
    public String getBirthday() {
        return id.length() >= 14 ? id.substring(6, 14) : "";
    }

    private boolean validBirthday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Not lenient, so 19990230 fails instead of rolling into March; comparing the eight-digit
        // strings keeps dates before 1900 out.
        format.setLenient(false);
        try {
            Date birthday = format.parse(getBirthday());
            return !birthday.after(new Date()) && getBirthday().compareTo("19000101") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
