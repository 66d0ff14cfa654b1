/*
 * Coroutine body, launched by AparatResponseCallback when the network layer delivers a null
 * response body. It closes the progress dialog stored in ProgressDialogHolder. There are no
 * suspension points, so one invokeSuspend call runs it to the end.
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
 * create and invoke ignore their first argument and return a new instance bound to the given
 * continuation.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$downloadAparatVideo$1$onResponse$7", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogOnNullResponse extends ContinuationImpl implements Function2 {
    public DismissDialogOnNullResponse(Continuation<? super DismissDialogOnNullResponse> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend directly with Unit, so the dismiss happens during the invoke call
        // itself.
        DismissDialogOnNullResponse dismissDialogOnNullResponse = new DismissDialogOnNullResponse((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogOnNullResponse.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DismissDialogOnNullResponse dismissDialogOnNullResponse = new DismissDialogOnNullResponse((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) dismissDialogOnNullResponse;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        try {
            Dialog dialog = ProgressDialogHolder.dialog;
            // The static dialog may be unset; a null check and a catch-all keep this step from
            // throwing into the caller.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
