/*
 * Exposes the read-history and liked-author DAOs, fetched from DaoProvider once, when the lazily
 * created singleton is first requested. Because they are captured at construction, a later
 * DaoProvider.clear does not change the instances this service returns.
 */
package com.teltavik.yqxs.ormlite;

import com.teltavik.yqxs.ormlite.dao.LikeAuthorDao;
import com.teltavik.yqxs.ormlite.dao.ReadHistoryDao;

public class DbService {

    private static DbService sInstance;
    private ReadHistoryDao mReadHistoryDao;
    private LikeAuthorDao mLikeAuthorDao;

    /**
     * If DaoProvider throws here, sInstance stays null, so a later getInstance tries again.
     */
    private DbService() {
        mReadHistoryDao = DaoProvider.getInstance().getDao(ReadHistoryDao.class);
        mLikeAuthorDao = DaoProvider.getInstance().getDao(LikeAuthorDao.class);
    }

    public static synchronized DbService getInstance() {
        if (sInstance == null) {
            sInstance = new DbService();
        }
        return sInstance;
    }

    public ReadHistoryDao getReadHistoryDao() {
        return mReadHistoryDao;
    }

    public LikeAuthorDao getLikeAuthorDao() {
        return mLikeAuthorDao;
    }
}
