package cn.syvatec.landtax.dao.ibatis;

import java.util.Map;

/**
 * Function: 平台数据（收件单等）的 SQL 映射查询
 */
public interface PlatformDao {
    Object getObjectByIbatisStr(Map param, String statementId);
}
