package cn.syvatec.landtax.entity;

/**
 * 勘测面积：BlSurveyBoundService 只用作返回类型
 */
public class BlSurveyArea {
}
