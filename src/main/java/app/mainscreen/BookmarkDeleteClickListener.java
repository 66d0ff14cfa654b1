/*
 * A single click listener serves two screens, chosen by the type code given at construction. Type
 * 0 treats the fragment as MainFragment and bookmarks the page it shows. Any other value treats it
 * as HistoryFragment and opens a delete-all confirmation dialog. The fragment is cast inside each
 * branch, so a mismatched type and fragment throws ClassCastException on click.
 */
package app.mainscreen;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import app.fragment.BaseFragment;
import app.downloader.ui.DeleteAllConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;

public final class BookmarkDeleteClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    /**
     * 0 selects the bookmark action; every other value selects the history delete-all dialog.
     */
    public final int type;

    public BookmarkDeleteClickListener(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {


        switch (this.type) {
            case 0:
                 {
                    MainFragment mainFragment = (MainFragment) this.fragment;
                    // A failure in analytics logging is swallowed so it cannot stop the bookmark
                    // action.
                    try {
                        mainFragment.logEvent("main_screen_search_bar_bookmark_btn");
                    } catch (Exception unused) {
                    }
                    // FacebookChromeClient stores the page URL in lastTitle and the page title in
                    // lastVideoUrl. A bookmark is added only for a real page (not about:blank, a
                    // valid URL) whose title is plain text. A page whose title is still its own
                    // URL is skipped, and so is a blank page.
                    if (!Intrinsics.areEqual(mainFragment.lastTitle, "about:blank") && URLUtil.isValidUrl(mainFragment.lastTitle) && !URLUtil.isValidUrl(mainFragment.lastVideoUrl)) {
                        // The database work runs on the IO dispatcher in a new scope that is not
                        // tied to the fragment's lifecycle.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToBookmarkCoroutine(mainFragment, null));
                        return;
                    }

                    return;
                }
            default:
                 {
                    HistoryFragment historyFragment = (HistoryFragment) this.fragment;
                    historyFragment.logEvent((String) "history_fragment_delete_all_btn");


                    LayoutInflater inflater = historyFragment.getLayoutInflater();

                    // Inflated with a null parent and attachToRoot false because the dialog
                    // supplies its own window.
                    View dialogView = inflater.inflate(R.layout.delete_history_dialog_layout, (ViewGroup) null, false);
                    // viewId always holds the id of the last lookup, so the exception at the end
                    // names whichever required child was missing.
                    int viewId = R.id.appCompatTextView;

                    // Required children are looked up one at a time; the nested checks fall
                    // through to the throw as soon as one is absent.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(dialogView, viewId);

                    if (appCompatTextView != null) {
                        viewId = R.id.delete_cancel_button;

                        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, viewId);

                        if (cancelButton != null) {
                            viewId = R.id.delete_ok_button;

                            AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, viewId);

                            if (okButton != null) {
                                viewId = R.id.delete_textview;

                                TextView textView = (TextView) ViewBindings.findChildViewById(dialogView, viewId);

                                if (textView != null) {
                                    viewId = R.id.linearLayout2;

                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(dialogView, viewId);

                                    if (linearLayout != null) {
                                        // The root view itself is cast to MaterialCardView, so the
                                        // layout's root element must stay a card.
                                        MaterialCardView materialCardView = (MaterialCardView) dialogView;

                                        AlertDialog dialog = new AlertDialog.Builder(historyFragment.requireContext()).create();
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // A color-0 (transparent) background lets the card's
                                            // own shape show in place of the default dialog frame.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        dialog.setView(materialCardView);

                                        cancelButton.setOnClickListener(new CancelDialogClickListener(historyFragment, dialog, 1));
                                        okButton.setOnClickListener(new DeleteAllConfirmListener(historyFragment, dialog));
                                        dialog.show();
                                        return;
                                    }

                                }

                            }
                        }

                    }
                    // Reached only when a required child is missing; getResourceName turns the
                    // numeric id into a readable name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(viewId)));
                }
        }
    }
}
