/*
 * Hilt base for BookmarksFragment. It builds the fragment's generated component lazily, wraps the
 * host context for this fragment, and injects the fragment once when it is attached. Attach builds
 * the context wrapper first, then requests the component and casts it to
 * BookmarksFragmentInjector. The wrapper is never cleared once created, which is why a later
 * attach to a different activity is rejected.
 */
package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public abstract class HiltBookmarksFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Volatile so that the unlocked null test in generatedComponent sees a manager published by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Guards injection: both onAttach overloads can run for one attach, and only the first one
    * injects.
    */
   public boolean injected = false;
   public boolean usesAppContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Throws IllegalStateException when the wrapper already exists for another activity, for
      // example when the same fragment instance is attached again after the activity is recreated.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((BookmarksFragmentInjector) this.generatedComponent()).injectBookmarksFragment((BookmarksFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get the Hilt wrapper, built on the inflater's own context, as their
      // context.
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
         ((BookmarksFragmentInjector) this.generatedComponent()).injectBookmarksFragment((BookmarksFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.usesAppContext) {
         return null;
      }
      this.initContextIfNeeded();
      return this.contextWrapper;
   }
}
