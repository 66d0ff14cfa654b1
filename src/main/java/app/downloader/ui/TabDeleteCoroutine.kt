package app.downloader.ui

import app.store.TabsFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment

/** Launched once per tab by "close all tabs": deletes that tab's stored row by its fragment id. */
class TabDeleteCoroutine(private val fragment: TabsFragment, private val tab: TabsFile, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delete is skipped silently when the database instance or its bookmarkDao is null.
        // Rows are matched by fragmentId.
        DownloadDatebase.instance?.bookmarkDao?.deleteById(tab.fragmentId)
    }
}
