/*
 * Tests ShareActivity against a MockWebServer that answers for the task API. Each test writes the
 * "apiDetails" preferences or leaves them out, starts the activity with a plain-text ACTION_SEND,
 * and pumps the main looper until the expected state shows. The tests fix the request that is
 * sent: the Bearer header, the importSharedTask query and its variables. They also fix the
 * outcomes: closing on success; the general error and then MainActivity on an errors answer; the
 * general error on a failed connection; and the missing-preferences text with no request when
 * details are absent or the group is empty.
 */
package com.ixvivan.mobile

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /**
     * Written with commit, so the file holds the data before the activity starts. The values go in
     * unescaped, so they must contain no quote or backslash.
     */
    private fun storeApiDetails(token: String, uri: String, groupId: String) {
        app.getSharedPreferences("apiDetails", Context.MODE_PRIVATE).edit()
                .putString("data", """{"token":"$token","uri":"$uri","groupId":"$groupId"}""").commit()
    }

    /** Starts ShareActivity with a text shared as another app shares it. */
    private fun share(text: String) = Robolectric.buildActivity(ShareActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get()

    /** Runs the main looper until done holds, for at most the given time. */
    private fun awaitTrue(millis: Long = 5000, done: () -> Boolean): Boolean {
        // done is checked after each looper pass; 5000 ms with 20 ms sleeps gives at most about
        // 250 passes.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * A missing textView gives the text "null", which never equals an expected message.
     */
    private fun ShareActivity.message() = findViewById<TextView>(R.id.textView)?.text.toString()

    private fun awaitMainActivity() = awaitTrue {
        shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    @Test
    fun postsTheSharedTextAndClosesItself() {
        server.enqueue(MockResponse().setBody("""{"data":{"importSharedTask":true}}"""))
        storeApiDetails("secret", server.url("/graphql").toString(), "group-1")

        val activity = share("Buy milk")

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("Bearer secret", request.getHeader("Authorization"))
        val body = JSONObject(request.body.readUtf8())
        // Both the variable declarations and the field call are matched as exact substrings, so
        // reformatting the query breaks these checks.
        assertTrue(body.getString("query").contains(
                "importSharedTask(\$sharedText: String!, \$groupId: String!)"))
        assertTrue(body.getString("query").contains(
                "importSharedTask(sharedText: \$sharedText, groupId: \$groupId)"))
        assertEquals("Buy milk", body.getJSONObject("variables").getString("sharedText"))
        assertEquals("group-1", body.getJSONObject("variables").getString("groupId"))
        assertTrue(awaitTrue { activity.isFinishing })
    }

    @Test
    fun otherAnswerShowsErrorThenOpensMainActivity() {
        // A 200 answer that holds only GraphQL errors, without data, counts as a failure.
        server.enqueue(MockResponse().setBody("""{"errors":[{"message":"no such group"}]}"""))
        storeApiDetails("secret", server.url("/graphql").toString(), "group-1")

        val activity = share("Buy milk")

        assertTrue(awaitTrue { activity.message() == app.getString(R.string.error_general) })
        assertTrue(awaitMainActivity())
        // Unlike the success path, the activity stays open after starting MainActivity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun failedRequestShowsError() {
        val uri = server.url("/graphql").toString()
        // After shutdown the URL has no listener, so the request fails to connect.
        server.shutdown()
        storeApiDetails("secret", uri, "group-1")

        val activity = share("Buy milk")

        assertTrue(awaitTrue { activity.message() == app.getString(R.string.error_general) })
    }

    @Test
    fun emptyGroupIdShowsMissingPreferencesAndSendsNothing() {
        storeApiDetails("secret", server.url("/graphql").toString(), "")

        val activity = share("Buy milk")

        // The message is checked right after setup, with no looper wait, so this text must be set
        // while the activity is created.
        assertEquals(app.getString(R.string.error_no_preferences), activity.message())
        assertTrue(awaitMainActivity())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun withoutApiDetailsShowsMissingPreferencesAndSendsNothing() {
        server.start()

        val activity = share("Buy milk")

        assertEquals(app.getString(R.string.error_no_preferences), activity.message())
        assertTrue(awaitMainActivity())
        assertEquals(0, server.requestCount)
    }
}
