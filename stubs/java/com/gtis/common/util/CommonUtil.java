// Stand-in for the workflow platform's date helper (the platform is not served).
package com.gtis.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {
    /**
     * Reads "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" text as a date.
     */
    public static Date formateDateToStr(String text) throws ParseException {
        String pattern = text.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern).parse(text.trim());
    }
}
