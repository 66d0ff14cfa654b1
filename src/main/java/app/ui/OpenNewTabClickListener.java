/*
 * Popup menu action of HistoryAdapter: it logs an event, passes the entry to the fragment's
 * insertHistory with false, then closes the popup. It differs from OpenIncognitoClickListener only
 * in the event name and that flag.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.fragment.BaseFragment;
import app.store.HistoryEntry;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNewTabClickListener implements View.OnClickListener {

    public final HistoryAdapter owner;
    public final HistoryEntry data;
    public final PopupWindow popupWindow;

    public OpenNewTabClickListener(final HistoryAdapter owner, final HistoryEntry data, final PopupWindow popupWindow) {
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
            firebaseLogger.logEvent("history_fragment_item_select_opn_new_tab");
        }

        // The false flag is the only argument that separates this call from the one made by
        // OpenIncognitoClickListener.
        owner.fragment.insertHistory(data, false);

        popupWindow.dismiss();
    }
}
