/*
 * Coroutine body that records a visited page in the history table. It builds a favicon lookup
 * address from the page host, then inserts one history row holding a fresh random id, the page
 * title, the page URL, that favicon address and the current time. The web chrome client launches
 * it on an IO dispatcher when a page title arrives. It reads the fragment's database field when it
 * runs, so nothing is written if that field is still null.
 */
package app.mainscreen;

import app.store.HistoryDao;
import app.store.HistoryEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.UUID;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$websiteWebView$3$onReceivedTitle$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class FaviconSaveContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Host, fragment, title and URL are captured at construction; create copies all four into each
    // new instance.
    public final String host;
    public final MainFragment mainFragment;
    public final String title;
    public final String url;

    public FaviconSaveContinuation(String host, MainFragment mainFragment, String title, String url, Continuation<? super FaviconSaveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
        this.mainFragment = mainFragment;
        this.title = title;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FaviconSaveContinuation faviconSaveContinuation = (FaviconSaveContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        faviconSaveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FaviconSaveContinuation(this.host, this.mainFragment, this.title, this.url, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(obj);
        String str = "https://www.google.com/s2/favicons?sz=64&domain_url=" + this.host;
        DownloadDatebase downloadDatebase = this.mainFragment.downloadDatabase;
        // Both the database and its DAO are null-checked, so a missing one silently skips the
        // insert rather than failing.
        if (downloadDatebase != null) {
            HistoryDao historyDao = downloadDatebase.getDownloadedFileDao();
            if (historyDao != null) {
                // Each row gets a new random UUID string; the timestamp is epoch milliseconds
                // turned into its decimal text.
                historyDao.insertAll(new HistoryEntry(0, UUID.randomUUID().toString(), this.title, this.url, str, String.valueOf(System.currentTimeMillis())));
            }
        }
        return Unit.INSTANCE;
    }
}
