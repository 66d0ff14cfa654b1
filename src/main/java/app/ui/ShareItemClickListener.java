/*
 * Share action in HistoryAdapter's popup menu. It logs an event and builds a plain-text message
 * recommending the app, with a store listing address derived from the package name, a blank line
 * and the history entry's URL. It then opens a chooser through the adapter's context and closes
 * the popup.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import app.store.HistoryEntry;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;

public final class ShareItemClickListener implements View.OnClickListener {

    public final HistoryAdapter owner;
    public final HistoryEntry data;
    public final PopupWindow popupWindow;

    public ShareItemClickListener(final HistoryAdapter owner, final HistoryEntry data, final PopupWindow popupWindow) {
        this.owner = owner;
        this.data = data;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(final View v) {
        final HistoryAdapter owner = this.owner;
        final HistoryEntry data = this.data;
        final PopupWindow popupWindow = this.popupWindow;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

        final BaseFragment firebaseLogger = owner.fragment;
        if (firebaseLogger != null) {
            firebaseLogger.logEvent("history_fragment_item_select_share");
        }

        final Intent i = new Intent("android.intent.action.SEND");
        i.setType("text/plain");

        i.putExtra("android.intent.extra.SUBJECT", owner.context.getResources().getString(R.string.app_name));
        final StringBuilder sb = new StringBuilder();
        sb.append("\nLet me recommend you this Video Downloader Application");
        sb.append("\n");
        sb.append("https://play.google.com/store/apps/details?id=");
        // getApplicationContext().getPackageName() gives the installed app's own package, so the
        // address points at the listing that matches this build.
        sb.append(owner.context.getApplicationContext().getPackageName());
        sb.append("\n\n");
        sb.append(data.url);
        i.putExtra("android.intent.extra.TEXT", sb.toString());

        owner.context.startActivity(Intent.createChooser(i, "Choose one"));

        // Dismissal comes after startActivity, so the popup stays open if starting the chooser
        // throws.
        popupWindow.dismiss();
    }
}
