// Stand-in for the workflow platform's value object (the platform is not served).
package com.gtis.plat.vo;

public class PfOrganVo {
    private String organName;

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }
}
