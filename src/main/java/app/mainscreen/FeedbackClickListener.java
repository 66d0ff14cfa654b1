/*
 * One click listener serves two screens, chosen by the type code. Type 0 logs an event on
 * MainFragment, loads a fixed address in its browser, and shows an interstitial for non-premium
 * users. Any other value checks FeedbackFragment's nine option boxes and text field and sets
 * whether the submit button can be clicked. The fragment is cast inside each branch, so type and
 * fragment must match.
 */
package app.mainscreen;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialHelper;
import app.billing2.AppFlags;
import app.fragment.BaseFragment;
import app.ui.ResourceUtils;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

public final class FeedbackClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int type;

    public FeedbackClickListener(BaseFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.fragment;
                // A logging failure is ignored so the page still loads.
                try {
                    mainFragment.logEvent("Main_screen_twitter_button");
                } catch (Exception unused) {
                }
                mainFragment.loadUrl("https//:www.twitter.com");
                if (!AppFlags.isPremium) {
                    // getActivity is null when the fragment is detached, in which case the ad is
                    // skipped.
                    FragmentActivity fragmentActivity = mainFragment.getActivity();
                    if (fragmentActivity != null) {
                        InterstitialHelper.INSTANCE.showAndLoadAdInterstitial(fragmentActivity, ResourceUtils.getLocalizedString(fragmentActivity, R.string.download_intertitial, "it.resources.getString(R…ing.download_intertitial)"), EmptyUnitLambda2.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
            default:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragment;
                // The button becomes clickable when at least one option is checked or the text
                // field holds one or more characters. With nothing checked and empty text, the
                // button is left unclickable.
                if ((feedbackFragment.getBinding().optionOne.isChecked() || feedbackFragment.getBinding().optionTwo.isChecked() || feedbackFragment.getBinding().optionThree.isChecked() || feedbackFragment.getBinding().optionFour.isChecked() || feedbackFragment.getBinding().optionFive.isChecked() || feedbackFragment.getBinding().optionSix.isChecked() || feedbackFragment.getBinding().optionSeven.isChecked() || feedbackFragment.getBinding().optionEight.isChecked() || feedbackFragment.getBinding().optionNine.isChecked()) || feedbackFragment.getBinding().feedbackTextview.getText().length() > 0) {
                    feedbackFragment.getBinding().submitButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.ButtonActive)));
                    feedbackFragment.getBinding().submitButton.setClickable(true);
                    return;
                }
                feedbackFragment.getBinding().submitButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.ButtonActive)));
                // Reached only when no option is checked and the text field is empty.
                feedbackFragment.getBinding().submitButton.setClickable(false);
                return;
        }
    }
}
