/*
 * Immutable: all three values are set once in the constructor. BookActivity builds one per
 * directory entry, and each carries its book id so that any chapter can be loaded on its own.
 */
package com.teltavik.yqxs.read;

/**
 * A chapter as the page loader knows it.
 */
public class TxtChapter {
    private String bookId;
    private String title;
    private String link;

    public TxtChapter(String bookId, String title, String link) {
        this.bookId = bookId;
        this.title = title;
        this.link = link;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
