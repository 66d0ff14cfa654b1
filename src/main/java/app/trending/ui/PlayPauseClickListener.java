package app.trending.ui;

import android.util.Log;
import android.view.View;

import da.b0_2;

import e5.z0_2;

import e7.t_2;

import se.g0_2;

/**
 * Toggles playback and shows the play/pause icon; each tap logs an event.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final TrendingWatchFragment fragment;

    public PlayPauseClickListener(TrendingWatchFragment fragment) { this.fragment = fragment; }

    @Override
    //再生/停止ボタンが押された時の処理
    public final void onClick(View view) {
        TrendingWatchFragment fragment = this.fragment;
        int ZERO = TrendingWatchFragment.ZERO;
        t_2.j(fragment, "this$0");
        fragment.logEvent("hot_vid_frag_play_pause_btn");

        fragment.getBinding().playPauseIcon.setVisibility(View.VISIBLE);
        z0_2 player = fragment.getBinding().playerView.getPlayer();
        Log.i("exoplayer", ("onViewCreated: " + (player != null ? Boolean.valueOf(player.p()) : null)));

        z0_2 currentPlayer = fragment.getBinding().playerView.getPlayer();
        // A null player counts as not playing, so the tap tries to start playback.
        if (currentPlayer != null && currentPlayer.p()) {
            fragment.pausePlayer();
        } else {
            fragment.startPlayer();
        }
        // Launched after the toggle; PlayPauseSuspendLambda works with the state just set.
        b0_2.e(
                ac.f_2.a(g0_2.b),
                new PlayPauseSuspendLambda(fragment, null));
    }
}
