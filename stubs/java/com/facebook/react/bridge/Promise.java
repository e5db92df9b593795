// React Native stand-in (the host program, which cannot run here): the answer a module method
// gives back to JavaScript.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/**
 * React Native's also has reject.
 */
public interface Promise {
  void resolve(@Nullable Object value);
}
