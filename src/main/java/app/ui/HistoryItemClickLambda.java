/*
 * Card-click callback for one history row: running it passes the captured entry to the adapter's
 * HistoryFragment through insertHistory, with false as the second argument.
 */
package app.ui;

import app.store.HistoryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemClickLambda extends Lambda<Unit> implements Function0<Unit> {
    public final HistoryAdapter adapter;
    public final HistoryEntry item;

    public HistoryItemClickLambda(HistoryAdapter historyAdapter, HistoryEntry historyItem) {
        super(0);
        this.adapter = historyAdapter;
        this.item = historyItem;
    }

    @Override
    public final Unit invoke() {
        this.adapter.fragment.insertHistory(this.item, false);
        return Unit.INSTANCE;
    }
}
