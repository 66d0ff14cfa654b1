/*
 * Injection hook that receives a HomeFragment to supply its dependencies.
 */
package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

public interface HomeFragmentBinder {
   void injectHomeFragment(HomeFragment fragment);
}
