/*
 * Every field is set once by the constructor and none has a getter. BookErrorActivity builds one
 * from the book, the chapter name and the trimmed message, then hands it to the presenter's
 * addReport.
 */
package com.teltavik.yqxs.server.data.model;

/**
 * A reader's report of a fault in one chapter of a book.
 */
public class BookErrorModel {
    private String bookId;
    private String bookName;
    private String author;
    private String chapterName;
    private String message;

    public BookErrorModel(String bookId, String bookName, String author, String chapterName, String message) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.author = author;
        this.chapterName = chapterName;
        this.message = message;
    }
}
