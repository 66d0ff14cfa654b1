package model;

import androidx.fragment.app.Fragment;

/**
 * One open browser tab: its tag (the TabsFile fragmentId) and the browser fragment showing it.
 * Equal only to itself, as the tab lists find and remove tabs by identity.
 */
public final class TabModel {
    public final String tag;
    public final Fragment fragment;

    /**
     * Neither argument is checked; a null tag or fragment is stored as given.
     */
    public TabModel(String tag, Fragment fragment) {
        this.tag = tag;
        this.fragment = fragment;
    }
}
