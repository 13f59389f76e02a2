/*
 * Robolectric tests of the LiveEvents fragment inside HomeActivity. They cover the live class list
 * built from the rule's collections, its lock labels and clicks, checkTimeValidity's bounds and
 * the slider's timing. liveEvents() seeds the mob that the purchase query matches and a chosen
 * category, builds Home, and takes the fragment out of the nav host.
 */
package com.elririo.srclass

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elririo.srclass.screens.fragment.home.LiveEvents
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.player.YTPlayer
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveEventsTest {

    private fun liveEvents(): Pair<HomeActivity, LiveEvents> {
        val prefs = UserSharedDataPreferenceHelper(RuntimeEnvironment.getApplication())
        prefs.setUserData("mob", "9876543210")
        prefs.setUserData("choosedCat", com.elririo.srclass.config.AppConfig().MAIN_CATEGORY_IDS[0])
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // LiveEvents is taken as the nav host's first child fragment, so it must be the start
        // destination.
        return home to host.childFragmentManager.fragments[0] as LiveEvents
    }

    @Test
    fun listsLiveClassesOngoingFirstWithTheirLockState() {
        val (home, live) = liveEvents()
        // pb turning GONE marks the end of the load.
        waitFor { live.pb.visibility == View.GONE }
        val recycler = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recV)
        // Rows are created and bound by hand through the adapter, so each itemView has the real
        // text and click listener without a layout pass.
        val rows = (0 until live.adapter.itemCount).map { position ->
            val holder = live.adapter.createViewHolder(recycler, live.adapter.getItemViewType(position))
            live.adapter.bindViewHolder(holder, position)
            holder.itemView
        }
        val text = { row: View, id: Int -> row.findViewById<TextView>(id).text.toString() }
        // The ongoing class's course is bought only under another mob, so it is Locked and comes
        // first. The upcoming demo is open for being a demo, and the ended class is open because
        // c-bought matches this mob. The not-live video is absent, since the query asks for isLive
        // true.
        assertEquals(
            listOf("Ongoing, not bought" to "Locked", "Upcoming demo" to "Watch", "Ended, bought" to "Watch"),
            rows.map { text(it, R.id.live_title) to text(it, R.id.live_lock_state) }
        )
        rows[0].performClick()
        // Tapping the locked row starts nothing.
        assertNull(shadowOf(home).nextStartedActivity)
        rows[2].performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(YTPlayer::class.java.name, player.component!!.className)
        // The bought row opens YTPlayer with its own link.
        assertEquals("ended-video", player.getStringExtra("link"))
    }

    @Test
    fun classTimeBoundsAreInclusive() {
        val live = LiveEvents()
        val now = System.currentTimeMillis()
        // 1 while now lies in [start, end], 0 before start, 2 after end. Start equal to the test's
        // now still gives 1, and end at now - 1 already gives 2.
        assertEquals(1, live.checkTimeValidity(now, now + 60_000))
        assertEquals(0, live.checkTimeValidity(now + 60_000, now + 120_000))
        assertEquals(2, live.checkTimeValidity(now - 60_000, now - 1))
    }

    @Test
    fun sliderHoldsThreePagesAndMovesEveryFourSeconds() {
        val (_, live) = liveEvents()
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals(0, live.sliderView.currentPagePosition)
        // The page is still 0 at 3.9 s, moves at exactly 4 s, then every 4 s, and wraps from the
        // third page back to 0, so three pages exist.
        looper.idleFor(Duration.ofMillis(3_900))
        assertEquals(0, live.sliderView.currentPagePosition)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(1, live.sliderView.currentPagePosition)
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(2, live.sliderView.currentPagePosition)
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(0, live.sliderView.currentPagePosition)
    }

    companion object {
        /**
         * Milliseconds in a day. Dates lie whole days around now, so time passing during the test
         * cannot move a class to another state.
         */
        private const val DAY = 86_400_000L
        private val now = System.currentTimeMillis()

        /**
         * Builds one video document as JSON; live defaults to true, so only the last entry is left
         * out by the isLive query.
         */
        private fun video(title: String, link: String, cid: String, demo: Boolean, start: Long, end: Long, live: Boolean = true) =
            """{"isLive": $live, "title": "$title", "link": "$link", "cid": "$cid", "isDemo": $demo,
               "startingDate": $start, "endingDate": $end}"""

        @ClassRule
        @JvmField
        val standIn = AppwriteStandIn(
            """{"users": [], "collections": {
              "64aee3010455bea8d534": [
                ${video("Upcoming demo", "upcoming-video", "c-new", true, now + DAY, now + 2 * DAY)},
                ${video("Ended, bought", "ended-video", "c-bought", false, now - 2 * DAY, now - DAY)},
                ${video("Ongoing, not bought", "ongoing-video", "c-other", false, now - DAY, now + DAY)},
                ${video("Not live", "recorded-video", "c-bought", true, now - DAY, now + DAY, false)}],
              "64af02c42b7c3036523f": [{"mob": "9876543210", "cid": "c-bought"}, {"mob": "9000000000", "cid": "c-other"}]}}"""
        )
    }
}
