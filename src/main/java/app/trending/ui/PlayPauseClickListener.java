/*
 * Toggles playback of the trending video when the play/pause control is tapped. It logs the tap,
 * makes the icon visible, pauses or starts the fragment's player according to its current state,
 * and then launches PlayPauseSuspendLambda on an IO-dispatcher coroutine.
 */
package app.trending.ui;

import android.util.Log;
import android.view.View;

import kotlinx.coroutines.BuildersKt;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final TrendingWatchFragment fragment;

    public PlayPauseClickListener(TrendingWatchFragment fragment) { this.fragment = fragment; }

    @Override
    //再生/停止ボタンが押された時の処理
    public final void onClick(View view) {
        TrendingWatchFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.logEvent("hot_vid_frag_play_pause_btn");

        // The icon is made visible before toggling, on every tap, whichever way the toggle goes.
        fragment.getBinding().playPauseIcon.setVisibility(View.VISIBLE);
        Player player = fragment.getBinding().playerView.getPlayer();
        // Logs null when the view has no player attached yet.
        Log.i("exoplayer", ("onViewCreated: " + (player != null ? Boolean.valueOf(player.isPlaying()) : null)));

        Player currentPlayer = fragment.getBinding().playerView.getPlayer();
        // A missing player counts as not playing, so startPlayer is called in that case.
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            fragment.pausePlayer();
        } else {
            fragment.startPlayer();
        }
        // Each tap creates a new IO-dispatcher scope, so the follow-up work runs off the main
        // thread while the click returns at once.
        BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PlayPauseSuspendLambda(fragment, null));
    }
}
