/*
 * Reads and clears the reading-history table through the inherited OrmLite Dao. On SQLException
 * each method prints the exception and returns an empty result or nothing.
 */
package com.teltavik.yqxs.ormlite.dao;

import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReadHistoryDao extends BaseDao<ReadHistoryModel> {

    public ReadHistoryDao() throws SQLException {
    }

    /**
     * Returns all entries not marked deleted, most recently updated first.
     */
    public List<ReadHistoryModel> queryAllData() {
        List<ReadHistoryModel> list = new ArrayList<>();
        try {
            list  = getDao().queryBuilder().orderBy(ReadHistoryModel.UPDATE_TIME,false).where().eq(ReadHistoryModel.DELETED,0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * pageNum is used as the row offset as it is: queryData(2, 10) skips 2 rows and returns up to
     * 10.
     */
    public List<ReadHistoryModel> queryData(int pageNum, int pageSize) {
        List<ReadHistoryModel> list = new ArrayList<>();
        try {
            list  = getDao().queryBuilder().orderBy(ReadHistoryModel.UPDATE_TIME,false).limit((long)pageSize).offset((long)pageNum).where().eq(ReadHistoryModel.DELETED,0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Hard-deletes all rows, including those already marked deleted.
     */
    public void deleteAll(){
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
