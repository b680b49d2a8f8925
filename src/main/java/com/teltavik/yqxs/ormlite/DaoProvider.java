/*
 * Keeps a process-wide cache with one DAO instance per DAO class, held by a singleton that is
 * created eagerly. getDao builds a missing DAO through its no-argument constructor and stores it,
 * so later calls for the same class return that object. clear calls DataBaseHelper.release and
 * empties the map, so the next getDao builds fresh DAOs.
 */
package com.teltavik.yqxs.ormlite;

import com.teltavik.yqxs.ormlite.dao.BaseDao;

import java.util.HashMap;
import java.util.Map;

public class DaoProvider {
    private static DaoProvider ourInstance = new DaoProvider();

    private Map<Class, BaseDao> mDaoMap;
    private DaoProvider() {
        mDaoMap = new HashMap<Class, BaseDao>();
    }

    public static synchronized DaoProvider getInstance() {
        if (ourInstance == null) {
            ourInstance = new DaoProvider();
        }
        return ourInstance;
    }

    public void clear(){
        DataBaseHelper.release();
        mDaoMap.clear();
    }

    /**
     * Synchronized so two callers asking for the same class cannot each construct one. Any
     * exception from construction, including a SQLException from a BaseDao constructor, becomes an
     * IllegalStateException naming the class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends BaseDao> T getDao(Class<T> daoClass) {
        if (mDaoMap.containsKey(daoClass)) {
            return (T) mDaoMap.get(daoClass);
        } else {
            try {
                T t = daoClass.newInstance();
                mDaoMap.put(daoClass, t);
            } catch (Exception ex) {
                throw new IllegalStateException("创建dao失败:" + daoClass);
            }
            return (T) mDaoMap.get(daoClass);
        }
    }
}
