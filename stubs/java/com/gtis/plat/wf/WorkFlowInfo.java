// Stand-in for the workflow platform's result of creating an instance (the platform is not served).
package com.gtis.plat.wf;

import com.gtis.plat.vo.PfTaskVo;
import java.util.List;

public class WorkFlowInfo {
    private List<PfTaskVo> targetTasks;

    public List<PfTaskVo> getTargetTasks() {
        return targetTasks;
    }

    public void setTargetTasks(List<PfTaskVo> targetTasks) {
        this.targetTasks = targetTasks;
    }
}
