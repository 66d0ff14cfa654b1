/*
 * Inflates menu_popup_bookmark and holds its root with five option texts. The caller can attach
 * one listener per option and use the root as the popup's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the bookmark row menu.
 */
public final class PopupMenuBinding {
    public final LinearLayout root;
    public final TextView shareOption;
    public final TextView deleteOption;
    public final TextView copyOption;
    public final TextView editOption;
    public final TextView openOption;

    public PopupMenuBinding(LinearLayout root, TextView shareOption, TextView deleteOption, TextView copyOption, TextView editOption, TextView openOption) {
        this.root = root;
        this.shareOption = shareOption;
        this.deleteOption = deleteOption;
        this.copyOption = copyOption;
        this.editOption = editOption;
        this.openOption = openOption;
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout attributes from the XML give it no layout
        // params until it is placed somewhere.
        View view = inflater.inflate(R.layout.menu_popup_bookmark, null, false);
        return new PopupMenuBinding((LinearLayout) view, view.findViewById(R.id.shareOption), view.findViewById(R.id.deleteOption), view.findViewById(R.id.copyOption), view.findViewById(R.id.editOption), view.findViewById(R.id.openOption));
    }
}
