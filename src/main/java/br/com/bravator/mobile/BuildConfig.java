package br.com.bravator.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.bravator.mobile";
  public static final String BUILD_TYPE = "release";
  public static final int DB_VERSION = 2;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 137;
  public static final String VERSION_NAME = "1.08.16";
}
