/*
 * Check project types with one constant, ZDGXHC; WorkFlowService takes hcxmlx as a String.
 */
package cn.syvatec.landtax.model.dictionary;

/**
 * 核查项目类型
 */
public enum Hcxmlx {
    ZDGXHC
}
