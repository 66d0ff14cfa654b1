/*
 * Handles the buttons of two delete dialogs, chosen by the action code given at construction.
 * Action 0 expects a DownloadedAdapter as target and only logs a cancel event and closes the
 * dialog. Any other code expects a BookmarksFragment: it logs a confirm event, closes the dialog
 * and starts a BookmarkDeleteTask on the IO dispatcher.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.downloader.ui.BookmarkDeleteTask;
import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final Object target;
    public final AlertDialog dialog;
    public final int action;

    public DialogClickListener(final Object target, final AlertDialog dialog, final int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // target is cast according to action, so a mismatched pair such as action 0 with a
        // BookmarksFragment throws ClassCastException on click.
        switch (action) {
            case 0:
                DownloadedAdapter adapter = (DownloadedAdapter) target;
                AlertDialog renameDialog = dialog;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(renameDialog, "$deleteDialog");

                BaseFragment firebaseLogger = adapter.fragment;
                if (firebaseLogger != null) {
                    firebaseLogger.logEvent("downloads_completed_item_delete_cancel");
                }

                renameDialog.dismiss();
                break;
            default:
                final BookmarksFragment fragment = (BookmarksFragment) target;
                final AlertDialog dialog = this.dialog;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$deleteDialog");

                fragment.logEvent("setting_bookmark_delete_bin_ok");
                dialog.dismiss();

                // The dialog is dismissed before the job starts. The try covers only launching the
                // coroutine; the task itself runs later on an IO thread, outside this catch.
                try {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BookmarkDeleteTask(fragment).invoke(continuation));
                } catch (Exception e) {

                }

                break;
        }
    }
}
