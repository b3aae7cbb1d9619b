/*
 * Declares the operations on a project's survey boundary, its point coordinates, survey areas and
 * plot area models, plus lookups of land use, village, town and owner strings. Each is keyed by a
 * project id string or an array of them. Several lookups come in pairs: one takes only the id, the
 * other also takes a business type string. Every method declares throws Exception, so callers must
 * catch or pass on any failure from the implementation.
 */
package cn.syvatec.landtax.service;

import cn.syvatec.landtax.entity.BlPntCoord;
import cn.syvatec.landtax.entity.BlSurveyArea;
import cn.syvatec.landtax.entity.BlSurveyBound;
import cn.syvatec.landtax.model.PlotAreaModel;
import cn.syvatec.landtax.model.PlotRegionAreaModel;

import java.io.File;
import java.util.List;

/**
 * Function：项目边界服务类
 */
public interface BlSurveyBoundService {
    public BlSurveyBound findByProId(String proId) throws Exception;

    /**
     * Overload that adds a business type string; which record is returned when the type is left
     * out is decided by the implementation.
     */
    public BlSurveyBound findByProId(String proId, String busiType) throws Exception;

    public void insert(BlSurveyBound blSurvey) throws Exception;

    public void update(BlSurveyBound blSurvey) throws Exception;

    boolean deletePntCoord(String proId, String busiType) throws Exception;

    public void delete(BlSurveyBound blSurvey) throws Exception;

    public boolean delete(String proId) throws Exception;

    public boolean deletePntCoord(String proId) throws Exception;

    public List<BlPntCoord> getPntCoordListByProId(String proId) throws Exception;

    public List<BlPntCoord> getPntCoordListByProId(String proId, String busiType) throws Exception;

    /**
     * Batch form that takes an array of project ids and returns a single list, not one list per
     * id.
     */
    public List<BlPntCoord> getPntCoordListByProIds(String[] proIds) throws Exception;

    public List<BlSurveyArea> getSurveyAreaListByProId(String proId) throws Exception;

    public List<BlSurveyArea> getSurveyAreaListByProIds(String[] proIds) throws Exception;

    public PlotAreaModel getPlotAreaModelByProId(String proId) throws Exception;

    /**
     * Takes many project ids but returns one PlotAreaModel, so an implementation has to merge the
     * ids into a single result.
     */
    public PlotAreaModel getPlotAreaModelByProIds(String[] proIds) throws Exception;

    /**
     * isHk is a boxed Integer, so callers can pass null; how null is handled is left to the
     * implementation.
     */
    public List<PlotRegionAreaModel> getPlotRegionAreaModelListByProId(String proId, Integer isHk) throws Exception;

    public String getLandUseByProId(String proId) throws Exception;

    public List<String> getVillagesByProId(String proId) throws Exception;

    public List<String> getVillagesByPbId(String proId) throws Exception;

    public String getVillageByQlr(String proId, String qlr) throws Exception;

    public List<String> getZhenCunsByProId(String proId) throws Exception;

    public List<String> getZhenCunsByPbId(String pbId) throws Exception;

    /**
     * Returns a bare array instead of a list, so its length and element order are fixed by the
     * implementation.
     */
    public String[] getVillagesAndGroupsByProId(String proId) throws Exception;

    public List<String> getLandOwnerByProId(String proId) throws Exception;

    /**
     * Takes a temporary plot file and the business type along with the project id, and returns a
     * boolean.
     */
    public boolean buildSurveyBound(String proId, File dkTempFile, String busiType) throws Exception;

}
