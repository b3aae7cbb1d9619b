/*
 * Sets the operation type, the signed-in user's id and the current time on a tax registration row,
 * and writes a row back through BaseRepository's merge. Setting these fields only changes the
 * object, so updateSwDjSy must follow to store them.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.entity.SwDjSy;
import cn.syvatec.landtax.service.TaxService;
import cn.syvatec.landtax.support.jpa.BaseRepository;

import com.gtis.web.SessionUtil;

import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaxServiceImpl implements TaxService {
    @Autowired
    BaseRepository baseRepository;

    // 记录更新类型、更新人和更新日期
    @Override
    public void addSwDjSyUpdateInfo(SwDjSy swDjSy, String czlx) {
        swDjSy.setCzlx(czlx);
        swDjSy.setGxr(SessionUtil.getCurrentUserId());
        swDjSy.setGxrq(Calendar.getInstance().getTime());
    }

    @Override
    public void updateSwDjSy(SwDjSy swDjSy) {
        baseRepository.update(swDjSy);
    }
}
