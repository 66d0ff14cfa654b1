package app.downloader.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;

/**
 * Hilt injection base for the Dailymotion player fragment: lazy component creation, a wrapped
 * context and a single injection per instance.
 */
public abstract class HiltDailymotionPlayerFragmentBase extends BaseFragment implements ud.b_2 {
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
      // Guards against double injection when both onAttach overloads run for the same attach.
      if (!this.injected) {
         this.injected = true;
         ((DailymotionPlayerFragment_GeneratedInjector) this.b()).bindPlayer((DailymotionPlayerFragment) this);
      }
   }

   @Override
   public final LayoutInflater K(Bundle bundle) {
      LayoutInflater inflater = super.K(bundle);
      // Views inflated by this fragment receive a wrapper context tied back to the fragment.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object b() {
      // Double-checked creation of the component manager; the volatile field makes the unlocked
      // first read valid.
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
         // Recorded on the first wrap only; i() reads it to decide whether to return a context
         // after detach.
         this.usesAppContext = sd.a_2.a(super.i());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((DailymotionPlayerFragment_GeneratedInjector) this.b()).bindPlayer((DailymotionPlayerFragment) this);
      }
   }

   @Override
   public final Context i() {
      // Null while detached, unless the app context is in use; otherwise it builds the wrapper if
      // needed and returns it.
      if (super.i() == null && !this.usesAppContext) {
         return null;
      }
      this.initContextIfNeeded();
      return this.contextWrapper;
   }
}
