/*
 * Has only getters, so both fields stay null unless something outside the class's own methods
 * fills them.
 */
package com.teltavik.yqxs.green.bean;

/**
 * The text of one chapter as the server sends it.
 */
public class ChapterInfoBean {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
