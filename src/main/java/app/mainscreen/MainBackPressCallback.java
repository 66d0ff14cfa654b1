/*
 * Back-press handler for the main browsing screen. When the website layout is visible it steps the
 * in-app web view back one page, or calls setHomeMode(false) when no real previous page exists.
 * When neither the website layout nor the overlay is visible it hands the press to the shared home
 * screen instance, which either switches back to its main tab or runs a double-press-to-exit flow
 * built on its pending flag and a coroutine started on the IO dispatcher. When the overlay is
 * visible it calls setHomeMode(false).
 */
package app.mainscreen;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import app.downloader.ui.HomeBackPressExitCoroutine;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

public final class MainBackPressCallback extends OnBackPressedCallback {
    public final MainFragment mainFragment;

    public MainBackPressCallback(MainFragment mainFragment) {
        // Passing true constructs the callback enabled, so once added to a dispatcher it receives
        // back presses instead of the default handling.
        super(true);
        this.mainFragment = mainFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        MainFragment mainFragment = this.mainFragment;
        MainFragment.Companion companion = MainFragment.Companion;
        Objects.requireNonNull(mainFragment);
        Log.i("data", "MainBackPress: ");
        int visibility = mainFragment.getBinding().websiteLayout.getVisibility();
        WebHistoryItem webHistoryItem = null;
        if (visibility == View.VISIBLE) {
            // canGoBack guards the history lookup; with no back history the code falls through to
            // the visibility recheck below.
            if (mainFragment.getBinding().webviewWebsites.canGoBack()) {
                try {
                    WebBackForwardList copyBackForwardList = mainFragment.getBinding().webviewWebsites.copyBackForwardList();
                    Intrinsics.checkNotNullExpressionValue(copyBackForwardList, "mainBinding.webviewWebsites.copyBackForwardList()");
                    // The previous entry sits at currentIndex - 1; for example, at index 2 of 3
                    // entries the item at index 1 is checked.
                    if (copyBackForwardList.getSize() >= 1) {
                        webHistoryItem = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1);
                    }
                    // A missing previous entry or a blank placeholder page counts as nothing to
                    // return to, so website mode is left instead of stepping back onto a blank
                    // page.
                    if (webHistoryItem == null || Intrinsics.areEqual(webHistoryItem.getUrl(), "about:blank")) {
                        mainFragment.setHomeMode(false);
                        return;
                    }
                    // The progress bar and loading view are hidden before going back, so
                    // indicators from the current load do not remain over the previous page.
                    mainFragment.getBinding().progressBar.setVisibility(View.GONE);
                    mainFragment.getBinding().loadingView.clearAnimation();
                    mainFragment.getBinding().loadingView.setVisibility(View.GONE);
                    mainFragment.getBinding().webviewWebsites.goBack();
                    return;
                } catch (Exception unused) {
                    mainFragment.getBinding().progressBar.setVisibility(View.GONE);
                    mainFragment.getBinding().loadingView.clearAnimation();
                    mainFragment.getBinding().loadingView.setVisibility(View.GONE);
                    mainFragment.getBinding().webviewWebsites.goBack();
                    return;
                }
            }
            // Reached when the web view cannot go back; only if the website layout is still
            // visible does control fall through to setHomeMode(false) at the end.
            if (mainFragment.getBinding().websiteLayout.getVisibility() != View.VISIBLE) {
                return;
            }
        } else if (mainFragment.getBinding().overlayLayout.getVisibility() != View.VISIBLE) {
            // The home screen instance is created here if absent; a freshly created fragment is
            // not attached, so getActivity returns null for it and the activity steps below do
            // nothing.
            if (HomeFragment.instance == null) {
                HomeFragment.instance = new HomeFragment();
            }
            HomeFragment homeFragment = HomeFragment.instance;
            Intrinsics.checkNotNull(homeFragment);
            Log.i("data", "homeBackPress: ");
            CoroutineScope scope;
            Function2 block;
            // With a current tab that is not the main tab, back switches to the main tab, calls
            // pauseWebView(false), deactivates the extra tab and syncs the bottom bar selection,
            // without entering the exit flow.
            if (homeFragment.currentfrag != null) {
                if (!Intrinsics.areEqual(homeFragment.getCurrentFragment(), homeFragment.mainFragment)) {
                    homeFragment.goToFragment(homeFragment.mainFragment);
                    homeFragment.mainFragment.pauseWebView(false);
                    homeFragment.extraFragment.setActive(false);
                    homeFragment.getBinding().bottomNavigation.setSelectedItemId(R.id.bottomNavigationhomeMenuId);
                    return;
                }
                // Double-press exit: if an earlier press already set pending, this press finishes
                // and removes the task; otherwise it sets pending, shows a press-again toast and
                // launches a coroutine given the home fragment.
                if (homeFragment.pending && homeFragment.getActivity() != null) {
                    Activity activity = homeFragment.getActivity();
                    if (activity != null) {
                        activity.finishAndRemoveTask();
                    }
                }
                homeFragment.pending = true;
                FragmentActivity activity2 = homeFragment.getActivity();
                if (activity2 != null) {
                    Toast.makeText(activity2, homeFragment.getString(R.string.tap_agai_to_exit), Toast.LENGTH_SHORT).show();
                }
                scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
                block = new HomeBackPressExitCoroutine(homeFragment, null);
            } else {
                if (homeFragment.pending && homeFragment.getActivity() != null) {
                    Activity activity3 = homeFragment.getActivity();
                    if (activity3 != null) {
                        activity3.finishAndRemoveTask();
                    }
                }
                homeFragment.pending = true;
                FragmentActivity activity4 = homeFragment.getActivity();
                if (activity4 != null) {
                    Toast.makeText(activity4, homeFragment.getString(R.string.tap_agai_to_exit), Toast.LENGTH_SHORT).show();
                }
                scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
                block = new HomeBackPressExitCoroutine(homeFragment, null);
            }
            // The coroutine runs in a new IO scope that nothing keeps a reference to, so it is not
            // cancelled along with the fragment.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return;
        }
        // Reached when the overlay is visible, or when the website layout is visible but the web
        // view cannot go back.
        mainFragment.setHomeMode(false);
    }
}
