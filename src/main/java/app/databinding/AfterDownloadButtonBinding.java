/*
 * Inflates the after_download_button layout and keeps direct references to its link text and two
 * buttons, so a dialog can fill the text and wire the buttons without looking views up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the open-link dialog: the link, Go and Cancel.
 */
public final class AfterDownloadButtonBinding {
    public final LinearLayout root;
    public final TextView urlText;
    public final Button cancelButton;
    public final Button copyButton;

    public AfterDownloadButtonBinding(LinearLayout root, TextView urlText, Button cancelButton, Button copyButton) {
        this.root = root;
        this.urlText = urlText;
        this.cancelButton = cancelButton;
        this.copyButton = copyButton;
    }

    public static AfterDownloadButtonBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back unattached for the caller to
        // use as content. The cast below requires the layout's top view to be a LinearLayout.
        View view = inflater.inflate(R.layout.after_download_button, null, false);
        return new AfterDownloadButtonBinding((LinearLayout) view, view.findViewById(R.id.urlText), view.findViewById(R.id.cancelButton), view.findViewById(R.id.copyButton));
    }
}
