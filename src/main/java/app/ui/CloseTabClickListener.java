package app.ui;

import android.view.View;

import tabs.TabManager;
import model.TabModel;

/**
 * Removes one tab, but never the last remaining one.
 */
public final class CloseTabClickListener implements View.OnClickListener {
    public final TabsAdapter adapter;
    public final int position;
    public final TabModel data;

    public CloseTabClickListener(int position, TabsAdapter adapter, TabModel data) {
        this.position = position;
        this.adapter = adapter;
        this.data = data;
    }

    @java.lang.Override
    public final void onClick(View view) {
        // The tab's index now, not at bind time: a closed card stays shown while it goes, so a
        // second tap on it must not close the tab now at its old position. A closed tab is ignored.
        int position = adapter.tabs.indexOf(data);
        if (position >= 0 && position < adapter.tabs.size() && adapter.tabs.size() > 1) {
            TabManager registry = TabManager.INSTANCE;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(TabManager.currentFragment, data)) {
                registry.removeTab(adapter.context, data);
                adapter.tabs.remove(position);
                adapter.notifyItemRemoved(position);
            } else {
                registry.removeTab(adapter.context, data);
                adapter.tabs.remove(position);
                // Removing the default tab refreshes the whole list, since another row's highlight
                // may change too.
                adapter.notifyDataSetChanged();
            }
            if (adapter.tabs.size() >= 2) {
                adapter.fragment.setMultipleTabsOpen(true);
            } else {
                adapter.fragment.setMultipleTabsOpen(false);
            }
        }
    }
}
