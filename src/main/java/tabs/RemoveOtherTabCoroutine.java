/*
 * A coroutine body that TabManager launches when a tab other than the current one is closed. It
 * removes that tab's record by fragmentId through the DAO that getBookmarkDao returns. The
 * database and the tab are read through ObjectRef holders shared with the caller. The body
 * completes in one pass without suspending and returns Unit.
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
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.viewmodel.TabsViewModel$removeTabTab$3", f = "TabsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveOtherTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared holders: their elements are taken at run time, so the launching code must fill them
    // before the coroutine starts.
    public final ObjectRef<TabsFile> tab;
    public final ObjectRef<DownloadDatebase> database;



    @Override
    public final Object invokeSuspend( Object obj) {
        // A failure result passed in is rethrown before anything is deleted.
        ResultKt.throwOnFailure(obj);

        DownloadDatebase db = this.database.element;
        // When either the database or its DAO is null, nothing is deleted and the body still
        // returns Unit.
        if (db != null) {
            UrlCacheDao bookmarkDao = db.getBookmarkDao();
            if (bookmarkDao != null) {
                bookmarkDao.deleteById( tab.element.fragmentId );
            }
        }
        return Unit.INSTANCE;
    }

    public RemoveOtherTabCoroutine( ObjectRef<DownloadDatebase> database,  ObjectRef<TabsFile> tab,  Continuation<? super RemoveOtherTabCoroutine> completion) {
        // Arity 2 matches the scope and continuation this lambda accepts.
        super(2, (Continuation) completion);
        this.database = database;
        this.tab = tab;
    }

    @Override
    public final Object invoke( Object obj, Object obj2) {
        // Builds a new instance for the given continuation through create and runs its body at
        // once; the return value is always Unit.
        RemoveOtherTabCoroutine coroutine = (RemoveOtherTabCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create( Object obj,  Continuation<?> continuation) {
        // The copy shares the same holders, so both instances see the same database and tab.
        return (Continuation<Unit>) (Continuation) new RemoveOtherTabCoroutine( database,  tab, (Continuation<? super RemoveOtherTabCoroutine>) continuation);
    }
}
