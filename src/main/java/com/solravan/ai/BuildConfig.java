package com.solravan.ai;

public final class BuildConfig {
  public static final boolean APP_DEBUG = false;

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.solravan.ai.speak";

  public static final String API_BASE_HOST = "https://api.service.example/";

  public static final String BUILD_TYPE = "release";

  public static final String H5_BASE_HOST = "https://h5.webpages.example/";

  public static final int VERSION_CODE = 36;

  public static final String VERSION_NAME = "1.3.6";
}
