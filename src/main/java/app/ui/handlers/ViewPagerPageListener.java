package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that mirrors the selected page into the static pageIndex and the component.
 */
public final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public final ActivityComponent component;

    @Override
    public void a(int pageIndex) {
    }

    @Override
    public void b(int pageIndex) {

        // Negative indices are ignored. The page is set with smooth scroll off.
        if (pageIndex >= 0) {
            ActivityComponent introFragment = component;

            ActivityComponent.Companion companion = ActivityComponent.COMPANION;

            ActivityComponent.pageIndex = pageIndex;

            introFragment.setCurrentItem(pageIndex, false);
        }
    }

    @Override
    public void c(int position, float positionOffset) {
    }


    public ViewPagerPageListener(ActivityComponent component) {
        this.component = component;
    }

}
