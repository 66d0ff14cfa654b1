/*
 * Injection hook that receives a HelpFragment to supply its dependencies.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;

public interface HelpFragmentBinder {
   void injectHelpFragment(HelpFragment fragment);
}
