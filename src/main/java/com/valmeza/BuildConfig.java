package com.valmeza;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valmeza";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.0.0.2";
  public static final String MAPSEARCH_NAME = "http://map.gapi.host.example";
  public static final String DOMAIN_NAME = "https://oldapi.host.example";
  public static final String ZGDOMAIN_NAME = "https://api.host.example";
  public static final String H5DOMAIN_NAME = "https://m.host.example";
  public static final String WEIXIN_NAME = "https://wxcfj.host.example";
  public static final boolean IS_DEV = false;
  public static final int VERSION_CODE = 5002;
}
