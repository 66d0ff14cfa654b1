/*
 * Hilt base for HelpFragment. Attaching runs, in order, the superclass attach, the creation of the
 * wrapped context and a single injection through the component cast to HelpFragmentBinder. The
 * component manager is created lazily under componentLock and reused afterwards. getContext and
 * the layout inflater both expose the wrapped context.
 */
package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;

public abstract class HiltHelpFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Read without the lock on the fast path, hence volatile.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   public boolean injected = false;
   public boolean usesAppContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextIfNeeded();
      // Checked and set here so that injection runs once even if both attach overloads fire.
      if (!this.injected) {
         this.injected = true;
         ((HelpFragmentBinder) this.generatedComponent()).injectHelpFragment((HelpFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Wraps the inflater's context with this fragment so that inflated views receive the wrapper
      // rather than the plain host context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void initContextIfNeeded() {
      if (this.contextWrapper == null) {
         // Runs only while no wrapper exists, and later calls do nothing, so the first host
         // context seen is the one that gets wrapped.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.usesAppContext = fragmentcompat.FragmentContextFlag.isEnabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((HelpFragmentBinder) this.generatedComponent()).injectHelpFragment((HelpFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // With no host and usesAppContext false, the fragment reports no context, as an unattached
      // fragment does.
      if (super.getContext() == null && !this.usesAppContext) {
         return null;
      }
      this.initContextIfNeeded();
      return this.contextWrapper;
   }
}
