package com.teltavik.yqxs;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.teltavik.yqxs";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.3";
  public static final String READ_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String START_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
}
