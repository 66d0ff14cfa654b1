/*
 * Hilt base class for ProgressFragment, following the same steps as the other Hilt fragment bases.
 * On attach it makes sure a context wrapper exists, then injects through ProgressFragmentInjector
 * once, tracked by the injected flag that both onAttach overloads share. The component manager is
 * created on first call to generatedComponent under a lock, and getContext and onGetLayoutInflater
 * return or use the wrapped context. The subclass must be ProgressFragment, since this is cast to
 * it for injection.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

public abstract class HiltProgressFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lazily filled by generatedComponent; volatile for the double-checked lock below.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when FragmentContextFlag.isEnabled held for the base context; lets getContext return
     * the wrapper before a base context exists.
     */
    public boolean hasHiltContext;
    /**
     * Created once by ensureContextWrapper and reused by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Flipped before the inject call, so only the first attach injects.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity context) {
        boolean aContextABoolean = true;
        super.onAttach(context);

        ViewComponentManager.FragmentContextWrapper aContext = this.componentContext;

        // If a wrapper was already made, it must belong to the same activity as this attach, or an
        // IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(aContext == null || FragmentComponentManager.findActivity(aContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object injectedComponent = generatedComponent();

            ProgressFragmentInjector injector = (ProgressFragmentInjector) injectedComponent;

            ProgressFragment progressFragment = (ProgressFragment) (Object) this;

            injector.injectProgressFragment(progressFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Inflated views use the wrapped context instead of the plain inflater's context.
        ViewComponentManager.FragmentContextWrapper contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return LayoutInflater.from(contextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // First check avoids taking the lock once the manager exists; the second check inside the
        // lock stops a duplicate manager.
        if (this.componentManager == null) {

            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {

        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;

        // Does nothing once a wrapper exists, so the flag and the wrapper are set only once.
        if (wrapper == null) {

            Context parentContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);

            boolean contextExists = fragmentcompat.FragmentContextFlag.isEnabled(super.getContext());
            this.hasHiltContext = contextExists;
        }
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object component = generatedComponent();
            ProgressFragmentInjector injector = (ProgressFragmentInjector) component;
            ProgressFragment progressFragment = (ProgressFragment) (Object) this;
            injector.injectProgressFragment(progressFragment);
        }
    }

    @Override
    public final Context getContext() {

        Context context = super.getContext();
        // Null base context plus a false flag gives null, as for a detached fragment; any other
        // case returns the wrapper.
        if (context == null && !this.hasHiltContext) {

            return null;
        }

        ensureContextWrapper();

        return this.componentContext;
    }

}
