/*
 * The ORMLite row for like_author, adding an author_name column to whatever fields it inherits
 * from BaseModel.
 */
package com.teltavik.yqxs.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An author the user likes; the id is the author's uuid.
 */
@DatabaseTable(tableName = "like_author")
public class LikeAuthorModel extends BaseModel {
    @DatabaseField(columnName = "author_name")
    private String authorName;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
