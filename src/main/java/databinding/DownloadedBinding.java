/*
 * Gathers the downloaded-videos screen's views: two cards with thumbnails, the list, a loading bar
 * and an empty-state layout. The caller passes every view already found. The constructor stores
 * each view under its primary name and again under exactly one alias, giving each view two fields.
 * Every field is final, so the binding cannot be repointed after construction.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_downloaded: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectDownloadedFragment passes them.
 */
public final class DownloadedBinding {
    public final ConstraintLayout root;
    public final MaterialCardView downlaodedCard1;
    public final ImageView downlaodedCard1VideoThumbnail;
    public final MaterialCardView downlaodedCard2;
    public final ImageView downlaodedCard2VideoThumbnail;
    public final RecyclerView downloadedRecyclerview;
    public final ProgressBar downloadedVideoLoadingProgressbar;
    public final LinearLayout noDownloadFoundLayout;
    // The same views under the names other callers use.
    public final MaterialCardView actionButton;
    public final ImageView thumbnailImage;
    public final MaterialCardView mainScreenButton;
    public final ImageView bannerImage;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final LinearLayout emptyView;

    /**
     * Arguments two and four are both MaterialCardView, and arguments three and five are both
     * ImageView. Swapping either pair still compiles, yet silently binds each field and its alias
     * to the other card or thumbnail.
     */
    public DownloadedBinding(ConstraintLayout root, MaterialCardView downlaodedCard1, ImageView downlaodedCard1VideoThumbnail, MaterialCardView downlaodedCard2, ImageView downlaodedCard2VideoThumbnail, RecyclerView downloadedRecyclerview, ProgressBar downloadedVideoLoadingProgressbar, LinearLayout noDownloadFoundLayout) {
        this.root = root;
        this.downlaodedCard1 = downlaodedCard1;
        this.downlaodedCard1VideoThumbnail = downlaodedCard1VideoThumbnail;
        this.downlaodedCard2 = downlaodedCard2;
        this.downlaodedCard2VideoThumbnail = downlaodedCard2VideoThumbnail;
        this.downloadedRecyclerview = downloadedRecyclerview;
        this.downloadedVideoLoadingProgressbar = downloadedVideoLoadingProgressbar;
        this.noDownloadFoundLayout = noDownloadFoundLayout;
        // actionButton and thumbnailImage follow card 1, while mainScreenButton and bannerImage
        // follow card 2. A click listener set through an alias replaces one set through the
        // primary name, because both address one view.
        this.actionButton = downlaodedCard1;
        this.thumbnailImage = downlaodedCard1VideoThumbnail;
        this.mainScreenButton = downlaodedCard2;
        this.bannerImage = downlaodedCard2VideoThumbnail;
        // recyclerView, loadingView and emptyView are the list, the progress bar and the empty
        // layout again. Showing one view while hiding another works the same through either set of
        // names.
        this.recyclerView = downloadedRecyclerview;
        this.loadingView = downloadedVideoLoadingProgressbar;
        this.emptyView = noDownloadFoundLayout;
    }
}
