/*
 * JPA entity for one parcel change record keyed by projectid. It holds the change number, type and
 * date, the old and new parcel numbers, and owner, area, location and use fields named like those
 * in ZdBase. SSjZdbgAnaly rows point at it through BGPROID.
 */
package cn.syvatec.landtax.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 地籍变更数据
 */
@Entity
@Table(name = "S_SJ_ZDBG")
public class SSjZdbg {
    /**
     * Referenced by SSjZdbgAnaly.sSjZdbg through the BGPROID join column.
     */
    @Id
    private String projectid;
    private String bgbh;
    private String bgfs;
    private Date bgrq;
    /**
     * These two columns are named explicitly; the remaining fields take the provider's default
     * column naming.
     */
    @Column(name = "DJH_OLD")
    private String djhOld;
    @Column(name = "DJH_NEW")
    private String djhNew;
    private String qlrmc;
    /**
     * Double, as in ZdBase.scmj, so the value can be copied between the two without conversion.
     */
    private Double scmj;
    private String tdzl;
    private String tdyt;

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getBgbh() {
        return bgbh;
    }

    public void setBgbh(String bgbh) {
        this.bgbh = bgbh;
    }

    public String getBgfs() {
        return bgfs;
    }

    public void setBgfs(String bgfs) {
        this.bgfs = bgfs;
    }

    public Date getBgrq() {
        return bgrq;
    }

    public void setBgrq(Date bgrq) {
        this.bgrq = bgrq;
    }

    public String getDjhOld() {
        return djhOld;
    }

    public void setDjhOld(String djhOld) {
        this.djhOld = djhOld;
    }

    public String getDjhNew() {
        return djhNew;
    }

    public void setDjhNew(String djhNew) {
        this.djhNew = djhNew;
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
}
