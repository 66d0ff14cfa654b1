/*
 * Keeps the browser fragment's URL bar, loading view and refresh spinner in step with WebView
 * callbacks, and starts site-specific tasks on background coroutines. onPageStarted shows the
 * loading view, while onPageFinished and onReceivedError hide it and stop the swipe refresh. A
 * finished page picks its task by a substring of the URL. A history update saves the visit and,
 * for Utreon, runs its task.
 */
package app.mainscreen

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The browser's client for every site but Facebook: URL bar, loading view and the tab's row as in
 * BrowserWebViewClient, then the site's download-button injector once a page is finished (Vimeo,
 * IMDb, Veoh, TED) or visited (Utreon).
 */
class WebsiteWebViewClient(private val fragment: MainFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // about:blank in any letter case shows as an empty bar, so a blank tab does not display
        // that address.
        fragment.binding.urlBar.setText(if (url.equals("about:blank", true)) "" else url)
        fragment.binding.loadingView.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.binding.loadingView.visibility = View.GONE
        fragment.binding.swipeRefresh.isRefreshing = false
        val page = url.orEmpty()
        CoroutineScope(Dispatchers.IO).launch {
            // The first match wins, so a URL containing both "vimeo.com" and "ted.com" runs only
            // the Vimeo task. Matching looks anywhere in the URL, query included.
            when {
                page.contains("vimeo.com", true) -> PageFinishedTask1(fragment).run()
                page.contains("imdb.com", true) -> PageFinishedTask2(fragment).run()
                page.contains("veoh.com", true) -> PageFinishedTask3(fragment).run()
                page.contains("ted.com", true) -> PageFinishedTask4(fragment).run()
            }
        }
        super.onPageFinished(view, url)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        fragment.pageUrl = url.toString()
        // This check is case-sensitive, unlike the URL bar's. A null view gives the title "null",
        // because toString is called on the null result, and a null url likewise becomes "null" in
        // pageUrl.
        val title = if (url == "about:blank") "New_Tab" else view?.title.toString()
        // The save and the Utreon task run one after the other in the same IO coroutine, so the
        // task starts only after the save returns.
        CoroutineScope(Dispatchers.IO).launch {
            SaveHistoryTask(url.toString(), fragment, title, null).invokeSuspend(Unit)
            if (url.orEmpty().contains("utreon.com", true)) VisitedHistoryTask(fragment).run()
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        fragment.binding.loadingView.visibility = View.GONE
        fragment.binding.swipeRefresh.isRefreshing = false
    }
}
