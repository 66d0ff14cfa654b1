/*
 * Hilt base class for IntroFragment. It lazily creates a FragmentComponentManager, keeps one
 * context wrapper built from the base context, and on the first attach asks the generated
 * component, cast to IntroFragmentInjector, to inject the fragment. The two onAttach overloads
 * share the injected flag, so injection runs once whichever overload the framework calls first.
 * getContext and the layout inflater expose the wrapped context, so code that reads the context
 * after attach receives the Hilt wrapper rather than the raw one.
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
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public abstract class HiltIntroFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Holds the manager once generatedComponent has built it; volatile so the unlocked null check
     * sees a completely constructed object.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    /**
     * The single context wrapper this fragment hands out from getContext.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Guards against double injection when both attach paths run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity context) {
        boolean contextExists = true;
        super.onAttach(context);

        ViewComponentManager.FragmentContextWrapper myContext = this.componentContext;

        // An earlier wrapper tied to another activity means the fragment outlived its host;
        // checkState then throws IllegalStateException with the message shown.
        dagger.hilt.internal.Preconditions.checkState(myContext == null || FragmentComponentManager.findActivity(myContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object injectedComponent = generatedComponent();
            IntroFragmentInjector injector = (IntroFragmentInjector) injectedComponent;
            // Requires the concrete class to be IntroFragment, otherwise ClassCastException.
            IntroFragment introFragment = (IntroFragment) (Object) this;
            injector.injectIntroFragment(introFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Inflation goes through the Hilt wrapper, so injected views can find their component.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);

        return LayoutInflater.from(fragmentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock, which makes sure a single manager instance
        // is built.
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

        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;


        if (contextWrapper == null) {
            Context parentContext = super.getContext();

            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);


            // Records the flag for the base context at the time the wrapper is built; getContext
            // relies on it when the base context is null.
            this.hasHiltContext = fragmentcompat.FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object injectedComponent = generatedComponent();
            IntroFragmentInjector injector = (IntroFragmentInjector) injectedComponent;
            IntroFragment introFragment = (IntroFragment) (Object) this;
            injector.injectIntroFragment(introFragment);
        }
    }

    @Override
    public final Context getContext() {

        Context context = super.getContext();

        // Returns null only when both the base context is missing and the flag is false; otherwise
        // it builds the wrapper if needed.
        if (context == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

}
