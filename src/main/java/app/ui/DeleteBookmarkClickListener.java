/*
 * Click handler for a bookmark popup's delete item. It logs an event, starts the bookmark removal
 * in a background coroutine, closes the popup, and then asks the interstitial helper to show an ad
 * for the fragment's activity.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.store.Bookmark;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;
import sdm.video.downloader.allvideodownloader.R;

public final class DeleteBookmarkClickListener implements View.OnClickListener {
    public final BookmarkAdapter holder;
    public final int position;
    public final PopupWindow popupWindow;
    public final Bookmark data;

    public DeleteBookmarkClickListener(BookmarkAdapter holder, int position, PopupWindow popupWindow, Bookmark data) {
        this.holder = holder;
        this.position = position;
        this.popupWindow = popupWindow;
        this.data = data;
    }

    @Override
    public final void onClick(View view){
        BookmarksFragment fragment = holder.fragment;
        if (fragment != null) {
            fragment.logEvent("setting_bookmark_item_select_open_delete");
        }
        // Removal starts only while position still indexes holder.items: with 3 items, positions 0
        // to 2 pass and 3 is skipped. The popup is dismissed and the ad is requested either way.
        if (position >= 0 && position < holder.items.size()) {
            // Starts removeBookmark in a new scope on the IO dispatcher, so onClick returns
            // without waiting for the removal to finish.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BookmarkRemoveCoroutineKt.removeBookmark(holder, data, position, continuation));
        }
        popupWindow.dismiss();
        FragmentActivity activity = holder.fragment.getActivity();
        if (activity != null) {
            // Passes the activity, the localized download_intertitial string and
            // EmptyAction.INSTANCE as the completion callback.
            InterstitialHelper.INSTANCE.showAndLoadInterstitial(activity,
                    ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"),
                    EmptyAction.INSTANCE);
        }
    }
}
