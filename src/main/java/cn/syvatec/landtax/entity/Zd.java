/*
 * Parcel entity in table ZD keyed by parcel number djh; all descriptive columns come from ZdBase,
 * and SwDjSy refers to it by DJH.
 */
package cn.syvatec.landtax.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 宗地
 */
@Entity
@Table(name = "ZD")
public class Zd extends ZdBase {
    @Id
    private String djh;

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }
}
