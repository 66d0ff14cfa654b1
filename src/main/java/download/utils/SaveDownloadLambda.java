/*
 * Coroutine body that saves one DownloadFile record. create makes a fresh instance with the same
 * captured context and record reference, and invoke builds that instance and runs invokeSuspend
 * once. invokeSuspend has no suspension points, so a single call finishes the whole job: open the
 * shared Room database and insert the record through its DAO.
 */
package download.utils;

import kotlin.Unit;

import android.content.Context;

import kotlin.coroutines.Continuation;

import app.store.DownloadDao;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import download.DownloadFile;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.DownloadUtils.DownloadingUtils$Companion$Downloadfile$1", f = "DownloadingUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveDownloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context capturedContext;
    public final Ref.ObjectRef<DownloadFile> fileRef;

    public SaveDownloadLambda(Context context, Ref.ObjectRef<DownloadFile> objectRef, Continuation<? super SaveDownloadLambda> continuation) {
        // Arity 2 matches the coroutine scope and continuation that invoke takes.
        super(2, (Continuation) continuation);
        this.capturedContext = context;
        this.fileRef = objectRef;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Whatever invokeSuspend returns is discarded, and Unit is always returned.
        SaveDownloadLambda lambda = (SaveDownloadLambda) (Object) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveDownloadLambda(this.capturedContext, this.fileRef, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure, it is rethrown before any database work.
        ResultKt.throwOnFailure(obj);
        Context context = this.capturedContext;
        // The database is built on first use and kept in the static instance, so later runs reuse
        // it.
        if (DownloadDatebase.instance == null) {
            RoomDatabase.Builder<DownloadDatebase> builder = Room.databaseBuilder(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase");
            // When the schema version changes and no migration is given, Room drops and recreates
            // the tables, which loses the saved downloads.
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            DownloadDatebase.instance = (DownloadDatebase) builder.build();
        }
        DownloadDatebase downloadDatebase = DownloadDatebase.instance;
        // If the database or DAO is null, the insert is skipped without any error.
        if (downloadDatebase != null) {
            DownloadDao downloadFileDao = downloadDatebase.getDownloadFileDao();
            if (downloadFileDao != null) {
                downloadFileDao.insertDownloads(this.fileRef.element);
            }
        }
        return Unit.INSTANCE;
    }
}
