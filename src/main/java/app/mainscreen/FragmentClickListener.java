/*
 * One listener serves three screens, chosen by the type code. Type 0 fetches a video for the URL
 * typed in MainFragment, or shows a toast when the field is empty. Type 1 navigates HelpFragment
 * back up. Any other value toggles VideoPlayerFragment's top and bottom controls. Each branch
 * casts the fragment, so type and fragment must match.
 */
package app.mainscreen;

import android.view.View;

import app.fragment.BaseFragment;
import androidx.navigation.fragment.NavHostFragment;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseFragment fragment;

    public FragmentClickListener(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Starts at 1 and drops to 0 only for an empty field; for example "x" fetches and "" shows
        // the toast. The text is passed untrimmed, so whitespace-only input counts as text.
        int hasText = 1;
        switch (type) {
            case 0:
                 {
                    MainFragment mainFragment = (MainFragment) this.fragment;
                    try {
                        mainFragment.logEvent((String) "Twitter_download_button");
                    } catch (Exception unused) {
                    }
                    CharSequence text = mainFragment.getBinding().twitterUrlEditText.getText();

                    if (text.length() <= 0) hasText =  0;
                    if (hasText != 0) {
                        mainFragment.fetchTwitterVideo(mainFragment.getBinding().twitterUrlEditText.getText().toString());

                        return;
                    } else {
                        MainUtils.showToast(mainFragment, R.string.enter_valid_twitter_url, mainFragment.requireContext(), 0);
                        return;
                    }
                }
            case 1:
                 {
                    BaseFragment helpFragment = (HelpFragment) this.fragment;
                    helpFragment.logEvent((String) "howto_fragment_back_btn");
                    // navigateUp returns to the parent destination in the navigation graph.
                    NavHostFragment.findNavController(helpFragment).navigateUp();
                    return;
                }
            default:
                 {
                    VideoPlayerFragment playerFragment = (VideoPlayerFragment) this.fragment;
                    // controlsHidden is the only record of the state. Both bars are shown (0) or
                    // hidden (8) together and the flag is flipped, so successive taps alternate.
                    if (playerFragment.controlsHidden) {
                        playerFragment.getBinding().topControls.setVisibility(0);
                        playerFragment.getBinding().bottomControls.setVisibility(0);
                        playerFragment.controlsHidden = false;
                        return;
                    }
                    playerFragment.getBinding().topControls.setVisibility(8);
                    playerFragment.getBinding().bottomControls.setVisibility(8);
                    playerFragment.controlsHidden = true;
                    return;
                }
        }
    }
}
