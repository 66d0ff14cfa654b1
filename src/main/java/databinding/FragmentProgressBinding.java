/*
 * Gathers the in-progress downloads screen's views: two cards with thumbnails, the progress list,
 * an empty-state layout and a loading bar. The caller supplies every view. The constructor stores
 * each view under its primary name and under exactly one alias. The final fields keep the binding
 * fixed to those views for its whole life.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_progress: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectProgressFragment passes them.
 */
public final class FragmentProgressBinding {
    public final ConstraintLayout root;
    public final MaterialCardView progressCard1;
    public final ImageView progressCard1VideoThumbnail;
    public final MaterialCardView progressCard2;
    public final ImageView progressCard2VideoThumbnail;
    public final RecyclerView downloadingProgressRecyclerview;
    public final LinearLayout noDownloadFoundLayout;
    public final ProgressBar progressVideoLoadingProgressbar;
    // The same views under the names other callers use.
    public final MaterialCardView actionButton;
    public final ImageView thumbnailImage;
    public final MaterialCardView feedbackButton;
    public final ImageView bannerImage;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final ProgressBar loadingView;

    /**
     * Arguments two and four are both MaterialCardView, and three and five are both ImageView, so
     * a swap of either pair compiles and misbinds. The empty layout comes before the progress bar
     * here, but the two differ in type, so reversing them fails to compile.
     */
    public FragmentProgressBinding(ConstraintLayout root, MaterialCardView progressCard1, ImageView progressCard1VideoThumbnail, MaterialCardView progressCard2, ImageView progressCard2VideoThumbnail, RecyclerView downloadingProgressRecyclerview, LinearLayout noDownloadFoundLayout, ProgressBar progressVideoLoadingProgressbar) {
        this.root = root;
        this.progressCard1 = progressCard1;
        this.progressCard1VideoThumbnail = progressCard1VideoThumbnail;
        this.progressCard2 = progressCard2;
        this.progressCard2VideoThumbnail = progressCard2VideoThumbnail;
        this.downloadingProgressRecyclerview = downloadingProgressRecyclerview;
        this.noDownloadFoundLayout = noDownloadFoundLayout;
        this.progressVideoLoadingProgressbar = progressVideoLoadingProgressbar;
        // actionButton and thumbnailImage point at card 1, while feedbackButton and bannerImage
        // point at card 2. Each is the same object as its source, not a copy.
        this.actionButton = progressCard1;
        this.thumbnailImage = progressCard1VideoThumbnail;
        this.feedbackButton = progressCard2;
        this.bannerImage = progressCard2VideoThumbnail;
        // The list, empty layout and loading bar each gain one more name, so a visibility toggle
        // through an alias is identical to one through the primary field.
        this.recyclerView = downloadingProgressRecyclerview;
        this.emptyView = noDownloadFoundLayout;
        this.loadingView = progressVideoLoadingProgressbar;
    }
}
