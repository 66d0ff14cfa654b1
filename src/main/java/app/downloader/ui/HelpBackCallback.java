/*
 * Back-press callback for the help screen that navigates up one step in the fragment's navigation
 * graph in place of the default back action.
 */
package app.downloader.ui;

import androidx.activity.OnBackPressedCallback;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class HelpBackCallback extends OnBackPressedCallback {
   public final HelpFragment fragment;

   public HelpBackCallback(HelpFragment fragment) {
      // Passing true creates the callback enabled, so it takes back presses as soon as it is
      // registered.
      super(true);
      this.fragment = fragment;
   }

   @Override
   public final void handleOnBackPressed() {
      HelpFragment fragment = this.fragment;
      NavHostFragment.findNavController(fragment).navigateUp();
   }
}
