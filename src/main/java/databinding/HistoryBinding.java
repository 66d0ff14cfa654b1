/*
 * Holds the history screen's views as final fields: the empty-state layout, the video list, the
 * delete-all button, the header and two ad containers. Several views are reachable under two or
 * three alias names. Every alias is assigned from a constructor argument, so all the names for one
 * view always refer to the same object.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_history: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectHistoryFragment passes them.
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final LinearLayout historyNoHistory;
    public final RecyclerView historyVideosRecyclerview;
    public final FrameLayout admobNativeContainerHistory;
    public final ImageView deleteallHisotry;
    public final TextView header;
    public final ConstraintLayout nativeContainerHistory;
    // The same views under the names other callers use.
    public final LinearLayout emptyStateView;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView historyList;
    public final ImageView actionButton;
    public final ImageView clearAllButton;
    public final ImageView progressBar;
    public final TextView topButton;
    public final ConstraintLayout networkView;
    public final ConstraintLayout headerActions;
    public final LinearLayout progressView;

    /**
     * root and nativeContainerHistory are both ConstraintLayout, so passing them in reverse order
     * compiles but misbinds root and its two aliases.
     */
    public HistoryBinding(ConstraintLayout root, LinearLayout historyNoHistory, RecyclerView historyVideosRecyclerview, FrameLayout admobNativeContainerHistory, ImageView deleteallHisotry, TextView header, ConstraintLayout nativeContainerHistory) {
        this.root = root;
        this.historyNoHistory = historyNoHistory;
        this.historyVideosRecyclerview = historyVideosRecyclerview;
        this.admobNativeContainerHistory = admobNativeContainerHistory;
        this.deleteallHisotry = deleteallHisotry;
        this.header = header;
        this.nativeContainerHistory = nativeContainerHistory;
        // historyNoHistory is stored under three aliases, emptyStateView, emptyLayout and
        // progressView. Hiding it through any one of them hides it for all four names.
        this.emptyStateView = historyNoHistory;
        this.emptyLayout = historyNoHistory;
        // recyclerView and historyList are the same RecyclerView, so an adapter set through one is
        // the adapter seen through the other.
        this.recyclerView = historyVideosRecyclerview;
        this.historyList = historyVideosRecyclerview;
        // deleteallHisotry is reachable under three further names, so a listener or visibility
        // change through any of them affects the same ImageView.
        this.actionButton = deleteallHisotry;
        this.clearAllButton = deleteallHisotry;
        this.progressBar = deleteallHisotry;
        this.topButton = header;
        // networkView and headerActions both hold nativeContainerHistory.
        this.networkView = nativeContainerHistory;
        this.headerActions = nativeContainerHistory;
        this.progressView = historyNoHistory;
    }
}
