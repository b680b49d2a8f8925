/*
 * Queries and clears the liked-author table through the Dao inherited from BaseDao. Each method
 * catches SQLException, prints it and falls back to a default instead of throwing.
 */
package com.teltavik.yqxs.ormlite.dao;

import com.teltavik.yqxs.ormlite.bean.BaseModel;
import com.teltavik.yqxs.ormlite.bean.LikeAuthorModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LikeAuthorDao extends BaseDao<LikeAuthorModel> {

    public LikeAuthorDao() throws SQLException {
    }

    /**
     * Returns rows that are not soft-deleted, most recently updated first. If the query fails, the
     * empty list is returned.
     */
    public List<LikeAuthorModel> queryAllData() {
        List<LikeAuthorModel> list = new ArrayList<>();
        try {
            list  = getDao().queryBuilder().orderBy(BaseModel.UPDATE_TIME,false).where().eq(BaseModel.DELETED,0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns null when no row has the id, and a new empty model only when the query throws.
     */
    public LikeAuthorModel queryData(String id) {
        LikeAuthorModel model = new LikeAuthorModel();
        try {
            model = getDao().queryBuilder().orderBy(BaseModel.UPDATE_TIME,false).where().eq(BaseModel.ID, id).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Deletes every row, whatever its deleted flag.
     */
    public void deleteAll(){
        try {
            getDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
