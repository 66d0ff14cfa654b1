/*
 * Base class that connects DownloadedFragment to Hilt. It builds a component manager on demand,
 * wraps the fragment's context so that lookups and inflated views see the Hilt context, and
 * injects the fragment once when it attaches. Both onAttach overloads call ensureContextWrapper
 * and then inject if the injected flag is still false, so whichever runs first does the injection.
 * getContext and onGetLayoutInflater hand out the wrapped context instead of the base one. The
 * concrete subclass must be a DownloadedFragment, and its component must implement
 * DownloadedFragmentInjector, because both are cast without checks.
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

import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;

public abstract class HiltDownloadedFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created lazily by generatedComponent; volatile so that other threads see the fully built
     * manager after the double-checked lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Result of FragmentContextFlag.isEnabled for the base context; when true, getContext returns
     * the wrapper even if the base context is null.
     */
    public boolean hasHiltContext;
    /**
     * Built once on first need and then kept, because ensureContextWrapper only acts while this is
     * null.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a later onAttach through either overload skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);

        ViewComponentManager.FragmentContextWrapper myContext = this.componentContext;

        // Rejects reattaching to a different activity: an existing wrapper must resolve to the
        // same activity that is passed in, otherwise checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(myContext == null || FragmentComponentManager.findActivity(myContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object aManagerObj = generatedComponent();

            DownloadedFragmentInjector injector = (DownloadedFragmentInjector) aManagerObj;

            // The cast succeeds only when the runtime class is DownloadedFragment or a subclass of
            // it.
            DownloadedFragment downloadedFragment = (DownloadedFragment) (Object) this;

            injector.injectDownloadedFragment(downloadedFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Wraps the inflater's context, so views inflated for this fragment receive the Hilt
        // context wrapper.
        ViewComponentManager.FragmentContextWrapper contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);

        return LayoutInflater.from(contextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so only one manager is created even
        // when two threads arrive together.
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

        ViewComponentManager.FragmentContextWrapper existingWrapper = this.componentContext;

        if (existingWrapper == null) {

            Context parentContext = super.getContext();

            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);

            // Computed only when the wrapper is first built, so the flag reflects the base context
            // at that moment.
            this.hasHiltContext = fragmentcompat.FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object component = generatedComponent();

            DownloadedFragmentInjector injector = (DownloadedFragmentInjector) component;

            DownloadedFragment fragment = (DownloadedFragment) (Object) this;

            injector.injectDownloadedFragment(fragment);
        }
    }

    @Override
    public final Context getContext() {

        Context parentContext = super.getContext();
        // With no base context and the flag off, this behaves like a detached fragment and returns
        // null; in every other case it makes sure the wrapper exists and returns it.
        if (parentContext == null) {

            boolean hiltContext = this.hasHiltContext;

            if (!hiltContext) {
                return null;
            }
        }

        ensureContextWrapper();

        return this.componentContext;
    }

}
