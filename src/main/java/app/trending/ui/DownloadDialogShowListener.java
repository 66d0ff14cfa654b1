/*
 * Makes the download bottom sheet open at its full content height. On show it sets the sheet's
 * peek height to the measured height of the bound root view, then asks the container two levels up
 * to lay out again.
 */
package app.trending.ui;

import android.content.DialogInterface;

import databinding.BottomSheetDownloadBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDownloadBinding downloadDialogBinding;
    public final BottomSheetDialog dialog;

    public DownloadDialogShowListener(BottomSheetDownloadBinding downloadDialogBinding, BottomSheetDialog dialog) {
        this.downloadDialogBinding = downloadDialogBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDownloadBinding downloadDialogBinding = this.downloadDialogBinding;
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(downloadDialogBinding, "$downloadDialogBinding");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // This runs on show because the root view has a real height only after layout; with peek
        // height equal to that height, the sheet shows all its content when it opens.
        dialog.getBehavior().setPeekHeight(downloadDialogBinding.rootView.getHeight());
        // The grandparent re-lays out so the new peek height takes effect right away, not on the
        // next layout pass.
        downloadDialogBinding.rootView.getParent().getParent().requestLayout();
    }
}
