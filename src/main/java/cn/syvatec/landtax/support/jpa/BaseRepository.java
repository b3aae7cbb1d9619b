/*
 * Gives generic JPA access through one injected EntityManager. list builds HQL from the entity's
 * class name, the conditions and an order clause appended as is, and binds each condition's value
 * as a numbered parameter. get, save, update and delete map onto find, persist, merge and remove.
 */
package cn.syvatec.landtax.support.jpa;

import cn.syvatec.landtax.util.QueryCondition;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * JPA 通用存取：在调用方的事务中执行，没有事务时每次调用自行提交
 */
@Repository
@Transactional
public class BaseRepository {
    @PersistenceContext
    private EntityManager entityManager;

    public EntityManager getEntityManager() {
        return entityManager;
    }

    public <T> List<T> list(Class<T> clazz, List<QueryCondition> queryConditionList) {
        return list(clazz, queryConditionList, "");
    }

    public <T> List<T> list(Class<T> clazz, List<QueryCondition> queryConditionList, String orderBy) {
        StringBuilder hql = new StringBuilder("from ").append(clazz.getName());
        for (int i = 0; i < queryConditionList.size(); i++) {
            // Each condition gets the name p plus its index. For example, two conditions give "
            // where a = :p0 and b = :p1", and the binding loop below must use the same names.
            hql.append(i == 0 ? " where " : " and ").append(queryConditionList.get(i).toHql("p" + i));
        }
        // orderBy is appended verbatim, so it must begin with a space, e.g. " order by x". The
        // two-argument list passes an empty string.
        TypedQuery<T> query = entityManager.createQuery(hql.append(orderBy).toString(), clazz);
        for (int i = 0; i < queryConditionList.size(); i++) {
            // Raw HQL conditions have no parameter, so they are skipped here.
            if (queryConditionList.get(i).hasValue()) {
                query.setParameter("p" + i, queryConditionList.get(i).getValue());
            }
        }
        return query.getResultList();
    }

    public <T> T get(Class<T> clazz, Object id) {
        return entityManager.find(clazz, id);
    }

    public void save(Object entity) {
        entityManager.persist(entity);
    }

    public Object update(Object entity) {
        return entityManager.merge(entity);
    }

    public void delete(Object entity) {
        // remove needs a managed instance, so a detached entity is first merged and the managed
        // copy is removed.
        entityManager.remove(entityManager.contains(entity) ? entity : entityManager.merge(entity));
    }
}
