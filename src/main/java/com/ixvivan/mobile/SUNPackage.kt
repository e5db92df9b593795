/*
 * Builds new SUNSharedStorageModule and SUNAppInstallDateModule instances on each call, and both
 * share the ReactApplicationContext it is given.
 */
package com.ixvivan.mobile

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** Hands the app's native modules to React Native.
 */
class SUNPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(SUNSharedStorageModule(reactContext), SUNAppInstallDateModule(reactContext))
    }
}
