/*
 * Inflates feedback_dialog and keeps its root, info text and close button for the caller to fill
 * and wire.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the info dialog shown for unsupported sites.
 */
public final class FeedbackDialogBinding {
    public final LinearLayout root;
    public final TextView infoText;
    public final Button closeButton;

    public FeedbackDialogBinding(LinearLayout root, TextView infoText, Button closeButton) {
        this.root = root;
        this.infoText = infoText;
        this.closeButton = closeButton;
    }

    public static FeedbackDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.feedback_dialog, null, false);
        // findViewById returns null for an id the layout lacks, so a renamed view id leaves the
        // matching field null instead of failing here.
        return new FeedbackDialogBinding((LinearLayout) view, view.findViewById(R.id.infoText), view.findViewById(R.id.closeButton));
    }
}
