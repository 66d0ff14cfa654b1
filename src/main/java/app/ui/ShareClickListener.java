/*
 * Shares a bookmark as plain text from its popup menu, then closes that popup.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import app.store.Bookmark;
import sdm.video.downloader.allvideodownloader.R;

public final class ShareClickListener implements View.OnClickListener {
    public final BookmarkAdapter owner;
    public final Bookmark data;
    public final PopupWindow popupWindow;

    public ShareClickListener(BookmarkAdapter owner, Bookmark data, PopupWindow popupWindow) {
        this.owner = owner;
        this.data = data;
        this.popupWindow = popupWindow;
    }

    @java.lang.Override
    public final void onClick(View view) {
        BaseFragment listener = owner.fragment;
        // The event is logged only when the adapter has a fragment; sharing goes ahead either way.
        if (listener != null) {
            listener.logEvent("setting_bookmark_item_select_open_share");
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", owner.context.getResources().getString(R.string.app_name));
        // The shared text is an app recommendation with a store link built from this app's package
        // name, followed by the bookmark's url.
        intent.putExtra("android.intent.extra.TEXT",
                "\nLet me recommend you this Video Downloader Application\nhttps://play.google.com/store/apps/details?id="
                + owner.context.getApplicationContext().getPackageName() + "\n\n" + data.url);
        owner.context.startActivity(Intent.createChooser(intent, "Choose one"));
        // Dismissed after the chooser is started, so the menu does not stay open behind it.
        popupWindow.dismiss();
    }
}
