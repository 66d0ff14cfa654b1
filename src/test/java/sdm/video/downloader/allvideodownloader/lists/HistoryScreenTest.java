/*
 * Exercises the History screen opened from the More menu. The app database is seeded through
 * DownloadDatebase's DAO and the screen's rows, menus and dialogs are driven. openWithTwo inserts
 * two entries and waits until the adapter holds both, while open only navigates. row and itemMenu
 * reach a row's view and its popup menu. Tests cover row order and text, the spinner and empty
 * state, and opening an entry in a normal or incognito tab, checked by assertOpenedInTab against
 * TabManager, the tabs table and the browser's WebView. They also cover single and full deletes,
 * sharing and copying, native ad requests counted through log entries, and back navigation.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.billing2.AppFlags;
import app.mainscreen.MainFragment;
import app.store.HistoryEntry;
import app.store.TabsFile;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;
import tabs.TabManager;

/** The More menu's History screen: the visited pages, opening one in a tab, the item menu, deleting. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    private static DownloadDatebase db() {
        // Uses the application context, so the tests read back the same store the screen writes
        // to.
        return DownloadDatebase.getInstance(ApplicationProvider.getApplicationContext());
    }

    /** Two visited pages, vimeo visited last; then the History screen from the More menu, loaded. */
    private static HistoryFragment openWithTwo(Activity activity) throws Exception {
        // Both ids are 0, and the entries differ in history id, title, URL and last field. The
        // vimeo entry is inserted second and is expected at position 0.
        db().getDownloadedFileDao().insertAll(new HistoryEntry(0, "h1", "example", "https://example.com/", "", "1"),
                new HistoryEntry(0, "h2", "vimeo", "https://vimeo.com/", "", "2"));
        HistoryFragment history = open(activity);
        // Waiting on the adapter rather than the database makes sure the rows have reached the
        // screen before callers look up view holders.
        ListsApp.waitFor(() -> history.adapter.getItemCount() == 2);
        return history;
    }

    private static HistoryFragment open(Activity activity) throws Exception {
        ListsApp.openMoreMenu(activity, R.id.main_popuo_history_button);
        FragmentActivity host = (FragmentActivity) activity;
        ListsApp.waitFor(() -> ListsApp.find(host.getSupportFragmentManager(), HistoryFragment.class) != null);
        return ListsApp.find(host.getSupportFragmentManager(), HistoryFragment.class);
    }

    private static View row(HistoryFragment history, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers first wait for the items.
        return history.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View itemMenu(HistoryFragment history, int position) {
        // Taps the row's side-menu button and returns the popup view; callers click one of its
        // items by id.
        ListsApp.tap(row(history, position).findViewById(R.id.history_sidemenu_button));
        return ListsApp.popup();
    }

    /** The tab the screen opened: saved in the tabs table, current in TabManager, loaded by the browser shown again. */
    private static void assertOpenedInTab(Activity activity, String url, boolean incognito) throws Exception {
        ListsApp.waitFor(() -> ListsApp.destination(activity) == R.id.homeFragment);
        assertEquals(R.id.homeFragment, ListsApp.destination(activity));
        // The opened tab is expected last in TabManager.tabs. Its fragmentId must match the last
        // saved row of the tabs table, so the in-memory list and the database record the same tab.
        TabsFile tab = TabManager.tabs.get(TabManager.tabs.size() - 1);
        assertEquals(url, tab.url);
        assertEquals(incognito, tab.isIncognito);
        List<TabsFile> saved = db().getBookmarkDao().getAllEntries();
        assertEquals(tab.fragmentId, saved.get(saved.size() - 1).fragmentId);
        MainFragment browser = (MainFragment) TabManager.currentFragment.fragment;
        // The browser's view must exist and its WebView must have loaded the URL, which happens
        // after the destination change.
        ListsApp.waitFor(() -> browser.getView() != null && url.equals(shadowOf(browser.binding.webView).getLastLoadedUrl()));
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void listsVisitedPagesNewestFirstWithTitleAndUrl() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            // The stored title is lower-case "vimeo" while the row must read "Vimeo", so the
            // screen does not show the stored title unchanged.
            assertEquals("Vimeo", ((TextView) row(history, 0).findViewById(R.id.history_titile)).getText().toString());
            assertEquals("https://vimeo.com/", ((TextView) row(history, 0).findViewById(R.id.History_website)).getText().toString());
            assertEquals("https://example.com/", ((TextView) row(history, 1).findViewById(R.id.History_website)).getText().toString());
            assertEquals(View.GONE, history.binding.emptyStateView.getVisibility());
        }
    }

    @Test
    public void loadedListHidesTheSpinner() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            assertEquals(View.VISIBLE, history.binding.recyclerView.getVisibility());
            assertEquals(View.GONE, history.binding.progressBar.getVisibility());
        }
    }

    @Test
    public void noHistoryShowsTheEmptyState() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = open(controller.get());
            ListsApp.waitFor(() -> history.binding.emptyStateView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, history.binding.emptyStateView.getVisibility());
            assertEquals(View.GONE, history.binding.recyclerView.getVisibility());
            // The clear-all button is hidden as well when there is nothing to clear.
            assertEquals(View.GONE, history.binding.deleteallHisotry.getVisibility());
        }
    }

    @Test
    public void tapOpensThePageInANewTabShownInTheBrowser() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            // Position 0 is the vimeo entry, listed first.
            ListsApp.tap(row(history, 0));
            assertOpenedInTab(controller.get(), "https://vimeo.com/", false);
        }
    }

    @Test
    public void itemMenuOpensAnIncognitoTab() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            // Position 1 is the example entry.
            itemMenu(history, 1).findViewById(R.id.openIncognito).performClick();
            assertOpenedInTab(controller.get(), "https://example.com/", true);
        }
    }

    @Test
    public void itemMenuDeletesThatEntryAndTheLastLeavesTheEmptyState() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            // Deleting position 0 removes h2 and leaves h1 in both the adapter's items and the
            // database, so the delete reaches storage and not only the list.
            itemMenu(history, 0).findViewById(R.id.delete).performClick();
            ListsApp.waitFor(() -> history.adapter.getItemCount() == 1);
            assertEquals("h1", history.adapter.items.get(0).historyId);
            assertEquals(1, db().getDownloadedFileDao().getAll().size());
            assertEquals("h1", db().getDownloadedFileDao().getAll().get(0).historyId);

            // The remaining h1 is now at position 0; removing it must switch the screen to its
            // empty state.
            itemMenu(history, 0).findViewById(R.id.delete).performClick();
            ListsApp.waitFor(() -> history.adapter.getItemCount() == 0);
            assertEquals(0, db().getDownloadedFileDao().getAll().size());
            assertEquals(View.VISIBLE, history.binding.emptyStateView.getVisibility());
            assertEquals(View.GONE, history.binding.recyclerView.getVisibility());
        }
    }

    @Test
    public void clearAllAsksFirstAndCancelKeepsThem() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            history.binding.deleteallHisotry.performClick();
            // getLatestDialog returns the most recently shown dialog; the cancel and OK buttons
            // are custom views found by id.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.findViewById(R.id.delete_cancel_button).performClick();
            ListsApp.waitFor(() -> !ask.isShowing());
            assertFalse(ask.isShowing());
            // Cancel must leave both the stored rows and the adapter unchanged.
            assertEquals(2, db().getDownloadedFileDao().getAll().size());
            assertEquals(2, history.adapter.getItemCount());

            history.binding.deleteallHisotry.performClick();
            // A fresh dialog is fetched, since the first one was dismissed.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.delete_ok_button).performClick();
            ListsApp.waitFor(() -> history.binding.emptyStateView.getVisibility() == View.VISIBLE);
            assertEquals(0, db().getDownloadedFileDao().getAll().size());
            assertEquals(View.GONE, history.binding.recyclerView.getVisibility());
            assertFalse(confirm.isShowing());
        }
    }

    @Test
    public void itemMenuSharesAndCopiesTheUrl() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            Application app = ApplicationProvider.getApplicationContext();
            itemMenu(history, 0).findViewById(R.id.share).performClick();
            Intent chooser = shadowOf(app).getNextStartedActivity();
            // The share action starts a chooser; the ACTION_SEND intent travels inside it as
            // EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // Only the end of the text is checked: the URL after a blank line, whatever text comes
            // before it.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nhttps://vimeo.com/"));

            itemMenu(history, 1).findViewById(R.id.copyLink).performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("https://example.com/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** Native ad loads answered so far (the home screen asks for its own too). */
    private static int adAnswers() throws InterruptedException {
        // Forty rounds of 20 ms looper time plus 25 ms real sleep give roughly a second for
        // asynchronous ad callbacks before the "SingleAdsStatus" entries are counted.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        return ShadowLog.getLogsForTag("SingleAdsStatus").size();
    }

    @Test
    public void nativeAdIsAskedForWithTwoPagesUnlessPremium() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            // The count taken before History opens already includes the home screen's own request,
            // so only the difference of one is checked.
            int adAnswers = adAnswers();
            HistoryFragment history = openWithTwo(controller.get());
            // The ads stand-in answers no fill, which hides the slot again.
            assertEquals(adAnswers + 1, adAnswers());
            assertEquals(View.GONE, history.binding.nativeContainerHistory.getVisibility());
        }
        // The "ispremium" flag is written with commit, so it is stored before the second start.
        // AppFlags.isPremium is a static field and is reset in finally so it does not carry into
        // other tests.
        ApplicationProvider.getApplicationContext().getSharedPreferences("Downloader2021_sharedpref", 0)
                .edit().putBoolean("ispremium", true).commit();
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            int adAnswers = adAnswers();
            HistoryFragment history = openWithTwo(controller.get());
            // With premium on, no further answer is logged, so no ad is requested.
            assertEquals(adAnswers, adAnswers());
            assertEquals(View.GONE, history.binding.nativeContainerHistory.getVisibility());
        } finally {
            AppFlags.isPremium = false;
        }
    }

    @Test
    public void backRightAfterATapLeavesWithoutACrashAndKeepsTheTab() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = openWithTwo(controller.get());
            List<Throwable> crashes = ListsApp.crashesAfter(() -> {
                ListsApp.tap(row(history, 0));
                // Back at once, before the screen closes itself 200 ms after the tap.
                history.binding.topButton.performClick();
            });
            // The collected throwables are printed as the failure message when the list is not
            // empty.
            assertTrue(String.valueOf(crashes), crashes.isEmpty());
            assertEquals(R.id.homeFragment, ListsApp.destination(controller.get()));
            // The tab opened by the tap must survive the immediate back press.
            assertEquals("https://vimeo.com/", TabManager.tabs.get(TabManager.tabs.size() - 1).url);
        }
    }

    @Test
    public void backReturnsToTheBrowser() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            HistoryFragment history = open(controller.get());
            // topButton is the screen's own back button, and it must return to homeFragment even
            // with an empty list.
            history.binding.topButton.performClick();
            ListsApp.waitFor(() -> ListsApp.destination(controller.get()) == R.id.homeFragment);
            assertEquals(R.id.homeFragment, ListsApp.destination(controller.get()));
        }
    }
}
