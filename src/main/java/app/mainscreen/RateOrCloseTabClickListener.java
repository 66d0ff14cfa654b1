/*
 * Handles two clicks, chosen by actionType. With 0, host is an AlertDialog and the second object
 * is a MainFragment: the dialog closes, a thank-you toast shows and the app navigates from home to
 * the feedback screen. Otherwise host is a TabsFragment and the second object is a PopupWindow:
 * the click closes the current tab when more than one exists and navigates up.
 */
package app.mainscreen;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.fragment.BaseFragment;
import tabs.TabManager;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class RateOrCloseTabClickListener implements View.OnClickListener {
 public final int actionType;
 public final Object  host;
 /**
  * Holds a MainFragment when actionType is 0 and a PopupWindow otherwise; onClick casts it without
  * checking.
  */
 public final Object  popupWindow;
    @Override
    public final void onClick(View v) {
        if (this.actionType == 0) {
            AlertDialog okyDialog = (AlertDialog) this.host;
            MainFragment fragment = (MainFragment) this.popupWindow;
            MainFragment.Companion companion = MainFragment.Companion;
            okyDialog.dismiss();

            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.thanks_for_rateus), Toast.LENGTH_SHORT).show();
            BaseFragment.navigate$default(fragment, R.id.feedbackFragment, R.id.action_homeFragment_to_feedbackFragment, null, 4, null);
        } else {

            TabsFragment tabsFragment = (TabsFragment) host;
            PopupWindow popupWindow = (PopupWindow) this.popupWindow;
            tabsFragment.logEvent("Tab_frag_menu_close_current_tab");
            popupWindow.dismiss();
            // With only one tab, the close is refused with a toast, so this path never removes the
            // last tab.
            if (tabsFragment.getViewModel().tabs.size() > 1) {
                TabManager tabManager = TabManager.INSTANCE;
                tabManager.removeTab(tabsFragment.requireContext(), TabManager.currentFragment);
                androidx.navigation.fragment.NavHostFragment.findNavController(tabsFragment).navigateUp();
            } else {
                Toast.makeText(tabsFragment.requireContext(), tabsFragment.getString(R.string.at_least_one_req), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public RateOrCloseTabClickListener(Object host, Object popupWindow, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.popupWindow = popupWindow;

    }
}
