package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ac.n_2;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.fragment.BaseFragment;
import fragmentcompat.a_2;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.WebViewNotFoundFragment;
import ud.b_2;

/**
 * Same injection scheme as the video player base, here for WebViewNotFoundFragment.
 */
public abstract class WebViewNotFoundFragmentBase extends BaseFragment implements b_2 {
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean shouldUseContext;

    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.i(), this);
            this.shouldUseContext = a_2.a(super.i());
        }
    }

    @Override
    public final void E(Context context) {
        // The superclass attach must run first so the wrapper is built from the new host context.
        super.E(context);
        initContextWrapper();
        // Injection runs once even when both attach callbacks fire.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WebViewNotFoundInjector) b()).inject((WebViewNotFoundFragment) this);
    }

    @Override
    public final void D(Activity activity) {
        this.W = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A reattach to a different activity fails here, since the stored wrapper would still
        // point at the old one.
        n_2.g(fragmentContextWrapper == null || f_2.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WebViewNotFoundInjector) b()).inject((WebViewNotFoundFragment) this);
    }

    @Override
    public final Context i() {
        // With no base context and no flag set, null is returned instead of a wrapper.
        if (super.i() == null && !this.shouldUseContext) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field creates the manager exactly once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }
}
