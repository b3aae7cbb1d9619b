// Stand-in for the workflow platform's value object (the platform is not served).
package com.gtis.plat.vo;

public class PfWorkFlowDefineVo {
    private String workflowName;
    private Integer timeLimit;
    private String businessId;

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
