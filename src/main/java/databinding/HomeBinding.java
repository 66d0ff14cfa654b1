package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of fragment_home: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectHomeFragment passes them.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomnavigation;
    public final FrameLayout container;
    // The same views under the names other callers use.
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout fragmentContainer;

    public HomeBinding(ConstraintLayout root, BottomNavigationView bottomnavigation, FrameLayout container) {
        this.root = root;
        this.bottomnavigation = bottomnavigation;
        this.container = container;
        // bottomNavigation differs from bottomnavigation only in case, and both hold the same
        // view.
        this.bottomNavigation = bottomnavigation;
        // fragmentContainer is the same frame as container.
        this.fragmentContainer = container;
    }
}
