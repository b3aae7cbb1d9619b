/*
 * Operation types with one constant, UPDATE; SwDjSy keeps czlx as a String.
 */
package cn.syvatec.landtax.model.dictionary;

/**
 * 操作类型
 */
public enum Czlx {
    UPDATE
}
