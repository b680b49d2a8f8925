/*
 * Implements Serializable so it can travel as an Intent extra; its fields are a String, a String
 * and an int, which all serialize. bookNum has only a getter and reads 0 unless the field is
 * filled.
 */
package com.teltavik.yqxs.server.data.model;

import java.io.Serializable;

/**
 * An author as the server lists it; passed between screens as the "authorModel" extra.
 */
public class AuthorModel implements Serializable {
    private String uuid;
    private String authorName;
    private int bookNum;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getBookNum() {
        return bookNum;
    }
}
