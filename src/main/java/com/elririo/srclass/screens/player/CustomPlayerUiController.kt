/*
 * Keeps a custom play/pause button in step with the YouTube player. State changes from the player
 * update a local flag and the button label. A tap reads that flag to decide between pause() and
 * play().
 */
package com.elririo.srclass.screens.player

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elririo.srclass.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Drives CYPPlayer's own controls (controller_layout3): play/pause follows the player's state.
 */
class CustomPlayerUiController(
    val context: Context,
    val root: RelativeLayout,
    val window: Window,
    customPlayerUi: View,
    val youTubePlayer: YouTubePlayer,
    val youTubePlayerView: YouTubePlayerView,
    val secondaryContainer: LinearLayout,
) : AbstractYouTubePlayerListener() {

    private val playPauseButton: Button = customPlayerUi.findViewById(R.id.play_pause_button)
    /**
     * Starts false, so until the first state change arrives, a tap calls play().
     */
    private var playing = false

    init {
        playPauseButton.setOnClickListener {
            if (playing) youTubePlayer.pause() else youTubePlayer.play()
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Only PLAYING counts. Paused, buffering, ended and every other state show "Play", so a
        // tap while buffering calls play().
        playing = state == PlayerConstants.PlayerState.PLAYING
        playPauseButton.text = if (playing) "Pause" else "Play"
    }
}
