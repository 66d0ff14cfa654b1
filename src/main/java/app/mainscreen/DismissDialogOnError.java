/*
 * Coroutine body, launched from AparatResponseCallback.onError when the page request itself fails.
 * It closes the progress dialog kept in ProgressDialogHolder. The body never suspends, so one
 * invokeSuspend call runs it to completion.
 */
package app.mainscreen;

import android.app.Dialog;

import dialogs.ProgressDialogHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

/**
 * create and invoke both wrap the supplied continuation in a new instance; the first argument of
 * each is ignored.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$downloadAparatVideo$1$onError$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogOnError extends ContinuationImpl implements Function2 {
    public DismissDialogOnError(Continuation<? super DismissDialogOnError> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body directly, so calling invoke twice dismisses
        // twice; a repeated dismiss of an already closed dialog is harmless.
        DismissDialogOnError dismissDialogOnError = new DismissDialogOnError((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogOnError.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DismissDialogOnError dismissDialogOnError = new DismissDialogOnError((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) dismissDialogOnError;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any dialog work.
        ResultKt.throwOnFailure(obj);
        try {
            Dialog dialog = ProgressDialogHolder.dialog;
            // Guards against no dialog having been shown yet; exceptions from dismiss are dropped
            // so the error path can go on to its toast.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
