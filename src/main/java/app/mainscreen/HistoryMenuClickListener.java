/*
 * Handles a tap on the history entry of the main screen's overflow popup: it closes the popup,
 * navigates from the home destination to the history destination, then records an analytics event.
 */
package app.mainscreen;

import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;

public final class HistoryMenuClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment mainFragment;

    public HistoryMenuClickListener(PopupWindow popupWindow, MainFragment mainFragment) {
        this.popupWindow = popupWindow;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        MainFragment mainFragment = this.mainFragment;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // The popup is dismissed before navigating so it does not stay on screen over the
        // destination.
        popupWindow.dismiss();
        BaseFragment.navigate$default(mainFragment, R.id.historyFragment, R.id.action_homeFragment_to_historyFragment, null, 4, null);
        // Logging runs after navigation and any exception from it is swallowed, so a logging
        // failure never blocks the move to history.
        try {
            mainFragment.logEvent("Main_screen_more_option_history_button");
        } catch (Exception unused) {
        }
    }
}
