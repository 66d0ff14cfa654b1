/*
 * Confirms deletion of a downloaded file from the delete dialog of DownloadedAdapter. It logs the
 * choice, then deletes the file through AdConfig.fileHelper while the adapter's fragment is
 * attached to an activity. Next it asks the fragment to reload or to show its empty state,
 * depending on the adapter's files list. Finally it shows a toast and closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.fragment.BaseFragment;
import app.gallery.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;

public final class DeleteFileClickListener implements View.OnClickListener {

    public final DownloadedAdapter owner;
    public final int position;
    public final AlertDialog dialog;
    public final File file;

    public DeleteFileClickListener(final DownloadedAdapter owner, final int position, final AlertDialog dialog, final File file) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(final View v) {
        final DownloadedAdapter owner = this.owner;
        final int position = this.position;
        final AlertDialog dialog = this.dialog;
        final File file = this.file;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$deleteDialog");
        Intrinsics.checkNotNullParameter(file, "$file");

        final BaseFragment firebaseLogger = owner.fragment;
        if (firebaseLogger != null) {
            firebaseLogger.logEvent("downloads_completed_item_delete_ok");
        }

        final Fragment fragment = owner.fragment;
        if (fragment != null && fragment.getActivity() != null) {
            AdConfig.fileHelper.deleteFile(owner.context, file);
        }

        // Reload runs only when the list still has entries and the clicked position is not equal
        // to its size; for example, with 3 files a click on position 1 reloads while position 3
        // does not.
        if (owner.files.size() > 0 && position != owner.files.size()) {
            owner.fragment.loadData();
        }

        // The list is read again after any reload, so the empty state is chosen from the list as
        // it stands at this point.
        if (owner.files.isEmpty()) {
            owner.fragment.showEmptyState();
        }

        Toast.makeText(owner.context, owner.context.getString(R.string.video_deletd), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
