/*
 * Suspend block from TrendingFragment's setupViewpager that hides the loading view. create makes a
 * fresh instance bound to the same fragment, invoke builds one and runs it, and invokeSuspend
 * rethrows a failed result before setting loadingView's visibility to GONE.
 */
package app.trending.ui;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment$setupViewpager$3", f = "TrendingFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupViewpagerSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrendingFragment fragment;

    public SetupViewpagerSuspendLambda(TrendingFragment fragment, kotlin.coroutines.Continuation<? super SetupViewpagerSuspendLambda> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SetupViewpagerSuspendLambda setupViewpagerSuspendLambda = (SetupViewpagerSuspendLambda) (Object) create(
                (CoroutineScope) scope,
                (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        setupViewpagerSuspendLambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetupViewpagerSuspendLambda(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so a failure leaves the loading view visible.
        kotlin.ResultKt.throwOnFailure(result);
        // 8 is View.GONE, so the loading view takes up no layout space.
        fragment.getBinding().loadingView.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
