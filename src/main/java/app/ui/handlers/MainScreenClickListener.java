/*
 * Dispatches clicks to five screen actions chosen by the kind passed at construction, each branch
 * casting the stored fragment to the type it needs. Kind 0 opens the player screen from a
 * DownloadedFragment with a fixed video. Kind 1 loads a fixed site in MainFragment and shows an
 * interstitial to non-premium users. Kind 2 starts link fetching for the player fragment's current
 * video. Kind 3 drives the intro pager and its final proceed step, and any other kind sends a
 * WebViewNotFoundFragment to the store page of the system WebView. A fragment whose type does not
 * match the kind fails the cast with ClassCastException.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import app.fragment.BaseFragment;
import app.mainscreen.EmptyUnitLambda1;
import app.mainscreen.MainFragment;
import app.ui.ResourceUtils;
import dailymotion.scraper.VideoLinkFetcher;
import app.downloader.ui.DownloadOptionsCallback;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;

public final class MainScreenClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 3 pick specific actions, and every other value falls to the WebView
     * store branch.
     */
    public final int kind;
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment;
        String videoName;

        String videoUrl;
        switch (kind) {
            case 0:
                baseFragment = this.fragment;
                DownloadedFragment downloadedFragment = (DownloadedFragment) baseFragment;
                int closeButtonOpenPremiumDownloader = DownloadedFragment.INITIAL_INDEX;
                // Throws NullPointerException here when the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(downloadedFragment, "this$0");

                // Video id and title travel to the player destination as Bundle arguments.
                Bundle videoPayload = new Bundle();
                videoPayload.putString("videoId", "xniheb");
                videoPayload.putString("videoName", "Odyssey 2050 - Most Trending Video");

                downloadedFragment.navigateToFragment(
                        R.id.dailymotionPlayerFragment,
                        R.id.action_homeFragment_to_dailymotionPlayerFragment,
                        videoPayload
                );
                break;
            case 1:
                baseFragment = this.fragment;
                MainFragment mainFragment = (MainFragment) baseFragment;

                Intrinsics.checkNotNullParameter(mainFragment, "this$0");

                // A failed log call is swallowed, so the site still loads.
                try {
                    mainFragment.logEvent("Main_screen_facebook_watch_button");
                } catch (Exception exception) {
                }

                videoUrl = "https://m.facebook.com/watch/";
                mainFragment.loadUrl(videoUrl);

                boolean isPremium = AppFlags.isPremium;
                // Non-premium users see an interstitial, and only while the fragment has a host
                // activity.
                if (!isPremium) {
                    baseFragment = (BaseFragment) mainFragment;
                    FragmentActivity fragmentActivity = baseFragment.getActivity();

                    if (fragmentActivity != null) {

                        InterstitialHelper.INSTANCE.showAndLoadInterstitial(
                                fragmentActivity,
                                ResourceUtils.getLocalizedString(fragmentActivity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"),
                                EmptyUnitLambda1.INSTANCE
                        );
                    }
                }
                break;
            case 2:
                baseFragment = this.fragment;
                DailymotionPlayerFragment dailymotionPlayerFragment = (DailymotionPlayerFragment) baseFragment;
                int layoutId = DailymotionPlayerFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(dailymotionPlayerFragment, "this$0");

                try {
                    dailymotionPlayerFragment.logEvent("Dailymotion_trending_video_open_download_button");
                } catch (Exception exception) {
                }

                // Fetching starts only for a URL that URLUtil accepts; a null or malformed
                // videoUrl shows an error toast instead.
                boolean validUrl = URLUtil.isValidUrl(dailymotionPlayerFragment.videoUrl);

                if (validUrl) {
                    videoUrl = dailymotionPlayerFragment.videoUrl;

                    // The progress dialog appears before the fetch begins.
                    dialogs.ProgressDialogHolder.showProgress(dailymotionPlayerFragment.requireContext());

                    videoName = dailymotionPlayerFragment.videoName;

                    VideoLinkFetcher downloader = VideoLinkFetcher.instance;

                    // The fetch uses both the page URL and the fragment's manifestUrl.
                    downloader.startScraping(dailymotionPlayerFragment.requireContext(), videoUrl, dailymotionPlayerFragment.manifestUrl);

                    DownloadOptionsCallback callback = new DownloadOptionsCallback(dailymotionPlayerFragment);

                    // Results reach the player fragment through a shared static listener, so a
                    // later click from another player fragment replaces this one.
                    VideoLinkFetcher.videoFoundListener = callback;


                } else {

                    Toast.makeText(dailymotionPlayerFragment.requireContext(), dailymotionPlayerFragment.getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                baseFragment = this.fragment;

                IntroFragment introFragment = (IntroFragment) baseFragment;

                int n = IntroFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(introFragment, "this$0");

                introFragment.logEvent("information_start_proceed_btn");

                // Compares the button label with the proceed string ignoring case, which decides
                // between finishing the intro and moving to the next page; a label that differs
                // only in letter case still counts as proceed.
                if (kotlin.text.StringsKt.equals(introFragment.getBinding().nextButton.getText().toString(), introFragment.getString(R.string.proceed), true)) {

                    // The intro is marked as seen on every proceed click.
                    introFragment.getSaveValue().setBoolean("introscreenvalue", true);

                    // Navigation to the site selection screen happens only the first time; once
                    // selectWebScreen is true, later proceed clicks only rewrite the intro flag.
                    boolean selectWeb = introFragment.getSaveValue().preferences.getBoolean("selectWebScreen", false);

                    if (!selectWeb) {
                        introFragment.getSaveValue().setBoolean("selectWebScreen", true);

                        BaseFragment.navigate$default(introFragment, R.id.selectWebFragment, R.id.action_introFragment_to_selectWebFragment, null, 4, null);
                    }
                } else {

                    introFragment.logEvent("information_start_next_btn");

                    // Advances from the index that ViewPagerPageListener keeps; for example, from
                    // page 1 the pager moves to page 2.
                    int nextIndex = introFragment.pageIndex + 1;

                    introFragment.getBinding().viewPager.setCurrentItem(nextIndex);
                }
                break;

            default:

                baseFragment = this.fragment;

                WebViewNotFoundFragment webViewNotFoundFragment = (WebViewNotFoundFragment) baseFragment;

                int webViewIndex = WebViewNotFoundFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(webViewNotFoundFragment, "this$0");

                // Store-app listing for the system WebView package.
                String marketUri = "market://details?id=com.google.android.webview";

                Uri marketUriParsed = Uri.parse(marketUri);

                Intent intent = new Intent("android.intent.action.VIEW", marketUriParsed);

                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {

                    webViewNotFoundFragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String fallbackUrl = "http://play.google.com/store/apps/details?id=com.google.android.webview";

                    Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl));

                    webViewNotFoundFragment.startActivity(fallbackIntent);
                }
                break;
        }
    }

    public MainScreenClickListener(final BaseFragment fragment,
                                   int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


}
