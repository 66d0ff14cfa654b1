/*
 * Shares the app from the main screen's popup menu. It dismisses the popup, builds a plain-text
 * send intent whose subject is the app name and whose text is a store link built from this package
 * name, and opens the system chooser.
 */
package app.mainscreen;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import sdm.video.downloader.allvideodownloader.R;

public final class ShareAppClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment fragment;

    public ShareAppClickListener(PopupWindow popupWindow, MainFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PopupWindow popupWindow = this.popupWindow;
        MainFragment fragment = this.fragment;
        MainFragment.Companion companion = MainFragment.Companion;
        popupWindow.dismiss();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", fragment.getResources().getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this Video Downloader Application\nhttps://play.google.com/store/apps/details?id=" + fragment.requireContext().getApplicationContext().getPackageName());
        // The chooser asks the user to pick a target each time instead of using a default app.
        fragment.startActivity(Intent.createChooser(intent, "Choose one"));

        // Logging happens after the chooser has started and any exception is swallowed, so it
        // cannot stop the share.
        try {
            fragment.logEvent("Main_screen_more_option_share_app_button");
        } catch (java.lang.Exception e) {
        }

    }
}
