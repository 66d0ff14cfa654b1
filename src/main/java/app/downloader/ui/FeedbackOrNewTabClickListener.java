/*
 * A click handler whose variant code picks one of two jobs. Variant 0 re-checks the feedback form
 * and makes its send button clickable when any of nine options is checked or the text is
 * non-empty. Any other variant acts on the tabs screen. It logs a new-tab event and, if the
 * fragment is attached to an activity, builds a blank tab record. It then hands the record and the
 * activity to observeTabs in a background coroutine.
 */
package app.downloader.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import java.util.UUID;

import app.fragment.BaseFragment;
import app.store.TabsFile;
import androidx.core.content.ContextCompat;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class FeedbackOrNewTabClickListener implements View.OnClickListener {
    /**
     * 0 selects the feedback branch and every other value the tabs branch. The owner must be a
     * FeedbackFragment or a TabsFragment to match.
     */
    public final int variant;
    public final BaseFragment owner;

    public FeedbackOrNewTabClickListener(BaseFragment baseFragment, int variant) {
        this.variant = variant;
        this.owner = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.owner;
                if (feedbackFragment.getBinding().firstOption.isChecked() || feedbackFragment.getBinding().secondOption.isChecked() || feedbackFragment.getBinding().thirdOption.isChecked() || feedbackFragment.getBinding().fourthOption.isChecked() || feedbackFragment.getBinding().fifthOption.isChecked() || feedbackFragment.getBinding().sixthOption.isChecked() || feedbackFragment.getBinding().seventhOption.isChecked() || feedbackFragment.getBinding().eighthOption.isChecked() || feedbackFragment.getBinding().ninthOption.isChecked()) {
                    View sendButton = feedbackFragment.getBinding().sendButton;
                    Context context = feedbackFragment.requireContext();
                    sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ButtonActive)));
                    feedbackFragment.getBinding().sendButton.setClickable(true);
                    return;
                }
                CharSequence text = feedbackFragment.getBinding().feedbackTextview.getText();
                // When no option is checked, typed text alone enables sending. Empty text falls
                // through and makes the button unclickable.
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
                feedbackFragment.getBinding().sendButton.setClickable(false);
                return;
            default:
                TabsFragment tabsFragment = (TabsFragment) this.owner;
                tabsFragment.logEvent("Tab_frag_above_newtab_button_click");
                // getActivity returns null once the fragment is detached. In that case only the
                // event is logged and no tab is created.
                androidx.fragment.app.FragmentActivity activity = tabsFragment.getActivity();
                if (activity != null) {
                    // A fresh random UUID string is generated on each tap, so records built by two
                    // taps differ in that value.
                    UUID randomUUID = UUID.randomUUID();
                    TabsFile tab = new TabsFile(0, randomUUID.toString(), "1", "New_Tab", "about:blank", "", false);
                    // observeTabs runs on the IO dispatcher in a new scope, so onClick returns
                    // before the tab work completes.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TabsFragmentObserverCoroutineKt.observeTabs(tabsFragment, tab, activity, continuation));
                    return;
                }
                return;
        }
    }
}
