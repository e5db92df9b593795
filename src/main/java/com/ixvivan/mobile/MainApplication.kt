/*
 * Owns the app's one React Native host, whose only package is SUNPackage, so the native modules
 * are the ones SUNPackage makes. onCreate passes the host's instance manager to
 * ReactNativeFlipper.initializeFlipper.
 */
package com.ixvivan.mobile

import android.app.Application

import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class MainApplication : Application(), ReactApplication {

    private val mReactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> {
            return listOf(SUNPackage())
        }
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return mReactNativeHost
    }

    override fun onCreate() {
        super.onCreate()
        ReactNativeFlipper.initializeFlipper(this, reactNativeHost.reactInstanceManager)
    }
}
