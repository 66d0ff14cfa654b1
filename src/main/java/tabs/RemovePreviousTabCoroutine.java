/*
 * A coroutine body that TabManager launches when the current tab, at an index above 0, is closed
 * and the previous tab becomes current. It deletes the closed tab's row by its fragmentId through
 * getBookmarkDao. Both inputs arrive in ObjectRef holders shared with the caller and are read only
 * when the body runs. There is no suspension point, so one call to invokeSuspend does all the
 * work.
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
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.viewmodel.TabsViewModel$removeTabTab$2", f = "TabsViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemovePreviousTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Held by reference, not by value, so whatever element the holder carries at run time is the
    // tab that is deleted.
    public final ObjectRef<TabsFile> tab;
    public final ObjectRef<DownloadDatebase> database;



    @Override
    public final Object invokeSuspend( Object obj) {
        // Stops here by rethrowing if the resume value is a failure.
        ResultKt.throwOnFailure(obj);

        // Missing database or DAO means the row is left in place; fragmentId is the only key
        // passed to the delete.
        DownloadDatebase db = this.database.element;
        if (db != null) {
            UrlCacheDao bookmarkDao = db.getBookmarkDao();
            if (bookmarkDao != null) {
                bookmarkDao.deleteById( tab.element.fragmentId );
            }
        }
        return Unit.INSTANCE;
    }

    public RemovePreviousTabCoroutine( ObjectRef<DownloadDatebase> database,  ObjectRef<TabsFile> tab,  Continuation<? super RemovePreviousTabCoroutine> completion) {
        // The superclass takes the arity (scope plus continuation) and the completion to resume
        // when done.
        super(2, (Continuation) completion);
        this.database = database;
        this.tab = tab;
    }

    @Override
    public final Object invoke( Object obj, Object obj2) {
        // The scope argument is cast but not kept; the new instance runs its body right away and
        // Unit is returned.
        RemovePreviousTabCoroutine coroutine = (RemovePreviousTabCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create( Object obj,  Continuation<?> continuation) {
        // Each created copy shares this instance's holders rather than copying their contents.
        return (Continuation<Unit>) (Continuation) new RemovePreviousTabCoroutine( database,  tab, (Continuation<? super RemovePreviousTabCoroutine>) continuation);
    }
}
