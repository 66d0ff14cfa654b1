/*
 * Sizes a bottom-sheet download dialog when it appears: the peek height is set to the measured
 * height of the inflated layout, so the content shows without dragging.
 */
package app.downloader.ui;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.BottomSheetDownloadBinding;

public final class DownloadDialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDownloadBinding downloadDialogBinding;
    public final BottomSheetDialog dialog;

    public DownloadDialogShowListener(BottomSheetDownloadBinding bottomSheetDownloadBinding, BottomSheetDialog bottomSheetDialog) {
        this.downloadDialogBinding = bottomSheetDownloadBinding;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDownloadBinding binding = this.downloadDialogBinding;
        BottomSheetDialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$downloadDialogBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // A peek height equal to the root view's height means the collapsed sheet already shows
        // the whole layout.
        dialog.getBehavior().setPeekHeight(binding.root.getHeight());
        // Asks the view two levels above the root to lay out again so the new peek height takes
        // effect.
        binding.root.getParent().getParent().requestLayout();
    }
}
