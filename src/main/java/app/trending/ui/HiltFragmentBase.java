/*
 * Hilt dependency-injection plumbing for TrendingFragment. Both onAttach overloads build a wrapped
 * fragment context once and then inject the fragment a single time through the FragmentInjector
 * view of the lazily created component. getContext and onGetLayoutInflater both return that
 * wrapped context, so lookups and inflated views see the Hilt context instead of the raw host.
 */
package app.trending.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

public abstract class HiltFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on first use by injectIfNeeded and reused after that; getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach is allowed only when the wrapper still resolves to this same activity;
        // otherwise checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                fragmentContextWrapper == null ||
                        FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNeeded();
        // The injected flag makes injection run once per instance, even though both onAttach
        // overloads reach this code.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectTrendingFragment((TrendingFragment) this);
        }
    }

    public boolean contextInitialized;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views get a context wrapped around the inflater, so they can reach the
        // fragment's Hilt component.
        LayoutInflater onGetLayoutInflater =
                super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                onGetLayoutInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager created under componentLock
        // visible to other threads, so at most one manager is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper, so later base contexts never replace it.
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
            ((FragmentInjector) generatedComponent()).injectTrendingFragment((TrendingFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null, as a detached fragment would.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        injectIfNeeded();;
        return this.contextWrapper;
    }
}
