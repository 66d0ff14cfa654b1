/*
 * Supplies pages for a fragment pager from two lists that addFragment fills together, one page per
 * added fragment with its title. A position outside the list yields a new TrendingWatchFragment
 * instead of throwing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.trending.ui.TrendingWatchFragment;

public final class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * Both lists grow together, so index i of titles always names fragment i.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public final Fragment getItem(int position) {
        if (position < 0 || position >= fragments.size()) {
            return new TrendingWatchFragment();
        } else {
            return (Fragment) fragments.get(position);
        }
    }
}
