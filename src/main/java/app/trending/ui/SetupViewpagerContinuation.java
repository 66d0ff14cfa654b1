/*
 * Continuation object used while TrendingFragment's setupViewpager suspends. It keeps the
 * state-machine label and the last result and, when resumed, calls TrendingFragment.updatePosts
 * again with itself so that call can continue from the stored state.
 */
package app.trending.ui;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment", f = "TrendingFragment.kt", l = {89}, m = "setupViewpager")
public final class SetupViewpagerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // State-machine position; its top bit is set on each resume.
    public int label;
    // Value delivered by the last resume, kept for the resumed call to read.
    public Object result;
    public final TrendingFragment fragment;
    public TrendingFragment outerFragment;

    public SetupViewpagerContinuation(TrendingFragment fragment, kotlin.coroutines.Continuation<? super SetupViewpagerContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumed continuation before it is passed
        // back.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever updatePosts returns, which may be a suspension marker, not a final
        // value.
        Object value = TrendingFragment.updatePosts(fragment, this);
        return value;
    }
}
