/*
 * Hilt base for VideoPlayerFragment. It wraps the fragment's context and layout inflater in Hilt's
 * fragment context and injects the fragment on first attach. Both onAttach overloads share the
 * injected flag, so whichever runs first performs the injection and the other skips it. The
 * component manager is created lazily and reached through generatedComponent.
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
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class VideoPlayerFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean shouldUseContext;

    /**
     * Builds the wrapper only once, so it and the flag read with it are fixed at the first call.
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
        ((VideoPlayerFragmentInjector) generatedComponent()).injectVideoPlayerFragment((VideoPlayerFragment) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A wrapper kept from an earlier attach must belong to this same activity. A fragment
        // reattached to a different activity fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VideoPlayerFragmentInjector) generatedComponent()).injectVideoPlayerFragment((VideoPlayerFragment) this);
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the flag says to keep serving the wrapper.
        if (super.getContext() == null && !this.shouldUseContext) {
            return null;
        }
        // Builds the wrapper here if it does not exist yet, so callers receive the Hilt context
        // rather than the raw host context.
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater means views inflated for this fragment also see the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked check see a fully built
        // manager, and the lock stops two threads from each creating one.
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
