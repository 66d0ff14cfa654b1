/*
 * Inflates path_dialog and keeps its root, the text showing the path or link, and the cancel and
 * copy buttons for the caller to fill and wire.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the dialog that shows a file path or link with copy and cancel.
 */
public final class PathDialogBinding {
    public final LinearLayout root;
    public final TextView pathText;
    public final Button cancelButton;
    public final Button copyButton;

    public PathDialogBinding(LinearLayout root, TextView pathText, Button cancelButton, Button copyButton) {
        this.root = root;
        this.pathText = pathText;
        this.cancelButton = cancelButton;
        this.copyButton = copyButton;
    }

    public static PathDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.path_dialog, null, false);
        // The root is cast to LinearLayout, so the layout's top view must stay one. The two
        // buttons share a type, so their ids must follow the constructor order.
        return new PathDialogBinding((LinearLayout) view, view.findViewById(R.id.pathText), view.findViewById(R.id.cancelButton), view.findViewById(R.id.copyButton));
    }
}
