/*
 * Tracks page loading in a WebView for MainFragment. Progress updates drive the fragment's
 * progress bar. Each received title updates the fragment's last-page fields and, unless the
 * fragment is restoring, records a history entry. The history insert runs in FaviconSaveCoroutine
 * on the IO dispatcher, storing the title, the URL, a favicon-service address for the host, and
 * the current time.
 */
package app.mainscreen;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.UUID;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.store.HistoryDao;
import app.store.HistoryEntry;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

public final class FacebookChromeClient extends WebChromeClient {
    public final MainFragment fragment;

    public FacebookChromeClient(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // The animated setProgress overload exists only from API 24, so older devices use the
        // plain one.
        if (Build.VERSION.SDK_INT >= 24) {
            fragment.getBinding().progressBar.setProgress(progress, true);
        } else {
            fragment.getBinding().progressBar.setProgress(progress);
        }
        // At 100 the bar is set to GONE (8); nothing in this class sets it visible again.
        if (progress == 100) {
            fragment.getBinding().progressBar.setVisibility((int)8);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.i("TAG", "onReceivedTitle:  " + title+"   ===>" + (view != null ? view.getUrl() : null));
        // Parsing failures are swallowed so title handling still reaches the history step.
        try {
            // The fields hold the reverse of their names: lastTitle receives the URL and
            // lastVideoUrl the title, and BookmarkDeleteClickListener reads them that way.
            // String.valueOf turns a null view or URL into the text "null", which then fails the
            // URL check.
            fragment.lastTitle = String.valueOf(view != null ? view.getUrl() : null);
            fragment.lastVideoUrl = String.valueOf(title);
            String favicon;
            // A favicon address is built only for a real page whose title is not itself a URL;
            // otherwise lastPath is set to empty.
            if (!Intrinsics.areEqual(fragment.lastTitle, "about:blank") && URLUtil.isValidUrl(fragment.lastTitle) && !URLUtil.isValidUrl(title)) {
                favicon = "https://www.google.com/s2/favicons?sz=64&domain_url=" + Uri.parse(fragment.lastTitle).getHost();
            } else {
                favicon = "";
            }
            fragment.lastPath = favicon;
        } catch (Exception unused) {

        }
        // No history row is written while isRestored is set.
        if (!fragment.isRestored) {
            String url = String.valueOf(view != null ? view.getUrl() : null);
            // The same page test as above, applied to a freshly read URL, keeps blank pages and
            // pages titled by their own URL out of history.
            if (!Intrinsics.areEqual(url, "about:blank") && URLUtil.isValidUrl(url) && !URLUtil.isValidUrl(title)) {
                // String.valueOf turns a missing host into the text "null" instead of throwing.
                String host = String.valueOf(Uri.parse(url).getHost());
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FaviconSaveCoroutine(host, fragment, title, url, null));
            }
        }
    }

    @DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$facebookWebView$2$onReceivedTitle$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
    public static final class FaviconSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final String host;
        public final MainFragment fragment;
        public final String title;
        public final String url;

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh copy bound to the continuation and runs its body directly. The body
            // has no suspension points, so it finishes in this one call and Unit is returned.
            FaviconSaveCoroutine coroutine = (FaviconSaveCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new FaviconSaveCoroutine(this.host, this.fragment, this.title, this.url, (Continuation) continuation);
        }

        public FaviconSaveCoroutine(String host, MainFragment fragment, String title, String url, Continuation<? super FaviconSaveCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.host = host;
            this.fragment = fragment;
            this.title = title;
            this.url = url;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            String faviconUrl = "https://www.google.com/s2/favicons?sz=64&domain_url=" + this.host;
            DownloadDatebase downloadDatabase = fragment.downloadDatabase;
            // A missing database or DAO skips the insert without error.
            if (downloadDatabase != null) {
                HistoryDao downloadedFileDao = downloadDatabase.getDownloadedFileDao();
                if (downloadedFileDao != null) {
                    String uuid = UUID.randomUUID().toString();
                    // Each call inserts a row with a new random UUID. The timestamp is stored as
                    // the decimal string of epoch milliseconds.
                    downloadedFileDao.insertAll(new HistoryEntry(0, uuid, this.title, this.url, faviconUrl, String.valueOf(System.currentTimeMillis())));
                }
            }
            return Unit.INSTANCE;
        }
    }
}
