/*
 * Interceptor that, before each action runs, moves a flash value left in the session into the
 * current action context, then lets the invocation continue.
 */
package cn.syvatec.landtax.web.util;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

public class StrutsFlashScopeInterceptor extends AbstractInterceptor {
    @Override
    public String intercept(ActionInvocation actionInvocation) throws Exception {
        ActionContext actionContext = actionInvocation.getInvocationContext();
        StrutsFlashScopeUtil.ResetToRequest(actionContext);

        return actionInvocation.invoke();
    }
}
