package app.trending.ui;

import android.content.DialogInterface;

import bottomsheet.BottomSheetDownloadBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import e7.t_2;

/**
 * Once the sheet is shown, its content has a real height.
 */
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
        int ZERO = TrendingWatchFragment.ZERO;
        t_2.j(downloadDialogBinding, "$downloadDialogBinding");
        t_2.j(dialog, "$dialog");
        // Sets the bottom-sheet peek height to the measured content so it opens fully expanded;
        // before onShow the height would be 0.
        dialog.l().C(downloadDialogBinding.rootView.getHeight());
        // The sheet container is two levels up; relayout it so the new peek height applies.
        downloadDialogBinding.rootView.getParent().getParent().requestLayout();
    }
}
