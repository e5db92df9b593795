// React Native stand-in (the host program, which cannot run here): the application's host, which
// makes one instance manager from the packages it lists.
package com.facebook.react;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The manager is built straight from the packages here, where React Native uses a builder with
 * more settings.
 */
public abstract class ReactNativeHost {
  private final Application application;
  @Nullable
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(@NonNull Application application) {
    this.application = application;
  }

  @NonNull
  public ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      reactInstanceManager = new ReactInstanceManager(application, getPackages());
    }
    return reactInstanceManager;
  }

  @NonNull
  protected abstract List<ReactPackage> getPackages();
}
