/*
 * Provides static helpers: a map with success, data and msg keys for JSON replies, half-up
 * rounding of a double to a given number of decimals, and a digits-only check.
 */
package cn.syvatec.landtax.utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Function: 通用工具
 */
public class CommonUtil {
    /**
     * 生成 JSON 返回结果：success、data、msg
     */
    public static Map<String, Object> generateJsonResult(boolean success, Object data, String msg) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("success", success);
        result.put("data", data);
        result.put("msg", msg);
        return result;
    }

    /**
     * 按小数位数四舍五入输出
     */
    public static String DoubleToString(double value, int decimals) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounded to 2
        // decimals gives "2.68".
        return BigDecimal.valueOf(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
