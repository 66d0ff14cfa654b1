package app.trending.ui;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

import se.x_2;

/**
 * Coroutine body that hides the loading view once setupViewpager reaches this step.
 */
@ee.e_2(c = "sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment$setupViewpager$3", f = "TrendingFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupViewpagerSuspendLambda extends ee.h_2
        implements je.p {
    public final TrendingFragment fragment;

    public SetupViewpagerSuspendLambda(TrendingFragment fragment, ce.d_2<? super SetupViewpagerSuspendLambda> completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object c(Object o1, Object o2) {
        SetupViewpagerSuspendLambda setupViewpagerSuspendLambda = (SetupViewpagerSuspendLambda) (Object) create(
                (x_2) o1,
                (ce.d_2) o2);
        ae.i_2 result = ae.i_2.a;
        setupViewpagerSuspendLambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final ce.d_2<ae.i_2> create(Object obj, ce.d_2<?> continuation) {
        return (ce.d_2<ae.i_2>) (ce.d_2) new SetupViewpagerSuspendLambda(fragment, (ce.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the previous step failed, so a failure never hides the loader silently.
        gc.b_2.i(result);
        // 8 is View.GONE, so the hidden loader takes up no layout space.
        fragment.getBinding().loadingView.setVisibility(8);
        return ae.i_2.a;
    }
}
