/*
 * JPA entity for one land tax source registration, tied to a parcel by its DJH column, with a
 * remark, an operation type, and the updater and update date.
 */
package cn.syvatec.landtax.entity;

import java.util.Date;

import javax.persistence.ConstraintMode;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 土地税源登记，按宗地(DJH)关联；宗地变更后由 TaxService 改关联，变更前的宗地可能已删除，故不设外键
 */
@Entity
@Table(name = "SW_DJ_SY")
public class SwDjSy {
    @Id
    private String id;
    /**
     * Lazy link, loaded on first access within an open persistence context; NO_CONSTRAINT keeps
     * generated schemas from adding a foreign key, so DJH may hold a parcel number that no ZD row
     * has.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DJH", foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
    private Zd zd;
    private String bz;
    private String czlx;
    private String gxr;
    private Date gxrq;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Zd getZd() {
        return zd;
    }

    public void setZd(Zd zd) {
        this.zd = zd;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCzlx() {
        return czlx;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }

    public String getGxr() {
        return gxr;
    }

    public void setGxr(String gxr) {
        this.gxr = gxr;
    }

    public Date getGxrq() {
        return gxrq;
    }

    public void setGxrq(Date gxrq) {
        this.gxrq = gxrq;
    }
}
