/*
 * JPA entity for one boundary point row, owned by a BlSurveyBound through the SB_ID column. Points
 * are ordered within their bound by polygon, ring and point index, and the survey-bound import
 * fills their fields by attribute name from XML.
 */
package cn.syvatec.landtax.entity;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 界址点
 */
@Entity
@Table(name = "BL_PNT_COORD")
public class BlPntCoord {
    @Id
    private String pcdId;
    /**
     * Owning side of BlSurveyBound.blPntCoords: setting this field is what links a point to its
     * bound in the database.
     */
    @ManyToOne
    @JoinColumn(name = "SB_ID")
    private BlSurveyBound blSurveyBound;
    private Integer polygonNo;
    private Integer roundNo;
    private Integer pntIndex;
    private String pntNo;
    private String pntType;
    private String remark;
    private String ringLevel;
    /**
     * Coordinates are BigDecimal, so the XML import converts attribute text exactly rather than
     * through a binary double.
     */
    private BigDecimal xCoord;
    private BigDecimal yCoord;
    private BigDecimal borderLength;

    public String getPcdId() {
        return pcdId;
    }

    public void setPcdId(String pcdId) {
        this.pcdId = pcdId;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public Integer getPolygonNo() {
        return polygonNo;
    }

    public void setPolygonNo(Integer polygonNo) {
        this.polygonNo = polygonNo;
    }

    public Integer getRoundNo() {
        return roundNo;
    }

    public void setRoundNo(Integer roundNo) {
        this.roundNo = roundNo;
    }

    public Integer getPntIndex() {
        return pntIndex;
    }

    public void setPntIndex(Integer pntIndex) {
        this.pntIndex = pntIndex;
    }

    public String getPntNo() {
        return pntNo;
    }

    public void setPntNo(String pntNo) {
        this.pntNo = pntNo;
    }

    public String getPntType() {
        return pntType;
    }

    public void setPntType(String pntType) {
        this.pntType = pntType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRingLevel() {
        return ringLevel;
    }

    public void setRingLevel(String ringLevel) {
        this.ringLevel = ringLevel;
    }

    /**
     * The getter keeps a lowercase x after get, so bean introspection reports the property as
     * xCoord, matching the field and the XML attribute name.
     */
    public BigDecimal getxCoord() {
        return xCoord;
    }

    public void setxCoord(BigDecimal xCoord) {
        this.xCoord = xCoord;
    }

    public BigDecimal getyCoord() {
        return yCoord;
    }

    public void setyCoord(BigDecimal yCoord) {
        this.yCoord = yCoord;
    }

    public BigDecimal getBorderLength() {
        return borderLength;
    }

    public void setBorderLength(BigDecimal borderLength) {
        this.borderLength = borderLength;
    }
}
