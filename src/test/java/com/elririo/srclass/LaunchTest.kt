/*
 * Robolectric tests of SplashActivity's routing for a signed-in user, a guest and a blocked user,
 * with the class rule's JSON as the Appwrite users. Each test stores a session or none and builds
 * Splash. It then waits until the user view model has no running coroutines and checks the started
 * screen, the cached profile or a toast.
 */
package com.elririo.srclass

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.home.SplashActivity
import com.elririo.srclass.screens.users.LoginActivity
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val prefs = UserSharedDataPreferenceHelper(RuntimeEnvironment.getApplication())

    private fun launch(session: String?): SplashActivity {
        // With null nothing is stored, which is how guestGoesToLogin runs without a session.
        session?.let { prefs.setUserData("session", it) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits until every request for the user is answered, so a second routing would show.
        waitFor { splash.userViewModel.viewModelScope.coroutineContext.job.children.none() }
        return splash
    }

    @Test
    fun signedInUserReachesHomeWithProfileCached() {
        val splash = launch("admin-session")
        val started = shadowOf(splash).nextStartedActivity
        // The admin user lands on Home and the profile is cached from the user record. mob drops
        // the leading +91 of the phone, img comes from the user's prefs, email is empty when
        // absent, and the admin label sets admin to "true".
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals("Ravi Kumar", prefs.getUserData("username"))
        assertEquals("9123456780", prefs.getUserData("mob"))
        assertEquals("admin01", prefs.getUserData("uid"))
        assertEquals("https://example.com/ravi.png", prefs.getUserData("img"))
        assertEquals("", prefs.getUserData("email"))
        assertEquals("true", prefs.getUserData("admin"))
        // Null here shows Splash routes only once, even after every request has been answered.
        assertNull(shadowOf(splash).nextStartedActivity)

        // A user with no phone number gets an empty "mob".
        val noPhone = shadowOf(launch("meena-session")).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, noPhone.component!!.className)
        // Preferences persist within a test, so the second launch overwrites mob with an empty
        // string.
        assertEquals("", prefs.getUserData("mob"))
    }

    @Test
    fun guestGoesToLogin() {
        val splash = launch(null)
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // Guests reach Login with exactly CLEAR_TOP, and Splash finishes so Back cannot return to
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun blockedUserIsToldSo() {
        val splash = launch("blocked-session")
        // A user whose status is false gets this toast and is sent nowhere.
        assertEquals("You are blocked by admin.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    companion object {
        @ClassRule
        @JvmField
        val standIn = AppwriteStandIn(
            """{"users": [
              {"${'$'}id": "admin01", "name": "Ravi Kumar", "phone": "+919123456780", "labels": ["admin"],
               "prefs": {"img": "https://example.com/ravi.png"}, "sessions": ["admin-session"]},
              {"${'$'}id": "blocked01", "name": "Blocked", "phone": "+910000000000", "status": false,
               "sessions": ["blocked-session"]},
              {"${'$'}id": "meena01", "name": "Meena", "sessions": ["meena-session"]}],
             "collections": {}}"""
        )
    }
}
