/*
 * Provides date helpers: the current time, and parsing of date text by delegating to the
 * platform's CommonUtil.formateDateToStr rather than the local CommonUtil.
 */
package cn.syvatec.landtax.utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Function: 日期工具
 */
public class CalendarUtil {
    public static Date getCurDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * "yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm:ss" 转为日期
     */
    public static Date formatDate(String date) throws ParseException {
        return com.gtis.common.util.CommonUtil.formateDateToStr(date);
    }
}
