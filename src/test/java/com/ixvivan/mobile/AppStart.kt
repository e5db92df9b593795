/*
 * Runs the whole app once under Robolectric and prints what it ends with instead of asserting
 * anything. MainActivity is set up first so that the React host and its modules exist. Then the
 * widget is placed, storage is filled as the JavaScript app fills it, and the install date is
 * asked for. Last, a text is shared and the main looper is pumped until the share screen either
 * closes or opens MainActivity.
 */
package com.ixvivan.mobile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test: runs the app in its host (Robolectric) as a user, the JavaScript app and
 * another app would, and prints what it shows. The README gives the command; the task API
 * stand-in of stubs/ must be running, at -Dapi.uri with -Dapi.token.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Walks the tree depth first, in child order: a TextView gives its text, a ViewGroup gives
     * only its children's texts, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val widgets = placeTodaysTasksWidget(app, 1)

        // the JavaScript app's part
        val modules = (app as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!
        val storage = modules.getNativeModule("SUNSharedStorage") as SUNSharedStorageModule
        // Without -Dapi.token and -Dapi.uri, the defaults point at a local server with a
        // development token.
        storage.set("""{"token":"${System.getProperty("api.token", "dev-token")}",
            "uri":"${System.getProperty("api.uri", "http://127.0.0.1:8765/graphql")}","groupId":"inbox"}""", "apiDetails")
        storage.set("""{"done":false,"doneDetails":{"completeCount":"0","actualTime":"0:00","plannedTime":"0:00"},
            "tasks":[{"id":"1","title":"Plan the week","completed":false,"isTimerRunning":false,
            "plannedTime":"0:45","actualTime":"0:10"}]}""", "todaysTasksData")
        // Stays null in the printout unless resolve is called before printing, since resolve is
        // the only method overridden.
        var installDate: Any? = null
        (modules.getNativeModule("SUNAppInstallDate") as SUNAppInstallDateModule).getInstallDate(null,
                object : Promise {
                    override fun resolve(value: Any?) {
                        installDate = value
                    }
                })

        // another app shares a text
        val share = Robolectric.buildActivity(ShareActivity::class.java, Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Buy milk")).setup().get()
        // Printed as it stands when neither outcome is seen within the 10 s of wall time.
        var shareEnded = "had not ended after 10 s"
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (share.isFinishing) {
                shareEnded = "the task was added and the share screen closed itself"
                break
            }
            // nextStartedActivity takes the intent off Robolectric's queue, so each pass sees only
            // the activities started since the last pass.
            if (shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name) {
                shareEnded = "the share screen showed \"${texts(share.window.decorView).joinToString()}\" and opened MainActivity"
                break
            }
            // At 50 ms per pass, the loop makes at most about 200 passes before the deadline.
            Thread.sleep(50)
        }

        println("widget shows: ${texts(widgets.getViewFor(1)).joinToString(" | ")}")
        println("install date: $installDate")
        println("share: $shareEnded")
    }
}
