/*
 * Buffers HTML paragraphs per session id in one static map shared by all threads, with both
 * methods synchronized; getInfo hands back everything collected and removes it.
 */
package cn.syvatec.landtax.web.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 按会话缓存待推送的信息
 */
public class WebPushInfo {

    private static Map<String, StringBuffer> mapInfo = new HashMap<String, StringBuffer>();

    public static synchronized void addInfo(String sessionId, String info) {
        if (mapInfo.get(sessionId) != null) {
            mapInfo.get(sessionId).append("<p>" + info + "</p>");
        } else {
            // A new session id arriving when 101 or more ids are held drops all pending info,
            // leaving only the new entry.
            if (mapInfo.size() > 100) {
                mapInfo.clear();
            }

            mapInfo.put(sessionId, new StringBuffer("<p>" + info + "</p>"));
        }
    }


    /**
     * Returns an empty string when nothing is pending, so each piece of info is delivered at most
     * once.
     */
    public static synchronized String getInfo(String sessionId) {
        String result = "";
        if (mapInfo.get(sessionId) != null) {
            result = mapInfo.get(sessionId).toString();
            mapInfo.remove(sessionId);
        }
        return result;
    }
}
