package com.elnorel.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elnorel.quizzball";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "quizzball";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "1.2.48";
  public static final String HOST = "http://app.example";
  public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.elnorel.quizzball";
}
