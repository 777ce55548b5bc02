package com.dl.common.manager;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules of the text fields.
 */
public class EditTextManager {
    /**
     * Length of a field when the caller gives none.
     */
    private static final int DEFAULT_LENGTH = 200;

    /**
     * Drops emoji and other symbols that the server does not store.
     */
    private static final InputFilter NO_EMOJI = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source.charAt(i));
            }
        }
        return kept;
    };

    /**
     * No emoji, at most 200 characters.
     */
    public static void setInputRule(EditText editText) {
        setInputRule(editText, DEFAULT_LENGTH);
    }

    /**
     * No emoji, at most maxLength characters.
     */
    public static void setInputRule(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{NO_EMOJI, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * No emoji, with no limit on the number of characters.
     */
    public static void setInputWithoutWords(EditText editText) {
        editText.setFilters(new InputFilter[]{NO_EMOJI});
    }

    /**
     * No emoji, at most maxLength characters.
     */
    public static void setInputWithoutWords(EditText editText, int maxLength) {
        setInputRule(editText, maxLength);
    }

    /**
     * A decimal number with at most the given number of digits after the point.
     */
    public static void setMoneyEditText(EditText editText, int decimals) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            String pattern = decimals > 0 ? "\\d*(\\.\\d{0," + decimals + "})?" : "\\d*";
            if (!result.matches(pattern)) {
                return dest.subSequence(dstart, dend);
            }
            // a leading point becomes "0."
            if (result.startsWith(".") && dstart == 0) {
                return "0" + source.subSequence(start, end);
            }
            return null;
        }});
    }
}
