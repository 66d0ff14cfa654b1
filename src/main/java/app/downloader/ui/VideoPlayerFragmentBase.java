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
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;
import ud.b_2;

/**
 * Hilt-style base for VideoPlayerFragment: wraps the fragment context and injects the fragment
 * once, on whichever attach callback runs first.
 */
public abstract class VideoPlayerFragmentBase extends BaseFragment implements b_2 {
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean shouldUseContext;

    /**
     * Only the first call builds the wrapper, so later attaches reuse the context captured then.
     */
    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.i(), this);
            this.shouldUseContext = a_2.a(super.i());
        }
    }

    @Override
    public final void E(Context context) {
        // The superclass attach must run first so super.i() returns the new host context before
        // the wrapper is built.
        super.E(context);
        initContextWrapper();
        // Both attach callbacks can fire for one attach; the flag keeps injection to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VideoPlayerFragmentInjector) b()).injectVideoPlayerFragment((VideoPlayerFragment) this);
    }

    @Override
    public final void D(Activity activity) {
        this.W = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A retained fragment reattached to another activity would keep a wrapper around the old
        // one, so this check fails instead.
        n_2.g(fragmentContextWrapper == null || f_2.c(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VideoPlayerFragmentInjector) b()).injectVideoPlayerFragment((VideoPlayerFragment) this);
    }

    @Override
    public final Context i() {
        // Before attach there is no base context; null is returned rather than a wrapper around
        // nothing.
        if (super.i() == null && !this.shouldUseContext) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        // Inflated views get a context tied to this fragment, so they see fragment-scoped
        // bindings.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field keeps threads from seeing a half-built
        // manager, and the lock allows only one to be made.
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
