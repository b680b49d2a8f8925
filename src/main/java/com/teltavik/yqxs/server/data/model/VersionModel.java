/*
 * A read-only holder with getters only. The int fields default to 0, so a missing force reads as
 * 0, which is not 1 and therefore lets the user skip.
 */
package com.teltavik.yqxs.server.data.model;

/**
 * The newest version the server offers; force 1 means the user may not skip it.
 */
public class VersionModel {
    private int versionCode;
    private String describe;
    private int force;
    private String packageName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescribe() {
        return describe;
    }

    public int getForce() {
        return force;
    }

    public String getPackageName() {
        return packageName;
    }
}
