/*
 * Robolectric tests that start the two video player activities and check what they ask of the
 * embedded YouTube web view and how their screens react to rotation and to button presses. Each
 * test first calls ready, which feeds the activity a fake network and then the bridge's ready
 * callbacks so that the player loads its video. After that the test reads the last javascript: URL
 * the web view was given. The turn helper delivers orientation changes through the activity
 * controller.
 */
package com.elririo.srclass

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import com.elririo.srclass.screens.player.CYPPlayer
import com.elririo.srclass.screens.player.YTPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /** Brings the player's web view up as the IFrame API would, so that onReady runs. */
    private fun ready(activity: Activity): WebView {
        // Every network callback the activity registered is told that a network is available, so
        // code that waits for connectivity goes ahead; toList copies the callbacks first, so a
        // callback that unregisters itself does not disturb the loop.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs the tasks that the callbacks posted, so the WebView exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws if the screen holds no WebView or more than one.
        val webView = activity.viewsOf(WebView::class.java).single()
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // These mimic the page's JavaScript calls in their real order: first the API is ready,
        // then the player is ready.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        // The bridge hands its events to the main thread, so idling is what lets onReady run and
        // load the video.
        shadowOf(Looper.getMainLooper()).idle()
        return webView
    }

    private fun <T : Activity> turn(controller: ActivityController<T>, orientation: Int) {
        // Copies the current configuration so that only the orientation differs.
        val config = Configuration(controller.get().resources.configuration)
        config.orientation = orientation
        // If the activity does not declare that it handles this change, Robolectric recreates it;
        // that is why later reads go through controller.get().
        controller.configurationChange(config)
    }

    @Test
    fun ytPlayerPlaysItsLinkAndGoesFullScreenInLandscape() {
        val intent = Intent().putExtra("link", "abc")
        val controller = Robolectric.buildActivity(YTPlayer::class.java, intent).setup()
        val webView = ready(controller.get())
        // The link extra is loaded as the video id, starting at second 0.0.
        assertEquals("javascript:loadVideo('abc',0.0)", shadowOf(webView).lastLoadedUrl)

        // This is a lambda so that each call reads the activity the controller holds at that
        // moment, not one captured before a turn.
        val flags = { controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN }
        turn(controller, Configuration.ORIENTATION_LANDSCAPE)
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags())
        turn(controller, Configuration.ORIENTATION_PORTRAIT)
        // Masking with FLAG_FULLSCREEN gives 0 once portrait has cleared the flag.
        assertEquals(0, flags())
    }

    @Test
    fun cypPlayerRunsItsOwnControls() {
        // No intent is given, so the expected video id is the player's own fixed one.
        val controller = Robolectric.buildActivity(CYPPlayer::class.java).setup()
        val player = controller.get()
        val webView = ready(player)
        assertEquals("javascript:loadVideo('pX0jXyuj7QE',0.0)", shadowOf(webView).lastLoadedUrl)

        val playPause = player.findViewById<Button>(R.id.play_pause_button)
        playPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:playVideo()", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // The label changes only when the bridge reports PLAYING, not on the click itself, so the
        // test sends that state.
        bridge.sendStateChange("PLAYING")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pause", playPause.text.toString())
        playPause.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:pauseVideo()", shadowOf(webView).lastLoadedUrl)

        val fullScreen = player.findViewById<Button>(R.id.fullscreen_button)
        fullScreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // Requesting landscape does not rotate the Robolectric activity, so the test delivers the
        // rotation itself.
        turn(controller, Configuration.ORIENTATION_LANDSCAPE)
        assertEquals(View.GONE, player.findViewById<View>(R.id.linearLayout2).visibility)
        fullScreen.performClick()
        // A second press toggles back and requests portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        turn(controller, Configuration.ORIENTATION_PORTRAIT)
        assertTrue(player.findViewById<View>(R.id.linearLayout2).visibility == View.VISIBLE)
    }
}
