package com.brimeno.qrcode.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers; all of them accept null.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * null becomes "".
     */
    public static String notNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * 中国大陆手机号: 11 digits starting with 1 and 3 to 9.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * The numbers from..to (both included) as strings, e.g. (1, 12) gives "1" to "12".
     */
    public static List<String> getRangeStrings(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Text that is not an int, such as "" or null, gives 0.
     */
    public static int parseToInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
