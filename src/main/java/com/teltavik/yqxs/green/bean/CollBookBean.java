/*
 * Serves both as the ORMLite row for coll_book and as a Parcelable. The chapter list is neither a
 * column nor parcelled: BookRepository saves it into book_chapter, so a book read back from the
 * database or from a Parcel has null bookChapters until setBookChapters is called.
 */
package com.teltavik.yqxs.green.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * A book as the server sends it, and as the shelf keeps it once collected. It travels between
 * screens as a Parcelable, without its chapters.
 */
@DatabaseTable(tableName = "coll_book")
public class CollBookBean implements Parcelable {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String author;
    @DatabaseField
    private String shortIntro;
    /**
     * "romance" for books filed under their author, else the category they are filed under.
     */
    @DatabaseField
    private String type;
    @DatabaseField
    private String label;
    @DatabaseField
    private int wordCount;
    @DatabaseField
    private int followNum;

    /**
     * Not a DatabaseField, so queryForId and queryForAll never fill it.
     */
    private List<BookChapterBean> bookChapters;

    public CollBookBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both methods.
     */
    protected CollBookBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        author = in.readString();
        shortIntro = in.readString();
        type = in.readString();
        label = in.readString();
        wordCount = in.readInt();
        followNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(type);
        dest.writeString(label);
        dest.writeInt(wordCount);
        dest.writeInt(followNum);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild a book from a parcel and to allocate
     * arrays of books.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getFollowNum() {
        return followNum;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
