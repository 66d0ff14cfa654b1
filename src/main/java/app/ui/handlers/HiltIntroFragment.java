package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the intro fragment, which wraps its context and injects exactly once on the first
 * attach.
 */
public abstract class HiltIntroFragment extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltContext;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void D(Activity context) {
        boolean contextExists = true;
        this.W = contextExists;

        ViewComponentManager.FragmentContextWrapper myContext = this.componentContext;

        // Reattaching to a different activity would keep stale injections, so retained instances
        // are rejected.
        ac.n_2.g(myContext == null || FragmentComponentManager.findActivity(myContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        // Guards against double injection when both attach callbacks run.
        if (!injected) {
            injected = true;

            Object injectedComponent = generatedComponent();
            IntroFragmentInjector injector = (IntroFragmentInjector) injectedComponent;
            ActivityComponent introFragment = (ActivityComponent) (Object) this;
            injector.inject(introFragment);
        }
    }

    @Override
    public final LayoutInflater K(Bundle savedInstanceState) {

        LayoutInflater inflater = super.K(savedInstanceState);

        // Views are inflated with the Hilt wrapper so view-level injection works.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(inflater, this);

        return LayoutInflater.from(fragmentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation of the component manager, relying on the volatile field.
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


        // The wrapper is built only once, on the first call.
        if (contextWrapper == null) {
            Context parentContext = super.i();

            this.componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);


            this.hasHiltContext = sd.a_2.a(super.i());
        }
    }

    @Override
    public final void E(Context context) {

        super.E(context);

        ensureContextWrapper();

        if (!injected) {
            injected = true;

            Object injectedComponent = generatedComponent();
            IntroFragmentInjector injector = (IntroFragmentInjector) injectedComponent;
            ActivityComponent activityComponent = (ActivityComponent) (Object) this;
            injector.inject(activityComponent);
        }
    }

    @Override
    public final Context i() {

        Context context = super.i();

        // A detached fragment with no recorded Hilt context reports no context.
        if (context == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

}
