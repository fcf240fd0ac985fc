package com.quanoria.android.apps;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mysticmobileapps.android.boat.tracker";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "boat";

  public static final int VERSION_CODE = 44;

  public static final String VERSION_NAME = "1.0.2";
}
