package app.ui;

/**
 * Launches StartTaskCoroutine for the given id on a background scope and returns at once.
 */
public final class StartTaskAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DownloadsCompletedFragment owner;
    public final int id;

    public StartTaskAction(DownloadsCompletedFragment owner, int id) {
        super(0);
        this.owner = owner;
        this.id = id;
    }

    @java.lang.Override
    public final Object invoke() {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartTaskCoroutine(owner, id, null));
        return kotlin.Unit.INSTANCE;
    }
}
