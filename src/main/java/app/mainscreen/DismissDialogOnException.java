/*
 * Coroutine body, launched by AparatResponseCallback when parsing the page text or building the
 * link list throws. It closes the progress dialog from ProgressDialogHolder so the screen is not
 * left blocked. The body has no suspension points and finishes within one invokeSuspend call.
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
 * Each launch gets a fresh instance from create; the instance holds no fields besides its
 * continuation.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$downloadAparatVideo$1$onResponse$5", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogOnException extends ContinuationImpl implements Function2 {
    public DismissDialogOnException(Continuation<? super DismissDialogOnException> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke skips the coroutine machinery and runs invokeSuspend on a new instance with Unit
        // as its input.
        DismissDialogOnException dismissDialogOnException = new DismissDialogOnException((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogOnException.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DismissDialogOnException dismissDialogOnException = new DismissDialogOnException((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) dismissDialogOnException;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Resumption with a failure is rethrown here rather than ignored.
        ResultKt.throwOnFailure(obj);
        try {
            Dialog dialog = ProgressDialogHolder.dialog;
            // A null dialog means nothing was shown; any exception from dismiss is caught so the
            // caller's toast still appears.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
