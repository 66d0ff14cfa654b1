/*
 * A splash-screen countdown that ticks once per second. It calls the fragment's showAdThenNavigate
 * early when the splash interstitial is loaded after the first second, or at the end of the
 * countdown.
 */
package app.downloader.ui;

import android.os.CountDownTimer;
import android.util.Log;

import app.ads.InterstitialHelper;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SplashFragment;

public final class SplashTimer extends CountDownTimer {
    public final SplashFragment fragment;

    public SplashTimer(SplashFragment splashFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = splashFragment;
    }

    @Override
    public final void onFinish() {
        this.fragment.showAdThenNavigate();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.i("timer", "on tick");
        // Leave early once at least a second has passed and the ad is ready.
        if (10000 - millisUntilFinished < 1000 || InterstitialHelper.interstitialSplashAd == null) {
            return;
        }
        CountDownTimer countDownTimer = this.fragment.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.fragment.showAdThenNavigate();
    }
}
