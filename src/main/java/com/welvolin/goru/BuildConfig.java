package com.welvolin.goru;

/** Build constants; the code reads BUILD_TYPE only (ApiModule picks its URL by it). */
public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";
}
