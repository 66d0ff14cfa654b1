package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

/**
 * Hilt injection base for the feedback fragment: lazy component, wrapped context, inject exactly
 * once.
 */
public abstract class HiltFeedbackFragmentBase extends BaseFragment implements ud.b_2 {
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
      // Both onAttach overloads may fire; this flag keeps injection to one call.
      if (!this.injected) {
         this.injected = true;
         ((FeedbackFragment_GeneratedInjector) this.b()).injectFeedbackFragment((FeedbackFragment) this);
      }
   }

   @Override
   public final LayoutInflater K(Bundle bundle) {
      LayoutInflater inflater = super.K(bundle);
      // Inflated views get a fragment-aware wrapper context so view-level injection can find this
      // fragment.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object b() {
      // Double-checked locking over a volatile field, so one component manager per fragment.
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
         // Computed once with the wrapper; it decides whether i() may still return a context after
         // detach.
         this.usesAppContext = sd.a_2.a(super.i());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((FeedbackFragment_GeneratedInjector) this.b()).injectFeedbackFragment((FeedbackFragment) this);
      }
   }

   @Override
   public final Context i() {
      // Null when detached unless the app context is in use, so callers must handle null.
      if (super.i() == null && !this.usesAppContext) {
         return null;
      }
      this.initContextIfNeeded();
      return this.contextWrapper;
   }
}
