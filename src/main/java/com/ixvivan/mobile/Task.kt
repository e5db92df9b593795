/*
 * A task parsed by Klaxon from the widget JSON; its time fields are strings.
 */
package com.ixvivan.mobile

class Task(
        val id: String,
        val title: String,
        val completed: Boolean,
        val isTimerRunning: Boolean,
        val plannedTime: String? = "0:00",
        val actualTime: String? = "0:00",
        val timerStart: String? = "0")
