/*
 * Supplies Hilt dependency injection for MainFragment. It builds the fragment component lazily,
 * wraps the host context so views inflated by the fragment can reach that component, and injects
 * the fragment on first attach. Both onAttach overloads share the injected flag, so whichever runs
 * first injects and the other skips. getContext and onGetLayoutInflater both go through the
 * wrapper, which ensureContextWrapper creates only while it is still null.
 */
package app.mainscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.fragment.BaseFragment;
import fragmentcompat.FragmentContextFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from FragmentContextFlag when the wrapper is built. getContext uses it to decide whether
     * to return null once the base context is gone.
     */
    public boolean hiltInjected;

    public final Object componentLock = new Object();

    /**
     * Guards against injecting twice across both onAttach overloads and repeated attaches.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects a reattach to a different activity, since a wrapper built for the earlier
        // activity would keep handing out its context. On first attach the wrapper is null and the
        // check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting so a nested or second attach cannot inject again. The
        // cast means any subclass other than MainFragment fails here with ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentResultCallback) generatedComponent()).injectMainFragment((MainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // An inflater built from the wrapped context lets views created by this fragment reach the
        // fragment component.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
            inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext because this class's own getContext would call back into this
            // method.
            Context base = super.getContext();
            contextWrapper =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(base, this);
            hiltInjected = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentResultCallback) generatedComponent()).injectMainFragment((MainFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null. Unless the flag is set, null is
        // returned as a plain fragment would, instead of building a wrapper over a null base.
        if (super.getContext() == null && !hiltInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
