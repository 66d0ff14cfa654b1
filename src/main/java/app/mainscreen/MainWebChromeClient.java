/*
 * Chrome client for the main screen's web view. It mirrors page-load progress into the progress
 * bar. On each received title it stores the page URL, the title and a favicon address on the
 * fragment, then, unless the fragment's isRestored flag is set, launches a background coroutine
 * that saves a history entry.
 */
package app.mainscreen;

import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MainWebChromeClient extends WebChromeClient {
    public final MainFragment mainFragment;

    public MainWebChromeClient(MainFragment mainFragment) {
        super();
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        Intrinsics.checkNotNullParameter(webView, "webView1");
        // At 100 the bar is set to GONE (value 8); lower values only update the progress.
        if (this.mainFragment.getBinding().progressBar != null) {
            this.mainFragment.getBinding().progressBar.setProgress(i);
            if (i == 100) {
                this.mainFragment.getBinding().progressBar.setVisibility(8);
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        String str2;
        super.onReceivedTitle(webView, str);
        String str3 = null;
        try {
            MainFragment mainFragment = this.mainFragment;
            // The page URL is stored into lastTitle and the title into lastVideoUrl; a null URL or
            // title becomes the text null through String.valueOf.
            String valueOf = String.valueOf(webView != null ? webView.getUrl() : null);
            Objects.requireNonNull(mainFragment);
            mainFragment.lastTitle = valueOf;
            MainFragment mainFragment2 = this.mainFragment;
            String valueOf2 = String.valueOf(str);
            Objects.requireNonNull(mainFragment2);
            mainFragment2.lastVideoUrl = valueOf2;
            MainFragment mainFragment3 = this.mainFragment;
            // A favicon address is built only for a real page URL whose title is not itself a URL;
            // for example, a page whose title is a plain word gets a host-based address, while a
            // blank page or a title that is a URL leaves it empty.
            if (!Intrinsics.areEqual(mainFragment3.lastTitle, "about:blank") && URLUtil.isValidUrl(this.mainFragment.lastTitle) && !URLUtil.isValidUrl(str)) {
                str2 = "https://www.google.com/s2/favicons?sz=64&domain_url=" + Uri.parse(this.mainFragment.lastTitle).getHost();
            } else {
                str2 = "";
            }
            Intrinsics.checkNotNullParameter(str2, "<set-?>");
            mainFragment3.lastPath = str2;
        } catch (Exception unused) {
        }
        // When isRestored is set, no history row is written for this title.
        if (!this.mainFragment.isRestored) {
            String valueOf3 = String.valueOf(webView != null ? webView.getUrl() : str3);
            // Applies the same filter as above to a fresh read of the URL, so blank pages and
            // URL-like titles are never saved.
            if (!Intrinsics.areEqual(valueOf3, "about:blank") && URLUtil.isValidUrl(valueOf3) && !URLUtil.isValidUrl(str)) {
                String host = String.valueOf(Uri.parse(valueOf3).getHost());
                // The insert is launched on a new IO scope, off the main thread.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FaviconSaveContinuation(host, this.mainFragment, str, valueOf3, null));
            }
        }
    }
}
