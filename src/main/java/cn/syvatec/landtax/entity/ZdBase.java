/*
 * Mapped superclass holding the parcel attributes shared by Zd and ZdHistory. It has no table of
 * its own, so each field maps to a column in each subclass's table, which lets a history row carry
 * the same attribute values as a current parcel.
 */
package cn.syvatec.landtax.entity;

import javax.persistence.MappedSuperclass;

/**
 * 宗地属性：宗地与宗地历史共有
 */
@MappedSuperclass
public class ZdBase {
    private String tddj;
    private String sgqdm;
    private String zdlx;
    private String xzqdm;
    private String qlrmc;
    /**
     * Area as Double; null when unset, since the wrapper type allows it.
     */
    private Double scmj;
    private String tdzl;
    /**
     * tdyt and tdytmc are independent columns; setting one does not change the other.
     */
    private String tdyt;
    private String tdytmc;

    public String getTddj() {
        return tddj;
    }

    public void setTddj(String tddj) {
        this.tddj = tddj;
    }

    public String getSgqdm() {
        return sgqdm;
    }

    public void setSgqdm(String sgqdm) {
        this.sgqdm = sgqdm;
    }

    public String getZdlx() {
        return zdlx;
    }

    public void setZdlx(String zdlx) {
        this.zdlx = zdlx;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public Double getScmj() {
        return scmj;
    }

    public void setScmj(Double scmj) {
        this.scmj = scmj;
    }

    public String getTdzl() {
        return tdzl;
    }

    public void setTdzl(String tdzl) {
        this.tdzl = tdzl;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    public String getTdytmc() {
        return tdytmc;
    }

    public void setTdytmc(String tdytmc) {
        this.tdytmc = tdytmc;
    }
}
