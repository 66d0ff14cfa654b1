/*
 * Runs the same send-button evaluation as the other feedback listeners. The button is clickable if
 * any of nine options is checked or the feedback text has at least one character, and unclickable
 * otherwise.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    /**
     * Source of the binding read on each click. requireContext fails if this fragment is detached
     * when the click arrives.
     */
    public final FeedbackFragment fragment;

    public FeedbackSubmitClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackFragment feedbackFragment = this.fragment;
        // The OR short-circuits, so later options are not read once one is found checked, and the
        // text is not read at all.
        if (feedbackFragment.getBinding().firstOption.isChecked() || feedbackFragment.getBinding().secondOption.isChecked() || feedbackFragment.getBinding().thirdOption.isChecked() || feedbackFragment.getBinding().fourthOption.isChecked() || feedbackFragment.getBinding().fifthOption.isChecked() || feedbackFragment.getBinding().sixthOption.isChecked() || feedbackFragment.getBinding().seventhOption.isChecked() || feedbackFragment.getBinding().eighthOption.isChecked() || feedbackFragment.getBinding().ninthOption.isChecked()) {
            View sendButton = feedbackFragment.getBinding().sendButton;
            Context context = feedbackFragment.requireContext();
            sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonActive)));
            feedbackFragment.getBinding().sendButton.setClickable(true);
            return;
        }
        CharSequence text = feedbackFragment.getBinding().feedbackTextview.getText();
        // Example: with nine unchecked options and the text "x" (length 1), the button is enabled
        // and the method returns early.
        if (text.length() > 0) {
            View sendButton2 = feedbackFragment.getBinding().sendButton;
            Context context2 = feedbackFragment.requireContext();
            sendButton2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, R.color.ButtonActive)));
            feedbackFragment.getBinding().sendButton.setClickable(true);
            return;
        }
        View sendButton3 = feedbackFragment.getBinding().sendButton;
        Context context3 = feedbackFragment.requireContext();
        sendButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context3, R.color.ButtonActive)));
        // Reached only when every option is unchecked and the text is empty, and only here does
        // the button stop accepting clicks.
        feedbackFragment.getBinding().sendButton.setClickable(false);
    }
}
