/*
 * Snapshot entity in ZD_HISTORY carrying the ZdBase attributes of a parcel, plus the parcel number
 * it had, the one it became, and who wrote the snapshot and when.
 */
package cn.syvatec.landtax.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 宗地历史
 */
@Entity
@Table(name = "ZD_HISTORY")
public class ZdHistory extends ZdBase {
    /**
     * This row has its own key, so the same djh can have any number of history rows.
     */
    @Id
    private String hisId;
    /**
     * A plain column here, unlike Zd, where djh is the key.
     */
    private String djh;
    private String djhNew;
    private String userid;
    private String username;
    private Date gxrq;

    public String getHisId() {
        return hisId;
    }

    public void setHisId(String hisId) {
        this.hisId = hisId;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getDjhNew() {
        return djhNew;
    }

    public void setDjhNew(String djhNew) {
        this.djhNew = djhNew;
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

    public Date getGxrq() {
        return gxrq;
    }

    public void setGxrq(Date gxrq) {
        this.gxrq = gxrq;
    }
}
