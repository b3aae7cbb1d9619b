package cn.syvatec.landtax.web;

import com.opensymphony.xwork2.ActionContext;

import java.io.ByteArrayOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Runs actions through the Struts stack as the application configures it (struts.xml, the
 * convention plugin, Spring as object factory).
 */
public abstract class LandtaxStrutsTestCase extends StrutsSpringTestCase {
    protected <T> T bean(Class<T> type) {
        return applicationContext.getBean(type);
    }

    /**
     * A fresh request and response, for the next action of the same test; as between two real
     * requests, the last action's context is dropped.
     */
    protected void newRequest() {
        ActionContext.setContext(null);
        request = new MockHttpServletRequest(servletContext);
        response = new MockHttpServletResponse();
    }

    /**
     * Posts one file as multipart/form-data, the request parameters alongside, and runs the action.
     */
    protected String executeUpload(String uri, String field, String fileName, byte[] content) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--BOUNDARY\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
        body.write(content);
        body.write("\r\n--BOUNDARY--\r\n".getBytes("UTF-8"));
        request.setMethod("POST");
        request.setContentType("multipart/form-data; boundary=BOUNDARY");
        request.setContent(body.toByteArray());
        return serve(uri, dispatcher.wrapRequest(request));
    }

    /**
     * Runs the action for uri on the given form of the current request; unlike executeAction it
     * takes a wrapped request and accepts a redirect.
     */
    protected String serve(String uri, HttpServletRequest servedRequest) throws Exception {
        request.setRequestURI(uri);
        dispatcher.serviceAction(servedRequest, response, getActionMapping(request));
        return response.getContentAsString();
    }
}
