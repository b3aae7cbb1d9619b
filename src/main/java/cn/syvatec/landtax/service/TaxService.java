/*
 * Declares recording an operation on a tax source and updating one.
 */
package cn.syvatec.landtax.service;

import cn.syvatec.landtax.entity.SwDjSy;

/**
 * 土地税源服务
 */
public interface TaxService {
    void addSwDjSyUpdateInfo(SwDjSy swDjSy, String czlx);

    void updateSwDjSy(SwDjSy swDjSy);
}
