/*
 * One click listener serves two fragments, and the branch number picks the behaviour: branch 0
 * closes the Dailymotion player screen, and any other value runs the intro screen's skip action.
 * The host is cast to the fragment type that the branch expects, so a mismatched pair fails with a
 * ClassCastException when clicked.
 */
package app.downloader.ui;

import android.view.View;

import app.fragment.BaseFragment;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.IntroFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int branch;
    public final BaseFragment host;

    public FragmentClickListener(BaseFragment baseFragment, int branch) {
        this.branch = branch;
        this.host = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                DailymotionPlayerFragment fragment = (DailymotionPlayerFragment) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Destroys the player view before the back stack is popped and the screen is left.
                fragment.getBinding().playerView.destroy();
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            default: {
                IntroFragment fragment = (IntroFragment) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("information_start_skip_btn");
                // The intro is marked as seen on every skip, but navigation happens only once:
                // after selectWebScreen is true, later clicks only log the event and store the
                // flag.
                fragment.getSaveValue().putBoolean("introscreenvalue", true);
                if (!fragment.getSaveValue().preferences.getBoolean("selectWebScreen", false)) {
                    fragment.getSaveValue().putBoolean("selectWebScreen", true);
                    BaseFragment.navigate$default(fragment, R.id.selectWebFragment, R.id.action_introFragment_to_selectWebFragment, null, 4, null);
                }
                return;
            }
        }
    }
}
