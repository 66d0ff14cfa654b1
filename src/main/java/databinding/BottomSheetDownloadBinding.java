/*
 * Holds the views of the download bottom sheet in final fields, so callers reach them without
 * repeated id lookups. The static inflate method builds the layout once, finds each child by id
 * and passes the results to the constructor. The constructor stores each view under its primary
 * name and again under its alias names. No field is ever reassigned, so an instance stays tied to
 * the single view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the download bottom sheet: thumbnail, quality rows container, file name, path and download button.
 */
public final class BottomSheetDownloadBinding {
    public final LinearLayout root;
    /**
     * Holds the same LinearLayout object as root, not a copy, so a change made through either name
     * shows through the other.
     */
    public final LinearLayout rootView;
    public final ImageView thumbnail;
    public final LinearLayout optionsContainer;
    public final TextView fileNameText;
    public final TextView pathText;
    public final Button downloadButton;
    // The same views under the names other callers use.
    public final ImageView thumbnailImage;
    public final LinearLayout optionsLayout;
    public final LinearLayout container;

    /**
     * Stores every argument exactly as passed, with no null check, so a null argument becomes a
     * null primary field and a null alias field.
     */
    public BottomSheetDownloadBinding(LinearLayout root, ImageView thumbnail, LinearLayout optionsContainer, TextView fileNameText, TextView pathText, Button downloadButton) {
        this.root = root;
        this.rootView = root;
        this.thumbnail = thumbnail;
        this.optionsContainer = optionsContainer;
        this.fileNameText = fileNameText;
        this.pathText = pathText;
        this.downloadButton = downloadButton;
        this.thumbnailImage = thumbnail;
        this.optionsLayout = optionsContainer;
        // optionsContainer, optionsLayout and container name one LinearLayout, so rows added
        // through any of them land in the same view.
        this.container = optionsContainer;
    }

    public static BottomSheetDownloadBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated tree is returned detached, and
        // the root's XML layout params are not applied; the caller must attach the view to its
        // sheet itself.
        View view = inflater.inflate(R.layout.bottom_sheet_download, null, false);
        // The root is cast to LinearLayout, which throws ClassCastException if the layout's root
        // has another type. findViewById returns null for an id the layout lacks, and that null is
        // stored unchanged.
        return new BottomSheetDownloadBinding((LinearLayout) view, view.findViewById(R.id.thumbnail), view.findViewById(R.id.optionsContainer), view.findViewById(R.id.fileNameText), view.findViewById(R.id.pathText), view.findViewById(R.id.downloadButton));
    }
}
