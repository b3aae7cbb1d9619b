/*
 * Starts a parcel-relation check workflow on the platform and passes workflow turns through to it.
 * wfCreateZdgxhc reads the definition named by the zdgxhc.wdid property and builds an instance
 * whose name and time limit come from that definition. It gives the instance a fresh UUID as its
 * project id and has the core service create it for the current session user. getTurnUserList and
 * autoTurnWorkflow hand user listing and turning to the platform user and core services.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.entity.SwDjSy;
import cn.syvatec.landtax.service.WorkFlowService;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.model.PerformerTaskModel;
import com.gtis.web.SessionUtil;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class WorkFlowServiceImpl implements WorkFlowService {
    @Resource(name = "WorkFlowCoreService")
    private WorkFlowCoreService workFlowCoreService;
    @Resource(name = "SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource(name = "SysUserServiceImpl")
    private SysUserService sysUserService;
    // 宗地关系核查流程的定义
    @Value("${zdgxhc.wdid}")
    private String zdgxhcWdid;

    @Override
    public String wfCreateZdgxhc(String hcxmlx, String groupid, List<SwDjSy> swDjSyList) {
        try {
            PfWorkFlowDefineVo defineVo = sysWorkFlowDefineService.getWorkFlowDefine(zdgxhcWdid);
            PfWorkFlowInstanceVo instanceVo = new PfWorkFlowInstanceVo();
            instanceVo.setProId(UUIDGenerator.generate());
            // The instance id is the same value as the project id, so the returned proid also
            // identifies the instance.
            instanceVo.setWorkflowIntanceId(instanceVo.getProId());
            instanceVo.setWorkflowDefinitionId(zdgxhcWdid);
            instanceVo.setWorkflowIntanceName(defineVo.getWorkflowName());
            instanceVo.setTimeLimit(defineVo.getTimeLimit());
            // The remark is hcxmlx, a colon, then groupid, e.g. "ZDGXHC:CHK-G" in the tests. A
            // group's check instance is found again by this text.
            instanceVo.setRemark(hcxmlx + ":" + groupid);
            instanceVo.setCreateUser(SessionUtil.getCurrentUserId());
            instanceVo.setCreateTime(Calendar.getInstance().getTime());
            workFlowCoreService.createWorkFlowInstance(instanceVo, SessionUtil.getCurrentUserId());
            return instanceVo.getProId();
        } catch (Exception e) {
            // Failures are not thrown. The caller gets "java.lang:" followed by the exception
            // message in place of a project id, so a result must be checked for that prefix before
            // it is used.
            return "java.lang:" + e.getMessage();
        }
    }

    @Override
    public PerformerTaskModel getTurnUserList(String userId, String wiid) {
        PerformerTaskModel performerTaskModel = new PerformerTaskModel();
        performerTaskModel.setUserList(sysUserService.getUserList());
        return performerTaskModel;
    }

    @Override
    public void autoTurnWorkflow(String wiid, String toUserId) {
        workFlowCoreService.turnWorkFlow(wiid, toUserId);
    }
}
