/*
 * A lazily created singleton that reads and writes the shelf through ORMLite DAOs, taken from the
 * DataBaseHelper singleton on every call. It also writes chapter text to the file paths
 * BookManager computes. Most methods catch SQLException, print it, and return an empty list, null
 * or nothing, so callers cannot tell a failed query from an empty one. deleteCollBookInRx is the
 * exception: it does nothing until subscribed and reports errors to its subscriber. Books,
 * chapters and records are linked by the book id, which chapters carry in bookId and records use
 * as their own id.
 */
package com.teltavik.yqxs.green;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.teltavik.yqxs.constant.BaseApplication;
import com.teltavik.yqxs.constant.Constant;
import com.teltavik.yqxs.green.bean.BookChapterBean;
import com.teltavik.yqxs.green.bean.BookRecordBean;
import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.ormlite.DataBaseHelper;
import com.teltavik.yqxs.read.BookManager;
import com.teltavik.yqxs.utils.FileUtils;
import com.teltavik.yqxs.utils.IOUtils;

import io.reactivex.Single;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The shelf: collected books with their chapters and reading records in the app's database, and
 * the chapters' text in files under Constant.BOOK_CACHE_PATH.
 */
public class BookRepository {
    private static BookRepository sInstance;

    public static synchronized BookRepository getInstance() {
        if (sInstance == null) {
            sInstance = new BookRepository();
        }
        return sInstance;
    }

    /**
     * Needs BaseApplication.onCreate to have set the context, because the first
     * DataBaseHelper.getInstance call reads it.
     */
    private <T> Dao<T, String> dao(Class<T> clazz) throws SQLException {
        return DataBaseHelper.getInstance(BaseApplication.getContext()).getDao(clazz);
    }

    /**
     * Stores the book and its chapters, in their order, in one transaction.
     */
    public void saveCollBookWithAsync(CollBookBean bean) {
        try {
            // All writes share one transaction, so an exception on any chapter rolls back the book
            // and every chapter written before it.
            TransactionManager.callInTransaction(dao(CollBookBean.class).getConnectionSource(), () -> {
                dao(CollBookBean.class).createOrUpdate(bean);
                List<BookChapterBean> chapters = bean.getBookChapters();
                if (chapters != null) {
                    Dao<BookChapterBean, String> chapterDao = dao(BookChapterBean.class);
                    for (int i = 0; i < chapters.size(); i++) {
                        // Each chapter gets the book's id and its list position, which
                        // getBookChapters later sorts by; the third chapter in the list, for
                        // example, gets chapterIndex 2.
                        chapters.get(i).setBookId(bean.getId());
                        chapters.get(i).setChapterIndex(i);
                        chapterDao.createOrUpdate(chapters.get(i));
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<CollBookBean> getCollBooks() {
        try {
            return dao(CollBookBean.class).queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Null when the book is not on the shelf.
     */
    public CollBookBean getCollBook(String bookId) {
        try {
            return dao(CollBookBean.class).queryForId(bookId);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<BookChapterBean> getBookChapters(String bookId) {
        try {
            // Sorted ascending by chapterIndex, so chapters come back in the order they were
            // saved; SelectArg binds bookId as a query parameter.
            return dao(BookChapterBean.class).queryBuilder()
                    .orderBy(BookChapterBean.CHAPTER_INDEX, true)
                    .where().eq(BookChapterBean.BOOK_ID, new SelectArg(bookId)).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Removes the book with its chapters, its record and its cached text.
     */
    public Single<Boolean> deleteCollBookInRx(CollBookBean bean) {
        return Single.fromCallable(() -> {
            // Chapters are matched by their bookId column, then the record and the book are
            // removed by id, and the book's cache folder under BOOK_CACHE_PATH goes last.
            DeleteBuilder<BookChapterBean, String> chapters = dao(BookChapterBean.class).deleteBuilder();
            chapters.where().eq(BookChapterBean.BOOK_ID, new SelectArg(bean.getId()));
            chapters.delete();
            dao(BookRecordBean.class).deleteById(bean.getId());
            dao(CollBookBean.class).deleteById(bean.getId());
            FileUtils.deleteFile(Constant.BOOK_CACHE_PATH + bean.getId());
            // Any SQLException thrown above reaches the subscriber as an error instead of being
            // printed.
            return true;
        });
    }

    public void saveBookRecord(BookRecordBean bean) {
        try {
            // The book id is the record's key, so saving replaces that book's previous record.
            dao(BookRecordBean.class).createOrUpdate(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the book has no record.
     */
    public BookRecordBean getBookRecord(String bookId) {
        try {
            return dao(BookRecordBean.class).queryForId(bookId);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the chapter's text to the file BookManager reads it from.
     */
    public void saveChapterInfo(String bookId, String title, String body) {
        Writer writer = null;
        try {
            // Replaces any earlier text saved under the same book and chapter title. An
            // IOException is only printed, and the writer is closed in either case.
            writer = new FileWriter(FileUtils.getFile(BookManager.getChapterFile(bookId, title).getPath()));
            writer.write(body);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(writer);
        }
    }
}
