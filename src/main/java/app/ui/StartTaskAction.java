/*
 * When invoked, starts a coroutine on the IO dispatcher in a new scope that calls
 * RemoveAdCoroutine with the adapter and id, and returns Unit at once without waiting for it.
 */
package app.ui;

public final class StartTaskAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final DownloadedAdapter owner;
    public final int id;

    public StartTaskAction(DownloadedAdapter owner, int id) {
        super(0);
        this.owner = owner;
        this.id = id;
    }

    @java.lang.Override
    public final kotlin.Unit invoke() {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RemoveAdCoroutineKt.RemoveAdCoroutine(owner, id, continuation));
        return kotlin.Unit.INSTANCE;
    }
}
