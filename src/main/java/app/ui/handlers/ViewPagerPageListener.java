/*
 * Keeps IntroFragment.pageIndex in step with the intro pager: each selected non-negative page is
 * stored and set on the pager again without animation, and the next-button click then increments
 * that index. Scroll events are ignored.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public final class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    public final IntroFragment component;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int pageIndex) {

        if (pageIndex >= 0) {
            IntroFragment introFragment = component;


            introFragment.pageIndex = pageIndex;

            introFragment.getBinding().viewPager.setCurrentItem(pageIndex, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    public ViewPagerPageListener(IntroFragment component) {
        this.component = component;
    }

}
