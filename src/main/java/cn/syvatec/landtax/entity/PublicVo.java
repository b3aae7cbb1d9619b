/*
 * Code and name pair for one dropdown option; a plain JavaBean with no mapping annotations, filled
 * by property name.
 */
package cn.syvatec.landtax.entity;

/**
 * 下拉列表项：代码(dm)与名称(mc)
 */
public class PublicVo {
    private String dm;
    private String mc;

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
