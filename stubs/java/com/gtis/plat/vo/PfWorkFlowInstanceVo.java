// Stand-in for the workflow platform's value object (the platform is not served).
package com.gtis.plat.vo;

import java.util.Date;

public class PfWorkFlowInstanceVo {
    private String workflowDefinitionId;
    private String workflowIntanceId;
    private String proId;
    private String remark;
    private Integer timeLimit;
    private String priority;
    private String workflowIntanceName;
    private Date createTime;
    private String createUser;

    public String getWorkflowDefinitionId() {
        return workflowDefinitionId;
    }

    public void setWorkflowDefinitionId(String workflowDefinitionId) {
        this.workflowDefinitionId = workflowDefinitionId;
    }

    public String getWorkflowIntanceId() {
        return workflowIntanceId;
    }

    public void setWorkflowIntanceId(String workflowIntanceId) {
        this.workflowIntanceId = workflowIntanceId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getWorkflowIntanceName() {
        return workflowIntanceName;
    }

    public void setWorkflowIntanceName(String workflowIntanceName) {
        this.workflowIntanceName = workflowIntanceName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
