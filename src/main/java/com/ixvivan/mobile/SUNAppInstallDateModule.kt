/*
 * Gives React Native JavaScript, under the name "SUNAppInstallDate", a promise-based call that
 * reports when the app was first installed. It reads the package manager's record for the app's
 * own package and resolves with a year-month-day string.
 */
package com.ixvivan.mobile

import android.content.pm.PackageManager
import android.text.format.DateFormat

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.util.Date

/** React Native module to pass the app's first install date to a Javascript environment.
 */
class SUNAppInstallDateModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "SUNAppInstallDate"
    }

    @ReactMethod
    fun getInstallDate(test: String?, promise: Promise) {
        try {
            val firstInstallTime = reactApplicationContext.packageManager.getPackageInfo(reactApplicationContext.packageName, 0).firstInstallTime
            // android.text.format.DateFormat formats in the device's default time zone, so the day
            // can differ from the UTC day of the same timestamp.
            val installDateString = DateFormat.format("yyyy-MM-dd", Date(firstInstallTime)).toString()
            promise.resolve(installDateString)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
