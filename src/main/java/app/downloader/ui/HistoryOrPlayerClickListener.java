/*
 * A back-style click handler for two screens. Variant 0 logs an event and pops the history screen
 * off the navigation back stack. Any other variant asks the video player fragment to close itself.
 */
package app.downloader.ui;

import android.view.View;

import app.fragment.BaseFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class HistoryOrPlayerClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseFragment owner;

    public HistoryOrPlayerClickListener(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.owner = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero variant requires a VideoPlayerFragment owner, otherwise the cast throws.
        if (this.variant != 0) {
            ((VideoPlayerFragment) this.owner).closeFragment();
            return;
        }
        HistoryFragment historyFragment = (HistoryFragment) this.owner;
        historyFragment.logEvent("history_fragment_bck_btn");
        androidx.navigation.fragment.NavHostFragment.findNavController(historyFragment).popBackStack();
    }
}
