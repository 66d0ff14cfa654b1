package sdm.video.downloader.allvideodownloader.activities

import app.mainscreen.MainFragment
import app.ui.handlers.DownloadsFragment
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

// The home screen and its tabs under the names MainActivity reaches them by.

/** The holder of the one home screen instance. */
internal val HomeFragment.Companion.HOLDER: HomeFragment.Companion get() = this

/** The Downloads tab. */
internal val HomeFragment.downloadsFragment: DownloadsFragment get() = extraFragment

/** The browser tab shown on home. */
internal val HomeFragment.browserFragment: MainFragment get() = mainFragment

/** The browser tab, whose start page MainActivity shows again. */
internal val HomeFragment.homeTabFragment: MainFragment get() = mainFragment
