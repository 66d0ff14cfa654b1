package app.navigation

import app.mainscreen.MainFragment
import androidx.fragment.app.Fragment
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment
import databinding.HomeBinding

// The home screen's members under the names the bottom bar listener calls them by.

internal fun HomeFragment.getBinding(): HomeBinding = binding

/**
 * The declared return type is non-null, so callers need no null check.
 */
internal fun HomeFragment.getCurrentFragment(): Fragment = currentFragment


/** Re-tapping Home while the browser shows: the browser goes back to its start page. */
internal fun MainFragment.setTabActive(active: Boolean) = setHomeMode(active)

/** The browser's page is paused while another tab shows. */
internal fun MainFragment.setInBackground(background: Boolean) = pauseWebView(background)

/** The trending video plays while its tab shows and pauses when left. */
internal fun TrendingFragment.setTabActive(active: Boolean) = pausePlayCurrent(active)
