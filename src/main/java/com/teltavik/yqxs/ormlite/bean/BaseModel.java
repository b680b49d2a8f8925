/*
 * Base entity for OrmLite-mapped tables, holding a string primary key, creation and update
 * timestamps, and a deleted flag. The column names are public constants so the DAOs' query
 * builders can refer to them. Gson exposes and serializes the id under the name uuid. The date
 * accessors pass values through SonarUtil.copyDate both on the way in and on the way out.
 */
package com.teltavik.yqxs.ormlite.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.teltavik.yqxs.utils.SonarUtil;

import java.io.Serializable;
import java.util.Date;

public class BaseModel implements Serializable {
    public final static String ID = "id";
    public final static String CREATE_TIME = "create_time";
    public final static String UPDATE_TIME = "update_time";
    public final static String DELETED = "deleted";

    /**
     * Primary key. BaseDao.add fills it with a random UUID with the dashes removed when it is
     * null.
     */
    @Expose
    @SerializedName("uuid")
    @DatabaseField(columnName = ID, id = true, useGetSet = true)
    private String id;
    /**
     * useGetSet makes OrmLite read and write through getCreateTime and setCreateTime, so database
     * loads and stores also pass through copyDate.
     */
    @DatabaseField(columnName = CREATE_TIME, useGetSet = true, format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private Date createTime;
    @DatabaseField(columnName = UPDATE_TIME, useGetSet = true, format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private Date updateTime;
    /**
     * Soft-delete flag. The DAO list queries keep only rows where it equals 0.
     */
    @DatabaseField(columnName = DELETED)
    private int deleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return SonarUtil.copyDate(createTime);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = SonarUtil.copyDate(createTime);
    }

    public Date getUpdateTime() {
        return SonarUtil.copyDate(updateTime);
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = SonarUtil.copyDate(updateTime);
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
