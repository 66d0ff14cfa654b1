/*
 * Opens the action menu for a downloaded file as a PopupWindow anchored to the item's thumbnail.
 * It places the menu below the thumbnail or shifts it above, depending on where the thumbnail sits
 * on screen. Each of the five entries (share, delete, rename, location, copy URL) gets a listener
 * that holds the adapter, the file and this popup. The delete listener also gets the item's
 * position.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import sdm.video.downloader.allvideodownloader.R;

public final class MenuOpenClickListener implements View.OnClickListener {
    public final DownloadedAdapter fragment;
    public final ImageView thumbnail;
    public final File file;
    public final int position;

    public MenuOpenClickListener(DownloadedAdapter downloadedAdapter, ImageView imageView, File file, int i) {
        this.fragment = downloadedAdapter;
        this.thumbnail = imageView;
        this.file = file;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        DownloadedAdapter downloadedAdapter = this.fragment;
        ImageView imageView = this.thumbnail;
        File file2 = this.file;
        int i = this.position;
        LayoutInflater from = LayoutInflater.from(downloadedAdapter.context);
        PopupWindow popupWindow = new PopupWindow(downloadedAdapter.context);
        View inflate = from.inflate(R.layout.menu_popup, null);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Being focusable, with a background set and outside touches enabled, the popup closes
        // when the user taps outside it.
        popupWindow.setOutsideTouchable(true);
        // -2 is WRAP_CONTENT, so the popup sizes itself to the menu layout.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(inflate);
        int[] iArr = new int[2];
        imageView.getLocationInWindow(iArr);
        int i2 = iArr[1];
        // Twice the height divided by four is half the screen; on a 2000-pixel display the
        // threshold is 1000.
        int i3 = (downloadedAdapter.context.getResources().getDisplayMetrics().heightPixels * 2) / 4;
        int height = imageView.getHeight();
        // In the lower half of the screen the menu opens above the anchor
        if (i2 > i3) {
            // The offset is five thumbnail heights upward; a 120-pixel thumbnail at y 1200 on that
            // display moves the popup 600 pixels above its usual drop-down spot.
            popupWindow.showAsDropDown(imageView, 0, -Math.abs(height * 5));
        } else {
            // An anchor at or above the threshold gets the plain drop-down directly beneath it.
            popupWindow.showAsDropDown(imageView, 0, 0);
        }
        ((TextView) inflate.findViewById(R.id.share_button)).setOnClickListener(new ShareFileClickListener(downloadedAdapter, file2, popupWindow));
        ((TextView) inflate.findViewById(R.id.Delete_buton)).setOnClickListener(new DeleteClickListener(downloadedAdapter, file2, i, popupWindow));
        ((TextView) inflate.findViewById(R.id.Rename_button)).setOnClickListener(new RenameClickListener(downloadedAdapter, file2, popupWindow));
        ((TextView) inflate.findViewById(R.id.download_location_button)).setOnClickListener(new LocationClickListener(downloadedAdapter, popupWindow, file2));
        ((TextView) inflate.findViewById(R.id.copy_url_button)).setOnClickListener(new CopyUrlMenuClickListener(downloadedAdapter, popupWindow, file2));
    }
}
