package app.trending.ui;

import android.view.View;

import da.b0_2;

import e7.t_2;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

import se.g0_2;

/**
 * Starts fetching posts on a coroutine using the g0_2.b dispatcher whenever the bound view is
 * tapped.
 */
public final class TrendingClickListener implements View.OnClickListener {
    public final TrendingFragment fragment;

    public TrendingClickListener(TrendingFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        TrendingFragment fragment = this.fragment;
        int ZERO = TrendingFragment.ZERO;
        t_2.j(fragment, "this$0");
        b0_2.e(
                ac.f_2.a(g0_2.b),
                new FetchPostsSuspendLambda(fragment, null));
    }
}
