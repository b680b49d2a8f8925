/*
 * The ORMLite row for read_history, storing the book, author and chapter names in snake_case
 * columns on top of BaseModel's fields. DataBaseHelper creates its table together with the others.
 */
package com.teltavik.yqxs.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One book the user has read; the id is the book's id, so each book keeps one row.
 */
@DatabaseTable(tableName = "read_history")
public class ReadHistoryModel extends BaseModel {
    @DatabaseField(columnName = "book_name")
    private String bookName;
    @DatabaseField(columnName = "author_name")
    private String authorName;
    /**
     * A title rather than a position, as in BookRecordBean.chapterName.
     */
    @DatabaseField(columnName = "chapter_name")
    private String chapterName;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
