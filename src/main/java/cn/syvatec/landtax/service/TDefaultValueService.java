/*
 * Declares inserting, updating and deleting TdefaultValue records, with delete taking only the
 * dfid key.
 */
package cn.syvatec.landtax.service;

import cn.syvatec.landtax.entity.TdefaultValue;

public interface TDefaultValueService {
    public void insert(TdefaultValue tdefaultValue) throws Exception;

    public void update(TdefaultValue tdefaultValue) throws Exception;

    public void delete(String dfid) throws Exception;
}
