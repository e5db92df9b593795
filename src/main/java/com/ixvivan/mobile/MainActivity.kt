/*
 * Launcher screen; beyond ReactActivity, it only names "mobile" as the JavaScript component to
 * show.
 */
package com.ixvivan.mobile

import com.facebook.react.ReactActivity

/**
 * The launcher activity; it shows the JavaScript app.
 */
class MainActivity : ReactActivity() {

    /**
     * The name of the main component registered from JavaScript.
     */
    override fun getMainComponentName(): String {
        return "mobile"
    }
}
