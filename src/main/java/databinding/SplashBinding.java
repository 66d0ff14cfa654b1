package databinding;


import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_splash: the root and the views its screen and listeners use, in the order FragmentViewInjector.injectSplashFragment passes them.
 */
public final class SplashBinding {
    public final ConstraintLayout root;

    /**
     * Only the root is bound, so callers get no child view from this binding.
     */
    public SplashBinding(ConstraintLayout root) {
        this.root = root;
    }
}
