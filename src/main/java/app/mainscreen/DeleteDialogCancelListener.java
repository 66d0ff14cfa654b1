/*
 * Handles the cancel button of the link dialog. It logs the cancel, dismisses the dialog, and
 * resets the shared-link state held in MainActivity's static fields.
 */
package app.mainscreen;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import sdm.video.downloader.allvideodownloader.activities.MainActivity;

public final class DeleteDialogCancelListener implements View.OnClickListener {
    public final MainFragment fragment;

    public final AlertDialog deleteDialog;

    public DeleteDialogCancelListener(MainFragment fragment, AlertDialog deleteDialog) {
        this.fragment = fragment;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        AlertDialog deleteDialog = this.deleteDialog;
        fragment.logEvent((String) "link_copied_cancel");
        deleteDialog.dismiss();

        // Flush Previous Data
        MainActivity.urlReceived = false;
        MainActivity.sharedUrl = "";
    }
}
