package app.downloader.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;

/**
 * Confirm button of the delete-all dialog: dismisses the dialog, then starts the clearing
 * coroutine.
 */
public final class DeleteAllConfirmListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final b_2 deleteDialog;

    public DeleteAllConfirmListener(HistoryFragment historyFragment, b_2 deleteDialog) {
        this.fragment = historyFragment;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        HistoryFragment historyFragment = this.fragment;
        b_2 dialog = this.deleteDialog;
        historyFragment.logEvent("history_fragment_delete_all_btn_ok");
        dialog.dismiss();
        try {
            // Launch failures are swallowed, so the dialog still closes even if clearing never
            // starts.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HistoryClearCoroutine(historyFragment, null));
        } catch (Exception ignored) {
        }
    }
}
