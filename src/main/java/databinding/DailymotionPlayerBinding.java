/*
 * Keeps the player screen's views in final fields for the screen and its listeners. Nothing is
 * inflated or looked up here; the caller supplies every view. The constructor stores each view
 * once under its primary name and again under one or more alias names, so code written against
 * either set of names reaches the same objects.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of fragment_dailymotion_player: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectDailymotionPlayerFragment passes them.
 */
public final class DailymotionPlayerBinding {
    public final ConstraintLayout root;
    public final TextView titleTextView;
    public final ImageView dailymotionBack;
    public final WebView dailymotionPlayer;
    public final LottieAnimationView dailymotionPlayerLoading;
    public final ImageView download;
    // The same views under the names other callers use.
    public final TextView titleText;
    public final ImageView backButton;
    public final WebView playerView;
    /**
     * playerView and webView both hold dailymotionPlayer, so a page loaded through either name
     * runs in the one WebView.
     */
    public final WebView webView;
    public final LottieAnimationView progressBar;
    public final ImageView downloadButton;

    /**
     * dailymotionBack and download are both ImageView, so swapping those two arguments still
     * compiles, but each primary field and its alias would then point at the other view.
     */
    public DailymotionPlayerBinding(ConstraintLayout root, TextView titleTextView, ImageView dailymotionBack, WebView dailymotionPlayer, LottieAnimationView dailymotionPlayerLoading, ImageView download) {
        this.root = root;
        this.titleTextView = titleTextView;
        this.dailymotionBack = dailymotionBack;
        this.dailymotionPlayer = dailymotionPlayer;
        this.dailymotionPlayerLoading = dailymotionPlayerLoading;
        this.download = download;
        this.titleText = titleTextView;
        this.backButton = dailymotionBack;
        this.playerView = dailymotionPlayer;
        this.webView = dailymotionPlayer;
        this.progressBar = dailymotionPlayerLoading;
        this.downloadButton = download;
    }
}
