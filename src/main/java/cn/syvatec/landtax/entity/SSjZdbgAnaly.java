/*
 * JPA entity for one analysis result row keyed by proid. It links a change record (BGPROID) to a
 * processing run (DOBGID) and carries a group id, the parcel number before the change, a change
 * type and a processing status.
 */
package cn.syvatec.landtax.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 地籍变更分析
 */
@Entity
@Table(name = "S_SJ_ZDBG_ANALY")
public class SSjZdbgAnaly {
    @Id
    private String proid;
    private String groupid;
    @Column(name = "DJH_BEFORE")
    private String djhBefore;
    private String bglx;
    private String clzt;
    @ManyToOne
    @JoinColumn(name = "BGPROID")
    private SSjZdbg sSjZdbg;
    @ManyToOne
    @JoinColumn(name = "DOBGID")
    private SSjZdbgDobg sSjZdbgDobg;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getDjhBefore() {
        return djhBefore;
    }

    public void setDjhBefore(String djhBefore) {
        this.djhBefore = djhBefore;
    }

    public String getBglx() {
        return bglx;
    }

    public void setBglx(String bglx) {
        this.bglx = bglx;
    }

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    /**
     * The lowercase s after get keeps the bean property name sSjZdbg, equal to the field name.
     */
    public SSjZdbg getsSjZdbg() {
        return sSjZdbg;
    }

    public void setsSjZdbg(SSjZdbg sSjZdbg) {
        this.sSjZdbg = sSjZdbg;
    }

    public SSjZdbgDobg getsSjZdbgDobg() {
        return sSjZdbgDobg;
    }

    public void setsSjZdbgDobg(SSjZdbgDobg sSjZdbgDobg) {
        this.sSjZdbgDobg = sSjZdbgDobg;
    }
}
