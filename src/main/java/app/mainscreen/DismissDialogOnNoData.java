/*
 * Coroutine body, launched by AparatResponseCallback when Gson returned null for the extracted
 * text. It closes the shared progress dialog held in ProgressDialogHolder. It never suspends, so
 * it completes in a single invokeSuspend call.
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
 * The coroutine arguments are not used: create and invoke only wrap the continuation in a new
 * instance.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$downloadAparatVideo$1$onResponse$4", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogOnNoData extends ContinuationImpl implements Function2 {
    public DismissDialogOnNoData(Continuation<? super DismissDialogOnNoData> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once on a fresh instance and always returns Unit.
        DismissDialogOnNoData dismissDialogOnNoData = new DismissDialogOnNoData((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogOnNoData.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DismissDialogOnNoData dismissDialogOnNoData = new DismissDialogOnNoData((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) dismissDialogOnNoData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result handed in on resumption.
        ResultKt.throwOnFailure(obj);
        try {
            Dialog dialog = ProgressDialogHolder.dialog;
            // The dialog field can be null when no progress dialog was shown; exceptions from
            // dismiss are swallowed.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
