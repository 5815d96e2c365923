package me.garrera.ads.networks.mintegral;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "me.garrera.ads.networks.mintegral";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VERSION = "1.2.1";
}
