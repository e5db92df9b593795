/*
 * Places TodaysTasksWidget under Robolectric and checks which layout and texts each kind of stored
 * data gives: the done summary, a running timer, the first task's times, the empty layout and the
 * error layout. placeTodaysTasksWidget is also used by AppStart and ReactModulesTest. It binds the
 * id to the provider, sends the update broadcast, and idles the main looper so the provider has
 * drawn before the view is read. Test data goes into the "todaysTasksData" preferences under
 * "data", which are the file and key the widget reads.
 */
package com.ixvivan.mobile

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Chronometer
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Places the widget as a launcher places it and sends its update as Android sends it; the returned
 * manager gives the view that the widget shows.
 */
fun placeTodaysTasksWidget(app: Application, widgetId: Int): ShadowAppWidgetManager {
    val manager = shadowOf(AppWidgetManager.getInstance(app))
    manager.bindAppWidgetId(widgetId, ComponentName(app, TodaysTasksWidget::class.java))
    // setClass makes the broadcast reach the provider directly, and the ids extra names the
    // widgets to draw.
    app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(app, TodaysTasksWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
    shadowOf(Looper.getMainLooper()).idle()
    return manager
}

@RunWith(RobolectricTestRunner::class)
class TodaysTasksWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgetId = 7

    /**
     * timerStart holds epoch milliseconds as text; passing "soon" in the error test is what makes
     * it unreadable.
     */
    private fun task(title: String, running: Boolean, timerStart: String = "0") =
            """{"id":"t1","title":"$title","completed":false,"isTimerRunning":$running,
               "plannedTime":"1:00","actualTime":"0:25","timerStart":"$timerStart"}"""

    private fun widgetData(done: Boolean, vararg tasks: String) =
            """{"done":$done,"tasks":[${tasks.joinToString(",")}],
               "doneDetails":{"completeCount":"4","actualTime":"3:10","plannedTime":"3:30"}}"""

    /**
     * Stores data as the app does, places the widget and returns the view it was given; checks
     * that a tap on it opens MainActivity.
     */
    private fun widgetShowing(data: String?): View {
        // With null nothing is written, and Robolectric starts each test with empty preferences,
        // so no tasks are stored.
        data?.let {
            app.getSharedPreferences("todaysTasksData", Context.MODE_PRIVATE).edit().putString("data", it).commit()
        }
        val view = placeTodaysTasksWidget(app, widgetId).getViewFor(widgetId)
        // Every layout must start MainActivity when the widget root is clicked.
        view.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        return view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text.toString()

    @Test
    fun doneShowsTheSummary() {
        val view = widgetShowing(widgetData(true))

        assertEquals("4", view.text(R.id.textDoneCount))
        assertEquals("3:10", view.text(R.id.textDoneActualTime))
        assertEquals("3:30", view.text(R.id.textDonePlannedTime))
    }

    @Test
    fun runningTimerCountsFromTimerStart() {
        // A start 90 000 ms ago gives 01:30 in the chronometer's MM:SS text; the regex accepts
        // anything from 01:30 to 01:35.
        val start = System.currentTimeMillis() - 90_000
        val view = widgetShowing(widgetData(false, task("Write report", true, start.toString()), task("Later", false)))

        assertEquals("Write report", view.text(R.id.textTaskTitleTimer))
        assertEquals("1:00", view.text(R.id.textPlannedTimeTimer))
        // the seconds that the update itself took count too
        val shown = view.findViewById<Chronometer>(R.id.textActualTimeTimer)?.text.toString()
        assertTrue(shown, shown.matches(Regex("01:3[0-5]")))
    }

    @Test
    fun firstTaskWithoutTimerShowsItsTimes() {
        // Only the first task decides the layout: its timer is off, so the plain layout shows even
        // though the second task's timer runs.
        val view = widgetShowing(widgetData(false, task("Write report", false), task("Later", true)))

        assertEquals("Write report", view.text(R.id.textTaskTitle))
        assertEquals("0:25", view.text(R.id.textActualTime))
        assertEquals("1:00", view.text(R.id.textPlannedTime))
    }

    @Test
    fun noDataAndNoTasksShowTheEmptyLayout() {
        val empty = app.getString(R.string.no_tasks)
        assertEquals(empty, widgetShowing(null).text(R.id.textNoTasks))
        assertEquals(empty, widgetShowing(widgetData(false)).text(R.id.textNoTasks))
    }

    @Test
    fun badDataShowsTheErrorLayout() {
        val error = app.getString(R.string.tasks_error)
        // A tasks field that is not an array and a running timer whose timerStart is not a number
        // both give the error layout, whose text also sits in textNoTasks.
        assertEquals(error, widgetShowing("""{"tasks":"none"}""").text(R.id.textNoTasks))
        assertEquals(error, widgetShowing(widgetData(false, task("Write report", true, "soon"))).text(R.id.textNoTasks))
    }
}
