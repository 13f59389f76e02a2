/*
 * JUnit and Robolectric helpers for the app's tests. One rule runs an external Python server for
 * the duration of a test and publishes its address as a system property. A polling loop drives the
 * main looper until a condition holds. Two depth-first walks over the view tree find views by type
 * or by exact text.
 */
package com.elririo.srclass

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the Appwrite stand-in (stubs/appwrite/server.py) on the given data and points the app at it.
 */
class AppwriteStandIn(private val data: String) : ExternalResource() {
    private lateinit var process: Process

    override fun before() {
        // The data goes through a temporary file because the server is given a path as its first
        // argument.
        val file = File.createTempFile("appwrite", ".json")
        file.deleteOnExit()
        file.writeText(data)
        process = ProcessBuilder("python3", "stubs/appwrite/server.py", file.path, "0").start()
        // readLine blocks until the server prints its first line, which is taken to be the port;
        // if the process ends without printing anything, readLine gives null and the endpoint
        // contains "null".
        val port = process.inputStream.bufferedReader().readLine()
        System.setProperty("appwrite.endpoint", "http://127.0.0.1:$port/v1")
    }

    override fun after() {
        process.destroy()
    }

    companion object {
        fun seed() = AppwriteStandIn(File("stubs/appwrite/seed.json").readText())
    }
}

/** Runs the main looper until [done] holds, while the app's requests are answered. */
fun waitFor(done: () -> Boolean) {
    // 20 seconds in nanoseconds; once it has passed, check throws IllegalStateException with
    // "timed out".
    val deadline = System.nanoTime() + 20_000_000_000
    while (!done()) {
        check(System.nanoTime() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The pause lets replies from other threads post work to the main looper before the next
        // idle.
        Thread.sleep(20)
    }
}

/** The views of the given type on the activity's screen. */
fun <T : View> Activity.viewsOf(type: Class<T>): List<T> = viewsOf(window.decorView).filterIsInstance(type)

/**
 * The parent comes before its children, depth first; for example, a layout holding two buttons
 * gives [layout, button, button].
 */
private fun viewsOf(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it)) } else listOf()

/** The view showing [text] on the activity's screen, as a user finds it. */
fun Activity.viewWithText(text: String): View = findText(window.decorView, text) ?: error("no view shows $text")

/**
 * The first match in depth-first order wins. The text must match exactly, and since Button extends
 * TextView, buttons match too.
 */
private fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}
