// React Native stand-in (the host program, which cannot run here): creates the application
// context and, from the host's packages, the native modules; passes on the activity that is
// resumed. It loads and runs no JavaScript.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
  private final ReactApplicationContext reactContext;

  ReactInstanceManager(@NonNull Application application, @NonNull List<ReactPackage> packages) {
    reactContext = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.addNativeModule(module);
      }
    }
  }

  /**
   * Never null in this stub, because the context is built in the constructor; React Native's gives
   * null until its context has been created.
   */
  @Nullable
  public ReactApplicationContext getCurrentReactContext() {
    return reactContext;
  }

  public void onHostResume(@Nullable Activity activity) {
    reactContext.onHostResume(activity);
  }

  public void onHostDestroy(@Nullable Activity activity) {
    reactContext.onHostDestroy(activity);
  }
}
