/*
 * Recomputes whether the feedback form's send button may be clicked. It becomes clickable when any
 * of nine options is checked or the feedback text is non-empty, and unclickable when neither
 * holds.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

public final class FeedbackSendClickListener implements View.OnClickListener {
    /**
     * The form whose binding is read on every click. It must still be attached, since
     * requireContext throws otherwise.
     */
    public final FeedbackFragment fragment;

    public FeedbackSendClickListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackFragment feedbackFragment = this.fragment;
        // The checks stop at the first checked option, so the text is read only when all nine are
        // off.
        if (feedbackFragment.getBinding().firstOption.isChecked() || feedbackFragment.getBinding().secondOption.isChecked() || feedbackFragment.getBinding().thirdOption.isChecked() || feedbackFragment.getBinding().fourthOption.isChecked() || feedbackFragment.getBinding().fifthOption.isChecked() || feedbackFragment.getBinding().sixthOption.isChecked() || feedbackFragment.getBinding().seventhOption.isChecked() || feedbackFragment.getBinding().eighthOption.isChecked() || feedbackFragment.getBinding().ninthOption.isChecked()) {
            View sendButton = feedbackFragment.getBinding().sendButton;
            Context context = feedbackFragment.requireContext();
            sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonActive)));
            feedbackFragment.getBinding().sendButton.setClickable(true);
            return;
        }
        CharSequence text = feedbackFragment.getBinding().feedbackTextview.getText();
        // Example: with all options off, the text "ok" (length 2) enables the button. An empty
        // field leads to the final block.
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
        // Clickability is switched off only here, so both the option check and the text check must
        // fail for sending to be blocked.
        feedbackFragment.getBinding().sendButton.setClickable(false);
    }
}
