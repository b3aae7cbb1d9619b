/*
 * Implements TdefaultValue writes by passing each one directly to the shared BaseDao, but only
 * when a dfid key is present.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.dao.BaseDao;
import cn.syvatec.landtax.entity.TdefaultValue;
import cn.syvatec.landtax.service.TDefaultValueService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TDefaultValueServiceImpl implements TDefaultValueService {
    @Autowired
    BaseDao baseDao;

    @Override
    public void insert(TdefaultValue tdefaultValue) throws Exception {
        // A null object or a blank dfid is ignored, not rejected, so callers get no signal that
        // nothing was saved; update applies the same check.
        if (tdefaultValue != null && StringUtils.isNotBlank(tdefaultValue.getDfid()))
            baseDao.save(tdefaultValue);
    }

    @Override
    public void update(TdefaultValue tdefaultValue) throws Exception {
        if (tdefaultValue != null && StringUtils.isNotBlank(tdefaultValue.getDfid()))
            baseDao.update(tdefaultValue);
    }

    @Override
    public void delete(String dfid) throws Exception {
        // Deletes by class and id, so a blank dfid skips the call and never reaches the DAO.
        if (StringUtils.isNotBlank(dfid))
            baseDao.delete(TdefaultValue.class, dfid);
    }
}
