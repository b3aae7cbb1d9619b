package cn.syvatec.landtax.service;

/**
 * 字典服务：字典表为 S_DM_<字典名>，DM 为代码，MC 为名称
 */
public interface DicService {
    String findMcByDm(String dictionary, String dm);
}
