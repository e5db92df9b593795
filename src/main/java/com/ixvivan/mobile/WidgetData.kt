/*
 * Top-level widget JSON: a done flag, a task list and a completion summary.
 */
package com.ixvivan.mobile

class WidgetData(
        val done: Boolean,
        val tasks: Array<Task>,
        val doneDetails: DoneDetails)
