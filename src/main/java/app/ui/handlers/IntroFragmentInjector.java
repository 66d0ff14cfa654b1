package app.ui.handlers;

/**
 * Injection target for ActivityComponent dependencies.
 */
public interface IntroFragmentInjector {
    void inject(ActivityComponent activityComponent);
}
