/*
 * Keeps the intro pager's controls in step with the selected page: the dots, the stored page
 * index, the next-button label and the skip-button visibility. Scroll callbacks are ignored.
 */
package app.downloader.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroFragment fragment;

    public IntroPageChangeListener(IntroFragment introFragment) {
        this.fragment = introFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.fragment.updateDots(position);
        this.fragment.pageIndex = position;
        View view;
        int visibility;
        // The last page is the one whose index equals the dots length minus one. With 3 dots, page
        // 2 shows Proceed and hides Skip, while pages 0 and 1 show Next and Skip.
        if (position == this.fragment.getDots().length - 1) {
            this.fragment.getBinding().nextButton.setText(this.fragment.getString(R.string.proceed));
            view = this.fragment.getBinding().skipButton;
            // 4 is View.INVISIBLE, so the button keeps its space in the layout; the 0 below is
            // View.VISIBLE.
            visibility = 4;
        } else {
            this.fragment.getBinding().nextButton.setText(this.fragment.getString(R.string.next));
            view = this.fragment.getBinding().skipButton;
            visibility = 0;
        }
        view.setVisibility(visibility);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
