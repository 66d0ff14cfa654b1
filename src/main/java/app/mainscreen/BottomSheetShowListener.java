/*
 * Sets a download bottom sheet's peek height to the measured height of its content when the dialog
 * is shown. This runs in onShow because the content has only been laid out by then.
 */
package app.mainscreen;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.BottomSheetDownloadBinding;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDownloadBinding binding;
    public final BottomSheetDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDownloadBinding binding = this.binding;
        BottomSheetDialog dialog = this.dialog;
        MainFragment.Companion companion = MainFragment.Companion;
        // Open the sheet at the full height of its content
        dialog.getBehavior().setPeekHeight(binding.root.getHeight());
        // The new peek height takes effect only once the sheet container, two parents above the
        // root, is laid out again.
        binding.root.getParent().getParent().requestLayout();
    }

    public BottomSheetShowListener(BottomSheetDownloadBinding binding, BottomSheetDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }
}
