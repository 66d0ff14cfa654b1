/*
 * Coroutine body that ProgressPollRunnable launches on the IO dispatcher after each list refresh.
 * It reads every stored download through the fragment's database and, when there are none, asks
 * the refresh handler to drop the polling runnable. When downloads remain it does nothing more,
 * and it returns Unit on both paths.
 */
package app.ui.handlers;

import java.util.Collection;

import app.store.DownloadDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment$onViewCreated$1$run$1", f = "ProgressFragment.kt", l = {}, m = "invokeSuspend")
public final class PollCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Source of the database whose download count decides whether polling continues.
    public final ProgressFragment fragment;

    // Stops the refresh loop once there are no downloads left
    @Override
    public final Object invokeSuspend(Object $result) {

        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure($result);

        DownloadDatebase database = this.fragment.getDatabase();
        DownloadDao downloadFileDao;
        Collection collectionValue;
        // A missing database or DAO is treated like an empty table, so polling stops in that case
        // as well.
        if (database != null && (downloadFileDao = database.getDownloadFileDao()) != null) {
            collectionValue = downloadFileDao.getAllDownloads();
        } else {
            collectionValue = null;
        }

        if (collectionValue == null || collectionValue.isEmpty()) {


            // Removes ProgressFragment.refreshRunnable. This stops polling only if that field
            // holds the posted runnable.
            // Posted to the loop's own thread, so it lands after the running refresh has reposted itself.
            ProgressFragment.refreshHandler.post(() -> ProgressFragment.refreshHandler.removeCallbacks(ProgressFragment.refreshRunnable));

            return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }

    // Arity 2 matches the Function2 shape that the coroutine builder invokes.
    public PollCoroutine(final ProgressFragment fragment, Continuation<? super PollCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // invoke builds a fresh instance through create and runs its body straight away, with Unit
        // as the resume value.
        Object created = create(p1, (Continuation) p2);

        PollCoroutine returnTarget = (PollCoroutine) created;

        Unit identity = Unit.INSTANCE;


        return returnTarget.invokeSuspend(identity);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> $completion) {

        // Each created coroutine keeps the same fragment and carries the new completion.
        return (Continuation<Unit>) (Object) new PollCoroutine(fragment, (Continuation) $completion);
    }
}
