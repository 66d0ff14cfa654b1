package utils

/** MainActivity's name for the native-ad-once flags: AdConfig.isLoaded / isRefreshing. */
typealias AdState = app.gallery.AdConfig
