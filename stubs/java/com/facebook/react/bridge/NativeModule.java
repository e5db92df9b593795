// React Native stand-in (the host program, which cannot run here): a native module, found by
// JavaScript under its name.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;

/**
 * React Native's declares more methods.
 */
public interface NativeModule {
  @NonNull
  String getName();
}
