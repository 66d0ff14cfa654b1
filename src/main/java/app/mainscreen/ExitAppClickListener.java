/*
 * Closes the app from the main screen's popup menu by dismissing the popup, then finishing the
 * hosting activity and removing its task from the recents list.
 */
package app.mainscreen;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public final class ExitAppClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment fragment;

    public ExitAppClickListener(PopupWindow popupWindow, MainFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PopupWindow popupWindow = this.popupWindow;
        MainFragment fragment = this.fragment;
        MainFragment.Companion companion = MainFragment.Companion;
        popupWindow.dismiss();
        Activity activity = fragment.getActivity();
        // getActivity() is null when the fragment is detached, and the click then only dismisses
        // the popup.
        if (activity != null) {
            activity.finishAndRemoveTask();
        }

    }
}
