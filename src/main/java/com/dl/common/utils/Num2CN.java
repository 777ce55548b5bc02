package com.dl.common.utils;

/**
 * Writes a whole number in Chinese numerals, e.g. 10005 as 一万零五.
 */
public class Num2CN {
    private static final String ZERO = "零";
    private static final String[] DIGITS = {ZERO, "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final int[] POWERS = {1, 10, 100, 1000};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿", "亿亿"};

    /**
     * @param shortTen true writes 10 to 19 as 十, 十一 ... instead of 一十, 一十一 ...
     */
    public String cvt(long number, boolean shortTen) {
        if (number == 0) {
            return ZERO;
        }
        if (number < 0) {
            return "负" + cvt(-number, shortTen);
        }
        // groups of four digits from the lowest; a gap of zeros before a lower group reads 零
        StringBuilder out = new StringBuilder();
        int lower = -1;
        for (int section = 0; number > 0; section++, number /= 10000) {
            int part = (int) (number % 10000);
            boolean gap = part == 0 ? out.length() > 0 : lower > 0 && lower < 1000;
            if (gap && !out.toString().startsWith(ZERO)) {
                out.insert(0, ZERO);
            }
            if (part != 0) {
                out.insert(0, section(part) + (section == 3 && lower != 0 ? SECTIONS[1] : SECTIONS[section]));
            }
            lower = part;
        }
        String result = out.toString();
        return shortTen && result.startsWith("一十") ? result.substring(1) : result;
    }

    /**
     * A number below 10000, e.g. 1050 as 一千零五十.
     */
    private static String section(int part) {
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            int digit = part / POWERS[unit] % 10;
            if (digit == 0) {
                zero = out.length() > 0;
            } else {
                if (zero) {
                    out.append(ZERO);
                    zero = false;
                }
                out.append(DIGITS[digit]).append(UNITS[unit]);
            }
        }
        return out.toString();
    }
}
