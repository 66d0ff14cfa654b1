/*
 * Coroutine body, launched by AparatResponseCallback when the page parsed but yielded no mp4 link.
 * It closes the shared progress dialog from ProgressDialogHolder and does nothing else. It has no
 * suspension points, so it completes in a single invokeSuspend call.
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
 * Each invoke or create builds a fresh instance around the given continuation, so no state carries
 * over between launches.
 */
@DebugMetadata(c = "sdm.video.downloader.allvideodownloader.fragments.homefrags.MainFragment$downloadAparatVideo$1$onResponse$3", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogOnEmptyLinks extends ContinuationImpl implements Function2 {
    public DismissDialogOnEmptyLinks(Continuation<? super DismissDialogOnEmptyLinks> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores its first argument and runs the body at once, returning Unit.
        DismissDialogOnEmptyLinks dismissDialogOnEmptyLinks = new DismissDialogOnEmptyLinks((Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissDialogOnEmptyLinks.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DismissDialogOnEmptyLinks dismissDialogOnEmptyLinks = new DismissDialogOnEmptyLinks((Continuation) continuation);
        return (Continuation<Unit>) (Continuation) dismissDialogOnEmptyLinks;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result rather than a value.
        ResultKt.throwOnFailure(obj);
        try {
            Dialog dialog = ProgressDialogHolder.dialog;
            // The dialog may never have been created, so null is checked; any exception thrown by
            // dismiss is swallowed.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
