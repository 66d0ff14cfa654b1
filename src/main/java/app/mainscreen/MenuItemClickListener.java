/*
 * One click listener shared by two popup menus, with the kind field choosing the action. Kind 0,
 * built with a MainFragment, closes the popup, opens the privacy policy page in an external viewer
 * and logs an event. Kind 1, built with a TabsFragment, logs an event and launches an IO coroutine
 * that adds a blank tab record.
 */
package app.mainscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.downloader.ui.TabAddAndNotifyCoroutine;
import app.fragment.BaseFragment;
import app.store.TabsFile;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.UUID;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class MenuItemClickListener implements View.OnClickListener {
    public final BaseFragment host;
    public final PopupWindow popupWindow;
    /**
     * Set only by the constructors, 0 or 1; host is cast according to this value in onClick.
     */
    public final int kind;

    public MenuItemClickListener(TabsFragment tabsFragment, PopupWindow popupWindow) {
        this.kind = 1;
        this.host = tabsFragment;
        this.popupWindow = popupWindow;
    }

    public MenuItemClickListener(PopupWindow popupWindow, MainFragment mainFragment) {
        this.kind = 0;
        this.popupWindow = popupWindow;
        this.host = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UUID randomUUID;
        TabsFile jsonfile;
        // Any value other than 0 takes the new-tab branch.
        switch (kind) {
            case 0:
                PopupWindow popupWindow = this.popupWindow;
                MainFragment mainFragment = (MainFragment) this.host;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                popupWindow.dismiss();
                try {
                    // The startActivity call is wrapped; if no app can handle the VIEW intent the
                    // exception is dropped and only the log call follows.
                    mainFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/privacy-policy.html")));
                } catch (Exception e) {
                }
                try {
                    mainFragment.logEvent("Main_screen_more_option_privacy_policy_button");
                    return;
                } catch (Exception e2) {
                    return;
                }
            default:
                TabsFragment tabsFragment = (TabsFragment) this.host;
                PopupWindow popupWindow2 = this.popupWindow;
                int i = TabsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tabsFragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                tabsFragment.logEvent("Tab_frag_menu_newtab");
                randomUUID = UUID.randomUUID();
                // Each new tab gets a random UUID, the title "New_Tab" and the address
                // about:blank, so repeated taps create separate entries.
                jsonfile = new TabsFile(0, randomUUID.toString(), "1", "New_Tab", "about:blank", "", false);
                // The popup is not dismissed in this branch; it is handed to
                // TabAddAndNotifyCoroutine together with the fragment and the new record, and the
                // work runs on the IO dispatcher.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabAddAndNotifyCoroutine(tabsFragment, jsonfile, popupWindow2, null));
                return;
        }
    }
}
