/*
 * Click handler for a bookmark popup item. It logs an event, hands the bookmark to the fragment's
 * insertBookmark with the flag true, and closes the popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.store.Bookmark;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public final class OpenIncognitoBookmarkClickListener implements View.OnClickListener {
    public final BookmarkAdapter holder;
    public final Bookmark data;
    public final PopupWindow popupWindow;

    public OpenIncognitoBookmarkClickListener(BookmarkAdapter holder, Bookmark data, PopupWindow popupWindow) {
        this.holder = holder;
        this.data = data;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view){
        BookmarksFragment fragment = holder.fragment;
        if (fragment != null) {
            fragment.logEvent("setting_bookmark_item_select_open_incog");
        }
        // The flag true is the only difference in behaviour from OpenNewBookmarkClickListener,
        // which passes false. The two also log different event names.
        holder.fragment.insertBookmark(data, true);
        popupWindow.dismiss();
    }
}
