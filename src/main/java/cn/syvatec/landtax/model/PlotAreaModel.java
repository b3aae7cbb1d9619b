package cn.syvatec.landtax.model;

/**
 * 地块面积：BlSurveyBoundService 只用作返回类型
 */
public class PlotAreaModel {
}
