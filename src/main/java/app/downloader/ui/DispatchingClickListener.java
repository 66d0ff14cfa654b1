/*
 * One click handler serves two screens, and the variant code given at construction picks which.
 * With variant 0 the owner is a FeedbackFragment: its send button becomes clickable when any of
 * nine options is checked or the feedback text is non-empty, and unclickable otherwise. With any
 * other variant the owner is a SelectWebFragment. If at least one site box is checked, the choice
 * is saved, the user is sent to the home or permission screen, and one analytics event is logged
 * per checked box. If none is checked, a short toast asks for a selection.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import app.fragment.BaseFragment;
import androidx.core.content.ContextCompat;
import app.store.SaveValue;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.SelectWebFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means the feedback screen, anything else the site picker. The
     * owner must be the matching fragment type, or the cast in onClick throws ClassCastException.
     */
    public final int variant;
    public final BaseFragment owner;

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        // Starts true and is cleared only when the storage permission check fails, so it alone
        // decides the navigation target.
        boolean hasPermission = true;
        if (variant == 0) {
            FeedbackFragment feedbackFragment = (FeedbackFragment) this.owner;
            // One checked option is enough; the text field is read only when all nine are
            // unchecked.
            if (feedbackFragment.getBinding().firstOption.isChecked() || feedbackFragment.getBinding().secondOption.isChecked() || feedbackFragment.getBinding().thirdOption.isChecked() || feedbackFragment.getBinding().fourthOption.isChecked() || feedbackFragment.getBinding().fifthOption.isChecked() || feedbackFragment.getBinding().sixthOption.isChecked() || feedbackFragment.getBinding().seventhOption.isChecked() || feedbackFragment.getBinding().eighthOption.isChecked() || feedbackFragment.getBinding().ninthOption.isChecked()) {
                View sendButton = feedbackFragment.getBinding().sendButton;
                Context context = feedbackFragment.requireContext();
                sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonActive)));
                feedbackFragment.getBinding().sendButton.setClickable(true);
                return;
            }
            CharSequence text = feedbackFragment.getBinding().feedbackTextview.getText();
            // Example: with no option checked, the text "hi" has length 2, so the button becomes
            // clickable. Empty text falls through to the last block.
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
            // Reached only with no option checked and empty text, which leaves the send button
            // unclickable.
            feedbackFragment.getBinding().sendButton.setClickable(false);
            return;
        }
        SelectWebFragment selectWebFragment = (SelectWebFragment) this.owner;
        if (selectWebFragment.getBinding().dailymotionCheck.isChecked() || selectWebFragment.getBinding().fbWatchCheck.isChecked() || selectWebFragment.getBinding().googleCheck.isChecked() || selectWebFragment.getBinding().likeeCheck.isChecked() || selectWebFragment.getBinding().instagramCheck.isChecked() || selectWebFragment.getBinding().facebookCheck.isChecked() || selectWebFragment.getBinding().tiktokCheck.isChecked() || selectWebFragment.getBinding().vimeoCheck.isChecked() || selectWebFragment.getBinding().twitterCheck.isChecked()) {
            SaveValue saveValue = selectWebFragment.saveValue;
            // The flag is written before navigating, so it is stored whichever destination is
            // chosen.
            saveValue.putBoolean("selectWebScreen", true);
            Context context4 = selectWebFragment.requireContext();
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when write-storage access is
            // held. Any other result sends the user to the permission screen instead of home.
            if (ContextCompat.checkSelfPermission(context4, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                hasPermission = false;
            }
            // The destination and action ids are chosen as a pair so that the action matches its
            // target. Granted gives homeFragment with its action; denied gives permissionFragment
            // with its action.
            int destinationId = hasPermission ? R.id.homeFragment : R.id.permissionFragment;
            int actionId = hasPermission ? R.id.action_selectWebFragment_to_homeFragment : R.id.action_selectWebFragment_to_permissionFragment;
            BaseFragment.navigate$default(selectWebFragment, destinationId, actionId, null, 4, null);
            // Each checked box logs its own event, so checking Vimeo and Twitter logs two. Each
            // call has its own try, so a logging failure skips only that one event.
            if (selectWebFragment.getBinding().dailymotionCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_dailymotion");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().likeeCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_likee");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().googleCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_google");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().instagramCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_instagram");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().tiktokCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_tiktok");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().fbWatchCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_fbwatch");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().facebookCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_facebook");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().vimeoCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_vimeo");
                } catch (Exception ignored) {
                }
            }
            if (selectWebFragment.getBinding().twitterCheck.isChecked()) {
                try {
                    selectWebFragment.logEvent("select_web_checked_twitter");
                } catch (Exception ignored) {
                }
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. On this path nothing is saved and no navigation
            // happens.
            Toast.makeText(selectWebFragment.requireContext(), "Please select at least one to continue", 0).show();
        }
    }

    /**
     * Stores the owner and the branch code without checking them, so a mismatched pair fails only
     * when clicked.
     */
    public DispatchingClickListener(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.owner = baseFragment;
    }
}
