/*
 * The ORMLite row for the book_chapter table. BookRepository sets bookId and chapterIndex when
 * saving and filters or sorts on those two columns.
 */
package com.teltavik.yqxs.green.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One chapter of a book's directory. The id is derived from the link, which names the book and the
 * chapter; chapterIndex keeps the directory's order in the database.
 */
@DatabaseTable(tableName = "book_chapter")
public class BookChapterBean {
    /**
     * Column names shared with BookRepository's query and delete builders, so the queries follow
     * if a column is renamed here.
     */
    public static final String BOOK_ID = "bookId";
    public static final String CHAPTER_INDEX = "chapterIndex";

    @DatabaseField(id = true)
    private String id;
    /**
     * Indexed because BookRepository both looks up and deletes chapters by book.
     */
    @DatabaseField(columnName = BOOK_ID, index = true)
    private String bookId;
    @DatabaseField(columnName = CHAPTER_INDEX)
    private int chapterIndex;
    @DatabaseField
    private String title;
    @DatabaseField
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
