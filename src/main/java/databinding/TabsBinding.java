package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_tabs: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectTabsFragment passes them.
 */
public final class TabsBinding {
    public final ConstraintLayout root;
    public final TextView addnewTab;
    public final FrameLayout admobNativeContainerTabs;
    public final RecyclerView allTabReyclerView;
    public final ConstraintLayout nativeContainerTabs;
    public final ImageView tabsSidemenuButton;
    // The same views under the names other callers use.
    public final ImageView menuButton;
    public final RecyclerView tabsList;
    public final ConstraintLayout closeAllButton;

    /**
     * root and nativeContainerTabs are both ConstraintLayouts, told apart only by position. Keep
     * the order in step with FragmentViewInjector.injectTabsFragment.
     */
    public TabsBinding(ConstraintLayout root, TextView addnewTab, FrameLayout admobNativeContainerTabs, RecyclerView allTabReyclerView, ConstraintLayout nativeContainerTabs, ImageView tabsSidemenuButton) {
        this.root = root;
        this.addnewTab = addnewTab;
        this.admobNativeContainerTabs = admobNativeContainerTabs;
        this.allTabReyclerView = allTabReyclerView;
        this.nativeContainerTabs = nativeContainerTabs;
        this.tabsSidemenuButton = tabsSidemenuButton;
        // menuButton is tabsSidemenuButton and tabsList is allTabReyclerView. An adapter set
        // through one name is the adapter seen through the other.
        this.menuButton = tabsSidemenuButton;
        this.tabsList = allTabReyclerView;
        // closeAllButton is the nativeContainerTabs ConstraintLayout, so a click listener set
        // through it lands on that container view.
        this.closeAllButton = nativeContainerTabs;
    }
}
