package com.beldenor.library2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.beldenor.library2";

  public static final int VERSION_CODE = 4010100;

  public static final String VERSION_NAME = "4.1.1";

  public static final String DEVELOPMENT = "https://dev.backend.example:19085/KRONOS/";

  public static final String DEVELOPMENT_2 = "https://dev2.backend.example:19086/KRONOS/";

  public static final String INTEGRATION = "https://int.backend.example:9085/KRONOS/";

  public static final String INTEGRATION_EXT = "https://int-ext.backend.example:9040/KRONOS/";

  public static final String PRODUCTION = "https://backend.example/KRONOS/";
}
