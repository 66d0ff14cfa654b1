/*
 * Popup menu action of HistoryAdapter that reopens a history entry: it logs an event, calls the
 * fragment's insertHistory with the entry and true, and closes the popup. It matches
 * OpenNewTabClickListener except for the event name and that flag, which is false there.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import app.store.HistoryEntry;
import kotlin.jvm.internal.Intrinsics;

public final class OpenIncognitoClickListener implements View.OnClickListener {

    public final HistoryAdapter owner;
    public final HistoryEntry data;
    public final PopupWindow popupWindow;

    public OpenIncognitoClickListener(final HistoryAdapter owner, final HistoryEntry data, final PopupWindow popupWindow) {
        this.owner = owner;
        this.data = data;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(final View v) {
        final HistoryAdapter owner = this.owner;
        final HistoryEntry data = this.data;
        final PopupWindow popupWindow = this.popupWindow;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

        BaseFragment firebaseLogger = owner.fragment;
        if (firebaseLogger != null) {
            firebaseLogger.logEvent("history_fragment_item_select_open_incog");
        }

        owner.fragment.insertHistory(data, true);

        // The popup is dismissed only after insertHistory returns.
        popupWindow.dismiss();
    }
}
