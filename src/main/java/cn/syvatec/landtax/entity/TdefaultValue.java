/*
 * Maps table T_DEFAULT_VALUE with only the string key dfid, so loading an instance yields nothing
 * beyond that key.
 */
package cn.syvatec.landtax.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "T_DEFAULT_VALUE")
public class TdefaultValue {
    @Id
    private String dfid;

    public String getDfid() {
        return dfid;
    }

    public void setDfid(String dfid) {
        this.dfid = dfid;
    }
}
