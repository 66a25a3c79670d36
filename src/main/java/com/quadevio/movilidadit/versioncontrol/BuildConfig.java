package com.quadevio.movilidadit.versioncontrol;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quadevio.movilidadit.versioncontrol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PRO";
  public static final String ENDPOINT = "https://itservices.corp.example";
}
