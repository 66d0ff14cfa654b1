/*
 * Keeps the help pager's indicator dots, stored page index and next-button text in step with the
 * selected page. The two scroll callbacks are empty, so only a page selection changes anything.
 */
package app.downloader.ui;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;

public final class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
   public final HelpFragment fragment;

   public HelpPageChangeListener(HelpFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageSelected(int position) {
      this.fragment.updateDots(position);
      HelpFragment fragment = this.fragment;
      // The fragment holds the selected index in pageIndex, apart from the pager itself.
      fragment.pageIndex = position;
      TextView nextButton;
      int textId;
      // the last page gets its own button text
      if (position == fragment.getDots().length - 1) {
         nextButton = this.fragment.getBinding().next;
         textId = R.string.i_am_redy;
      } else {
         nextButton = this.fragment.getBinding().next;
         textId = R.string.next;
      }
      nextButton.setText(this.fragment.getString(textId));
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
   }
}
