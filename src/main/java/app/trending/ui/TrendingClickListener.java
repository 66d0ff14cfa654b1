/*
 * Links taps on a TrendingFragment view to background post fetching. The listener holds only its
 * fragment, and each tap launches a new FetchPostsSuspendLambda for that fragment on an
 * IO-dispatcher coroutine.
 */
package app.trending.ui;

import android.view.View;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

import kotlinx.coroutines.Dispatchers;

/**
 * Starts fetching posts on a coroutine using the IO dispatcher whenever the bound view is
 * tapped.
 */
public final class TrendingClickListener implements View.OnClickListener {
    public final TrendingFragment fragment;

    public TrendingClickListener(TrendingFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        TrendingFragment fragment = this.fragment;
        int ZERO = TrendingFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Every tap creates its own scope, so repeated taps start separate fetches that can run at
        // the same time.
        BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FetchPostsSuspendLambda(fragment, null));
    }
}
