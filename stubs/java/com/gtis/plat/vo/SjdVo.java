// Stand-in for the workflow platform's value object (the platform is not served).
package com.gtis.plat.vo;

public class SjdVo {
    private String sjd_jjr;
    private String sjd_lxdh;

    public String getSjd_jjr() {
        return sjd_jjr;
    }

    public void setSjd_jjr(String sjd_jjr) {
        this.sjd_jjr = sjd_jjr;
    }

    public String getSjd_lxdh() {
        return sjd_lxdh;
    }

    public void setSjd_lxdh(String sjd_lxdh) {
        this.sjd_lxdh = sjd_lxdh;
    }
}
