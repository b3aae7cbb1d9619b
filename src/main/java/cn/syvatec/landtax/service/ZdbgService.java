/*
 * Parcel change operations over a date range: listing changes, analysing them, reading analysis
 * rows and the run, applying one analysed change by proid, and re-linking tax sources for a run by
 * its dobgid.
 */
package cn.syvatec.landtax.service;

import cn.syvatec.landtax.entity.SSjZdbg;
import cn.syvatec.landtax.entity.SSjZdbgAnaly;
import cn.syvatec.landtax.entity.SSjZdbgDobg;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 地籍变更服务
 */
public interface ZdbgService {
    List<SSjZdbg> findZdBgList(Date startDate, Date endDate);

    List<HashMap> findZdBgChangeMap(Date startDate, Date endDate);

    void bgZd(String bgAnalyProid);

    String analyZdBgData(Date startDate, Date endDate);

    List<SSjZdbgAnaly> findZdbgAnaly(Date startDate, Date endDate);

    SSjZdbgDobg findZdbgDobg(Date startDate, Date endDate);

    void refreshZdSwRelation(String dobgid);
}
