/*
 * Thin persistence facade over BaseRepository; class-level @Transactional wraps each public call
 * in a transaction, and under Spring's default propagation a call joins a transaction the caller
 * already holds.
 */
package cn.syvatec.landtax.dao;

import cn.syvatec.landtax.support.jpa.BaseRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function: 实体存取，每次调用各自提交
 */
@Repository
@Transactional
public class BaseDao {
    @Autowired
    BaseRepository baseRepository;

    public void save(Object entity) {
        baseRepository.save(entity);
    }

    public void update(Object entity) {
        baseRepository.update(entity);
    }

    public void delete(Class clazz, Object id) {
        // Loads the entity first, so a missing id is a no-op rather than an error.
        Object entity = baseRepository.get(clazz, id);
        if (entity != null) {
            baseRepository.delete(entity);
        }
    }

    public <T> T getById(Class<T> clazz, Object id) {
        return baseRepository.get(clazz, id);
    }
}
