/*
 * Handles the cancel button of two dialogs, chosen by actionType. With 0 it serves the language
 * picker on MainFragment; any other value serves the delete-all confirmation on HistoryFragment.
 * Each branch logs its own analytics event and then dismisses its dialog.
 */
package app.mainscreen;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;

public final class CancelDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch. It must match the concrete fragment and dialog types passed in, because
     * onClick casts them without checking and a mismatch throws ClassCastException.
     */
    public final int actionType;
    public final BaseFragment fragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        MainFragment.Companion companion;
        MainFragment mainFragment;

        Object historyCompanion;
        HistoryFragment historyFragment;
        if (this.actionType == 0) {
            mainFragment = (MainFragment) this.fragment;
            Dialog dialog = this.dialog;
            companion = MainFragment.Companion;
            mainFragment.logEvent("select_language_dialogue_item_cancel");
            dialog.dismiss();
        } else {
            historyFragment = (HistoryFragment) this.fragment;
            AlertDialog deleteDialog = (AlertDialog) this.dialog;
            historyCompanion = HistoryFragment.Companion;
            historyFragment.logEvent("history_fragment_delete_all_btn_cancel");
            deleteDialog.dismiss();
        }

    }

    public CancelDialogClickListener(BaseFragment fragment, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
