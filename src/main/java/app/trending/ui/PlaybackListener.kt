/*
 * Implements ExoPlayer's Player.Listener with every callback left empty, so a player it is
 * attached to reports events that cause no action. TrendingWatchFragment adds one new instance to
 * each player it builds. Besides the interface overrides, the class declares several extra methods
 * whose bodies are also empty. It holds no state, so one instance could serve any number of
 * players.
 */
package app.trending.ui

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.video.VideoSize

class PlaybackListener : Player.Listener {
    override fun onCues(list: List<com.google.android.exoplayer2.text.Cue>) {
    }

    override fun onPlaybackStateChanged(value: Int) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, value: Int) {
    }

    override fun onIsLoadingChanged(flag: Boolean) {
    }

    /**
     * Not a Player.Listener override; like W, b, c, d, f, k, u, v and y below, it takes its
     * arguments and does nothing.
     */
    fun F(list: List<*>?) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(value: Int) {
    }

    override fun onPlayerStateChanged(flag: Boolean, value: Int) {
    }

    override fun onPositionDiscontinuity(
        previous: Player.PositionInfo,
        current: Player.PositionInfo,
        value: Int
    ) {
    }

    override fun onIsPlayingChanged(flag: Boolean) {
    }

    fun W() {
    }

    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }

    override fun onVideoSizeChanged(value: VideoSize) {
    }

    fun b() {
    }

    fun c() {
    }

    fun d() {
    }

    override fun onShuffleModeEnabledChanged(flag: Boolean) {
    }

    /**
     * Playback failures reach this override and end here, so the player's error produces no
     * reaction from this listener.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    fun f() {
    }

    override fun onPlaybackParametersChanged(value: PlaybackParameters) {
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

    override fun onAvailableCommandsChanged(value: Player.Commands) {
    }

    fun u() {
    }

    fun v(value: Player.Events?) {
    }

    override fun onMediaMetadataChanged(value: MediaMetadata) {
    }

    fun y(groups: TrackGroupArray?, selection: com.google.android.exoplayer2.trackselection.TrackSelectionArray?) {
    }

    override fun onMetadata(value: com.google.android.exoplayer2.metadata.Metadata) {
    }
}
