/*
 * Routes a click to one of three fragment actions, chosen by the kind passed at construction along
 * with the fragment to act on. Kind 0 treats the fragment as a DownloadedFragment and opens the
 * player screen with a fixed video id and title. Kind 1 treats it as a MainFragment: it logs an
 * event, loads a fixed web address and, for non-premium users, shows an interstitial. Any other
 * kind closes the host activity of a WebViewNotFoundFragment. Each branch casts the stored
 * fragment without checking, so a fragment whose type does not match the kind fails with
 * ClassCastException.
 */
package app.ui.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import app.fragment.BaseFragment;
import app.mainscreen.MainFragment;
import app.mainscreen.UnitSupplierF;
import app.ui.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 select their own actions, and every other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Cast inside each branch to the type that branch needs, so it must agree with kind.
     */
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment;

        switch (kind) {
            case 0:
                baseFragment = this.fragment;
                DownloadedFragment downloadedFragment = (DownloadedFragment) baseFragment;
                int closeButtonOpenPremiumDownloader = DownloadedFragment.INITIAL_INDEX;
                // Throws NullPointerException when the listener was built with a null fragment,
                // before any navigation starts.
                Intrinsics.checkNotNullParameter(downloadedFragment, "this$0");

                // Arguments handed to navigateToFragment together with the destination id and the
                // action id.
                Bundle videoPayload = new Bundle();
                videoPayload.putString("videoId", "x8cgexp");
                videoPayload.putString("videoName", "New shark species could reach UK waters by 2050");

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

                // A failing log call is swallowed, so the page still loads.
                try {
                    mainFragment.logEvent("Main_screen_titok_button");
                } catch (Exception exception) {
                }

                String tiktokUrl = "https://www.tiktok.com/";
                mainFragment.loadUrl(tiktokUrl);

                // AppFlags.isPremium is shared static state, so premium users never reach the ad
                // call.
                boolean isPremium = AppFlags.isPremium;
                if (!isPremium) {
                    baseFragment = (BaseFragment) mainFragment;
                    FragmentActivity fragmentActivity = baseFragment.getActivity();

                    // A null activity means the fragment has no host, so the ad is skipped instead
                    // of being shown with no activity.
                    if (fragmentActivity != null) {

                        InterstitialHelper.INSTANCE.showAndLoadInterstitial(
                                fragmentActivity,
                                ResourceUtils.getLocalizedString(fragmentActivity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"),
                                UnitSupplierF.INSTANCE
                        );
                    }
                }
                break;

            default:

                baseFragment = this.fragment;

                WebViewNotFoundFragment webViewNotFoundFragment = (WebViewNotFoundFragment) baseFragment;

                int n = WebViewNotFoundFragment.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(webViewNotFoundFragment, "this$0");

                // Finishing happens only while the fragment has a host activity; otherwise the
                // click has no effect.
                FragmentActivity fragmentActivity2 = webViewNotFoundFragment.getActivity();

                if (fragmentActivity2 != null) {
                    Activity requiredActivity = webViewNotFoundFragment.getActivity();
                    if (requiredActivity != null) {
                        requiredActivity.finish();
                    }
                }
                break;
        }
    }

    /**
     * The fragment must have the type that kind expects, because onClick casts it without
     * checking.
     */
    public ActionClickListener(final BaseFragment fragment,
                               int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }



}
