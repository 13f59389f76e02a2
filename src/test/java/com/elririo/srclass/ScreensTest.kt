/*
 * Smoke tests for screens and helpers. They check that the signup activity shows its view binding
 * and that the binding is nested as the layout says. They check the error that binding gives when
 * a required view is absent, and that the PDF viewer sets some content view. Each activity is
 * built with Robolectric's setup(), which runs it through create, start and resume.
 */
package com.elririo.srclass

import android.media.AudioManager
import android.media.metrics.PlaybackStateEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.work.impl.utils.NetworkApi24ExternalSyntheticApiModelOutline0
import com.elririo.srclass.databinding.ActivitySignupBinding
import com.elririo.srclass.screens.users.SignupActivity
import com.elririo.srclass.screens.viewer.PdfViewer2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun signupScreenBindsItsViews() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        val binding = signup.binding
        // The binding's root is the first child of the content frame, which shows that
        // setContentView was given binding.root and not a second inflation.
        assertSame(binding.root, signup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Each field must be the first child of its container, so moving a view inside
        // activity_signup breaks these checks.
        assertSame(binding.regPhone, binding.userPhoneContainer.getChildAt(0))
        assertSame(binding.regUserName, binding.userNameContainer.getChildAt(0))
        assertSame(binding.textView3, binding.loginBbbtn.getChildAt(0))
        assertEquals("Register", binding.registerButton.text.toString())
    }

    @Test
    fun signupBindingNamesAMissingView() {
        // With a null parent, the layout's root is returned without being attached to anything.
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_signup, null)
        val phone = root.findViewById<android.view.View>(R.id.reg_phone)
        (phone.parent as ViewGroup).removeView(phone)
        // runCatching turns the thrown exception into a value; if bind succeeded the result would
        // be null and error!! would throw.
        val error = runCatching { ActivitySignupBinding.bind(root) }.exceptionOrNull()
        // The message gives the full resource name in the form package:id/name.
        assertEquals("Missing required view with ID: com.elririo.srclass:id/reg_phone", error!!.message)
    }

    @Test
    fun pdfViewerOpensItsLayout() {
        val viewer = Robolectric.buildActivity(PdfViewer2::class.java).setup().get()
        // Only checks that some view was set as the content; it does not check which one.
        assertNotNull(viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun platformWrappersBuildTheirObjects() {
        val request = NetworkApi24ExternalSyntheticApiModelOutline0
            .createAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.focusGain)
        // A builder copied from a built request keeps its focus gain.
        val copy = NetworkApi24ExternalSyntheticApiModelOutline0.copyAudioFocusRequestBuilder(request).build()
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, copy.focusGain)
        val event = NetworkApi24ExternalSyntheticApiModelOutline0.createPlaybackStateEventBuilder()
            .setState(PlaybackStateEvent.STATE_PLAYING).build()
        assertEquals(PlaybackStateEvent.STATE_PLAYING, event.state)
    }
}
