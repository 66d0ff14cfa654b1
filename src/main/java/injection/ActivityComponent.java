/*
 * Wraps one activity for Hilt. FragmentComponentManager asks it for a builder, sets the fragment,
 * then calls build. Every fragment component it builds shares this component's activity and its
 * single ContextModule.
 */
package injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;

import modules.ContextModule;

import app.store.SaveValue;

/**
 * The activity component that BaseActivity holds: FragmentComponentManager finds it on the
 * fragment's host and asks it for each fragment's component, a FragmentViewInjector over this
 * activity.
 */
public final class ActivityComponent
        implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final Activity activity;
    /**
     * One module per activity component, created with it and reused by each build().
     */
    public final ContextModule contextModule = new ContextModule();

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }

    /** The app's preferences, read through the activity. */
    public static SaveValue providePreferences(ActivityComponent component) {
        // Builds a new SaveValue on every call; nothing is cached here.
        return new SaveValue(component.activity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder, so two fragments never share builder state.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // Rejects null at once, so a null fragment fails here rather than later in
                // build().
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // fragment(...) must be called first, or this throws.
                dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                // ActivityComponent.this is the outer instance, not the builder.
                return new FragmentViewInjector(ActivityComponent.this, contextModule);
            }
        };
    }
}
