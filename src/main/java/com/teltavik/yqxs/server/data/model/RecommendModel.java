/*
 * Both lists have only getters and stay null unless the fields are filled, so callers must handle
 * null as well as empty.
 */
package com.teltavik.yqxs.server.data.model;

import com.teltavik.yqxs.green.bean.CollBookBean;

import java.util.List;

/**
 * The recommend page: modern (xd) and ancient (gd) books.
 */
public class RecommendModel {
    private List<CollBookBean> xdBooks;
    private List<CollBookBean> gdBooks;

    public List<CollBookBean> getXdBooks() {
        return xdBooks;
    }

    public List<CollBookBean> getGdBooks() {
        return gdBooks;
    }
}
