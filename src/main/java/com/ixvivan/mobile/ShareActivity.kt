/*
 * Handles plain-text shares from other apps. It reads the API settings stored under "apiDetails",
 * posts the shared text to the configured GraphQL endpoint as an importSharedTask mutation, and
 * closes once the server answers true. onCreate records the start time and routes ACTION_SEND text
 * to handleSendText. OkHttp runs the request asynchronously, and its callbacks switch to the UI
 * thread before touching views. Missing settings, parse errors, network failure or a negative
 * answer show an error message, and MainActivity opens three seconds later.
 */
package com.ixvivan.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.TextView

import com.beust.klaxon.Klaxon

import java.io.IOException
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class ShareActivity: Activity() {
    /**
     * Wall-clock time at onCreate, used after a successful response to keep the share screen
     * visible for at least two seconds in total.
     */
    var startTime = 0L
    val JSON = "application/json; charset=utf-8".toMediaType()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startTime = Calendar.getInstance().timeInMillis

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_share)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Other actions and MIME types are ignored, and the activity stays open showing only its
        // layout.
        when(intent?.action) {
            Intent.ACTION_SEND -> {
                if ("text/plain" == intent.type) {
                    handleSendText(intent)
                }
            }
        }
    }

    private fun handleSendText(intent: Intent) {
        // A share without EXTRA_TEXT does nothing; inside this lambda, it is the shared text.
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
            val pref = getSharedPreferences("apiDetails", MODE_PRIVATE)
            val data = pref.getString("data", "")
            Log.d("ShareActivity", "Called handleSendText")

            // can't proceed without user settings from the main app
            if (data != "" && data != null) {
                try {
                    // Klaxon maps the stored JSON keys token, uri and groupId onto ApiDetails; a
                    // parse failure throws and ends in the catch, which shows the general error.
                    val details = Klaxon().parse<ApiDetails>(data)
                    if (details != null) {
                        if (details.uri == "" || details.token == "" || details.groupId == "") {
                            Log.d("ShareActivity", "uri or groupId or token is empty")
                            Log.d("ShareActivity", "uri: ${details.uri}")
                            Log.d("ShareActivity", "groupId: ${details.groupId}")
                            Log.d("ShareActivity", "token: ${if (details.token == "") "empty" else "set"}")
                            showErrorMissingPreferences()
                            return
                        }

                        val json = JSONObject()

                        val vars = JSONObject()
                        // The text and groupId are sent as GraphQL variables rather than spliced
                        // into the query, so quotes or braces in the shared text cannot change the
                        // query.
                        vars.put("sharedText", it)
                        vars.put("groupId", details.groupId)

                        // Here $sharedText and $groupId are the top-level constants from
                        // ShareActivityKt. They hold the literal strings "$sharedText" and
                        // "$groupId", so the query text keeps GraphQL's variable syntax.
                        json.put(
                                "query",
                                """mutation importSharedTask($sharedText: String!, $groupId: String!) {
    importSharedTask(sharedText: $sharedText, groupId: $groupId) 
} """
                        )
                        json.put("variables", vars)

                        val client = OkHttpClient()
                        val body = json.toString().toRequestBody(JSON)
                        val request: Request = Request.Builder()
                                .url(details.uri)
                                .header("Authorization", "Bearer ${details.token}")
                                .post(body)
                                .build()
                        // enqueue runs the call on OkHttp's worker threads, so both callbacks
                        // arrive off the main thread; hence runOnUiThread before any view change.
                        client.newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                Log.d("ShareActivity", "Failed to make request")
                                runOnUiThread {
                                    showGeneralError()
                                }
                            }

                            override fun onResponse(call: Call, response: Response) {
                                // string() consumes the body once. When the body is null, the
                                // check below is skipped and the code goes on to close the
                                // activity as on success.
                                val body = response.body?.string()

                                Log.d("ShareActivity", "Response: $body")

                                // Success is a raw substring match on "importSharedTask":true, so
                                // a false value, an errors-only reply or different spacing counts
                                // as failure.
                                if (body != null && !body.contains("\"importSharedTask\":true")) {
                                    runOnUiThread {
                                        // update UI to show an error
                                        showGeneralError()
                                    }
                                    return
                                }

                                // calculate time until closing request
                                val elapsedTime = Calendar.getInstance().timeInMillis - startTime
                                if (elapsedTime > 2000) {
                                    Log.d("ShareActivity", "delay is $elapsedTime")
                                    finish()
                                } else {
                                    Log.d("ShareActivity", "delay to finish: $elapsedTime")
                                    val timer = Timer()
                                    timer.schedule(object : TimerTask() {
                                        override fun run() {
                                            // close share modal after delay
                                            finish()
                                        }
                                    }, 2000 - elapsedTime)
                                }
                            }
                        })
                    }
                } catch (e: Exception) {
                    e.message?.let { message -> Log.e("ShareActivity", message) }
                    showGeneralError()
                }
            } else {
                showErrorMissingPreferences()
            }
        }
    }

    /**
     * Shows the general error text and, after 3000 ms on a Timer thread, starts MainActivity; this
     * activity itself is not finished here.
     */
    private fun showGeneralError() {
        // update UI to show an error
        val textView = findViewById<TextView>(R.id.textView)
        textView.text = getText(R.string.error_general)
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // after three seconds, transition to the main activity
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
            }
        }, 3000)
    }

    /**
     * Shown when apiDetails is not stored, or its uri, token or groupId is empty.
     */
    private fun showErrorMissingPreferences() {
        // update UI to show an error
        val textView = findViewById<TextView>(R.id.textView)
        textView.text = getText(R.string.error_no_preferences)
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // after three seconds, transition to the main activity
                val intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
            }
        }, 3000)
    }
}
