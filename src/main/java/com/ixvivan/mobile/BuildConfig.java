package com.ixvivan.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvivan.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String ENV = "prod";
  public static final String NARWHAL_URI = "https://api.dayplanner.example";
  public static final String WEBSOCKET_URI = "wss://api.dayplanner.example";
  public static final String WEB_URI = "https://app.dayplanner.example";
  public static final String EDITOR_URI = "https://editor.dayplanner.example";
  public static final String EDITOR_BOUND_DOMAIN = "editor.dayplanner.example";
  public static final String UXCAM_KEY = "YOUR_UXCAM_KEY";
  public static final String PUSHER_KEY = "YOUR_PUSHER_KEY";
  public static final String PUSHER_CLUSTER = "us3";
  public static final String PUSHER_BEAMS_INSTANCE_ID = "YOUR_PUSHER_BEAMS_INSTANCE_ID";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final int VERSION_CODE = 201208667;
  public static final String VERSION_NAME = "1.6.11";
}
