/*
 * A coroutine body that deletes one tab's row from the database. TabManager builds it with shared
 * references to the database and to the removed TabsFile when the current tab at index 0 is
 * closed, and launches it on the IO dispatcher. invokeSuspend reads both references and calls
 * deleteById with the tab's fragmentId. It never suspends, so the body completes in a single call
 * and returns Unit.
 */
package tabs;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.store.TabsFile;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

import app.store.UrlCacheDao;

import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes the record of the removed tab from the database.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.viewmodel.TabsViewModel$removeTabTab$1", f = "TabsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveNextTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // These ObjectRef holders are shared with the launching code, so their elements are read when
    // the body runs, not when the coroutine is built.
    public final ObjectRef<TabsFile> tab;
    public final ObjectRef<DownloadDatebase> database;



    @Override
    public final Object invokeSuspend( Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, before any work is done.
        ResultKt.throwOnFailure(obj);

        DownloadDatebase db = this.database.element;
        // A null database or DAO skips the delete without error; the tab element is dereferenced
        // without a check.
        if (db != null) {
            UrlCacheDao bookmarkDao = db.getBookmarkDao();
            if (bookmarkDao != null) {
                bookmarkDao.deleteById( tab.element.fragmentId );
            }
        }
        return Unit.INSTANCE;
    }

    public RemoveNextTabCoroutine( ObjectRef<DownloadDatebase> database,  ObjectRef<TabsFile> tab,  Continuation<? super RemoveNextTabCoroutine> completion) {
        // The 2 is the function's arity, for the scope and continuation arguments.
        super(2, (Continuation) completion);
        this.database = database;
        this.tab = tab;
    }

    @Override
    public final Object invoke( Object obj, Object obj2) {
        // create gives a fresh instance bound to the passed continuation, and its body then runs
        // directly on the calling thread.
        RemoveNextTabCoroutine coroutine = (RemoveNextTabCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create( Object obj,  Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveNextTabCoroutine( database,  tab, (Continuation<? super RemoveNextTabCoroutine>) continuation);
    }
}
