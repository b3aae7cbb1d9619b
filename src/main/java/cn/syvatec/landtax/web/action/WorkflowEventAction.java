/*
 * A Struts2 action that drives workflow instances from the web layer: it prepares the data for the
 * creation pages, saves a new instance through WorkFlowCoreService, deletes or checks instances,
 * redirects to the matching task or project page, and texts the applicant when a project ends.
 * Request parameters reach the methods through the setters into instance fields such as proid,
 * wdid, busiType and paramString, and the same fields carry results back to the JSP pages. The
 * create methods generate a new proid that the page is expected to send back to saveWorkFlow
 * together with a JSON paramString. Methods that return "none" write their reply straight to the
 * response instead of rendering a page.
 */
package cn.syvatec.landtax.web.action;

import cn.syvatec.landtax.dao.BaseDao;
import cn.syvatec.landtax.dao.ibatis.PlatformDao;
import cn.syvatec.landtax.utils.CalendarUtil;
import cn.syvatec.landtax.utils.CommonUtil;
import cn.syvatec.landtax.utils.PlatformHelper;
import cn.syvatec.landtax.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfSmsVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.SjdVo;
import com.gtis.plat.vo.UserInfo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.web.SessionUtil;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the two page-rendering results; every other method returns "none" and produces no Struts
 * result.
 */
@Results( {
        @Result(name = "success", location = "/common/jsp/createWorkFlow.jsp"),
        @Result(name = "createWorkFlowDefault", location = "/common/jsp/createWorkFlowDefault.jsp")
})
public class WorkflowEventAction implements ServletRequestAware, ServletResponseAware {

    private Logger logger = org.apache.log4j.Logger
        .getLogger(this.getClass().getName());
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PlatformDao sjdDaoImpl;
    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    @Resource
    @Qualifier("SysUserServiceImpl")
    private SysUserService sysUserService;
    @Resource
    @Qualifier("SysSmsServiceImpl")
    private SysSmsService sysSmsService;
    // Injected by Struts through setServletRequest and setServletResponse before an action method
    // runs; response is written to directly by several methods.
    private HttpServletRequest request;
    private HttpServletResponse response;
    // URL-encoded input: a proid in execute, a JSON object of form fields in saveWorkFlow.
    private String paramString;
    private String result;
    private String message;
    private String proid;
    private String busiType;
    private String busiTypeName;
    private String tableName;
    private PfWorkFlowInstanceVo intanceVo;
    // Priority code to label for the creation page: "1" normal, "2" urgent, "3" extra urgent.
    private HashMap proMap;
    private String taskid;
    private String wdid;
    private String userid;
    private String wdno;
    private String workFlowName;
    private String businessName;
    private String userName;
    private String organName;

    /**
     * 获取流程实例后执行环节办理
     *
     * @return
     * @throws Exception
     */
    public String execute() throws Exception {
        // Falls back to proid when paramString is empty, so both openManage-style calls and plain
        // proid links work; e.g. paramString blank and proid "P1" decodes to "P1", and if
        // PublicUtil returns task "T9" the user is sent to taskoverhandle.action?taskid=T9.
        String url = "";
        if (StringUtils.isBlank(paramString)) {
            paramString = proid;
        }

        if (StringUtils.isNotBlank(paramString)) {
            proid = URLDecoder.decode(paramString, "utf-8");
            try {

                // A non-null id here leads to taskoverhandle; otherwise the broader lookup feeds
                // taskhandle. Lookup exceptions are only printed, leaving taskid as it was.
                taskid = PublicUtil.getTaskIdByProid(proid);
                if (taskid != null) {

                    url = "/platform/taskoverhandle.action?taskid=" + taskid;

                } else {
                    taskid = PublicUtil.getAllTaskIdByProid(proid);
                    url = "/platform/taskhandle.action?taskid=" + taskid;

                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }


        // With no task found, or a lookup that threw, the project page is used instead, built from
        // whatever proid and wdno currently hold.
        if (StringUtils.isBlank(taskid)) {
            url = "/platform/projecthandle.action?proid=" + proid + "&wdno=" + wdno;
        }

        response.sendRedirect(url);

        return "none";
    }

    /**
     * 创建工作流页面
     *
     * @return
     * @throws Exception
     */
    public String createWorkflow() throws Exception {
        try {
            // The map is rebuilt on every call so the page always sees the three priority options.
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");

            proid = UUIDGenerator.generate();//创建一个proid,待保存工作流时使用
            // The instance defaults are filled only when both wdid and busiType are given;
            // otherwise the page gets a proid but intanceVo stays null unless the request supplied
            // one.
            if (StringUtils.isNotBlank(wdid) && StringUtils.isNotBlank(busiType)) {
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                workFlowName = workFlowDefineVo.getWorkflowName();

                intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(wdid);
                intanceVo.setWorkflowIntanceId(proid);
                intanceVo.setProId(proid);
                intanceVo.setRemark("");
                intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                // Defaults to the "1" entry of proMap; the time limit is copied from the workflow
                // definition.
                intanceVo.setPriority("1");
                intanceVo.setWorkflowIntanceName("");

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        // Cleared so the creation page never carries a task id bound from the request.
        taskid = "";

        return "success";
    }

    /**
     * 创建工作流页面
     *
     * @return
     * @throws Exception
     */
    public String createWorkflowDefault() throws Exception {
        try {
            // Same preparation as createWorkflow, plus the business name, creation time and
            // current user details for the default page.
            proMap = new HashMap();
            proMap.put("1", "普通");
            proMap.put("2", "紧急");
            proMap.put("3", "特急");

            proid = UUIDGenerator.generate();//创建一个proid,待保存工作流时使用
            if (StringUtils.isNotBlank(wdid) && StringUtils.isNotBlank(busiType)) {
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                PfBusinessVo businessVo = sysWorkFlowDefineService.getBusiness(workFlowDefineVo.getBusinessId());
                businessName = businessVo.getBusinessName();
                workFlowName = workFlowDefineVo.getWorkflowName();

                intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(wdid);
                intanceVo.setWorkflowIntanceId(proid);
                intanceVo.setProId(proid);
                intanceVo.setRemark("");
                intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                intanceVo.setPriority("1");
                intanceVo.setWorkflowIntanceName("");

                intanceVo.setCreateTime(new Date()); //设置当前时间为创建时间

                UserInfo userInfo = SessionUtil.getCurrentUser();
                userid = userInfo.getId();
                userName = userInfo.getUsername();
                // organName is taken from the user's first organ only; a user with no organs
                // leaves it unset.
                if (userInfo.getLstOragn() != null && userInfo.getLstOragn().size() > 0) {
                    organName = ((PfOrganVo) userInfo.getLstOragn().get(0)).getOrganName();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        taskid = "";

        return "createWorkFlowDefault";
    }

    /**
     * 保存工作流
     *
     * @return
     * @throws Exception
     */
    public String saveWorkFlow() throws Exception {
        // Starts as failure and becomes success only after the instance is created and the task
        // search finishes; any missing input skips straight to the JSON reply.
        message = "操作失败！";
        result = "false";
        String proname = "";

        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(busiType) && StringUtils.isNotBlank(paramString)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            // paramString is URL-decoded JSON; the keys read are proname, createTime, remark,
            // priority and timeLimit, and absent or blank keys keep the defaults below.
            HashMap<String, String> paramObj = (HashMap) JSONUtil.deserialize(jsonParam);

            intanceVo = new PfWorkFlowInstanceVo();
            intanceVo.setWorkflowDefinitionId(wdid);
            intanceVo.setWorkflowIntanceId(proid);
            intanceVo.setProId(proid);
            // The session user wins over a userid bound from the request; the request value is
            // used only when no session user id is present.
            String currentUserId = SessionUtil.getCurrentUserId();
            if (StringUtils.isNotBlank(currentUserId)) {
                userid = currentUserId;
            }
            intanceVo.setCreateUser(userid);

            if (StringUtils.isNotBlank(paramObj.get("proname"))) {
                proname = intanceVo.getWorkflowIntanceName();
            }
            intanceVo.setWorkflowIntanceName(paramObj.get("proname"));

            // A blank createTime means now; otherwise the text is parsed by
            // CalendarUtil.formatDate.
            if (StringUtils.isBlank(paramObj.get("createTime"))) {
                intanceVo.setCreateTime(CalendarUtil.getCurDate());
            } else {
                intanceVo.setCreateTime(CalendarUtil.formatDate(paramObj.get("createTime")));
            }

            if (StringUtils.isNotBlank(paramObj.get("remark"))) {
                intanceVo.setRemark(paramObj.get("remark"));
            }
            if (StringUtils.isNotBlank(paramObj.get("priority"))) {
                intanceVo.setPriority(paramObj.get("priority"));
            }
            if (StringUtils.isNotBlank(paramObj.get("timeLimit"))) {
                // A non-numeric timeLimit throws NumberFormatException, which is not caught here
                // and leaves the method before any reply is written.
                intanceVo.setTimeLimit(Integer.parseInt(paramObj.get("timeLimit")));
            }
            // Creates the instance under the proid from the create page; the returned WorkFlowInfo
            // lists the tasks the engine generated.
            WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);

            //获取生成待办 taskid
            for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                // Prefers the task assigned to the acting user, so that user can open it directly;
                // e.g. tasks for users A and B with userid B yields B's task id.
                if (taskVo.getUserVo().getUserId().equals(userid)) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }
            //仍未获取到taskid，则获取待办列表第一条数据作为taskid
            if (taskid == null || taskid.equals("")) {
                // Falls back to the first generated task; with no tasks at all taskid keeps its
                // previous value, possibly null.
                for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                    taskid = taskVo.getTaskId();
                    break;
                }
            }

            try {
                message = "";
                result = "true";
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }

        }

        // Reply shape is {"result": "true"|"false", "msg": text, "taskid": id}, sent as text/html.
        HashMap resultObj = new HashMap();
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        resultObj.put("result", result);
        resultObj.put("msg", message);
        resultObj.put("taskid", taskid);
        out.println(JSONUtil.serialize(resultObj));
        System.out.println(JSONUtil.serialize(resultObj));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 删除工作流
     *
     * @return
     * @throws Exception
     */
    public String deleteWorkFlow() throws Exception {
        // The reply body is only the message: empty on success, the failure text otherwise.
        message = "操作失败！";
        result = "false";
        // Deletion is keyed only by proid; busiType is read in the empty check below, so it must
        // be present whenever proid is.
        if (StringUtils.isNotBlank(proid)) {
            try {
                if (busiType.equals("workflow_ys") || busiType.equals("workflow_jgys")) {
                }
                sysWorkFlowInstanceService.deleteWorkflowInstance(proid);
                message = "";
                result = "true";
            } catch (Exception e) {
                result = "false";
                e.printStackTrace();
            }
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 判断业务是否有对应流程
     *
     * @return
     * @throws Exception
     */
    public String checkWorkFlowExist() throws Exception {
        // Answers "true" only when the whole chain proid to instance to definition to business
        // resolves; any missing link keeps "false".
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
            if (instanceVo != null) {
                // Overwrites wdid with the instance's definition id as a side effect.
                wdid = instanceVo.getWorkflowDefinitionId();
                if (StringUtils.isNotBlank(wdid)) {
                    PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                    if (workFlowDefineVo != null) {
                        PfBusinessVo businessVo = sysWorkFlowDefineService.getBusiness(workFlowDefineVo.getBusinessId());
                        if (businessVo != null) {
                            result = "true";
                        }
                    }
                }
            }
        }
        // message is not set in this method, so it carries whatever the request bound, or null.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }


    /**
     * 流程管理接口
     *
     * @return
     * @throws Exception
     */
    public String openManage() throws Exception {
        // Same redirect behaviour as execute, exposed under a separate action name.
        return this.execute();
    }

    // Texts the applicant that the project is finished. The reply body is always an empty line,
    // because message starts and stays empty whatever happens below.
    public String finishWorkFlowSendMsg() throws Exception {
        message = "";
        result = "true";
        if (StringUtils.isNotBlank(proid)) {
            try {
                String wfName = PublicUtil.getWorkflowNameByProid(proid);
                HashMap param = new HashMap();
                param.put("PROID", proid);

                // The applicant name and phone field come from the record looked up by PROID;
                // without both, nothing is sent.
                SjdVo sjdVo = (SjdVo) sjdDaoImpl.getObjectByIbatisStr(param, "getSjdByProid");
                if (sjdVo != null && StringUtils.isNotBlank(sjdVo.getSjd_jjr()) && StringUtils.isNotBlank(sjdVo.getSjd_lxdh())) {
                    String content = sjdVo.getSjd_jjr() + "：您办理的[" + wfName + "]项目完成，请近日来我单位办理手续。";
                    List<String> nos = new ArrayList<String>();
                    // Several numbers may be separated by ";", e.g. "111;;a1;222" gives "111", "",
                    // "a1", "222"; the empty entry is dropped and the others are kept only if
                    // CommonUtil.isNumeric accepts them.
                    String[] phoneList = sjdVo.getSjd_lxdh().trim().split(";");
                    for (int i = 0; i < phoneList.length; i++) {
                        if (!phoneList[i].equals("") && CommonUtil.isNumeric(phoneList[i])) {
                            nos.add(phoneList[i]);
                        }
                    }
                    if (nos != null && nos.size() > 0) {

                        List<PfSmsVo> smsList = new ArrayList<PfSmsVo>();
                        for (String no : nos) {
                            if (StringUtils.isNotBlank(no)) {
                                PfSmsVo sms = new PfSmsVo();
                                sms.setMobileNo(no);
                                sms.setSendDate(new Date(System.currentTimeMillis()));
                                sms.setContent(content);
                                sms.setReceive(no);
                                // Sender is the user whose id was passed in the request, resolved
                                // through SysUserService; with no id or no user name,
                                // PlatformHelper supplies the default sender.
                                if (StringUtils.isNotBlank(userid)) {
                                    PfUserVo userVo = sysUserService.getUserVo(userid);
                                    if (userVo != null && StringUtils.isNotBlank(userVo.getUserName()))
                                        sms.setSender(userVo.getUserName());//发件人
                                }
                                if (StringUtils.isBlank(sms.getSender()))
                                    sms.setSender(PlatformHelper.getGTZYJ());

                                smsList.add(sms);
                            }
                        }
                        StringBuilder receive = new StringBuilder();
                        // Each message is sent separately. A failed send is logged and the loop
                        // moves on, so later recipients are still tried.
                        for (int j = 0; j < smsList.size(); j++) {
                            if (j != 0)
                                receive.append(",");
                            receive.append(smsList.get(j).getReceive());
                            try {
                                smsList.get(j).setSmsId(sysSmsService.sendMsg(smsList.get(j)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                logger.error("发送失败!");
                            }
                            // Pauses 100 ms after each attempt, so five recipients add half a
                            // second to the request.
                            Thread.sleep(100);
                        }
                        // After sending, the first message object is given the comma-joined
                        // receiver list, e.g. "111,222".
                        smsList.get(0).setReceive(receive.toString());

                        message = "";
                        result = "true";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getBusiTypeName() {
        return busiTypeName;
    }

    public void setBusiTypeName(String busiTypeName) {
        this.busiTypeName = busiTypeName;
    }

    public String getWorkFlowName() {
        return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        this.workFlowName = workFlowName;
    }

    // Exposes the prefilled instance to the creation pages and lets a request bind one.
    public PfWorkFlowInstanceVo getIntanceVo() {
        return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
        this.intanceVo = intanceVo;
    }

    // Read by the creation pages to render the priority choices.
    public HashMap getProMap() {
        return proMap;
    }

    public void setProMap(HashMap proMap) {
        this.proMap = proMap;
    }

    public String getWdid() {
        return wdid;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    // Bound from the request; saveWorkFlow replaces it with the session user id when one exists.
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    // Used only when execute falls back to the project page URL.
    public String getWdno() {
        return wdno;
    }

    public void setWdno(String wdno) {
        this.wdno = wdno;
    }
}
