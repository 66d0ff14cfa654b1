/*
 * Delete action for a downloaded file's popup menu. When write-storage permission is granted, it
 * inflates a confirmation layout, checks that each required view exists and shows a dialog that
 * cannot be cancelled. The dialog's cancel button goes to DialogClickListener, and its OK button
 * goes to DeleteFileClickListener with the adapter, list position, dialog and file. Without the
 * permission it only asks for it through the Permissions library, and it shows no dialog.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.fragment.BaseFragment;
import app.gallery.PermissionResultFragment;

import com.google.android.material.card.MaterialCardView;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;

import sdm.video.downloader.allvideodownloader.R;

public final class DeleteClickListener implements View.OnClickListener {
    public final DownloadedAdapter fragment;
    public final File file;
    /**
     * Adapter position of the item, passed on unchanged to DeleteFileClickListener.
     */
    public final int position;
    public final PopupWindow popupWindow;

    public DeleteClickListener(DownloadedAdapter downloadedAdapter, File file2, int i, PopupWindow popupWindow2) {
        this.fragment = downloadedAdapter;
        this.file = file2;
        this.position = i;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        DownloadedAdapter downloadedAdapter = this.fragment;
        File file2 = this.file;
        int i = this.position;
        PopupWindow popupWindow2 = this.popupWindow;
        BaseFragment historyListener = downloadedAdapter.fragment;
        if (historyListener != null) {
            historyListener.logEvent("downloads_completed_item_delete");
        }
        Context context = downloadedAdapter.context;
        // A result of 0 is PERMISSION_GRANTED; any other result takes the request path at the end
        // of the method.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            String str = "Missing required view with ID: ";
            View inflate = LayoutInflater.from(downloadedAdapter.context).inflate(R.layout.delete_dialog_layout, null, false);
            // i2 is set to each ID just before that view is looked up, so if a lookup returns null
            // the exception names exactly that view.
            int i2 = R.id.appCompatTextView;
            // The two text views and the linear layout are only checked for presence; nothing in
            // this method uses them afterwards.
            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.appCompatTextView)) != null) {
                i2 = R.id.delete_cancel_button;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.delete_cancel_button);
                if (appCompatButton != null) {
                    i2 = R.id.delete_ok_button;
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.delete_ok_button);
                    if (appCompatButton2 != null) {
                        i2 = R.id.delete_textview;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.delete_textview)) != null) {
                            i2 = R.id.linearLayout2;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout2)) != null) {
                                // The cast relies on the layout's root being a MaterialCardView; a
                                // different root would throw ClassCastException here.
                                MaterialCardView materialCardView = (MaterialCardView) inflate;
                                AlertDialog create = new AlertDialog.Builder(downloadedAdapter.context).create();
                                create.setCanceledOnTouchOutside(false);
                                // Back presses and touches outside are both ignored by this
                                // dialog.
                                create.setCancelable(false);
                                Window window = create.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                create.setView((View) materialCardView);
                                appCompatButton.setOnClickListener(new DialogClickListener(downloadedAdapter, create, 0));
                                appCompatButton2.setOnClickListener(new DeleteFileClickListener(downloadedAdapter, i, create, file2));
                                create.show();
                                // The popup is dismissed only after the dialog is shown; on the
                                // permission path below it is left as it is.
                                popupWindow2.dismiss();
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i2);
            // Reached only when one of the five lookups returned null; the message is the fixed
            // prefix followed by the full resource name of the missing ID.
            throw new NullPointerException(str.concat(resourceName));
        }
        NoOpBooleanConsumer permissionDismissCallback = NoOpBooleanConsumer.INSTANCE;
        // NoOpBooleanConsumer.INSTANCE is the callback handed to the result fragment; nothing in
        // this method waits for the answer, so no dialog follows from this click.
        PermissionResultFragment permissionResultFragment = new PermissionResultFragment(permissionDismissCallback);
        Permissions.check(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, permissionResultFragment);
    }
}
