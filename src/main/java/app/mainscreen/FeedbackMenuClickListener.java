/*
 * Handles a tap on the feedback entry of the main screen's overflow popup: it closes the popup,
 * navigates from the home destination to the feedback destination, then records an analytics
 * event.
 */
package app.mainscreen;

import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;

public final class FeedbackMenuClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment mainFragment;

    public FeedbackMenuClickListener(PopupWindow popupWindow, MainFragment mainFragment) {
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
        BaseFragment.navigate$default(mainFragment, R.id.feedbackFragment, R.id.action_homeFragment_to_feedbackFragment, null, 4, null);
        // Logging runs after navigation and any exception from it is swallowed, so a logging
        // failure never blocks the move to feedback.
        try {
            mainFragment.logEvent("Main_screen_more_option_feedback_button");
        } catch (Exception unused) {
        }
    }
}
