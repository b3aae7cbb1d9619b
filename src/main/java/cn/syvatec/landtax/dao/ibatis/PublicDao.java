/*
 * Runs MyBatis mapped statements by statement id through the shared SqlSessionTemplate, passing
 * the map as the statement's parameter object.
 */
package cn.syvatec.landtax.dao.ibatis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Function: 按 SQL 映射(sqlmap/*.xml)中的语句 id 查询
 */
@Repository
public class PublicDao implements PlatformDao {
    @Autowired
    SqlSessionTemplate sqlSessionTemplate;

    @Override
    public Object getObjectByIbatisStr(Map param, String statementId) {
        // Returns null when no row matches; MyBatis raises an error when more than one row does.
        return sqlSessionTemplate.selectOne(statementId, param);
    }

    public List<HashMap> getHashMapListByIbatisStr(Map param, String statementId) {
        return sqlSessionTemplate.selectList(statementId, param);
    }

    /**
     * Same query as the HashMap variant; only the declared element type differs.
     */
    public List getObjectListByIbatisStr(Map param, String statementId) {
        return sqlSessionTemplate.selectList(statementId, param);
    }
}
