/*
 * The ORMLite row for book_record, one per book because the book id is the primary key.
 * BookRepository replaces it through createOrUpdate and deletes it along with its book.
 */
package com.teltavik.yqxs.green.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Where the reader left a book: the chapter's title and the page within it.
 */
@DatabaseTable(tableName = "book_record")
public class BookRecordBean {
    @DatabaseField(id = true)
    private String bookId;
    @DatabaseField
    private String chapterName;
    /**
     * Stays 0, the first page, until it is set.
     */
    @DatabaseField
    private int pagePos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
