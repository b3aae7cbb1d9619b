/*
 * Provides static helpers backed by a workflow-instance service and a Properties object. Spring
 * injects both through instance setters into static fields, so the static methods work only after
 * the component has been created. The helpers read configuration, look up a project's instance,
 * business type and tasks, turn a JSON parameter string into a map, and write a message/result
 * JSON reply.
 */
package cn.syvatec.landtax.utils;

import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;
import org.springframework.stereotype.Component;

/**
 * Function: 公用方法。平台服务与配置(landtax.properties)由 Spring 注入后以静态方法提供
 */
@Component
public class PublicUtil {
    // buildSurveyBound 返回 false 的原因
    public static String msg;

    private static SysWorkFlowInstanceService sysWorkFlowInstanceService;
    private static Properties landtaxConfig;

    @Resource(name = "SysWorkFlowInstanceService")
    public void setSysWorkFlowInstanceService(SysWorkFlowInstanceService service) {
        // The setter writes a static field, so every static caller shares the one injected
        // service.
        PublicUtil.sysWorkFlowInstanceService = service;
    }

    @Resource(name = "landtaxConfig")
    public void setLandtaxConfig(Properties config) {
        PublicUtil.landtaxConfig = config;
    }

    static String getConfig(String key) {
        // A missing key gives an empty string, not null.
        return landtaxConfig.getProperty(key, "");
    }

    /**
     * JSON 参数串转为 Map，空串为空 Map
     */
    public static Map initParamString(String paramString) throws JSONException {
        if (StringUtils.isBlank(paramString)) {
            return new HashMap();
        }
        return (Map) JSONUtil.deserialize(paramString);
    }

    /**
     * 项目的业务类型（逗号分隔），按其流程定义在配置 busiType.<流程定义id> 中查找，未知为 ""
     */
    public static String getBusiTypeByConfig(String proid) {
        PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
        // For example, a project whose instance has definition WD_X reads key busiType.WD_X. An
        // unknown project gives "" without reading configuration.
        return instanceVo == null ? "" : getConfig("busiType." + instanceVo.getWorkflowDefinitionId());
    }

    public static String returnAjaxResponse(HttpServletResponse response, String message, String result) throws IOException, JSONException {
        Map<String, String> map = new HashMap<String, String>();
        map.put("message", message);
        map.put("result", result);
        // The content type is set before getWriter so that the UTF-8 charset applies to the
        // writer. The returned "none" tells Struts that no view follows.
        response.setContentType("text/html;charset=UTF-8");
        response.getWriter().write(JSONUtil.serialize(map));
        response.getWriter().flush();
        return "none";
    }

    /**
     * 打印用条形码文本（Code 39 字体以 * 起止）
     */
    public static String getPlotTxm(String no) {
        return StringUtils.isBlank(no) ? "" : "*" + no + "*";
    }

    /**
     * 已办结项目的最后一个任务，项目仍有在办任务时为 null
     */
    public static String getTaskIdByProid(String proid) {
        List<PfTaskVo> tasks = sysWorkFlowInstanceService.getTaskList(proid);
        // A project counts as finished only when it has tasks and none of them is unfinished.
        // Otherwise the result is null. When finished, it is the last task in list order.
        if (tasks.isEmpty() || getOpenTask(tasks) != null) {
            return null;
        }
        return tasks.get(tasks.size() - 1).getTaskId();
    }

    /**
     * 项目的在办任务，没有时为 null
     */
    public static String getAllTaskIdByProid(String proid) {
        PfTaskVo openTask = getOpenTask(sysWorkFlowInstanceService.getTaskList(proid));
        return openTask == null ? null : openTask.getTaskId();
    }

    private static PfTaskVo getOpenTask(List<PfTaskVo> tasks) {
        for (PfTaskVo task : tasks) {
            // The first unfinished task in list order is returned.
            if (!task.getFinished()) {
                return task;
            }
        }
        return null;
    }

    public static String getWorkflowNameByProid(String proid) {
        PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
        return instanceVo == null ? "" : instanceVo.getWorkflowIntanceName();
    }
}
