/*
 * Hilt base for DailymotionPlayerFragment. On attach it creates a wrapped context once. It then
 * gets the component, which is built lazily under a lock, and passes this fragment to the inject
 * method of DailymotionPlayerBinder. A flag limits this to one run per instance. getContext and
 * layout inflation both hand out the wrapped context rather than the raw host.
 */
package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

public abstract class HiltDailymotionPlayerFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Created at most once. The null check is repeated inside the lock, and volatile makes the
    * assignment visible to threads that skip the lock.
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
      if (!this.injected) {
         this.injected = true;
         ((DailymotionPlayerBinder) this.generatedComponent()).injectDailymotionPlayerFragment((DailymotionPlayerFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
      // super.onAttach(context) can itself call the Activity overload, so this flag is often
      // already set by the time the check runs here.
      if (!this.injected) {
         this.injected = true;
         ((DailymotionPlayerBinder) this.generatedComponent()).injectDailymotionPlayerFragment((DailymotionPlayerFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only while the fragment is detached and usesAppContext is off; otherwise the
      // wrapper is created on demand and returned.
      if (super.getContext() == null && !this.usesAppContext) {
         return null;
      }
      this.initContextIfNeeded();
      return this.contextWrapper;
   }
}
