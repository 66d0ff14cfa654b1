/*
 * Hilt dependency-injection plumbing for TrendingWatchFragment, matching HiltFragmentBase except
 * that injection goes through the TrendingInjector view of the component. Both onAttach overloads
 * build one wrapped fragment context and then inject once, guarded by the injected flag.
 * getContext and onGetLayoutInflater both return the wrapped context, so views and lookups see the
 * Hilt context.
 */
package app.trending.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.BaseFragment;

public abstract class HiltFragmentBaseVariant extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach passes only when the existing wrapper resolves to the same activity; a
        // different one makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(
                fragmentContextWrapper == null ||
                        FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNeeded();
        // The injected flag lets only the first of the two onAttach overloads that run perform
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((TrendingInjector) generatedComponent()).injectTrendingWatchFragment((TrendingWatchFragment) this);
        }
    }

    public boolean contextInitialized;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views receive a context wrapped around the inflater, which links them to this
        // fragment's component.
        LayoutInflater onGetLayoutInflater =
                super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                onGetLayoutInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus locking on componentLock ensure that only one
        // FragmentComponentManager is ever created, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once; contextInitialized records FragmentContextFlag.isEnabled for the first base context.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            contextInitialized = fragmentcompat.FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((TrendingInjector) generatedComponent()).injectTrendingWatchFragment((TrendingWatchFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context and the recorded flag is false, callers get null,
        // not a wrapper.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        injectIfNeeded();;
        return this.contextWrapper;
    }
}
