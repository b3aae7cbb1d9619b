package cn.syvatec.landtax.service;

import cn.syvatec.landtax.entity.SwDjSy;

import com.gtis.plat.wf.model.PerformerTaskModel;

import java.util.List;

/**
 * 核查工作流服务
 */
public interface WorkFlowService {
    /**
     * Creates the check workflow; returns its work item id, or one starting "java.lang:" when it
     * failed.
     */
    String wfCreateZdgxhc(String hcxmlx, String groupid, List<SwDjSy> swDjSyList);

    PerformerTaskModel getTurnUserList(String userId, String wiid);

    void autoTurnWorkflow(String wiid, String toUserId);
}
