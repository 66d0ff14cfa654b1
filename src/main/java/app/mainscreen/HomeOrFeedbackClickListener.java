/*
 * Serves two unrelated click targets, picked by actionType. With 0 the fragment is a MainFragment,
 * and the click logs an event and navigates from home to the tabs screen. Any other value expects
 * a FeedbackFragment, and the click re-evaluates whether its submit button can be clicked, based
 * on nine option check boxes and the free-text field.
 */
package app.mainscreen;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

import app.fragment.BaseFragment;

public final class HomeOrFeedbackClickListener implements View.OnClickListener {
    /**
     * Must match the concrete type of fragment, because onClick casts it without checking.
     */
    public final int actionType;
    public final BaseFragment fragment;


    @Override
    public final void onClick(View it) {
        if (this.actionType == 0) {
            MainFragment.Companion companion = MainFragment.Companion;
            MainFragment mainFragment = (MainFragment) this.fragment;
            try {
                // Any exception from logging is swallowed, so it cannot stop the navigation below.
                mainFragment.logEvent("Main_screen_tab_button");
            } catch (java.lang.Exception e) {
            }
            // This is Kotlin's default-argument bridge. Mask 4 sets bit 2, so the third parameter
            // takes its declared default and the null passed for it is not used.
            BaseFragment.navigate$default(mainFragment, R.id.tabsFragment, R.id.action_homeFragment_to_tabsFragment, null, 4, null);
        } else {
            FeedbackFragment feedbackFragment = (FeedbackFragment) this.fragment;
            // The submit button stays disabled while no option is checked and no text is entered
            if ((!feedbackFragment.getBinding().optionCheckBox1.isChecked() && !feedbackFragment.getBinding().optionCheckBox2.isChecked() && !feedbackFragment.getBinding().optionCheckBox3.isChecked() && !feedbackFragment.getBinding().optionCheckBox4.isChecked() && !feedbackFragment.getBinding().optionCheckBox5.isChecked() && !feedbackFragment.getBinding().optionCheckBox6.isChecked() && !feedbackFragment.getBinding().optionCheckBox7.isChecked() && !feedbackFragment.getBinding().optionCheckBox8.isChecked() && !feedbackFragment.getBinding().optionCheckBox9.isChecked()) && feedbackFragment.getBinding().feedbackTextview.getText().length() == 0) {
                feedbackFragment.getBinding().submitButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.ButtonActive)));
                feedbackFragment.getBinding().submitButton.setClickable(false);
            } else {
                feedbackFragment.getBinding().submitButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(feedbackFragment.requireContext(), R.color.ButtonActive)));
                feedbackFragment.getBinding().submitButton.setClickable(true);
            }
        }

    }

    public HomeOrFeedbackClickListener(BaseFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}
