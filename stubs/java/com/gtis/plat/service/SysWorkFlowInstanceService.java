// Stand-in for the workflow platform's instance service (the platform is not served): instances and
// their tasks are kept in memory, in the order they were made.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SysWorkFlowInstanceService {
    private final Map<String, PfWorkFlowInstanceVo> instances = new ConcurrentHashMap<String, PfWorkFlowInstanceVo>();
    private final Map<String, List<PfTaskVo>> tasks = new ConcurrentHashMap<String, List<PfTaskVo>>();

    public PfWorkFlowInstanceVo getWorkflowInstanceByProId(String proid) {
        return instances.get(proid);
    }

    public Collection<PfWorkFlowInstanceVo> getWorkflowInstanceList() {
        return instances.values();
    }

    public void addWorkflowInstance(PfWorkFlowInstanceVo instanceVo) {
        instances.put(instanceVo.getProId(), instanceVo);
        tasks.put(instanceVo.getProId(), new ArrayList<PfTaskVo>());
    }

    public void deleteWorkflowInstance(String proid) {
        instances.remove(proid);
        tasks.remove(proid);
    }

    /**
     * The instance's tasks, oldest first; empty for an unknown project.
     */
    public List<PfTaskVo> getTaskList(String proid) {
        List<PfTaskVo> list = tasks.get(proid);
        return list == null ? new ArrayList<PfTaskVo>() : list;
    }
}
