/*
 * Hilt-style base for the home fragment that supplies a wrapped Context and LayoutInflater and
 * injects dependencies once. ensureContextWrapper builds the wrapper lazily from the base Context.
 * getContext hands out that wrapper in place of the plain one. generatedComponent lazily creates
 * the FragmentComponentManager whose component is cast to HomeFragmentBinder for injection. Each
 * onAttach follows a fixed order: super first, then the wrapper, then injection.
 */
package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import fragmentcompat.FragmentContextFlag;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

public abstract class HomeFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Guards only the first creation of componentManager; the volatile field lets later calls read
     * it without taking the lock.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Set together with contextWrapper; when true, getContext keeps returning the wrapper even
     * after the base Context has gone null.
     */
    public boolean needsContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the fragment-aware wrapper rather than the
        // activity's own context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with this message when a wrapper already exists for a different activity, that is,
        // when one instance is attached to a second activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for a single attach. The flag keeps injectHomeFragment to one call
        // per instance.
        if (!injected) {
            injected = true;
            ((HomeFragmentBinder) generatedComponent())
                    .injectHomeFragment((HomeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((HomeFragmentBinder) generatedComponent())
                    .injectHomeFragment((HomeFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once per instance; later attaches reuse it, which is what the check in
            // onAttach compares against.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag off, a detached fragment reports no Context, as a plain Fragment would.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock on the usual path, and the inner one stops
        // two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
