/*
 * Click handler for a bookmark popup item. It logs an event, passes the bookmark to the fragment's
 * insertBookmark with the flag false, and closes the popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.store.Bookmark;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public final class OpenNewBookmarkClickListener implements View.OnClickListener {
    public final BookmarkAdapter holder;
    public final Bookmark data;
    public final PopupWindow popupWindow;

    public OpenNewBookmarkClickListener(BookmarkAdapter holder, Bookmark data, PopupWindow popupWindow) {
        this.holder = holder;
        this.data = data;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view){
        BookmarksFragment fragment = holder.fragment;
        if (fragment != null) {
            fragment.logEvent("setting_bookmark_item_select_open_new");
        }
        // OpenIncognitoBookmarkClickListener makes the same call with true. Apart from the logged
        // event name, this flag is all that separates the two listeners.
        holder.fragment.insertBookmark(data, false);
        popupWindow.dismiss();
    }
}
