/*
 * Derives a 64-pixel favicon URL from the domain and records it with the title and URL for the
 * current tab, both in the database and in TabManager.
 */
package app.mainscreen

import tabs.TabManager

internal class FaviconSaveTask(private val domainUrl: String, private val fragment: MainFragment, private val title: String, private val url: String) {
    fun run() {
        val faviconUrl = "https://www.google.com/s2/favicons?sz=64&domain_url=${domainUrl}"
        val bookmarkDao=fragment.downloadDatabase?.getBookmarkDao()
        // If the database or its DAO is null, only the stored update is skipped; TabManager is
        // still updated.
        if(bookmarkDao!=null)
        {
            bookmarkDao.updateTab(title, url,faviconUrl, TabManager.currentFragment.tag.toString())
        }
        TabManager.INSTANCE.updateTab(
            TabManager.currentFragment,
            title,
            url,
            faviconUrl
        )
    }
}
