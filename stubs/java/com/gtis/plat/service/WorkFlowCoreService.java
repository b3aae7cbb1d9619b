// Stand-in for the workflow platform's engine (the platform is not served): an instance gets one
// open task for its creator, and turning it finishes that task and opens one for the next user.
package com.gtis.plat.service;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;

import java.util.ArrayList;
import java.util.List;

public class WorkFlowCoreService {
    private final SysWorkFlowInstanceService instanceService;
    private final SysUserService userService;

    public WorkFlowCoreService(SysWorkFlowInstanceService instanceService, SysUserService userService) {
        this.instanceService = instanceService;
        this.userService = userService;
    }

    public WorkFlowInfo createWorkFlowInstance(PfWorkFlowInstanceVo instanceVo, String userId) {
        instanceService.addWorkflowInstance(instanceVo);
        List<PfTaskVo> targetTasks = new ArrayList<PfTaskVo>();
        targetTasks.add(openTask(instanceVo.getProId(), userId));
        WorkFlowInfo info = new WorkFlowInfo();
        info.setTargetTasks(targetTasks);
        return info;
    }

    /**
     * Finishes the instance's open tasks and opens one for toUserId.
     */
    public PfTaskVo turnWorkFlow(String proid, String toUserId) {
        for (PfTaskVo taskVo : instanceService.getTaskList(proid)) {
            taskVo.setFinished(true);
        }
        return openTask(proid, toUserId);
    }

    private PfTaskVo openTask(String proid, String userId) {
        PfTaskVo taskVo = new PfTaskVo();
        taskVo.setTaskId(UUIDGenerator.generate());
        taskVo.setUserVo(userService.getUserVo(userId));
        instanceService.getTaskList(proid).add(taskVo);
        return taskVo;
    }
}
