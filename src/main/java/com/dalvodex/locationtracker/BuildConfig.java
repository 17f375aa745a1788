package com.dalvodex.locationtracker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
