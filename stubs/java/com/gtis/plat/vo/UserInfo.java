// Stand-in for the workflow platform's value object (the platform is not served).
package com.gtis.plat.vo;

import java.util.List;

public class UserInfo {
    private String id;
    private String username;
    private List lstOragn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List getLstOragn() {
        return lstOragn;
    }

    public void setLstOragn(List lstOragn) {
        this.lstOragn = lstOragn;
    }
}
