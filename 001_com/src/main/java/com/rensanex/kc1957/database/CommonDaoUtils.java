/*
 * A generic wrapper around one greenDAO DAO with Long keys. The write methods catch every
 * exception, log it with the entity class name and return false, while the read methods pass DAO
 * calls straight through without catching. entityClass is used only to name the type in log lines.
 */
package com.rensanex.kc1957.database;

import com.base.logger.LogUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * The common reads and writes of one bean type on its greenDAO DAO.
 */
public class CommonDaoUtils<T> {

    private static final String TAG = "CommonDaoUtils";

    private final Class<T> entityClass;
    private final AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    public boolean insert(T entity) {
        try {
            // greenDAO's insert returns the new row id; -1 is treated as failure, and an exception
            // such as a key conflict also gives false.
            return entityDao.insert(entity) != -1;
        } catch (Exception e) {
            LogUtil.e(TAG, "insert " + entityClass.getSimpleName() + " failed: " + e);
            return false;
        }
    }

    public boolean insertMulti(List<T> entities) {
        try {
            // insertInTx writes the whole list in one transaction, so a failure leaves none of the
            // rows inserted.
            entityDao.insertInTx(entities);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "insertMulti " + entityClass.getSimpleName() + " failed: " + e);
            return false;
        }
    }

    public boolean update(T entity) {
        try {
            // update matches the row by the entity's key.
            entityDao.update(entity);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "update " + entityClass.getSimpleName() + " failed: " + e);
            return false;
        }
    }

    public boolean delete(T entity) {
        try {
            entityDao.delete(entity);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "delete " + entityClass.getSimpleName() + " failed: " + e);
            return false;
        }
    }

    public boolean deleteList(List<T> entities) {
        try {
            // All the rows are deleted in one transaction.
            entityDao.deleteInTx(entities);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteList " + entityClass.getSimpleName() + " failed: " + e);
            return false;
        }
    }

    public void deleteInTx(List<T> entities) {
        // Delegates to deleteList and discards its boolean result.
        deleteList(entities);
    }

    public boolean deleteAll() {
        try {
            entityDao.deleteAll();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "deleteAll " + entityClass.getSimpleName() + " failed: " + e);
            return false;
        }
    }

    public T queryById(long key) {
        // Returns null when no row has this key.
        return entityDao.load(key);
    }

    public List<T> queryAll() {
        return entityDao.loadAll();
    }

    public long queryCount() {
        return entityDao.count();
    }

    /**
     * sql is the part after "SELECT ... FROM table", such as "order by ... limit 0,1"; its ?
     * marks take the conditions.
     */
    public List<T> queryByNativeSql(String sql, String... conditions) {
        // greenDAO puts its own SELECT of all the columns FROM the table before sql, and the
        // conditions fill the ? marks in order.
        return entityDao.queryRaw(sql, conditions);
    }

    public List<T> queryByQueryBuilder(WhereCondition cond, WhereCondition... condMore) {
        // The conditions are joined with AND.
        return queryByQueryBuilder2(cond, condMore).list();
    }

    public QueryBuilder<T> queryByQueryBuilder2(WhereCondition cond, WhereCondition... condMore) {
        // Returns the builder rather than a list so that the caller can add ordering, limits or
        // further conditions before running it.
        return entityDao.queryBuilder().where(cond, condMore);
    }

    /**
     * Pages are numbered from 0: page 2 with pageSize 10 gives offset 20 and returns rows 21 to 30
     * in ascending orderBy order.
     */
    public List<T> queryPage(int page, int pageSize, Property orderBy) {
        return entityDao.queryBuilder().orderAsc(orderBy).offset(page * pageSize).limit(pageSize).list();
    }
}
