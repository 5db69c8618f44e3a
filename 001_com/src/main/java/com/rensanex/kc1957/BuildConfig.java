package com.rensanex.kc1957;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rensanex.kc1957";
  public static final String BUILD_TYPE = "release";
  public static final String FLAGS = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.4.2";
  public static final String VERSION_DATE = "_20241230";
  public static final String DEVICE_MODEL = "TS-SMART";
}
