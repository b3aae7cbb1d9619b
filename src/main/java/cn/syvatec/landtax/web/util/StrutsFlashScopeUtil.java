/*
 * Keeps a flash value for one following request: PutValue writes it to both the action context and
 * the session, and ResetToRequest, run at the start of the next request, moves it from the session
 * into that request's context only.
 */
package cn.syvatec.landtax.web.util;

import com.opensymphony.xwork2.ActionContext;

/**
 * Struts Flash Scope 存取
*/
public class StrutsFlashScopeUtil {

    public static final String FLASH_SCOPE = "cn.syvatec.web.FLASH_SCOPE";

    /**
     * 放入值
     * @param actionContext
     * @param value
     */
    public static void PutValue(ActionContext actionContext, Object value){
        actionContext.put(FLASH_SCOPE, value);
        actionContext.getSession().put(FLASH_SCOPE, value);
    }

    /**
     * 重置值
     * @param actionContext
     */
    public static void ResetToRequest(ActionContext actionContext){
        Object value = actionContext.getSession().get(FLASH_SCOPE);
        if(value!=null){
            // Clearing both places first and then restoring only the context copy removes the
            // session copy, so a third request no longer sees the value.
            StrutsFlashScopeUtil.PutValue(actionContext, null);
            actionContext.put(FLASH_SCOPE, value);
        }
    }
}
