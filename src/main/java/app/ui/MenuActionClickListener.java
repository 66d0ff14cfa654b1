/*
 * Click handler reused by several screens, picked by the action code. Code 0 closes an
 * AlertDialog, 1 pops the FeedbackFragment's back stack, 2 leaves ProFragment for the main screen,
 * and any other code shares the current trending video through a text share chooser. The target
 * object must be of the type its action casts to, or the click throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment;
import app.trending.ui.TrendingWatchFragment;

public final class MenuActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public MenuActionClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case (0):
                AlertDialog d = (AlertDialog) target;

                Intrinsics.checkNotNullParameter(d, "$okyDialog");
                d.dismiss();
                break;
            case (1):
                final FeedbackFragment fragment = (FeedbackFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The back stack is popped before the event is logged. A logging failure is
                // swallowed, so it cannot undo or block the navigation.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                try {
                    fragment.logEvent("feedback_fragment_back_arrow");
                } catch (Exception ex) {

                }

                break;
            case (2):
                final ProFragment fragment1 = (ProFragment) target;

                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // The cancel event is logged before openMainScreen runs, so it is recorded even if
                // leaving the screen tears down the fragment.
                fragment1.logEvent("premium_frag_cancel");
                fragment1.openMainScreen();

                break;
            default:
                final TrendingWatchFragment fragment2 = (TrendingWatchFragment) target;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The share text holds the URL from getImages().getImage460sv() and a store
                // listing address built from this app's package name; the subject is the app name
                // from resources.
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", fragment2.getResources().getString(R.string.app_name));
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\nHey my friend see this amazing video \n\n");
                stringBuilder.append(fragment2.getVideoItem().getImages().getImage460sv().getUrl());
                stringBuilder.append(" \n\nIn this amazing App try this app now");
                stringBuilder.append("https://play.google.com/store/apps/details?id=");
                stringBuilder.append(fragment2.requireContext().getApplicationContext().getPackageName());
                intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());

                fragment2.startActivity(Intent.createChooser(intent, "Share video"));
                break;
        }
    }
}
