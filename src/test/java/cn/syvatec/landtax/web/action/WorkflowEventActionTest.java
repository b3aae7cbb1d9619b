/*
 * Runs Struts-stack tests of the workflow event action. They cover the create pages, saving a
 * project workflow, redirecting to a project's task or project page, checking and deleting a
 * workflow, and sending messages when a project is finished. Each call starts a fresh request,
 * sets parameters given as name/value pairs, serves the action and returns the response body.
 */
package cn.syvatec.landtax.web.action;

import cn.syvatec.landtax.web.LandtaxStrutsTestCase;

import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.vo.PfSmsVo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class WorkflowEventActionTest extends LandtaxStrutsTestCase {
    private String call(String uri, String... params) throws Exception {
        newRequest();
        // params alternate name and value, so an odd count fails on the last index.
        for (int i = 0; i < params.length; i += 2) {
            request.setParameter(params[i], params[i + 1]);
        }
        return serve(uri, request);
    }

    // creates the project's workflow as the create page submits it and answers the new task's id
    private String save(String proid, String proname) throws Exception {
        // paramString is URL-encoded JSON as the create page submits it. Saving fails without it,
        // as testSaveWithoutParamStringFails checks.
        String paramString = URLEncoder.encode("{\"proname\":\"" + proname + "\",\"createTime\":\"2026-12-01\",\"priority\":\"2\",\"timeLimit\":\"20\"}", "UTF-8");
        String answer = call("/workflow-event!saveWorkFlow.action", "proid", proid, "wdid", "WD_PICI", "busiType", "pici", "paramString", paramString);
        assertTrue(answer, answer.contains("\"result\":\"true\""));
        // The new task's id is read from the action's taskid property after execution.
        return (String) findValueAfterExecute("taskid");
    }

    private String exists(String proid) throws Exception {
        return call("/workflow-event!checkWorkFlowExist.action", "proid", proid);
    }

    public void testCreatePagesShowTheWorkflowAndTheSignedInUser() throws Exception {
        call("/workflow-event!createWorkflow.action", "wdid", "WD_PICI", "busiType", "pici");
        assertEquals("建设用地批次报批", findValueAfterExecute("workFlowName"));
        assertEquals(3, ((Map) findValueAfterExecute("proMap")).size());
        // No time limit is submitted, so the expected 30 is supplied by the action. proid must be
        // a new 32-character id.
        assertEquals(30, findValueAfterExecute("intanceVo.timeLimit"));
        assertEquals(32, ((String) findValueAfterExecute("proid")).length());
        call("/workflow-event!createWorkflowDefault.action", "wdid", "WD_PICI", "busiType", "pici");
        assertEquals("建设用地报批", findValueAfterExecute("businessName"));
        assertEquals("国土资源局", findValueAfterExecute("organName"));
    }

    public void testSaveAnswersTheTaskThatOpeningTheProjectRedirectsTo() throws Exception {
        String taskid = save("WF-OPEN", "打开项目");
        assertEquals(32, taskid.length());
        call("/workflow-event.action", "proid", "WF-OPEN");
        // With a task open, opening the project redirects to that task's handling page.
        assertEquals("/platform/taskhandle.action?taskid=" + taskid, response.getRedirectedUrl());
        call("/workflow-event!openManage.action", "proid", "WF-NONE");
        // An unknown project goes to the project page instead. The project id may also arrive as
        // paramString.
        assertTrue(response.getRedirectedUrl().startsWith("/platform/projecthandle.action?proid=WF-NONE"));
        call("/workflow-event.action", "paramString", "WF-NONE");
        assertTrue(response.getRedirectedUrl().startsWith("/platform/projecthandle.action?proid=WF-NONE"));
    }

    public void testSaveWithoutParamStringFails() throws Exception {
        assertTrue(call("/workflow-event!saveWorkFlow.action", "proid", "WF-X", "wdid", "WD_PICI", "busiType", "pici").contains("\"result\":\"false\""));
    }

    public void testCheckThenDeleteWorkflow() throws Exception {
        save("WF-DEL", "删除项目");
        assertTrue(exists("WF-DEL").contains("\"result\":\"true\""));
        assertTrue(exists("WF-UNKNOWN").contains("\"result\":\"false\""));
        // Deleting answers an empty body, and afterwards the existence check reports false.
        assertEquals("", call("/workflow-event!deleteWorkFlow.action", "proid", "WF-DEL", "busiType", "pici").trim());
        assertTrue(exists("WF-DEL").contains("\"result\":\"false\""));
    }

    public void testFinishSendsOneSmsPerNumericPhone() throws Exception {
        save("WF-SMS", "短信项目");
        // One contact row holds three entries separated by semicolons. The non-numeric entry must
        // be skipped.
        new JdbcTemplate(bean(DataSource.class)).update("INSERT INTO SJD (PROID, SJD_JJR, SJD_LXDH) VALUES (?, ?, ?)",
                "WF-SMS", "张三", "13900000000;abc;13800000000");
        call("/workflow-event!finishWorkFlowSendMsg.action", "proid", "WF-SMS", "userid", "u32010201");
        List<String> sent = new ArrayList<String>();
        for (PfSmsVo sms : bean(SysSmsService.class).getSentMessages()) {
            // Only messages naming this project are collected, since the SMS service's sent list
            // can hold messages from other tests.
            if (sms.getContent().contains("[短信项目]")) {
                sent.add(sms.getMobileNo() + " " + sms.getSender());
            }
        }
        // Two messages are expected, one per numeric entry in stored order, both with the same
        // sender.
        assertEquals("[13900000000 玄武分局, 13800000000 玄武分局]", sent.toString());
    }
}
