/*
 * Wraps the inflated tab menu card and its four text rows so callers reach them as fields instead
 * of looking them up by id. inflate builds the view tree and passes the card and the four rows
 * found by id to the constructor. The constructor stores each row twice, under its long name and
 * its short alias. Both fields point to the same view object, so a listener set through one is
 * seen through the other.
 */
package app.events;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;
import sdm.video.downloader.allvideodownloader.R;

/**
 * View binding of the tabs screen menu (FeedbackOrTabsMenuClickListener builds it from tab_menu_layout).
 */
public final class TabMenuBinding {
    public final MaterialCardView root;
    public final AppCompatTextView closeAllTabsTabsmenu;
    public final AppCompatTextView closeCurrentTabTabsmenu;
    public final AppCompatTextView incognitoTabTabsmenu;
    public final AppCompatTextView newTabTabsmenu;
    // The same views under the names other callers use.
    public final AppCompatTextView closeAllTabs;
    public final AppCompatTextView closeCurrentTab;
    public final AppCompatTextView incognitoTab;
    public final AppCompatTextView newTab;

    /**
     * Views are stored as given; a null argument leaves both the field and its alias null.
     */
    public TabMenuBinding(MaterialCardView root, AppCompatTextView closeAllTabsTabsmenu, AppCompatTextView closeCurrentTabTabsmenu, AppCompatTextView incognitoTabTabsmenu, AppCompatTextView newTabTabsmenu) {
        this.root = root;
        this.closeAllTabsTabsmenu = closeAllTabsTabsmenu;
        this.closeCurrentTabTabsmenu = closeCurrentTabTabsmenu;
        this.incognitoTabTabsmenu = incognitoTabTabsmenu;
        this.newTabTabsmenu = newTabTabsmenu;
        this.closeAllTabs = closeAllTabsTabsmenu;
        this.closeCurrentTab = closeCurrentTabTabsmenu;
        this.incognitoTab = incognitoTabTabsmenu;
        this.newTab = newTabTabsmenu;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the card gets no layout params from a
     * container and the caller must add it somewhere itself. The cast throws ClassCastException if
     * the layout's root is not a MaterialCardView, and an id missing from the layout gives a null
     * row.
     */
    public static TabMenuBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.tab_menu_layout, null, false);
        return new TabMenuBinding((MaterialCardView) view, view.findViewById(R.id.close_all_tabs_tabsmenu), view.findViewById(R.id.close_current_tab_tabsmenu), view.findViewById(R.id.incognito_tab_tabsmenu), view.findViewById(R.id.new_tab_tabsmenu));
    }
}
