/*
 * JPA entity for a project's surveyed boundary, found by proId and optionally narrowed by
 * busiType, holding area figures and its boundary points. The points load eagerly with the bound
 * and are already sorted by polygon, ring and index, so callers can walk them in that order
 * without sorting.
 */
package cn.syvatec.landtax.entity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * 项目边界（勘测定界）
 */
@Entity
@Table(name = "BL_SURVEY_BOUND")
public class BlSurveyBound {
    /**
     * The key is assigned from UUIDGenerator when the import creates a bound; no generator is
     * declared here, so any other creator must set it before saving.
     */
    @Id
    private String sbId;
    private String proId;
    /**
     * May be null when the importer gets no business type; lookups with a blank busiType do not
     * filter on this column at all, so they can return a bound of any type.
     */
    private String busiType;
    private String projName;
    private String sbNo;
    private String surveySign;
    /**
     * Area figures are Double and may stay null; the XML import sets them from the element text of
     * the same name.
     */
    private Double requisitionArea;
    private Double huayongArea;
    private Double shiyongArea;
    private Double tempUseArea;
    private Double qizhongChurangArea;
    private Double qizhongUseLeaseArea;
    private Double qizhongTempLeaseArea;
    private Double actualSurveyArea;
    /**
     * Inverse side (mappedBy): adding to this list does not persist a link, because each
     * BlPntCoord's blSurveyBound field does that. Bulk JPQL deletes of points also leave an
     * already loaded list unchanged in memory.
     */
    @OneToMany(mappedBy = "blSurveyBound", fetch = FetchType.EAGER)
    @OrderBy("polygonNo, roundNo, pntIndex")
    private List<BlPntCoord> blPntCoords = new ArrayList<BlPntCoord>();

    public String getSbId() {
        return sbId;
    }

    public void setSbId(String sbId) {
        this.sbId = sbId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getSbNo() {
        return sbNo;
    }

    public void setSbNo(String sbNo) {
        this.sbNo = sbNo;
    }

    public String getSurveySign() {
        return surveySign;
    }

    public void setSurveySign(String surveySign) {
        this.surveySign = surveySign;
    }

    public Double getRequisitionArea() {
        return requisitionArea;
    }

    public void setRequisitionArea(Double requisitionArea) {
        this.requisitionArea = requisitionArea;
    }

    public Double getHuayongArea() {
        return huayongArea;
    }

    public void setHuayongArea(Double huayongArea) {
        this.huayongArea = huayongArea;
    }

    public Double getShiyongArea() {
        return shiyongArea;
    }

    public void setShiyongArea(Double shiyongArea) {
        this.shiyongArea = shiyongArea;
    }

    public Double getTempUseArea() {
        return tempUseArea;
    }

    public void setTempUseArea(Double tempUseArea) {
        this.tempUseArea = tempUseArea;
    }

    public Double getQizhongChurangArea() {
        return qizhongChurangArea;
    }

    public void setQizhongChurangArea(Double qizhongChurangArea) {
        this.qizhongChurangArea = qizhongChurangArea;
    }

    public Double getQizhongUseLeaseArea() {
        return qizhongUseLeaseArea;
    }

    public void setQizhongUseLeaseArea(Double qizhongUseLeaseArea) {
        this.qizhongUseLeaseArea = qizhongUseLeaseArea;
    }

    public Double getQizhongTempLeaseArea() {
        return qizhongTempLeaseArea;
    }

    public void setQizhongTempLeaseArea(Double qizhongTempLeaseArea) {
        this.qizhongTempLeaseArea = qizhongTempLeaseArea;
    }

    public Double getActualSurveyArea() {
        return actualSurveyArea;
    }

    public void setActualSurveyArea(Double actualSurveyArea) {
        this.actualSurveyArea = actualSurveyArea;
    }

    /**
     * Returns the live collection, not a copy.
     */
    public List<BlPntCoord> getBlPntCoords() {
        return blPntCoords;
    }

    public void setBlPntCoords(List<BlPntCoord> blPntCoords) {
        this.blPntCoords = blPntCoords;
    }
}
