/*
 * Runs Struts-stack tests of the business menu action, the paged query action and the flash scope.
 * The menu helper counts items in the returned text. The page helper runs a named count query and
 * list query with JSON parameters, then checks the values the action exposes. The flash test
 * stores a value in the session and expects the next action to receive it once.
 */
package cn.syvatec.landtax.web.action;

import cn.syvatec.landtax.entity.BlSurveyBound;
import cn.syvatec.landtax.service.BlSurveyBoundService;
import cn.syvatec.landtax.web.LandtaxStrutsTestCase;
import cn.syvatec.landtax.web.util.StrutsFlashScopeUtil;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.SessionMap;

public class BusiMenuAndPageableActionTest extends LandtaxStrutsTestCase {
    private int menuItems(String busiType) throws Exception {
        return menuItems("MENU", busiType);
    }

    private int menuItems(String proid, String busiType) throws Exception {
        newRequest();
        request.setParameter("proid", proid);
        request.setParameter("busiType", busiType);
        String menu = executeAction("/busi-menu!getBusiMenu.action").trim();
        assertTrue(menu, menu.startsWith("[{") && menu.endsWith("}]"));
        // Items are counted by the text "{id: ". For example, "[{id: 1},{id: 2}]" splits into
        // three parts, giving two items.
        return menu.split("\\{id: ").length - 1;
    }

    public void testMenuListsTheBusinessItemsThenTheCommonThree() throws Exception {
        // The pici type gives 11 items, and an unknown type gives only the three common ones.
        assertEquals(11, menuItems("pici"));
        assertEquals(3, menuItems("TEST"));
        // A proid containing a quote must appear URL-encoded in item links, with the quote as %27.
        // The quote after it is the one closing the string.
        assertEquals(11, menuItems("O'1", "pici"));
        assertTrue(response.getContentAsString().contains("proid=O%271'"));
    }

    private List page(int currentPage) throws Exception {
        newRequest();
        request.setParameter("queryString", "querySurveyBound");
        request.setParameter("countString", "countSurveyBound");
        request.setParameter("paramString", "{\"busiType\":\"paged\"}");
        request.setParameter("page.pageSize", "15");
        request.setParameter("page.currentPage", String.valueOf(currentPage));
        executeAction("/pageable-base.action");
        // rowCount is the count query's total of 20, whichever page is asked for. The year list is
        // expected to hold three entries.
        assertEquals(20, findValueAfterExecute("page.rowCount"));
        assertTrue(((List) findValueAfterExecute("xzqList")).size() > 0);
        assertEquals(3, ((List) findValueAfterExecute("yearList")).size());
        return (List) findValueAfterExecute("pagedResult");
    }

    public void testPagedQueryGivesOnePageOfBounds() throws Exception {
        for (int i = 0; i < 20; i++) {
            BlSurveyBound bound = new BlSurveyBound();
            bound.setSbId("PAGED-" + i);
            bound.setProId("PAGED-" + i);
            bound.setBusiType("paged");
            bound.setProjName("项目" + i);
            bean(BlSurveyBoundService.class).insert(bound);
        }
        List firstPage = page(1);
        assertEquals(15, firstPage.size());
        Map row = (Map) firstPage.get(0);
        // Row maps keep the query's column order and upper-case names. An unset SBNO is null.
        assertEquals(Arrays.asList("SBID", "PROID", "BUSITYPE", "PROJNAME", "SBNO"), new ArrayList(row.keySet()));
        assertEquals(Arrays.asList("PAGED-0", "PAGED-0", "paged", "项目0", null), new ArrayList(row.values()));
        // Page 2 holds the remaining 20 - 15 = 5 rows. The action writes the current page back
        // into paramString.
        assertEquals(5, page(2).size());
        assertTrue(((String) findValueAfterExecute("paramString")).contains("\"currentPage\":\"2\""));
    }

    public void testFlashValueReachesTheNextActionOnce() throws Exception {
        newRequest();
        // The previous action is modelled by a context whose session is the request's own session.
        ActionContext previous = new ActionContext(new HashMap<String, Object>());
        previous.setSession(new SessionMap(request));
        StrutsFlashScopeUtil.PutValue(previous, "flash");
        request.setParameter("busiType", "TEST");
        executeAction("/busi-menu!getBusiMenu.action");
        ValueStack stack = (ValueStack) request.getAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
        // The value must reach the next action's stack context and leave the session, so it is
        // seen only once.
        assertEquals("flash", stack.getContext().get(StrutsFlashScopeUtil.FLASH_SCOPE));
        assertNull(request.getSession().getAttribute(StrutsFlashScopeUtil.FLASH_SCOPE));
    }
}
