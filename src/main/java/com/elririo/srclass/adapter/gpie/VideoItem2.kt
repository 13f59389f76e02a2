/*
 * Groupie row for one live class. Locking is decided by whoever builds the item and passes
 * unlocked. bind writes the title and a Watch or Locked label into item_live_class. A tap on an
 * unlocked row starts YTPlayer with the video's link in the "link" extra.
 */
package com.elririo.srclass.adapter.gpie

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.elririo.srclass.R
import com.elririo.srclass.model.VideoData
import com.elririo.srclass.screens.player.YTPlayer
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A live-class row: its title and whether it is open. An open row plays its video in YTPlayer.
 */
class VideoItem2(val video: VideoData, val unlocked: Boolean) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_live_class

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.live_title).text = video.title
        val lockState = viewHolder.itemView.findViewById<TextView>(R.id.live_lock_state)
        lockState.text = if (unlocked) "Watch" else "Locked"
        // Green goes with Watch and red with Locked; both colours are parsed again on every bind.
        lockState.setBackgroundColor(if (unlocked) Color.parseColor("#2E7D32") else Color.parseColor("#C62828"))
        // The listener is replaced on each bind, so a recycled view never keeps an earlier row's
        // link or lock state.
        viewHolder.itemView.setOnClickListener {
            // Locked rows swallow the tap and start nothing, which LiveEventsTest checks.
            if (unlocked) {
                val context = it.context
                context.startActivity(Intent(context, YTPlayer::class.java).putExtra("link", video.link))
            }
        }
    }
}
