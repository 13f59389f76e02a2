/*
 * Plays one YouTube video with a custom controller and changes the layout when the orientation
 * changes. onCreate finds the views, opens a private preferences file for video quality and calls
 * playFirstVideo. That registers the player view with the lifecycle and initializes it with the
 * built-in controls turned off. In onReady it inflates controller_layout3, attaches a
 * CustomPlayerUiController as a player listener and loads a video id fixed inside onReady.
 * fullscreenHandler requests an orientation, and the configuration change that follows makes
 * onConfigurationChanged hide or show comments and the system bars.
 */
package com.elririo.srclass.screens.player

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elririo.srclass.R

class CYPPlayer : AppCompatActivity() {
    lateinit var youTubePlayerView: YouTubePlayerView
    lateinit var root: RelativeLayout
    lateinit var secondaryContainer: LinearLayout
    lateinit var commentLayout: LinearLayout
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Tracks which orientation fullscreenHandler last requested, not the device's actual
     * orientation. It starts false, so the first tap asks for landscape.
     */
    var fullscreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cypplayer)


        youTubePlayerView = findViewById(R.id.youtube_player_view)
        root = findViewById(R.id.root)
        secondaryContainer = findViewById(R.id.secondaryContainer)
        commentLayout = findViewById(R.id.linearLayout2)
        sharedPreferences = getSharedPreferences("VideoQualitySettings", Context.MODE_PRIVATE)
        val videoId = ""
        playFirstVideo(videoId)
    }


    private fun playFirstVideo(videoId: String) {
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle events.
        lifecycle.addObserver(youTubePlayerView)

        // controls(0) hides the built-in YouTube controls, so the custom UI inflated in onReady is
        // the only set of controls shown.
        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val customPlayerUi =
                    youTubePlayerView.inflateCustomPlayerUi(R.layout.controller_layout3)
                val customPlayerUiController =
                    CustomPlayerUiController(
                        this@CYPPlayer,
                        root,
                        window,
                        customPlayerUi,
                        youTubePlayer,
                        youTubePlayerView,
                        secondaryContainer,
                    )
                // As a listener, the controller gets the player's events, such as state and time
                // changes, from this point on.
                youTubePlayer.addListener(customPlayerUiController)

                val videoId = "pX0jXyuj7QE"
                // Starting at 0 seconds, this plays the video if the lifecycle is resumed and only
                // cues it otherwise.
                youTubePlayer.loadOrCueVideo(lifecycle, videoId, 0f)
            }
        }, IFramePlayerOptions.Builder().controls(0).build())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides comments, enters sticky immersive mode with navigation hidden, sets
        // fullscreen and stretches the player to fill the parent. Portrait shows the system bars,
        // wraps the player and shows comments again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Handle landscape mode
            commentLayout.visibility = View.GONE
            val decorView = window.decorView
            val uiOptions =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorView.systemUiVisibility = uiOptions
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            // These params replace any layout rules the player view had, so it fills its parent in
            // both directions.
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            youTubePlayerView.layoutParams = lp
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Handle portrait mode
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Undoes the MATCH_PARENT params set in landscape.
            youTubePlayerView.wrapContent()
            commentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Its View parameter fits a layout onClick handler. Starting from false, a tap requests
     * landscape and sets fullscreen to true, and the next tap requests portrait. Both requests fix
     * the orientation, so rotating the device no longer changes it.
     */
    fun fullscreenHandler(v: View) {
        if (fullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        fullscreen = !fullscreen
    }

    // Function to retrieve the video quality from storage
    private fun getVideoQualityFromStorage(): String {
        // "auto1" is returned when no quality is stored. The elvis only covers the nullable return
        // type of getString.
        return sharedPreferences.getString("video_quality", "auto1") ?: "auto2"
    }

    // Function to set the video quality to storage
    private fun setVideoQualityToStorage(videoQuality: String) {
        // apply writes in the background and reports no result.
        sharedPreferences.edit().putString("video_quality", videoQuality).apply()
    }

    /**
     * Matches the onClick signature, and its empty body means clicks on a view bound to it have no
     * effect.
     */
    fun doNothing(v: View) {
    }

}
