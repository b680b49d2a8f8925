/*
 * A process-wide singleton SQLite helper over ORMLite, through which the repositories get their
 * DAOs. The TABLES list drives both creation and upgrade. onUpgrade simply reruns onCreate, which
 * creates any missing table and leaves existing tables and their rows as they are. Raising
 * DB_VERSION therefore adds new tables, but existing tables keep the columns they were created
 * with.
 */
package com.teltavik.yqxs.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.bean.LikeAuthorModel;
import com.teltavik.yqxs.ormlite.bean.ReadHistoryModel;

import java.sql.SQLException;

/**
 * The app's one database: reading history, liked authors, and the shelf with its chapters and
 * reading records.
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "yqxs.db";
    /**
     * When this rises above the stored version, SQLite calls onUpgrade once on the next open.
     */
    private static final int DB_VERSION = 1;
    private static final Class[] TABLES = {ReadHistoryModel.class, LikeAuthorModel.class,
            CollBookBean.class, BookChapterBean.class, BookRecordBean.class};

    private static DataBaseHelper sInstance;

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DataBaseHelper getInstance(Context context) {
        if (sInstance == null) {
            // Holds the application context, never the Activity or other context a caller passed
            // in.
            sInstance = new DataBaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Closes the database; the next getInstance opens it again.
     */
    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // Rethrown unchecked because onCreate cannot declare SQLException, so the open fails
            // rather than leaving a table missing.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}
