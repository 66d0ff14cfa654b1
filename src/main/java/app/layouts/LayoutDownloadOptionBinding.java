/*
 * Holds one inflated quality row and hands its card and three text views to callers as fields.
 * inflate creates the row with no parent and passes the root layout plus the views found by id to
 * the constructor. The constructor fills the main fields and then the aliases: rootLayout for the
 * root, two for the card, qualityName for the resolution, two for the size and three for the type.
 * Every alias refers to the same object as its main field.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of one quality row in the download bottom sheet.
 */
public final class LayoutDownloadOptionBinding {
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final MaterialCardView card;
    public final TextView resolutionText;
    public final TextView sizeText;
    public final TextView typeText;
    // The same views under the names other callers use.
    public final MaterialCardView qualityCard;
    public final MaterialCardView cardView;
    public final TextView qualityName;
    public final TextView qualitySize;
    public final TextView fileSizeText;
    public final TextView extType;
    public final TextView extensionText;
    public final TextView nameText;

    /**
     * Setting text through nameText changes the same view as typeText, extType and extensionText,
     * since all four point to it.
     */
    public LayoutDownloadOptionBinding(LinearLayout root, MaterialCardView card, TextView resolutionText, TextView sizeText, TextView typeText) {
        this.root = root;
        this.rootLayout = root;
        this.card = card;
        this.resolutionText = resolutionText;
        this.sizeText = sizeText;
        this.typeText = typeText;
        this.qualityCard = card;
        this.cardView = card;
        this.qualityName = resolutionText;
        this.qualitySize = sizeText;
        this.fileSizeText = sizeText;
        this.extType = typeText;
        this.extensionText = typeText;
        this.nameText = typeText;
    }

    /**
     * No parent is passed, so the caller adds the row to its container. The root cast throws if
     * the layout's top element is not a LinearLayout, and a missing id leaves that field null.
     */
    public static LayoutDownloadOptionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_download_option, null, false);
        return new LayoutDownloadOptionBinding((LinearLayout) view, view.findViewById(R.id.card), view.findViewById(R.id.resolutionText), view.findViewById(R.id.sizeText), view.findViewById(R.id.typeText));
    }
}
