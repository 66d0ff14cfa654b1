/*
 * Inflates activity_main without a parent and keeps its root layout and navigation host container
 * as fields for the activity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of activity_main: the root and the navigation host that holds every screen.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(ConstraintLayout root, FragmentContainerView navHostFragment) {
        this.root = root;
        this.navHostFragment = navHostFragment;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout. A missing nav_host_fragment id leaves navHostFragment null.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((ConstraintLayout) view, view.findViewById(R.id.nav_host_fragment));
    }
}
