/*
 * Plays a YouTube video whose id comes from the intent's "link" extra, and toggles window
 * fullscreen when the orientation changes. onCreate registers the player view with the lifecycle
 * and calls playFirstVideo, which adds a listener whose onReady stores the player and loads the
 * video. playVideo reuses that stored player, so calling it before onReady has run throws, because
 * the lateinit property is not yet set. onConfigurationChanged records isFullScreen and calls
 * goToFullScreen or returnToNormalScreen.
 */
package com.elririo.srclass.screens.player

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.elririo.srclass.R

class YTPlayer : AppCompatActivity() {
    lateinit var youTubePlayerView: YouTubePlayerView
    lateinit var youTubePlayer: YouTubePlayer
    var isFullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ytplayer)

        youTubePlayerView = findViewById(R.id.youtube_player_view)
        lifecycle.addObserver(youTubePlayerView)
        // A missing extra gives null, which toString turns into the text "null", and that text is
        // passed on as the video id.
        val videoId = intent.getStringExtra("link").toString()
        playFirstVideo(videoId)
    }


    fun playFirstVideo(videoId: String) {
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YTPlayer.youTubePlayer = youTubePlayer
                // Loading starts at 0 seconds, and the same player object is kept for later calls
                // to playVideo.
                this@YTPlayer.youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }


    fun playVideo(videoId: String) {
        youTubePlayer.loadVideo(videoId, 0f)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other orientations leave isFullScreen and the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Handle landscape mode
            isFullScreen = true
            goToFullScreen()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Handle portrait mode
            isFullScreen = false
            returnToNormalScreen()
        }
    }

    fun goToFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The player fills its parent both ways while the window's FLAG_FULLSCREEN hides the
        // status bar.
        youTubePlayerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    fun returnToNormalScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Undoes the MATCH_PARENT params set by goToFullScreen.
        youTubePlayerView.wrapContent()
    }
}
