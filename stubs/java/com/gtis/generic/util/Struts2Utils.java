// Stand-in for the workflow platform's Struts helper (the platform is not served).
package com.gtis.generic.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;

public class Struts2Utils {
    /**
     * Writes the object as JSON (a String as it is) to the current response.
     */
    public static void renderJson(Object data) throws IOException, JSONException {
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(data instanceof String ? (String) data : JSONUtil.serialize(data));
        response.getWriter().flush();
    }
}
