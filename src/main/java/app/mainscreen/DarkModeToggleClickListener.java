/*
 * Flips the dark mode preference from the main screen's popup menu. A click dismisses the popup,
 * sets static flags on MainActivity and MainFragment, and stores the inverted darkmode boolean in
 * shared preferences. It then starts DarkModeCoroutine on the IO dispatcher to apply the change.
 */
package app.mainscreen;

import android.view.View;
import android.widget.PopupWindow;

import sdm.video.downloader.allvideodownloader.activities.MainActivity;

public final class DarkModeToggleClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment fragment;

    @Override
    public final void onClick(View it) {
        PopupWindow popupWindow = this.popupWindow;
        MainFragment fragment = this.fragment;
        MainFragment.Companion companion = MainFragment.Companion;
        popupWindow.dismiss();
        MainActivity.Companion activityCompanion = MainActivity.Companion;
        // These flags are set before the preference changes: the clipboard check is skipped,
        // language changing is marked as off, and the main fragment is marked as needing a
        // refresh.
        MainActivity.skipClipboardCheck = true;
        MainFragment.languageChanging = false;
        MainFragment.pendingRefresh = true;

        // A missing key reads as false, so the first click on a fresh install turns dark mode on.
        if (fragment.getSharedPref().preferences.getBoolean("darkmode", false)) {
            try {
                fragment.logEvent("Main_screen_more_dark_mode_button_and_dark_status_false");
            } catch (java.lang.Exception e) {
            }

            fragment.getSharedPref().putBoolean("darkmode", false);
        } else {
            try {
                fragment.logEvent("Main_screen_more_dark_mode_button_and_dark_status_true");
            } catch (java.lang.Exception e) {
            }

            fragment.getSharedPref().putBoolean("darkmode", true);
        }

        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DarkModeCoroutine(fragment, null));

    }

    public DarkModeToggleClickListener(PopupWindow popupWindow, MainFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }
}
