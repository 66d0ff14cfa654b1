/*
 * Holds the bookmarks screen's root and six views, all passed in from outside since this class has
 * no inflate method. Each view is stored under its own name and, except the admob container, under
 * one or more aliases. Every alias references the same object, so a change made through any name
 * shows on the one view.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_bookmarks: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectBookmarksFragment passes them.
 */
public final class BookmarksBinding {
    public final ConstraintLayout root;
    public final LinearLayout historyNoHistory;
    public final FrameLayout admobNativeContainerBookmarks;
    public final RecyclerView bookmarkRecyclerview;
    public final ImageView deleteallbookmarks;
    public final TextView header;
    public final ConstraintLayout nativeContainerBookmarks;
    // The same views under the names other callers use.
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final RecyclerView contentView;
    public final ImageView actionButton;
    public final ImageView actionView;
    public final TextView topButton;
    public final ConstraintLayout networkView;
    public final LinearLayout progressView;

    /**
     * Views are stored as given with no null check, so a missing view leaves its field and all its
     * aliases null.
     */
    public BookmarksBinding(ConstraintLayout root, LinearLayout historyNoHistory, FrameLayout admobNativeContainerBookmarks, RecyclerView bookmarkRecyclerview, ImageView deleteallbookmarks, TextView header, ConstraintLayout nativeContainerBookmarks) {
        this.root = root;
        this.historyNoHistory = historyNoHistory;
        this.admobNativeContainerBookmarks = admobNativeContainerBookmarks;
        this.bookmarkRecyclerview = bookmarkRecyclerview;
        this.deleteallbookmarks = deleteallbookmarks;
        this.header = header;
        this.nativeContainerBookmarks = nativeContainerBookmarks;
        // historyNoHistory is both emptyView and progressView, so showing one shows the other.
        this.emptyView = historyNoHistory;
        this.recyclerView = bookmarkRecyclerview;
        this.contentView = bookmarkRecyclerview;
        // bookmarkRecyclerview also serves as recyclerView and contentView, and deleteallbookmarks
        // as actionButton and actionView.
        this.actionButton = deleteallbookmarks;
        this.actionView = deleteallbookmarks;
        // topButton is the header TextView, and networkView is nativeContainerBookmarks; go by the
        // field type, not the alias.
        this.topButton = header;
        this.networkView = nativeContainerBookmarks;
        this.progressView = historyNoHistory;
    }
}
