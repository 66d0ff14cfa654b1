/*
 * Logs a share event, turns the file into a content URI through FileProvider and starts a chooser
 * for a SEND intent. The intent carries that URI, a recommendation text and the app name as
 * subject. Any exception on that path is logged at info level instead of shown, and the popup is
 * dismissed whether or not sharing started.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import app.fragment.BaseFragment;

import java.io.File;

import sdm.video.downloader.allvideodownloader.R;

public final class ShareFileClickListener implements View.OnClickListener {
    public final DownloadedAdapter fragment;
    public final File file;
    public final PopupWindow popupWindow;

    public ShareFileClickListener(DownloadedAdapter downloadedAdapter, File file2, PopupWindow popupWindow2) {
        this.fragment = downloadedAdapter;
        this.file = file2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        DownloadedAdapter downloadedAdapter = this.fragment;
        File file2 = this.file;
        PopupWindow popupWindow2 = this.popupWindow;
        BaseFragment historyListener = downloadedAdapter.fragment;
        if (historyListener != null) {
            historyListener.logEvent("downloads_completed_item_share");
        }
        Context context = downloadedAdapter.context;
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; the catch below absorbs it.
            Uri uriForFile = FileProvider.getUriForFile(context, "sdm.video.downloader.allvideodownloader.fileprovider", file2);
            if (uriForFile != null) {
                String str = "\nLet me recommend you this Video Downloader Application\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName();
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content URI.
                Intent addFlags = new Intent().setAction("android.intent.action.SEND").addFlags(1);
                // The MIME type comes from the content resolver for that URI and may be null.
                Intent putExtra = addFlags.setDataAndType(uriForFile, context.getContentResolver().getType(uriForFile)).putExtra("android.intent.extra.STREAM", uriForFile).putExtra("android.intent.extra.TEXT", str).putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
                context.startActivity(Intent.createChooser(putExtra, "Share to:"));
            }
        } catch (Exception e) {
            String str2 = "info";
            Log.i(str2, String.valueOf(e));
        }
        // This call sits outside the try, so the menu closes after success and failure alike.
        popupWindow2.dismiss();
    }
}
