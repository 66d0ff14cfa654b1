/*
 * Handles the confirm button of the history screen's delete-all dialog. It logs an analytics
 * event, closes the dialog, then starts clearing the history in the background.
 */
package app.downloader.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;

public final class DeleteAllConfirmListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final AlertDialog deleteDialog;

    public DeleteAllConfirmListener(HistoryFragment historyFragment, AlertDialog deleteDialog) {
        this.fragment = historyFragment;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        HistoryFragment historyFragment = this.fragment;
        AlertDialog dialog = this.deleteDialog;
        historyFragment.logEvent("history_fragment_delete_all_btn_ok");
        // The dialog closes before the work starts. clearHistory runs on the IO dispatcher in a
        // fresh scope, so onClick returns without waiting for the clearing to finish.
        dialog.dismiss();
        try {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HistoryClearCoroutineKt.clearHistory(historyFragment, continuation));
        } catch (Exception ignored) {
        }
    }
}
