/*
 * Serves three click targets, picked by actionType. With 0 the fragment is a MainFragment, and the
 * click logs an event, loads a fixed site URL and shows an interstitial ad for non-premium users.
 * With 1 it is a BookmarksFragment, and the click inflates and checks a delete-all layout, then
 * shows it in an AlertDialog wired to cancel and confirm listeners. Any other value expects a
 * VideoPlayerFragment and toggles playback.
 */
package app.mainscreen;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import java.io.File;

import app.downloader.ui.BookmarkDeleteCancelListener;
import app.fragment.BaseFragment;
import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import app.ui.DialogClickListener;
import app.ui.ResourceUtils;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class TabActionClickListener implements View.OnClickListener {
    public final int actionType;
    /**
     * Must be the concrete fragment type that matches actionType, because onClick casts it without
     * checking.
     */
    public final BaseFragment fragment;


    @Override
    public final void onClick(View it) {
        if (this.actionType == 0) {
            MainFragment.Companion companion = MainFragment.Companion;
            MainFragment mainFragment = (MainFragment) this.fragment;
            try {
                mainFragment.logEvent("Main_screen_vimeo_button");
            } catch (java.lang.Exception e) {
            }

            mainFragment.loadUrl("https://vimeo.com/watch");
            // Premium status is read from a static flag at click time, so the ad decision follows
            // the flag's current value.
            if (!AppFlags.isPremium) {
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    String message = ResourceUtils.getLocalizedString(activity, R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)");
                    // UnitSupplierC returns Unit and does nothing else, so dismissing the ad runs
                    // no extra action here.
                    UnitSupplierC onDismiss = UnitSupplierC.INSTANCE;
                    InterstitialHelper.INSTANCE.showAndLoadAdInterstitial(activity, message, onDismiss);
                }

            }
        } else if (this.actionType == 1) {
            BookmarksFragment bookmarksFragment = (BookmarksFragment) this.fragment;
            bookmarksFragment.logEvent("setting_bookmark_delete_all_btn");
            View dialogView = bookmarksFragment.getLayoutInflater().inflate(R.layout.delete_bookmarks_dialog, null, false);
            // missingId tracks the view being checked. Each view that is found advances it to the
            // next one, so on failure it names the first absent view.
            int missingId = R.id.appCompatTextView;
            // This chain mirrors a generated view binding's bind checks: each required child is
            // looked up in turn.
            if ((AppCompatTextView) ViewBindings.findChildViewById(dialogView, R.id.appCompatTextView) != null) {
                missingId = R.id.delete_cancel_button;
                View cancelButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.delete_cancel_button);
                if (cancelButton != null) {
                    missingId = R.id.delete_ok_button;
                    View okButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, R.id.delete_ok_button);
                    if (okButton != null) {
                        missingId = R.id.delete_textview;
                        if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.delete_textview) != null) {
                            missingId = R.id.linearLayout2;
                            if ((LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.linearLayout2) != null) {
                                // The root is cast to MaterialCardView and the dialog is built
                                // only after all five children have been found.
                                MaterialCardView dialogRoot = (MaterialCardView) dialogView;
                                AlertDialog deleteDialog = (new AlertDialog.Builder(bookmarksFragment.requireContext())).create();
                                Window window = deleteDialog.getWindow();
                                if (window != null) {
                                    // A ColorDrawable of 0 is fully transparent, so only the
                                    // card's own shape and background show around the content.
                                    window.setBackgroundDrawable((android.graphics.drawable.Drawable) (new ColorDrawable(0)));
                                }

                                deleteDialog.setView(dialogRoot);
                                cancelButton.setOnClickListener(new BookmarkDeleteCancelListener(bookmarksFragment, deleteDialog));
                                okButton.setOnClickListener(new DialogClickListener(bookmarksFragment, deleteDialog, 1));
                                deleteDialog.show();
                                // Returning here skips the exception below, which is reached only
                                // when a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = dialogView.getResources().getResourceName(missingId);
            // Example: if delete_ok_button is absent, missingId holds that ID and the message
            // names its resource.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            File file = VideoPlayerFragment.currentFile;

            VideoPlayerFragment playerFragment = (VideoPlayerFragment) this.fragment;
            // The button icon is switched to match the new state: a play icon while paused, a
            // pause icon while playing.
            if (playerFragment.getBinding().videoView.isPlaying()) {
                playerFragment.getBinding().videoView.pause();
                playerFragment.getBinding().playPauseButton.setImageResource(R.drawable.play_icon);
            } else {
                playerFragment.getBinding().videoView.start();
                playerFragment.getBinding().playPauseButton.setImageResource(R.drawable.pasue_icon);
            }
        }
    }

    public TabActionClickListener(BaseFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}
