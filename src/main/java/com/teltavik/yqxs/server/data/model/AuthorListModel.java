/*
 * Pairs an author with the index tag of the group it is filed under, so a list can show its rows
 * grouped. Both fields stay null until their setters are called.
 */
package com.teltavik.yqxs.server.data.model;

/**
 * An author row of the store list with the index tag of its group.
 */
public class AuthorListModel {
    private AuthorModel authorModel;
    private String indexTag;

    public AuthorModel getAuthorModel() {
        return authorModel;
    }

    public void setAuthorModel(AuthorModel authorModel) {
        this.authorModel = authorModel;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }
}
