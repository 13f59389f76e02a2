/*
 * Drives a start of the app in one test. Screens collects the activities that have been reached.
 * Intents are drained from the first screen's shadow, and each new activity class is built once.
 * When Home is reached, the test reads its LiveEvents fragment after loading finishes and renders
 * every adapter row by hand to print it.
 */
package com.elririo.srclass

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elririo.srclass.screens.fragment.home.LiveEvents
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.SplashActivity
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start, left out of the default test run: opens SplashActivity as the launcher does,
 * against the Appwrite stand-in on its seed data with the seed user's session stored (the login
 * screen's part), follows each activity that gets started, and prints what Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val standIn = AppwriteStandIn.seed()

    @Test
    fun start() {
        // The session is written before any activity starts, so the splash screen finds it on its
        // first read.
        UserSharedDataPreferenceHelper(RuntimeEnvironment.getApplication()).setUserData("session", "seed-session-secret")
        val screens = mutableListOf<Activity>(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // Waits up to the 20 seconds of waitFor for the splash screen to start anything.
        waitFor { shadowOf(screens[0]).peekNextStartedActivity() != null }
        while (true) {
            // Each read removes that intent, so the loop ends once no started intent is left.
            val intent = shadowOf(screens[0]).nextStartedActivity ?: break
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // A class already reached is skipped, so for example Splash -> Home -> Home opens Home
            // only once, and a screen that restarts one does not loop forever.
            if (screens.none { it.javaClass == screen }) screens += Robolectric.buildActivity(screen, intent).setup().get()
        }
        println("Screens reached: " + screens.joinToString(" -> ") { it.javaClass.simpleName })
        // If Home is never reached, the test ends here without failing.
        val home = screens.filterIsInstance<HomeActivity>().firstOrNull() ?: return
        println("Home shows user: " + home.findViewById<TextView>(R.id.mysubscription_plan_tv).text)
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val live = host.childFragmentManager.fragments[0] as LiveEvents
        // Waits until the progress bar is hidden, which is taken as the live list having loaded.
        waitFor { live.pb.visibility == View.GONE }
        println("Live classes:")
        for (position in 0 until live.adapter.itemCount) {
            // Each row gets a fresh holder parented to the RecyclerView and is bound directly, so
            // rows off screen are printed too.
            val row = live.adapter.createViewHolder(home.findViewById(R.id.recV), live.adapter.getItemViewType(position))
            live.adapter.bindViewHolder(row, position)
            val text = { id: Int -> row.itemView.findViewById<TextView>(id).text }
            println("  ${text(R.id.live_title)} [${text(R.id.live_lock_state)}]")
        }
    }
}
