/*
 * Groups one-call helpers, each callable from Java as a static method because of @JvmStatic. Some
 * assign a single field on a BitmapFactory.Options; the rest return a new builder for an audio
 * focus request or a media metrics event. The object holds no state, so the methods are
 * independent and can be called in any order.
 */
package androidx.work.impl.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.media.AudioFocusRequest
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent

public object NetworkApi24ExternalSyntheticApiModelOutline0 {
    /**
     * The body is empty, so a call has no effect and returns Unit.
     */
    @JvmStatic
    public fun doNothing() {
    }

    @JvmStatic
    public fun setOptionsOutConfig(options: BitmapFactory.Options, outConfig: Bitmap.Config?) {
        // Writes into the caller's own options object, so anything later reading that same
        // instance sees the new value, including null.
        options.outConfig = outConfig
    }

    @JvmStatic
    public fun setOptionsInPreferredColorSpace(
        options: BitmapFactory.Options,
        inPreferredColorSpace: ColorSpace?
    ) {
        // Stores the argument as given, null included, on the passed options.
        options.inPreferredColorSpace = inPreferredColorSpace
    }

    @JvmStatic
    public fun setOptionsOutColorSpace(options: BitmapFactory.Options, outColorSpace: ColorSpace?) {
        options.outColorSpace = outColorSpace
    }

    @JvmStatic
    public fun createAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(focusGain)
    }

    @JvmStatic
    public fun copyAudioFocusRequestBuilder(request: AudioFocusRequest): AudioFocusRequest.Builder {
        // Seeds the builder from an existing request rather than from a focus-gain value as the
        // previous method does.
        return AudioFocusRequest.Builder(request)
    }

    @JvmStatic
    public fun createNetworkEventBuilder(): NetworkEvent.Builder {
        return NetworkEvent.Builder()
    }

    @JvmStatic
    public fun createPlaybackErrorEventBuilder(): PlaybackErrorEvent.Builder {
        return PlaybackErrorEvent.Builder()
    }

    @JvmStatic
    public fun createPlaybackMetricsBuilder(): PlaybackMetrics.Builder {
        return PlaybackMetrics.Builder()
    }

    @JvmStatic
    public fun createPlaybackStateEventBuilder(): PlaybackStateEvent.Builder {
        return PlaybackStateEvent.Builder()
    }

    @JvmStatic
    public fun createTrackChangeEventBuilder(type: Int): TrackChangeEvent.Builder {
        // Unlike the other event builders here, this one takes a track type up front and hands it
        // straight to the constructor.
        return TrackChangeEvent.Builder(type)
    }
}
