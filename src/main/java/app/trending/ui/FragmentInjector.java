/*
 * Injection entry point that HiltFragmentBase casts its component to for TrendingFragment.
 */
package app.trending.ui;

import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;

public interface FragmentInjector {
    void injectTrendingFragment(TrendingFragment trendingFragment);
}
