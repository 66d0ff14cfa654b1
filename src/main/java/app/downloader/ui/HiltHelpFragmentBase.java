package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;

/**
 * Hilt injection base for the help fragment: lazy component, wrapped context, one injection.
 */
public abstract class HiltHelpFragmentBase extends BaseFragment implements ud.b_2 {
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean injected = false;
   public boolean usesAppContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
      ac.n_2.g(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextIfNeeded();
      // Stops the second onAttach overload from injecting again.
      if (!this.injected) {
         this.injected = true;
         ((HelpFragment_GeneratedInjector) this.b()).bindHelp((HelpFragment) this);
      }
   }

   @Override
   public final LayoutInflater K(Bundle bundle) {
      LayoutInflater inflater = super.K(bundle);
      // Inflated views get a context wrapper that refers back to this fragment.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object b() {
      // Double-checked locking; the volatile field makes sure only one component manager is
      // created.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.b();
   }

   public final void initContextIfNeeded() {
      if (this.contextWrapper == null) {
         Context context = super.i();
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
         // Set once with the wrapper and read by i() to allow a context after detach.
         this.usesAppContext = sd.a_2.a(super.i());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((HelpFragment_GeneratedInjector) this.b()).bindHelp((HelpFragment) this);
      }
   }

   @Override
   public final Context i() {
      // Returns null when detached, unless the app context is in use.
      if (super.i() == null && !this.usesAppContext) {
         return null;
      }
      this.initContextIfNeeded();
      return this.contextWrapper;
   }
}
