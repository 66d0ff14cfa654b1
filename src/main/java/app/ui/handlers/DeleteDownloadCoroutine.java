/*
 * A Kotlin coroutine body that deletes one download record from the Room database. It builds the
 * shared database instance the first time one is needed. Callers start it through invoke, which
 * builds a fresh copy via create and runs invokeSuspend straight away.
 */
package app.ui.handlers;

import android.content.Context;

import kotlin.Unit;
import app.store.DownloadDao;
import download.DownloadFile;
import app.ui.DownloadProgressAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

/**
 * Holds the adapter, whose context is used to build the database, and the record to delete. The
 * body never suspends, so each run completes in one call.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.adapter.ProgressAdapter$MyViewHolder$setdata$4$1", f = "ProgressAdapter.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadProgressAdapter holder;
    public final DownloadFile data;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with an exception instead of a value.
        kotlin.ResultKt.throwOnFailure(result);

        // Build the shared database instance on first use
        Context context = holder.context;
        // The instance is created lazily from the application context, so the database does not
        // hold on to the adapter's context.
        if (DownloadDatebase.instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase");
            // When the schema version changes and no migration exists, Room drops and recreates
            // the tables, so stored downloads are lost.
            builder.fallbackToDestructiveMigration();
            // Room otherwise rejects queries on the main thread; this lets the same instance be
            // used there as well as from this IO coroutine.
            builder.allowMainThreadQueries();
            DownloadDatebase.instance = (DownloadDatebase) builder.build();
        }
        DownloadDatebase database = DownloadDatebase.instance;
        if (database != null) {
            DownloadDao downloadFileDao = database.getDownloadFileDao();
            if (downloadFileDao != null) {
                // Removes the row matching data through the DAO; if the database or DAO is null,
                // nothing is deleted and the coroutine still returns Unit.
                downloadFileDao.deleteDownload(data);
            }
        }
        return Unit.INSTANCE;
    }

    public DeleteDownloadCoroutine(DownloadProgressAdapter holder, DownloadFile data, Continuation<? super DeleteDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A new instance is made per call so each run carries its own continuation, while sharing
        // the same holder and data.
        DeleteDownloadCoroutine coroutine = (DeleteDownloadCoroutine) (Object) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly with Unit as the result. Because the body never suspends,
        // returning Unit here is the final outcome.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteDownloadCoroutine(holder, data, (Continuation) continuation);
    }
}
