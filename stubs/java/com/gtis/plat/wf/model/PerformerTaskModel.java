// Stand-in for the workflow platform's list of next-step users (the platform is not served).
package com.gtis.plat.wf.model;

import com.gtis.plat.vo.PfUserVo;
import java.util.List;

public class PerformerTaskModel {
    private List<PfUserVo> userList;

    public List<PfUserVo> getUserList() {
        return userList;
    }

    public void setUserList(List<PfUserVo> userList) {
        this.userList = userList;
    }
}
