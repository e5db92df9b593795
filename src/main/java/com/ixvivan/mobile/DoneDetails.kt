/*
 * Completion summary that the widget shows; every value is a display string.
 */
package com.ixvivan.mobile

class DoneDetails(
        val completeCount: String,
        val actualTime: String,
        val plannedTime: String)
