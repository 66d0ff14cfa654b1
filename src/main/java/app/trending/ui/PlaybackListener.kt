package app.trending.ui

import com.google.android.exoplayer2.MediaItem as m0_2
import com.google.android.exoplayer2.MediaMetadata as n0_2
import com.google.android.exoplayer2.PlaybackException as w0_2
import com.google.android.exoplayer2.PlaybackParameters as y0_2
import com.google.android.exoplayer2.Player as z0_2
import com.google.android.exoplayer2.source.TrackGroupArray as j0_2
import com.google.android.exoplayer2.video.VideoSize as x_2

/**
 * Playback listener that ignores every callback. It exists only so the fragment can register a
 * listener with the player.
 */
class PlaybackListener : z0_2.Listener {
    override fun onCues(list: List<com.google.android.exoplayer2.text.Cue>) {
    }

    override fun onPlaybackStateChanged(value: Int) {
    }

    override fun onMediaItemTransition(mediaItem: m0_2?, value: Int) {
    }

    override fun onIsLoadingChanged(flag: Boolean) {
    }

    fun F(list: List<*>?) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(value: Int) {
    }

    override fun onPlayerStateChanged(flag: Boolean, value: Int) {
    }

    override fun onPositionDiscontinuity(
        previous: z0_2.PositionInfo,
        current: z0_2.PositionInfo,
        value: Int
    ) {
    }

    override fun onIsPlayingChanged(flag: Boolean) {
    }

    fun W() {
    }

    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }

    override fun onVideoSizeChanged(value: x_2) {
    }

    fun b() {
    }

    fun c() {
    }

    fun d() {
    }

    override fun onShuffleModeEnabledChanged(flag: Boolean) {
    }

    override fun onPlayerError(error: w0_2) {
    }

    fun f() {
    }

    override fun onPlaybackParametersChanged(value: y0_2) {
    }

    fun k() {
    }

    override fun onSkipSilenceEnabledChanged(flag: Boolean) {
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
    }

    override fun onAudioSessionIdChanged(value: Int) {
    }

    override fun onAvailableCommandsChanged(value: z0_2.Commands) {
    }

    fun u() {
    }

    fun v(value: z0_2.Events?) {
    }

    override fun onMediaMetadataChanged(value: n0_2) {
    }

    fun y(groups: j0_2?, selection: com.google.android.exoplayer2.trackselection.TrackSelectionArray?) {
    }

    override fun onMetadata(value: com.google.android.exoplayer2.metadata.Metadata) {
    }
}
