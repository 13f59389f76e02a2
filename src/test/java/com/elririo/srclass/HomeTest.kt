/*
 * Robolectric tests of HomeActivity, with the AppwriteStandIn class rule built from the
 * companion's JSON. Before each test, the user's name and session go into the shared "UserData"
 * preferences and Home is set up. The tests click views found by their text and check the next
 * started Intent, the latest toast or stored preferences. The sign-out test also calls the account
 * endpoint directly to confirm that the session ended on the server.
 */
package com.elririo.srclass

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elririo.srclass.config.AppConfig
import com.elririo.srclass.screens.courses.MyCourses
import com.elririo.srclass.screens.currentaffairs.CurrentAffairsScreen
import com.elririo.srclass.screens.home.HomeActivity
import com.elririo.srclass.screens.users.EditProfile
import com.elririo.srclass.screens.users.SignupActivity
import com.elririo.srclass.utils.Resource
import com.elririo.srclass.utils.UserSharedDataPreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Writes to the same "UserData" file Home reads, because every helper opens it by that name.
     */
    private val prefs = UserSharedDataPreferenceHelper(RuntimeEnvironment.getApplication())
    /**
     * Kept as a field so a test can drive Home's lifecycle later, as pause().resume() does after a
     * category is picked.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)

    private fun home(): HomeActivity {
        // Seeded before setup(), which takes Home through create and resume, because the first
        // assertions already expect these values to be shown.
        prefs.setUserData("username", "Asha Verma")
        prefs.setUserData("session", "home-session")
        return controller.setup().get()
    }

    /**
     * nextStartedActivity removes what it returns, so each call sees only starts since the last
     * call; null means nothing was started.
     */
    private fun nextStarted(home: HomeActivity): Intent? = shadowOf(home).nextStartedActivity

    @Test
    fun showsUserAndSavedCategoryAfterChoosingOne() {
        val home = home()
        assertEquals("Asha Verma", home.findViewById<TextView>(R.id.mysubscription_plan_tv).text.toString())
        assertEquals(View.GONE, home.binding.choosedClassCrdv.visibility)
        // With category choice off, Home opens no picker by itself; the class card opens it.
        assertNull(nextStarted(home))
        // Clicking the class card is the only way the picker opens here; its Intent is then used
        // to build the real picker.
        home.binding.choosedClassCrdv.performClick()
        val chooser = nextStarted(home)!!
        assertEquals(ChooseMainCategory::class.java.name, chooser.component!!.className)

        // The picker is built from the very Intent Home sent, so any extras Home adds reach it.
        val choose = Robolectric.buildActivity(ChooseMainCategory::class.java, chooser).setup().get()
        choose.viewWithText("Electronic Hardware").performClick()
        assertTrue(choose.isFinishing)
        assertEquals(AppConfig().MAIN_CATEGORY_IDS[2], prefs.getUserData("choosedCat"))

        // Pausing and resuming makes Home read choosedCat again, which is how the chosen title
        // reaches choosedClassTxtv; no second picker may open.
        controller.pause().resume()
        assertEquals("Electronic Hardware", home.binding.choosedClassTxtv.text.toString())
        assertNull(nextStarted(home))
    }

    @Test
    fun drawerActionsOpenTheirScreens() {
        val home = home()
        home.viewWithText("My courses").performClick()
        val myCourses = nextStarted(home)!!
        assertEquals(MyCourses::class.java.name, myCourses.component!!.className)
        // Default true means a missing isAll extra would fail this assertion, so Home must send
        // false explicitly.
        assertFalse(myCourses.getBooleanExtra("isAll", true))

        home.viewWithText("Share app").performClick()
        // Sharing goes through a chooser, so the send Intent sits inside it as EXTRA_INTENT; its
        // text must contain the app's package id.
        val share = nextStarted(home)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.elririo.srclass"))

        home.viewWithText("Telegram").performClick()
        // Telegram starts nothing, while YouTube opens ApiConstants3's YOUTUBE_LINK as the
        // Intent's data.
        assertNull(nextStarted(home))
        home.viewWithText("YouTube").performClick()
        assertEquals(com.elririo.srclass.constants.ApiConstants3().YOUTUBE_LINK, nextStarted(home)!!.dataString)

        home.viewWithText(home.getString(R.string.app_name)).performClick()
        assertEquals(CurrentAffairsScreen::class.java.name, nextStarted(home)!!.component!!.className)

        home.viewWithText("View profile").performClick()
        // Idles the main looper first, because the profile screen's start appears only after
        // queued work runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EditProfile::class.java.name, nextStarted(home)!!.component!!.className)
    }

    @Test
    fun signOutEndsTheSessionAndOpensSignup() {
        val home = home()
        home.viewWithText("Sign out").performClick()
        // Sign-out waits on a server call, so the test polls until a start is queued; peek leaves
        // it in place for nextStarted below.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val signup = nextStarted(home)!!
        assertEquals(SignupActivity::class.java.name, signup.component!!.className)
        // Flags must be exactly NEW_TASK and CLEAR_TASK, so no earlier screen stays behind signup.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, signup.flags)
        val account = URL(System.getProperty("appwrite.endpoint") + "/account").openConnection() as HttpURLConnection
        account.setRequestProperty("X-Appwrite-Session", "home-session")
        // The old session getting 401 shows the server deleted it, not just local state.
        assertEquals(401, account.responseCode)

        // Without a session the stand-in refuses, and Home stays.
        home.viewWithText("Sign out").performClick()
        // The second tap can only fail; waiting for Error in signoutData shows the failure was
        // posted while Home stayed open.
        waitFor { home.coursesViewModel.signoutData.value is Resource.Error }
        assertNull(nextStarted(home))
    }

    @Test
    fun secondBackPressWithinTwoSecondsExits() {
        val home = home()
        // The first press only shows this toast; a second press made at once falls inside the
        // two-second window and finishes Home.
        home.onBackPressed()
        assertEquals("Double tap to close this app", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    companion object {
        @ClassRule
        @JvmField
        val standIn = AppwriteStandIn(
            """{"users": [{"${'$'}id": "u1", "name": "Asha Verma", "phone": "+919876543210",
               "sessions": ["home-session"]}], "collections": {}}"""
        )
    }
}
