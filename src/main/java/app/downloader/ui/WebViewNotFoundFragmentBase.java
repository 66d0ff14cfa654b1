/*
 * Hilt base for WebViewNotFoundFragment. On the first attach it builds a Hilt context wrapper and
 * injects the fragment once, with the injected flag shared by both onAttach overloads. getContext
 * and onGetLayoutInflater expose that wrapper so the fragment and its views use it.
 * generatedComponent lazily creates the single component manager.
 */
package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.fragment.BaseFragment;
import fragmentcompat.FragmentContextFlag;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WebViewNotFoundFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean shouldUseContext;

    /**
     * The null check keeps the first wrapper, and the flag computed with it, for the fragment's
     * lifetime.
     */
    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.shouldUseContext = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WebViewNotFoundInjector) generatedComponent()).injectWebViewNotFoundFragment((WebViewNotFoundFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // If a wrapper already exists, its activity must equal the one now attaching. Otherwise
        // the precondition fails instead of reusing a stale context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WebViewNotFoundInjector) generatedComponent()).injectWebViewNotFoundFragment((WebViewNotFoundFragment) this);
    }

    @Override
    public final Context getContext() {
        // When detached, reports no context unless the flag allows the wrapper to be returned
        // anyway.
        if (super.getContext() == null && !this.shouldUseContext) {
            return null;
        }
        // Creates the wrapper on demand, so getContext never returns the host context directly.
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views pick up the Hilt context through this wrapped inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the recheck inside the lock ensure only one
        // FragmentComponentManager is ever created, even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
