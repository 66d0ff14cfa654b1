package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_permission: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectPermissionFragment passes them.
 */
public final class PermissionBinding {
    public final ConstraintLayout root;
    public final Button allowPermissionButton;
    // The same views under the names other callers use.
    public final Button grantButton;

    public PermissionBinding(ConstraintLayout root, Button allowPermissionButton) {
        this.root = root;
        this.allowPermissionButton = allowPermissionButton;
        // grantButton is the same Button as allowPermissionButton. A click listener set through
        // one replaces the one set through the other.
        this.grantButton = allowPermissionButton;
    }
}
