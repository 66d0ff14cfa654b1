/*
 * Inflates history_menu once and holds its root and five option texts. The caller can then attach
 * a listener to each option and show the root as the menu.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the history row menu.
 */
public final class HistoryMenuBinding {
    public final LinearLayout root;
    public final TextView share;
    public final TextView delete;
    public final TextView copyLink;
    public final TextView openNewTab;
    public final TextView openIncognito;

    public HistoryMenuBinding(LinearLayout root, TextView share, TextView delete, TextView copyLink, TextView openNewTab, TextView openIncognito) {
        this.root = root;
        this.share = share;
        this.delete = delete;
        this.copyLink = copyLink;
        this.openNewTab = openNewTab;
        this.openIncognito = openIncognito;
    }

    public static HistoryMenuBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.history_menu, null, false);
        // Each view is found by its own id under the root. Arguments must stay in constructor
        // order: all five are TextViews, so a swapped pair would still compile and wire the wrong
        // option.
        return new HistoryMenuBinding((LinearLayout) view, view.findViewById(R.id.share), view.findViewById(R.id.delete), view.findViewById(R.id.copyLink), view.findViewById(R.id.openNewTab), view.findViewById(R.id.openIncognito));
    }
}
