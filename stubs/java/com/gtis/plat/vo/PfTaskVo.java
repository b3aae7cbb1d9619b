// Stand-in for the workflow platform's value object (the platform is not served).
package com.gtis.plat.vo;

public class PfTaskVo {
    private String taskId;
    private PfUserVo userVo;
    private boolean finished;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public PfUserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(PfUserVo userVo) {
        this.userVo = userVo;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
