/*
 * Robolectric tests of the Bookmarks screen, reached through the More menu. Each test starts the
 * app with ListsApp.start in try-with-resources, seeds rows through the DownloadDatebase DAOs,
 * opens the screen and waits before reading any view. The tests then check the screen against the
 * bookmark table, TabManager's static tab list and the last URL loaded by the browser's WebView.
 * State outlives a single test in the database, in TabManager, in shared preferences and in
 * AppFlags.isPremium, so the premium test resets that flag in a finally block.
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
import app.store.Bookmark;
import app.store.TabsFile;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;
import tabs.TabManager;

/** The More menu's Bookmarks screen: the saved pages, opening one in a tab, the item menu, deleting. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksScreenTest {

    /**
     * Used both to seed bookmarks and to check what a delete left behind, so the tests compare
     * stored rows as well as the list.
     */
    private static DownloadDatebase db() {
        return DownloadDatebase.getInstance(ApplicationProvider.getApplicationContext());
    }

    /** Two saved bookmarks, vimeo saved last; then the Bookmarks screen from the More menu, loaded. */
    private static BookmarksFragment openWithTwo(Activity activity) throws Exception {
        // Bookmarks go in through getHistoryDao, and assertOpenedInTab reads saved tabs back
        // through getBookmarkDao. The names stand as the code has them. b2 is inserted after b1,
        // and the tests expect it at position 0.
        db().getHistoryDao().insertAll(new Bookmark(0, "b1", "example", "https://example.com/", ""),
                new Bookmark(0, "b2", "vimeo", "https://vimeo.com/", ""));
        BookmarksFragment bookmarks = open(activity);
        // Waits on the adapter rather than the database, because row() dereferences a view holder
        // that is null until the list has bound that position.
        ListsApp.waitFor(() -> bookmarks.adapter.getItemCount() == 2);
        return bookmarks;
    }

    private static BookmarksFragment open(Activity activity) throws Exception {
        // The More menu entry triggers the navigation, and the fragment manager is polled because
        // the BookmarksFragment is not guaranteed to be there when the tap returns.
        ListsApp.openMoreMenu(activity, R.id.main_popuo_Bookmarks_button);
        FragmentActivity host = (FragmentActivity) activity;
        ListsApp.waitFor(() -> ListsApp.find(host.getSupportFragmentManager(), BookmarksFragment.class) != null);
        return ListsApp.find(host.getSupportFragmentManager(), BookmarksFragment.class);
    }

    private static View row(BookmarksFragment bookmarks, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // callers wait for the item count first; position 0 is the newest bookmark.
        return bookmarks.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View itemMenu(BookmarksFragment bookmarks, int position) {
        // The row's side-menu button opens a popup, and ListsApp.popup returns its content view,
        // where callers find the open, delete, share or copy entry.
        ListsApp.tap(row(bookmarks, position).findViewById(R.id.bookmark_sidemenu_button));
        return ListsApp.popup();
    }

    /** The tab the screen opened: saved in the tabs table, current in TabManager, loaded by the browser shown again. */
    private static void assertOpenedInTab(Activity activity, String url, boolean incognito) throws Exception {
        // Waits for the navigation back to homeFragment before reading the tabs, so the new tab is
        // looked up only after the screen has left.
        ListsApp.waitFor(() -> ListsApp.destination(activity) == R.id.homeFragment);
        assertEquals(R.id.homeFragment, ListsApp.destination(activity));
        // The tab just opened is the last one in TabManager.tabs. Its fragmentId must equal the
        // last stored tab row's, which ties the in-memory tab to the saved one.
        TabsFile tab = TabManager.tabs.get(TabManager.tabs.size() - 1);
        assertEquals(url, tab.url);
        assertEquals(incognito, tab.isIncognito);
        List<TabsFile> saved = db().getBookmarkDao().getAllEntries();
        assertEquals(tab.fragmentId, saved.get(saved.size() - 1).fragmentId);
        MainFragment browser = (MainFragment) TabManager.currentFragment.fragment;
        // Polled because the browser fragment's view can still be null, and its WebView may not
        // have loaded the url when the navigation completes.
        ListsApp.waitFor(() -> browser.getView() != null && url.equals(shadowOf(browser.binding.webView).getLastLoadedUrl()));
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void listsSavedBookmarksNewestFirstWithTitleAndUrl() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            assertEquals("Vimeo", ((TextView) row(bookmarks, 0).findViewById(R.id.bookmark_titile)).getText().toString());
            assertEquals("https://vimeo.com/", ((TextView) row(bookmarks, 0).findViewById(R.id.bookmark_website)).getText().toString());
            assertEquals("https://example.com/", ((TextView) row(bookmarks, 1).findViewById(R.id.bookmark_website)).getText().toString());
            assertEquals(View.GONE, bookmarks.binding.emptyView.getVisibility());
        }
    }

    @Test
    public void noBookmarksShowsTheEmptyState() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = open(controller.get());
            ListsApp.waitFor(() -> bookmarks.binding.emptyView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, bookmarks.binding.emptyView.getVisibility());
            assertEquals(View.GONE, bookmarks.binding.recyclerView.getVisibility());
            assertEquals(View.GONE, bookmarks.binding.deleteallbookmarks.getVisibility());
        }
    }

    @Test
    public void tapOpensTheBookmarkInANewTabShownInTheBrowser() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            ListsApp.tap(row(bookmarks, 0));
            assertOpenedInTab(controller.get(), "https://vimeo.com/", false);
        }
    }

    @Test
    public void itemMenuOpensAnIncognitoTab() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            itemMenu(bookmarks, 1).findViewById(R.id.openOption).performClick();
            assertOpenedInTab(controller.get(), "https://example.com/", true);
        }
    }

    @Test
    public void itemMenuDeletesThatBookmarkAndTheLastLeavesTheEmptyState() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            itemMenu(bookmarks, 0).findViewById(R.id.deleteOption).performClick();
            ListsApp.waitFor(() -> bookmarks.adapter.getItemCount() == 1);
            assertEquals("b1", bookmarks.adapter.items.get(0).bookmarkId);
            assertEquals(1, db().getHistoryDao().getAll().size());
            assertEquals("b1", db().getHistoryDao().getAll().get(0).bookmarkId);

            itemMenu(bookmarks, 0).findViewById(R.id.deleteOption).performClick();
            ListsApp.waitFor(() -> bookmarks.adapter.getItemCount() == 0);
            assertEquals(0, db().getHistoryDao().getAll().size());
            assertEquals(View.VISIBLE, bookmarks.binding.emptyView.getVisibility());
            assertEquals(View.GONE, bookmarks.binding.recyclerView.getVisibility());
        }
    }

    @Test
    public void deleteAllAsksFirstAndCancelKeepsThem() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            bookmarks.binding.deleteallbookmarks.performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.findViewById(R.id.delete_cancel_button).performClick();
            ListsApp.waitFor(() -> !ask.isShowing());
            assertFalse(ask.isShowing());
            assertEquals(2, db().getHistoryDao().getAll().size());
            assertEquals(2, bookmarks.adapter.getItemCount());

            bookmarks.binding.deleteallbookmarks.performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.delete_ok_button).performClick();
            ListsApp.waitFor(() -> bookmarks.binding.emptyView.getVisibility() == View.VISIBLE);
            assertEquals(0, db().getHistoryDao().getAll().size());
            assertEquals(View.GONE, bookmarks.binding.recyclerView.getVisibility());
            assertFalse(confirm.isShowing());
        }
    }

    @Test
    public void itemMenuSharesAndCopiesTheUrl() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            Application app = ApplicationProvider.getApplicationContext();
            itemMenu(bookmarks, 0).findViewById(R.id.shareOption).performClick();
            Intent chooser = shadowOf(app).getNextStartedActivity();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nhttps://vimeo.com/"));

            itemMenu(bookmarks, 1).findViewById(R.id.copyOption).performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("https://example.com/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    /** Native ad loads answered so far (the home screen asks for its own too). */
    private static int adAnswers() throws InterruptedException {
        // Forty rounds each advance the main looper 20 ms and sleep 25 ms of wall time, about 800
        // ms and 1 s in total. This gives background ad loads time to answer and post back before
        // the log lines are counted.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // The count covers every SingleAdsStatus log line so far, including the home screen's own
        // request, so callers compare it with a baseline and not with zero.
        return ShadowLog.getLogsForTag("SingleAdsStatus").size();
    }

    @Test
    public void nativeAdIsAskedForWithTwoBookmarksUnlessPremium() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            // Baseline taken before the screen opens, so any extra answer comes from opening
            // Bookmarks with two rows.
            int adAnswers = adAnswers();
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            // The ads stand-in answers no fill, which hides the slot again.
            assertEquals(adAnswers + 1, adAnswers());
            assertEquals(View.GONE, bookmarks.binding.nativeContainerBookmarks.getVisibility());
        }
        // ispremium is written before the second start, so that start reads it. The finally block
        // then clears the static AppFlags.isPremium flag whatever the outcome.
        ApplicationProvider.getApplicationContext().getSharedPreferences("Downloader2021_sharedpref", 0)
                .edit().putBoolean("ispremium", true).commit();
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            int adAnswers = adAnswers();
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            // In premium mode no ad is requested, so the count stays at its baseline and the
            // native container stays GONE.
            assertEquals(adAnswers, adAnswers());
            assertEquals(View.GONE, bookmarks.binding.nativeContainerBookmarks.getVisibility());
        } finally {
            AppFlags.isPremium = false;
        }
    }

    @Test
    public void backRightAfterATapLeavesWithoutACrashAndKeepsTheTab() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = openWithTwo(controller.get());
            // ListsApp.crashesAfter returns the throwables collected around the action. The test
            // needs that list empty, homeFragment as destination, and the tapped url still kept as
            // the last tab.
            List<Throwable> crashes = ListsApp.crashesAfter(() -> {
                ListsApp.tap(row(bookmarks, 0));
                // Back at once, before the screen closes itself 200 ms after the tap.
                bookmarks.binding.topButton.performClick();
            });
            assertTrue(String.valueOf(crashes), crashes.isEmpty());
            assertEquals(R.id.homeFragment, ListsApp.destination(controller.get()));
            assertEquals("https://vimeo.com/", TabManager.tabs.get(TabManager.tabs.size() - 1).url);
        }
    }

    @Test
    public void backReturnsToTheBrowser() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            BookmarksFragment bookmarks = open(controller.get());
            // Back from a screen with no bookmarks leads to homeFragment. The wait covers
            // navigation that completes after the click returns.
            bookmarks.binding.topButton.performClick();
            ListsApp.waitFor(() -> ListsApp.destination(controller.get()) == R.id.homeFragment);
            assertEquals(R.id.homeFragment, ListsApp.destination(controller.get()));
        }
    }
}
