/*
 * Logs a copy-URL event for a downloaded file's menu, closes the popup and opens a dialog showing
 * the file's absolute path. The dialog's cancel button goes to FeedbackClickListener and its copy
 * button to CopyUrlClickListener, and both of them receive the dialog instance.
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

public final class CopyUrlMenuClickListener implements View.OnClickListener {
    /**
     * Adapter whose context builds the dialog and whose fragment, when set, receives the analytics
     * event.
     */
    public final DownloadedAdapter fragment;
    public final PopupWindow popupWindow;
    public final File file;

    public CopyUrlMenuClickListener(DownloadedAdapter downloadedAdapter, PopupWindow popupWindow, File file) {
        this.fragment = downloadedAdapter;
        this.popupWindow = popupWindow;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        DownloadedAdapter downloadedAdapter = this.fragment;
        PopupWindow popupWindow = this.popupWindow;
        File file = this.file;
        // The fragment may be null; then the event is skipped and the rest of the click still
        // runs.
        BaseFragment historyListener = downloadedAdapter.fragment;
        if (historyListener != null) {
            historyListener.logEvent("downloads_completed_item_copy_url");
        }
        // The popup is dismissed before the dialog is built, so the menu does not stay on screen
        // behind it.
        popupWindow.dismiss();
        PathDialogBinding inflate = PathDialogBinding.inflate(LayoutInflater.from(downloadedAdapter.context));
        AlertDialog create = new AlertDialog.Builder(downloadedAdapter.context).create();
        Window window = create.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own background shows
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        create.setView(inflate.root);
        inflate.pathText.setText(file.getAbsolutePath());
        inflate.cancelButton.setOnClickListener(new FeedbackClickListener(create, 0));
        inflate.copyButton.setOnClickListener(new CopyUrlClickListener(downloadedAdapter, file, create));
        create.show();
    }
}
