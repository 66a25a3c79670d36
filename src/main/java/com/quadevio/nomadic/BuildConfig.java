package com.quadevio.nomadic;

import com.beldenor.library2.core.Environment;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quadevio.nomadic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "2.1.34";
  public static final boolean DATOS_PERSONALES_ACTIVE = true;
  public static final boolean REGISTER_DEVICE_ACTIVE = true;
  public static final String APP_CENTER_KEY = "YOUR_APP_CENTER_KEY";
  public static final String BASE_URL = "https://nomadic.corp.example/service";
  public static final String BASE_URL_ITS = "https://itservices.corp.example";
  public static final String BASE_URL_GES = "https://gese.corp.example/service";
  public static final Environment ENVIRONMENT = Environment.PRODUCTION;
  public static final String APP_ID = "1000";
  public static final String AUTHORIZATION_ENDPOINT_URI = "https://adfs.corp.example/adfs/oauth2/authorize/";
  public static final String TOKEN_ENDPOINT_URI = "https://adfs.corp.example/adfs/oauth2/token/";
  public static final String REGISTRATION_ENDPOINT_URI = "https://adfs.corp.example/adfs/oauth2/token/";
  public static final String USER_INFO_ENDPOINT_URI = "https://adfs.corp.example/adfs/oauth2/token/";
  public static final String DISCOVERY_URI = "";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String REDIRECT_URI = "com.quadevio.nomadic://com.quadevio.nomadic/openid";
  public static final String AUTHORIZATION_SCOPE = "openid email profile";
}
