/*
 * Coroutine body, launched by AparatResponseCallback right after it has asked the fragment to show
 * the download sheet. It closes the progress dialog kept in ProgressDialogHolder. It never
 * suspends, so it finishes in one invokeSuspend call.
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
 * Each create or invoke returns or runs a new instance; no state is shared between launches.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$downloadAparatVideo$1$onResponse$2", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogOnSuccess extends ContinuationImpl implements Function2 {
    public DismissDialogOnSuccess(Continuation<? super DismissDialogOnSuccess> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke executes the body immediately and returns Unit, ignoring its first argument.
        DismissDialogOnSuccess dismissDialogOnSuccess = new DismissDialogOnSuccess((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogOnSuccess.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DismissDialogOnSuccess dismissDialogOnSuccess = new DismissDialogOnSuccess((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) dismissDialogOnSuccess;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure rather than a value.
        ResultKt.throwOnFailure(obj);
        try {
            Dialog dialog = ProgressDialogHolder.dialog;
            // Null is checked because no dialog may have been shown; exceptions from dismiss are
            // swallowed so the sheet stays up.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
