/*
 * Two-role click listener chosen by type. Type 0 is a rating-dialog star that dismisses the
 * dialog, shows a thank-you toast and opens the feedback screen. Any other type handles the tabs
 * menu's incognito item: it logs the tap and adds a new blank tab with its last flag set to true
 * through a background coroutine that also receives the popup. first and second are cast according
 * to type, so they must match it.
 */
package app.mainscreen;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.downloader.ui.TabAddAndNotifySecondCoroutine;
import app.fragment.BaseFragment;
import app.store.TabsFile;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class RateOrIncognitoClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AlertDialog alertDialog = (AlertDialog) this.first;
                MainFragment mainFragment = (MainFragment) this.second;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(alertDialog, "$okyDialog");
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                alertDialog.dismiss();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(mainFragment.requireContext(), mainFragment.getString(R.string.thanks_for_rateus), 0).show();
                BaseFragment.navigate$default(mainFragment, R.id.feedbackFragment, R.id.action_homeFragment_to_feedbackFragment, null, 4, null);
                return;
            }
            default: {
                TabsFragment tabsFragment = (TabsFragment) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                int i = TabsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tabsFragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Unlike close-all, the popup is not dismissed here; it is handed to the coroutine
                // instead.
                tabsFragment.logEvent("Tab_frag_menu_incognative_mode");
                UUID uuid = UUID.randomUUID();
                // A random UUID keeps each new tab distinct even when the item is tapped
                // repeatedly.
                TabsFile tabsFile = new TabsFile(0, uuid.toString(), "1", "New_Tab", "about:blank", "", true);
                // The coroutine runs on a new IO scope, so the click returns before the tab
                // exists.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabAddAndNotifySecondCoroutine(tabsFragment, tabsFile, popupWindow, null));
                return;
            }
        }
    }

    public RateOrIncognitoClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
