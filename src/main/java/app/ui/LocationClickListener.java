/*
 * Logs a location event for a downloaded file's menu, closes the popup and shows a dialog with the
 * file's absolute path. The dialog's cancel button goes to MenuActionClickListener and its copy
 * button to CopyPathClickListener. Both receive the dialog, and the copy listener also gets the
 * adapter and the file.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.databinding.PathDialogBinding;
import app.fragment.BaseFragment;

import java.io.File;

public final class LocationClickListener implements View.OnClickListener {
    public final DownloadedAdapter fragment;
    public final PopupWindow popupWindow;
    public final File file;

    public LocationClickListener(DownloadedAdapter downloadedAdapter, PopupWindow popupWindow, File file2) {
        this.fragment = downloadedAdapter;
        this.popupWindow = popupWindow;
        this.file = file2;
    }

    @Override
    public final void onClick(View view) {
        DownloadedAdapter downloadedAdapter = this.fragment;
        PopupWindow popupWindow = this.popupWindow;
        File file = this.file;
        // With no fragment attached, the event is skipped and the dialog still opens.
        BaseFragment historyListener = downloadedAdapter.fragment;
        if (historyListener != null) {
            historyListener.logEvent("downloads_completed_item_location");
        }
        popupWindow.dismiss();
        PathDialogBinding inflate = PathDialogBinding.inflate(LayoutInflater.from(downloadedAdapter.context));
        AlertDialog create = new AlertDialog.Builder(downloadedAdapter.context).create();
        Window window = create.getWindow();
        if (window != null) {
            // A transparent window background leaves only the path layout visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        create.setView(inflate.root);
        inflate.pathText.setText(file.getAbsolutePath());
        inflate.cancelButton.setOnClickListener(new MenuActionClickListener(create, 0));
        inflate.copyButton.setOnClickListener(new CopyPathClickListener(downloadedAdapter, file, create));
        create.show();
    }
}
