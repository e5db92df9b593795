// React Native stand-in (the host program, which cannot run here): a native module that keeps
// the application context it was created with.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;

/**
 * Unlike React Native's, there is no getCurrentActivity shortcut.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(@NonNull ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  @NonNull
  protected final ReactApplicationContext getReactApplicationContext() {
    return reactContext;
  }
}
