package com.draneza.hospitalapp;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
