package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

/**
 * Injection entry point for the tabs fragment, implemented by the component.
 */
public interface TabsFragmentInjector {
    /**
     * The component calls this to fill the tabs fragment's injected fields.
     */
    void injectTabsFragment(TabsFragment tabsFragment);
}
