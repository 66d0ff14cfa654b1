/*
 * Click listener with two unrelated roles picked by type, holding its two targets as untyped
 * fields. Type 0 is a star in the rating dialog: it dismisses the dialog, shows a thank-you toast
 * and navigates to the feedback screen. Any other type is the close-all-tabs menu item: it deletes
 * each stored tab in background coroutines, empties the tab manager's shared lists, resets the
 * selected index and the saved last-tab position to 0, then creates one fresh blank tab through
 * another coroutine. The meaning of first and second depends on type, and the casts fail if they
 * do not match.
 */
package app.mainscreen;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.downloader.ui.TabAddAndNotifyThirdCoroutine;
import app.downloader.ui.TabDeleteCoroutine;
import app.fragment.BaseFragment;
import model.TabModel;
import app.store.TabsFile;
import tabs.TabManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.UUID;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class RateOrCloseTabsClickListener implements View.OnClickListener {
    public final int type;
    /**
     * For type 0 this is the dialog; for any other type it is the tabs fragment.
     */
    public final Object first;
    /**
     * For type 0 this is the main fragment; for any other type it is the menu popup.
     */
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
                tabsFragment.logEvent("Tab_frag_menu_closeall_tabs");
                popupWindow.dismiss();
                // Each tab gets its own delete coroutine on a new IO scope; these are not awaited
                // before the lists below are cleared.
                for (TabModel tabModel : (ArrayList<TabModel>) tabsFragment.getAdapter().tabs) {
                    TabsFile tabsFile = TabManager.INSTANCE.getTabItem(tabModel);
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabDeleteCoroutine(tabsFragment, tabsFile, null));
                }
                TabManager tabManager = TabManager.INSTANCE;
                // Clearing happens right away on the calling thread, so the in-memory tabs are
                // gone even before their stored rows are deleted.
                TabManager.tabs.clear();
                TabManager.fragments.clear();
                TabManager.selectedIndex = 0;
                // Mode 0 is MODE_PRIVATE; apply writes the reset last-tab value asynchronously.
                SharedPreferences.Editor editor = tabsFragment.requireContext().getSharedPreferences("Downloader2021_sharedpref", 0).edit();
                editor.putInt("lasttab", 0);
                editor.apply();
                UUID uuid = UUID.randomUUID();
                // The replacement tab starts on about:blank with its last flag false, whereas the
                // incognito listener passes true.
                TabsFile newTab = new TabsFile(0, uuid.toString(), "1", "New_Tab", "about:blank", "", false);
                // This add coroutine is launched on its own scope, so this code sets no order
                // between it and the deletes above.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabAddAndNotifyThirdCoroutine(tabsFragment, newTab, popupWindow, null));
                return;
            }
        }
    }

    public RateOrCloseTabsClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
