/*
 * Checks the generated view binding classes against their layouts. inflate must give fields that
 * are the very views found by id under the root, and bind must fail with a message naming a
 * missing id. The first test covers all six layouts; the second removes textDoneCount from an
 * inflated done layout before binding it.
 */
package com.ixvivan.mobile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixvivan.mobile.databinding.ActivityShareBinding
import com.ixvivan.mobile.databinding.TodaysTasksDoneBinding
import com.ixvivan.mobile.databinding.TodaysTasksEmptyBinding
import com.ixvivan.mobile.databinding.TodaysTasksErrorBinding
import com.ixvivan.mobile.databinding.TodaysTasksTimerBinding
import com.ixvivan.mobile.databinding.TodaysTasksWidgetBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /** Each view is the one its layout holds under the id. */
    private fun assertBound(root: View, vararg views: Pair<View, Int>) {
        for ((view, id) in views) {
            // assertSame compares identity, so a different view with the same id fails the check;
            // the resource name serves as the failure message.
            assertSame(resName(id), view, root.findViewById(id))
        }
    }

    /**
     * Full names have the form package:type/entry, the same form the message checked below uses.
     */
    private fun resName(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceName(id)

    @Test
    fun eachBindingInflatesItsLayoutAndBindsEveryView() {
        ActivityShareBinding.inflate(inflater).run {
            assertBound(root, linearLayout to R.id.linearLayout, textView to R.id.textView)
        }
        TodaysTasksWidgetBinding.inflate(inflater).run {
            assertBound(root, mainLayout to R.id.main_layout, textTaskTitle to R.id.textTaskTitle,
                    textActualTime to R.id.textActualTime, textPlannedTime to R.id.textPlannedTime)
        }
        TodaysTasksTimerBinding.inflate(inflater).run {
            assertBound(root, mainLayout to R.id.main_layout, textTaskTitleTimer to R.id.textTaskTitleTimer,
                    textActualTimeTimer to R.id.textActualTimeTimer, textPlannedTimeTimer to R.id.textPlannedTimeTimer)
        }
        TodaysTasksDoneBinding.inflate(inflater).run {
            assertBound(root, mainLayout to R.id.main_layout, doneIconLayout to R.id.doneIconLayout,
                    imageView to R.id.imageView, textDoneCount to R.id.textDoneCount,
                    textDoneActualTime to R.id.textDoneActualTime, textDonePlannedTime to R.id.textDonePlannedTime)
        }
        // The empty and error layouts both use textNoTasks for their text.
        TodaysTasksEmptyBinding.inflate(inflater).run {
            assertBound(root, mainLayout to R.id.main_layout, textNoTasks to R.id.textNoTasks)
        }
        TodaysTasksErrorBinding.inflate(inflater).run {
            assertBound(root, mainLayout to R.id.main_layout, textNoTasks to R.id.textNoTasks)
        }
    }

    @Test
    fun bindNamesTheMissingView() {
        val root = inflater.inflate(R.layout.todays_tasks_done, null)
        // Detaching the view from its parent keeps it out of the tree that bind searches, though
        // its id still exists.
        val count = root.findViewById<View>(R.id.textDoneCount)!!
        (count.parent as ViewGroup).removeView(count)

        val error = runCatching { TodaysTasksDoneBinding.bind(root) }.exceptionOrNull()

        // The message carries the full resource name of the missing id, as getResourceName gives
        // it.
        assertEquals("Missing required view with ID: com.ixvivan.mobile:id/textDoneCount", error?.message)
    }
}
