/*
 * Handles the cancel button of the bookmark-delete dialog: it logs an event name through the
 * fragment, then closes the dialog and leaves the bookmarks unchanged.
 */
package app.downloader.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public final class BookmarkDeleteCancelListener implements View.OnClickListener {
   public final BookmarksFragment fragment;
   public final AlertDialog dialog;

   public BookmarkDeleteCancelListener(BookmarksFragment fragment, AlertDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      BookmarksFragment fragment = this.fragment;
      AlertDialog dialog = this.dialog;
      // The event is logged before the dialog is dismissed.
      fragment.logEvent("setting_bookmark_delete_bin_cancel");
      dialog.dismiss();
   }
}
