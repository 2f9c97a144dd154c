/*
 * Build constants. As static final primitives and strings they are compile-time constants and get
 * inlined into the classes that read them, so changing them needs those callers recompiled.
 */
package com.ralvivio.app;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.ralvivio.app";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "taobao";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
}
