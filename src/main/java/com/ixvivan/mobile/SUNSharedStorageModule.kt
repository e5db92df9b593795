/*
 * Lets JavaScript write a string into a private SharedPreferences file named by the caller, always
 * under the entry "data". ShareActivity reads the file "apiDetails" and TodaysTasksWidget reads
 * "todaysTasksData". When the key is "todaysTasksData", it also broadcasts an update to every
 * placed TodaysTasksWidget, so the widget redraws from the new value.
 */
package com.ixvivan.mobile

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/** React Native module to store data that can be read by the share activity and the widget.
 */
class SUNSharedStorageModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "SUNSharedStorage"
    }

    @ReactMethod
    fun set(data: String, key: String) {
        val pref = reactApplicationContext.getSharedPreferences(key, Context.MODE_PRIVATE)
        val prefEditor = pref.edit()
        prefEditor.putString("data", data)
        // commit writes synchronously, so the data is on disk before the broadcast below makes the
        // widget read it.
        prefEditor.commit()

        Log.d("SUNSharedStorage", "Called with key: $key")

        // notify the widget so it redraws with the new data
        if (key == "todaysTasksData") {
            val activity = reactApplicationContext.currentActivity
            val app = activity?.application
            if (app != null) {
                val intent = Intent(reactApplicationContext, TodaysTasksWidget::class.java)
                val ids = AppWidgetManager.getInstance(app).getAppWidgetIds(
                        ComponentName(app, TodaysTasksWidget::class.java))
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

                reactApplicationContext.sendBroadcast(intent)
            }
        }
    }
}
