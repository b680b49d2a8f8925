/*
 * Takes the author and title from the book when constructed. chapter starts as null and is set
 * through setChapter, so one instance can name successive chapters of the same book.
 */
package com.teltavik.yqxs.server.data.model;

import com.teltavik.yqxs.green.bean.CollBookBean;

/**
 * Names a book, and one of its chapters, the way the server files them.
 */
public class TxtRequestModel {
    private String author;
    private String bookName;
    private String chapter;

    public TxtRequestModel(CollBookBean book) {
        this.author = book.getAuthor();
        this.bookName = book.getTitle();
    }

    public String getAuthor() {
        return author;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }
}
