// React Native stand-in (the host program, which cannot run here): the activity that would show
// the JavaScript app. It takes the host's instance manager, is the modules' current activity
// while it is resumed, and shows an empty root view: no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public abstract class ReactActivity extends Activity {
  private ReactInstanceManager reactInstanceManager;

  /** The JavaScript component that this activity would show. */
  @Nullable
  protected String getMainComponentName() {
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactInstanceManager =
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    setContentView(new FrameLayout(this));
  }

  /**
   * Only resume and destroy reach the instance manager; React Native's ReactActivity also reports
   * pauses through onHostPause.
   */
  @Override
  protected void onResume() {
    super.onResume();
    reactInstanceManager.onHostResume(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    reactInstanceManager.onHostDestroy(this);
  }
}
