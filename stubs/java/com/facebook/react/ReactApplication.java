// React Native stand-in (the host program, which cannot run here): an application with a host.
package com.facebook.react;

import androidx.annotation.NonNull;

public interface ReactApplication {
  @NonNull
  ReactNativeHost getReactNativeHost();
}
