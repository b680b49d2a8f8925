/*
 * Generic data access over an OrmLite Dao keyed by String, for any BaseModel subtype. The
 * constructor takes the shared DataBaseHelper and looks up the Dao for the entity class, which
 * getTClass reads from the subclass's generic superclass. add fills a missing id and timestamps
 * before inserting, update refreshes the update time, and addOrUpdate picks one of them by probing
 * the primary key. Raw SQLite helpers cover adding columns and listing them.
 */
package com.teltavik.yqxs.ormlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.table.TableInfo;
import com.teltavik.yqxs.constant.BaseApplication;
import com.teltavik.yqxs.ormlite.DataBaseHelper;
import com.teltavik.yqxs.ormlite.bean.BaseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BaseDao<T extends BaseModel> {
    protected Dao<T, String> mDao;
    protected DataBaseHelper mHelper;

    public BaseDao() throws SQLException {
        mHelper = DataBaseHelper.getInstance(BaseApplication.getContext());
        mDao = mHelper.getDao(getTClass());
    }

    public SQLiteDatabase getDb() {
        return mHelper.getWritableDatabase();
    }

    /**
     * 根据dao中的类,获取有效的字段
     */
    public FieldType[] getStableTableColumn() {
        // Builds OrmLite table metadata for the entity class and returns its field types. A
        // SQLException is swallowed, and null is returned.
        FieldType[] columns = null;
        try {
            TableInfo<T, String> info = new TableInfo<T, String>(getDao().getConnectionSource(),
                    (BaseDaoImpl) getDao(), getTClass());
            columns = info.getFieldTypes();
        } catch (SQLException ex) {

        }
        return columns;
    }

    /**
     * The arguments are formatted into the statement, e.g. ("book", "author", "TEXT") runs ALTER
     * TABLE book ADD author TEXT. It returns true whenever execSQL returns, and a failure surfaces
     * as an exception from execSQL.
     */
    public boolean addColumn(String tableName, String columnName, String columnType) {
        mHelper.getWritableDatabase().execSQL(
                String.format("ALTER TABLE %s ADD %s %s", tableName, columnName, columnType));
        return true;
    }

    /**
     * Column names come from the cursor's metadata for the query on id=1, so they are available
     * even when no row matches.
     */
    public String[] getColumns(String tableName) {
        Cursor cursor = mHelper.getWritableDatabase()
                .rawQuery(String.format("select * from %s where id=1", tableName), null);
        String[] columnNames = cursor.getColumnNames();
        cursor.close();
        return columnNames;
    }

    public Dao<T, String> getDao() {
        return mDao;
    }

    public boolean isExist(T t) throws SQLException {
        // False for a null model or a null id without touching the database. Otherwise it is true
        // only when a row with that id exists.
        return t != null && t.getId() != null && mDao.queryForId(t.getId()) != null;
    }

    /**
     * Mutates the passed model: a null id becomes a 32-character dash-free UUID, and null
     * timestamps get the current time. Returns OrmLite's created-row count.
     */
    public int add(T t) throws SQLException {
        if (t.getId() == null) {
            //判断是否有Id
            t.setId(UUID.randomUUID().toString().replace("-", ""));
        }

        if (t.getCreateTime() == null) {
            t.setCreateTime(new Date());
        }

        if (t.getUpdateTime() == null) {
            t.setUpdateTime(new Date());
        }

        return mDao.create(t);
    }

    /**
     * Synchronized so that, on this DAO instance, the existence check and the insert or update
     * that follows run as one step. The status carries created/updated flags and the changed-row
     * count.
     */
    public synchronized Dao.CreateOrUpdateStatus addOrUpdate(T t) throws SQLException {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        if (isExist(t)) {
            createOrUpdateStatus = new Dao.CreateOrUpdateStatus(false, true, update(t));
        } else {
            createOrUpdateStatus = new Dao.CreateOrUpdateStatus(true, false, add(t));
        }
        return createOrUpdateStatus;
    }

    public int delete(T t) throws SQLException {
        return mDao.delete(t);
    }

    public int deleteById(String id) throws SQLException {
        return mDao.deleteById(id);
    }

    public int update(T t) throws SQLException {
        // Always overwrites updateTime with the current time, so a caller cannot keep an older
        // value through update.
        t.setUpdateTime(new Date());
        return mDao.update(t);
    }

    public long querySize() throws SQLException {
        return mDao.countOf();
    }

    public T query(String id) throws SQLException {
        return mDao.queryForId(id);
    }

    public List<T> queryAll() throws SQLException {
        return mDao.queryForAll();
    }

    /**
     * The runtime class must directly extend BaseDao with a concrete type argument; for example,
     * ReadHistoryDao yields ReadHistoryModel.class. Otherwise the ParameterizedType cast throws.
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getTClass() {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType ptype = (ParameterizedType) type;
        return (Class<T>) ptype.getActualTypeArguments()[0];
    }
}
