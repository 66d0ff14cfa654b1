package app.downloader.ui

// The home view coroutine builds its first tab row with named arguments, which a Java
// constructor does not take.
internal fun TabsFile(
    uid: Int, fragmentId: String, tabIndex: String, title: String, url: String, favicon: String, isIncognito: Boolean
) = app.store.TabsFile(uid, fragmentId, tabIndex, title, url, favicon, isIncognito)
