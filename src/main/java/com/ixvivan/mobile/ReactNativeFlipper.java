/*
 * Offers a static initializer taking a Context and ReactInstanceManager; its body is empty.
 */
package com.ixvivan.mobile;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
