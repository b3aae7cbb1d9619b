/*
 * JPA entity for one change-processing run keyed by proid: the covered period bgBegin to bgEnd,
 * the operation date, and the operating user's id and name. SSjZdbgAnaly rows refer to it through
 * DOBGID, and ZdbgService finds one run by a start and end date.
 */
package cn.syvatec.landtax.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 地籍变更操作
 */
@Entity
@Table(name = "S_SJ_ZDBG_DOBG")
public class SSjZdbgDobg {
    /**
     * Matches the DOBGID join column of SSjZdbgAnaly.
     */
    @Id
    private String proid;
    private Date bgBegin;
    private Date bgEnd;
    private Date czrq;
    private String userid;
    private String username;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public Date getBgBegin() {
        return bgBegin;
    }

    public void setBgBegin(Date bgBegin) {
        this.bgBegin = bgBegin;
    }

    public Date getBgEnd() {
        return bgEnd;
    }

    public void setBgEnd(Date bgEnd) {
        this.bgEnd = bgEnd;
    }

    public Date getCzrq() {
        return czrq;
    }

    public void setCzrq(Date czrq) {
        this.czrq = czrq;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
