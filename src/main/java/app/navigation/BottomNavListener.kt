/*
 * Handles taps on the home screen's bottom navigation bar by switching the host HomeFragment
 * between its mainFragment, extraFragment and trendingFragment children. Each tap first clears any
 * visible badge on the tapped tab. It then sets the tab flags on the children, calls goToFragment
 * and logs a named event through the host. The download item also decides whether to request a
 * native ad for extraFragment or hide its container, and the shared AdConfig.isLoaded flag guards
 * that choice. Ids other than the three tabs leave handle false.
 */
package app.navigation

import android.content.Context
import android.net.ConnectivityManager
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import app.ads.NativeAdLoader
import app.billing2.AppFlags
import app.gallery.AdConfig
import app.ui.handlers.UnitSupplier
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.bottomnavigation.BottomNavigationView
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

class BottomNavListener(val target: HomeFragment) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handle = false
        // run is inline, so the return at the end of this block exits onNavigationItemSelected
        // itself with the value of handle.
        run {
            val homeFragment = target
            val itemId = item.itemId
            // Clear a visible badge from the tapped tab
            val badge = homeFragment.getBinding().bottomNavigation.getBadge(itemId)
            // getBadge gives null for a tab that never had a badge, so removeBadge runs only for a
            // badge that exists and is showing.
            if (badge != null && badge.isVisible) {
                homeFragment.getBinding().bottomNavigation.removeBadge(itemId)
            }
            when (item.itemId) {
                R.id.bottomNavigationhomeMenuId -> {
                    handle = true
                    // True only when the home tab's fragment is already on screen, so this call
                    // happens on a repeat tap of the home tab.
                    if (homeFragment.getCurrentFragment() == homeFragment.mainFragment)
                          homeFragment.mainFragment.setTabActive(false)

                    homeFragment.extraFragment.setTabSelected(false)
                    // Only the home tab sets this to false; the download and trending tabs set it
                    // to true before switching away.
                    homeFragment.mainFragment.setInBackground(false)
                    homeFragment.goToFragment(homeFragment.mainFragment)

                    homeFragment.trendingFragment.setTabActive(false)
                    homeFragment.logEvent("Home_fragment_website_button_click")
                }

                R.id.bottomNavigationDownloadMenuId -> {

                    handle = true
                    homeFragment.extraFragment.setTabSelected(true)
                    homeFragment.mainFragment.setInBackground(true)
                    homeFragment.goToFragment(homeFragment.extraFragment)
                    val downloadFragment = homeFragment.extraFragment
                    // Example: the first tap with isLoaded false and a non-premium user enters
                    // this branch, while a premium user falls to the else-if and the container is
                    // hidden; once isLoaded is true, neither branch runs.
                    if (!AdConfig.isLoaded && !AppFlags.isPremium) {
                        val cm = downloadFragment.requireContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.activeNetworkInfo

                        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                            // Set before the activity check and the ad request, so later download
                            // taps skip this block.
                            AdConfig.isLoaded = true
                            val activity = downloadFragment.activity
                            if (activity != null) {
                                val nativead = NativeAdLoader(activity)
                                val adLayout = downloadFragment.getBinding().nativeContainerDownload
                                nativead.showAdIfConnected(
                                    adLayout,
                                    downloadFragment.getBinding().admobNativeContainerOwnload,
                                    610,
                                    downloadFragment.resources.getString(R.string.nativeadDownloads),
                                    "download_native_baner",
                                    UnitSupplier.INSTANCE
                                )
                            }
                        } else {
                            // No active or connecting network, so the ad container is hidden
                            // instead of waiting for an ad.
                            downloadFragment.getBinding().nativeContainerDownload.setVisibility(
                                View.GONE
                            )
                        }
                    } else if (!AdConfig.isLoaded) {
                        downloadFragment.getBinding().nativeContainerDownload.setVisibility(
                            View.GONE
                        )
                    }
                    homeFragment.trendingFragment.setTabActive(false)
                    homeFragment.logEvent("Home_fragment_Downlaods_button_click")
                }

                R.id.bottomNavigationtrendingMenuId -> {
                    handle = true
                    // The trending content is refreshed before the switch, and setTabActive(true)
                    // is called after goToFragment.
                    homeFragment.trendingFragment.refreshContent()
                    homeFragment.extraFragment.setTabSelected(false)
                    homeFragment.mainFragment.setInBackground(true)
                    homeFragment.goToFragment(homeFragment.trendingFragment)
                    homeFragment.trendingFragment.setTabActive(true)
                    homeFragment.logEvent("Home_fragment_trenidng_button_click")
                }
            }

            // Returning true keeps the item from being selected, so only unhandled items do so
            return handle
        }
    }
}
