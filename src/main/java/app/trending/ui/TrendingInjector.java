/*
 * Injection entry point that HiltFragmentBaseVariant casts its component to for
 * TrendingWatchFragment.
 */
package app.trending.ui;

public interface TrendingInjector {
    void injectTrendingWatchFragment(TrendingWatchFragment trendingWatchFragment);
}
