/*
 * Handles a tap on the help entry of the main screen's overflow popup: it closes the popup,
 * records an analytics event, then navigates from the home destination to the help destination.
 */
package app.mainscreen;

import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import sdm.video.downloader.allvideodownloader.R;

public final class HelpMenuClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment mainFragment;

    public HelpMenuClickListener(PopupWindow popupWindow, MainFragment mainFragment) {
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
        // The popup is dismissed first so it does not stay on screen over the destination.
        popupWindow.dismiss();
        // Unlike the sibling menu listeners, logging happens before navigation here; its
        // exceptions are swallowed so navigation still runs.
        try {
            mainFragment.logEvent("Main_screen_how_to_downlaod_button");
        } catch (Exception unused) {
        }
        BaseFragment.navigate$default(mainFragment, R.id.helpFragment, R.id.action_homeFragment_to_helpFragment, null, 4, null);
    }
}
