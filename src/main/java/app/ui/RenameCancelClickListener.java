/*
 * Cancel button of the rename dialog built for DownloadedAdapter. It logs a cancel event when the
 * adapter's fragment is set and closes the dialog, leaving the file and the entered name
 * untouched.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RenameCancelClickListener implements View.OnClickListener {

    public final DownloadedAdapter owner;
    public final AlertDialog dialog;

    public RenameCancelClickListener(final DownloadedAdapter owner, final AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final DownloadedAdapter owner = this.owner;
        final AlertDialog renameDialog = this.dialog;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(renameDialog, "$renameDialog");

        // The null check only guards the logging; dismiss runs whether or not a fragment is set.
        final BaseFragment firebaseLogger = owner.fragment;
        if (firebaseLogger != null) {
            firebaseLogger.logEvent("downloads_completed_item_rename_cancel");
        }

        renameDialog.dismiss();
    }
}
