// React Native stand-in (the host program, which cannot run here): the application context that
// the native modules share. It holds the modules by name and the current activity; it runs no
// JavaScript.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
  private final Map<String, NativeModule> nativeModules = new HashMap<>();
  @Nullable
  private Activity currentActivity;

  public ReactApplicationContext(@NonNull Context context) {
    super(context.getApplicationContext());
  }

  public void addNativeModule(@NonNull NativeModule module) {
    nativeModules.put(module.getName(), module);
  }

  /** The module that JavaScript finds under moduleName, or null. */
  @Nullable
  public NativeModule getNativeModule(@NonNull String moduleName) {
    return nativeModules.get(moduleName);
  }

  @Nullable
  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(@Nullable Activity activity) {
    // This only stores a strong reference; React Native keeps a weak reference and also notifies
    // lifecycle listeners.
    currentActivity = activity;
  }

  public void onHostDestroy(@Nullable Activity activity) {
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }
}
