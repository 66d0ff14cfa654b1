/*
 * Holds the trending screen's views as final fields: the ad containers, the retry button, the
 * loading text and animation, the no-internet layout, the title and the vertical pager. The
 * constructor stores each view under its primary name and again under a short alias. The loading
 * animation gets one extra alias, loadingView.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import sdm.video.downloader.allvideodownloader.customviews.VerticalViewPager;

/**
 * View binding of fragment_trending: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectTrendingFragment passes them.
 */
public final class TrendingBinding {
    public final ConstraintLayout root;
    public final FrameLayout admobNativeContainerShots;
    public final Button internetRetry;
    public final TextView loadingAd;
    public final LottieAnimationView loadingTrendingAnim;
    public final ConstraintLayout nativeContainerShots;
    public final LinearLayout noInternet;
    public final TextView title;
    /**
     * Its type is the app's own VerticalViewPager, so i has that type as well.
     */
    public final VerticalViewPager viewPager;
    // The same views under the names other callers use.
    public final FrameLayout b;
    public final Button c;
    public final TextView d;
    public final LottieAnimationView e;
    /**
     * loadingView and e both hold loadingTrendingAnim, so starting or cancelling the animation
     * through either name acts on one LottieAnimationView.
     */
    public final LottieAnimationView loadingView;
    public final ConstraintLayout f;
    public final LinearLayout g;
    public final TextView h;
    public final VerticalViewPager i;

    /**
     * root and nativeContainerShots are both ConstraintLayout, and loadingAd and title are both
     * TextView, so swapping either pair compiles yet misbinds the field, its single-letter alias
     * and, for the animation, nothing else.
     */
    public TrendingBinding(ConstraintLayout root, FrameLayout admobNativeContainerShots, Button internetRetry, TextView loadingAd, LottieAnimationView loadingTrendingAnim, ConstraintLayout nativeContainerShots, LinearLayout noInternet, TextView title, VerticalViewPager viewPager) {
        this.root = root;
        this.admobNativeContainerShots = admobNativeContainerShots;
        this.internetRetry = internetRetry;
        this.loadingAd = loadingAd;
        this.loadingTrendingAnim = loadingTrendingAnim;
        this.nativeContainerShots = nativeContainerShots;
        this.noInternet = noInternet;
        this.title = title;
        this.viewPager = viewPager;
        this.b = admobNativeContainerShots;
        this.c = internetRetry;
        this.d = loadingAd;
        this.e = loadingTrendingAnim;
        this.loadingView = loadingTrendingAnim;
        this.f = nativeContainerShots;
        this.g = noInternet;
        this.h = title;
        this.i = viewPager;
    }
}
