/*
 * Draws the home-screen widget from the JSON stored under "todaysTasksData". It picks one of five
 * layouts: a done summary, a running timer for the first task, the first task's times, an error
 * view when parsing throws, or an empty view otherwise. onUpdate builds one RemoteViews and
 * applies it to every widget id it receives. A tap on main_layout opens MainActivity.
 */
package com.ixvivan.mobile

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews

import com.beust.klaxon.Klaxon

/**
 * Implementation of App Widget functionality.
 */
class TodaysTasksWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val pref = context.getSharedPreferences("todaysTasksData", Context.MODE_PRIVATE)
        val data = pref.getString("data", "")
        val pendingIntent: PendingIntent =
                Intent(context, MainActivity::class.java).let { intent ->
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                }

        Log.d("TodaysTasksWidget", "Called onUpdate for widget: $data")

        // Each branch that yields null falls through to the empty layout via the elvis operator:
        // no stored data, a null parse result, or an empty task list while not done.
        val views = when {
            data != "" && data != null -> {
                try {
                    val widgetData = Klaxon().parse<WidgetData>(data)
                    if (widgetData != null) {
                        if (widgetData.done) {
                            RemoteViews(context.packageName, R.layout.todays_tasks_done).apply {
                                setTextViewText(R.id.textDoneCount, widgetData.doneDetails.completeCount)
                                setTextViewText(R.id.textDoneActualTime, widgetData.doneDetails.actualTime)
                                setTextViewText(R.id.textDonePlannedTime, widgetData.doneDetails.plannedTime)
                            }
                        } else {
                            if (widgetData.tasks.isNotEmpty()) {
                                // Only the first task is shown; the rest of the list is ignored.
                                if (widgetData.tasks[0].isTimerRunning) {
                                    RemoteViews(context.packageName, R.layout.todays_tasks_timer).apply {
                                        // timerStart is treated as wall-clock epoch milliseconds;
                                        // a non-numeric value throws NumberFormatException, which
                                        // the catch turns into the error layout.
                                        val startTime = widgetData.tasks[0].timerStart?.toLong() ?: 0L
                                        val currentTime = System.currentTimeMillis()
                                        // The chronometer base must be on the elapsedRealtime
                                        // clock, so the timer's wall-clock age is subtracted from
                                        // now on that clock. Example: a timer started 90000 ms ago
                                        // gives base = elapsedRealtime() − 90000, so it opens at
                                        // 01:30 and counts up.
                                        setChronometer(R.id.textActualTimeTimer,
                                                SystemClock.elapsedRealtime() - (currentTime - startTime),
                                                "%s",
                                                true)

                                        setTextViewText(R.id.textTaskTitleTimer, widgetData.tasks[0].title)
                                        setTextViewText(R.id.textPlannedTimeTimer, widgetData.tasks[0].plannedTime)
                                    }
                                } else {
                                    RemoteViews(context.packageName, R.layout.todays_tasks_widget).apply {
                                        setTextViewText(R.id.textTaskTitle, widgetData.tasks[0].title)
                                        setTextViewText(R.id.textActualTime, widgetData.tasks[0].actualTime)
                                        setTextViewText(R.id.textPlannedTime, widgetData.tasks[0].plannedTime)
                                    }
                                }
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.message?.let { Log.e("TodaysTasksWidget", it) }
                    RemoteViews(context.packageName, R.layout.todays_tasks_error)
                }
            }
            else -> {
                null
            }
        } ?: RemoteViews(context.packageName, R.layout.todays_tasks_empty)

        views.setOnClickPendingIntent(R.id.main_layout, pendingIntent)
        // The same views object and click intent go to every id, so all placed instances show
        // identical content.
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
