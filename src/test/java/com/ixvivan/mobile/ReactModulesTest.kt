/*
 * Tests the native modules and the widget under Robolectric, reaching them as the app and its
 * JavaScript do. The modules come from the application's React host. The storage tests read the
 * written shared preferences directly. The widget tests compare a placed widget's title with
 * MainActivity resumed and without it. The install date test sets this package's first install
 * time and expects the matching local day.
 */
package com.ixvivan.mobile

import android.content.Context
import android.os.Looper
import android.widget.TextView

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Instant
import java.time.ZoneId

/** Starts the app as a user does and calls its modules as the JavaScript app does. */
@RunWith(RobolectricTestRunner::class)
class ReactModulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgetId = 3

    private fun launchIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)

    private fun startMainActivity() = Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup()

    private fun reactContext(): ReactApplicationContext =
            (app as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!

    private fun storage() = reactContext().getNativeModule("SUNSharedStorage") as SUNSharedStorageModule

    /** Places the widget and gives it its first update; returns a reader of its title. */
    private fun placeWidget(): () -> String? {
        val manager = placeTodaysTasksWidget(app, widgetId)
        // The reader looks up the widget's current view on each call, so it sees redraws made
        // after placing. It gives null when that view has no textTaskTitle.
        return { manager.getViewFor(widgetId).findViewById<TextView>(R.id.textTaskTitle)?.text?.toString() }
    }

    /**
     * Holds one unfinished task without a running timer, so the widget is expected to show its
     * title in textTaskTitle.
     */
    private val todaysTasks = """{"done":false,"doneDetails":{"completeCount":"0","actualTime":"0:00","plannedTime":"0:00"},
        "tasks":[{"id":"t1","title":"Call the bank","completed":false,"isTimerRunning":false}]}"""

    @Test
    fun launcherStartsMainActivityWithBothModules() {
        assertEquals(MainActivity::class.java.name, launchIntent()?.component?.className)
        startMainActivity()

        assertTrue(reactContext().getNativeModule("SUNSharedStorage") is SUNSharedStorageModule)
        assertTrue(reactContext().getNativeModule("SUNAppInstallDate") is SUNAppInstallDateModule)
    }

    @Test
    fun apiDetailsAreStoredWhereTheShareScreenReadsThem() {
        val data = """{"token":"secret","uri":"http://localhost:4000/graphql","groupId":"g1"}"""

        storage().set(data, "apiDetails")

        // The "apiDetails" key becomes a preferences file of that name, holding the JSON under
        // "data"; ShareActivityTest's storeApiDetails writes to the same place.
        assertEquals(data, app.getSharedPreferences("apiDetails", Context.MODE_PRIVATE).getString("data", null))
    }

    @Test
    fun todaysTasksRedrawThePlacedWidgetWhileMainActivityIsResumed() {
        val title = placeWidget()
        startMainActivity()

        storage().set(todaysTasks, "todaysTasksData")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Call the bank", title())
    }

    @Test
    fun todaysTasksWithoutCurrentActivityLeaveTheWidgetAsItWas() {
        val title = placeWidget()

        storage().set(todaysTasks, "todaysTasksData")
        shadowOf(Looper.getMainLooper()).idle()

        // The title is null because the first update, with nothing stored, drew the empty layout,
        // which has no textTaskTitle. Storing tasks alone did not redraw it.
        assertNull(title())
    }

    @Test
    fun installDateIsTheFirstInstallDay() {
        val firstInstall = 1_600_000_000_000L
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = firstInstall
        var date: Any? = null

        (reactContext().getNativeModule("SUNAppInstallDate") as SUNAppInstallDateModule)
                .getInstallDate(null, object : Promise {
                    override fun resolve(value: Any?) {
                        date = value
                    }
                })

        // LocalDate.toString gives the ISO yyyy-MM-dd day in the JVM's default zone, so the
        // expected text depends on the zone the test runs in.
        assertEquals(Instant.ofEpochMilli(firstInstall).atZone(ZoneId.systemDefault()).toLocalDate().toString(), date)
    }
}
