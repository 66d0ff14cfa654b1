/*
 * Hilt-style base for the permission fragment. It substitutes a fragment-aware Context wrapper for
 * the plain one and wraps the LayoutInflater the same way. It injects the fragment once through
 * PermissionFragmentInjector. The wrapper and the FragmentComponentManager are both created
 * lazily. Injection always follows wrapper creation in each onAttach overload.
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
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.PermissionFragment;

public abstract class PermissionFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * Monitor for the one-time creation of the component manager.
     */
    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    /**
     * Read by getContext to decide whether a detached fragment still returns its wrapper.
     */
    public boolean needsContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inherited inflater so layouts inflated here use the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reuse of the instance with another activity: an existing wrapper must
        // belong to this activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag makes injection happen once even though both attach overloads may run.
        if (!this.injected) {
            this.injected = true;
            ((PermissionFragmentInjector)generatedComponent()).injectPermissionFragment((PermissionFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PermissionFragmentInjector)generatedComponent()).injectPermissionFragment((PermissionFragment)this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while the wrapper is null; the flag is read from the same base Context the
            // wrapper is made from.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null base Context with the flag off means the fragment is detached, so no wrapper is
        // handed out.
        if (super.getContext() == null && !this.needsContextFix)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on the volatile field; only the first caller to take the lock
        // builds the manager.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

}
