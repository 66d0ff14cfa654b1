/*
 * Coroutine body, launched from the browser client's history callback, that records a visited page
 * for the current tab. It builds a favicon address from the URL's host. It writes URL, title and
 * favicon to the bookmark DAO row for the current tab's tag when the database and DAO exist, then
 * updates the tab held by TabManager in either case.
 */
package app.mainscreen;

import android.net.Uri;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

import app.store.UrlCacheDao;
import tabs.TabManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

@DebugMetadata(
        c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$facebookWebView$1$doUpdateVisitedHistory$1",
        f = "MainFragment.kt",
        l = {}, m = "invokeSuspend"
)
public final class SaveHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public final MainFragment mainFragment;

    public final String title;

    public SaveHistoryTask(String url, MainFragment mainFragment, String title,
                           Continuation<? super SaveHistoryTask> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.mainFragment = mainFragment;
        this.title = title;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For example, a page on m.example.com yields a size-64 favicon request for the domain
        // m.example.com. about:blank has no host, so the text null is appended.
        String faviconUrl = "https://www.google.com/s2/favicons?sz=64&domain_url=" + Uri.parse(this.url).getHost();
        DownloadDatebase database = this.mainFragment.downloadDatabase;
        if (database != null) {
            UrlCacheDao dao = database.getBookmarkDao();
            if (dao != null) {
                // The tab tag is read when this task runs on the IO thread, not when the
                // navigation happened.
                dao.updateTab(this.url, this.title, faviconUrl, TabManager.currentFragment.tag);
            }
        }

        TabManager.INSTANCE.updateTab(TabManager.currentFragment, this.url, this.title, faviconUrl);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveHistoryTask(this.url, this.mainFragment, this.title, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend has no suspension points, so the whole save runs to completion inside this
        // call.
        SaveHistoryTask task = (SaveHistoryTask) (Object) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
