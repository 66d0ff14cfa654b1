package app.downloader.ui

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

// This runs after the delay
internal suspend fun HomeFragment.HomeBackPressResetCoroutine() {
            // Clears the flag so the next back press starts a new window.
            pending = false
        }
