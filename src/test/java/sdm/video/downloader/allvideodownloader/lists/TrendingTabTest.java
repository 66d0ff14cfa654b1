/*
 * Drives the Trending tab of a launched app against SiteServer's feed and checks playback, a
 * post's texts, sharing and downloading. openTrendingTab is the shared setup: it starts the server
 * and the app, waits for the feed's adapter and taps the tab through HomeFragment.instance's
 * bottom navigation. stop closes the activity controller and stops the server after every test.
 * page, plays and lastStarted read state back: the fragment at an index of pageAdapter, whether
 * its player is set to play, and the newest started intent. The download tests reach the sheet
 * through openDownloadSheet.
 */
package sdm.video.downloader.allvideodownloader.lists;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import app.ads.InterstitialHelper;
import download.DownloadFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import app.mainscreen.MainFragment;
import app.trending.ui.TrendingWatchFragment;
import databinding.TrendingWatchBinding;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment;
import standin.SiteServer;

/** The Trending tab from launch: which page plays, a post's texts, share and download. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTabTest {
    /**
     * Set by each test's setup and closed in stop; it stays null if a test fails before launch,
     * which is why stop checks it.
     */
    private ActivityController<? extends Activity> controller;
    private TrendingFragment trending;

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.close();
        }
        SiteServer.stop();
    }

    /** Launches with the feed loaded (8 pages) and taps the Trending tab. */
    private void openTrendingTab() throws Exception {
        SiteServer.start();
        controller = ListsApp.start();
        trending = ListsApp.find(((FragmentActivity) controller.get()).getSupportFragmentManager(), TrendingFragment.class);
        // The tab is tapped only once the feed has an adapter, so the page indexes the tests use
        // can be read from pageAdapter.
        ListsApp.waitFor(() -> trending.binding.i.getAdapter() != null);
        tapTab(R.id.bottomNavigationtrendingMenuId);
    }

    private static void tapTab(int id) throws InterruptedException {
        // Clicks the menu view found by id inside bottomNavigation, then drains the main looper so
        // the tab switch and its fragment callbacks have run before the caller asserts.
        HomeFragment.instance.getBinding().bottomNavigation.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TrendingWatchFragment page(int index) {
        return (TrendingWatchFragment) trending.pageAdapter.getItem(index);
    }

    /**
     * Pulls every queued started intent off the application's shadow and keeps the last, so the
     * result is the newest launch and the queue is left empty; it returns null when nothing was
     * started.
     */
    private static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(controllerApp()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    private static Application controllerApp() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * A page counts as playing only when its player view holds a player whose playWhenReady is
     * set; a page with no player reports false rather than failing.
     */
    private boolean plays(int index) {
        Player player = page(index).getBinding().playerView.getPlayer();
        return player != null && player.getPlayWhenReady();
    }

    @Test
    public void visiblePagePlaysOthersPauseLeavingPausesAndTapShowsTheIcon() throws Exception {
        openTrendingTab();
        assertTrue(plays(0));
        assertFalse(plays(1));

        // Moving to index 1 must hand playback over: after one looper drain, page 0 must be paused
        // and page 1 playing.
        trending.binding.i.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(plays(0));
        assertTrue(plays(1));

        // Leaving for the Home tab must pause the visible page, and the test polls for that pause
        // rather than asserting right after the tap.
        tapTab(R.id.bottomNavigationhomeMenuId);
        ListsApp.waitFor(() -> !plays(1));
        assertFalse(plays(1));
        tapTab(R.id.bottomNavigationtrendingMenuId);
        assertTrue(plays(1));

        // Pages out of range lose their player with their view; back in view they play again.
        trending.binding.i.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(4));
        trending.binding.i.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(0));
        assertFalse(plays(4));

        // A tap toggles: with nothing decoded here the player is not playing, so it is started;
        // the icon shows, then goes.
        page(0).getBinding().playerView.performClick();
        assertTrue(plays(0));
        assertEquals(View.VISIBLE, page(0).getBinding().playPauseIcon.getVisibility());
        // The icon hides after a delay, so the main looper is run until it is GONE instead of
        // being asserted at once.
        ListsApp.waitFor(() -> page(0).getBinding().playPauseIcon.getVisibility() == View.GONE);
        assertEquals(View.GONE, page(0).getBinding().playPauseIcon.getVisibility());
    }

    @Test
    public void postShowsUserTitleAndCountsAbbreviatedFromAThousand() throws Exception {
        openTrendingTab();
        TrendingWatchBinding texts = page(1).getBinding();
        // Only the @user prefix and trailing digits are fixed, so the name is matched by pattern
        // while the other texts are compared exactly.
        assertTrue(texts.userNameText.getText().toString().matches("@user\\d+"));
        assertEquals("Skateboard trick gone right", texts.titleText.getText().toString());
        assertEquals("102", texts.upVoteCountText.getText().toString());
        assertEquals("6", texts.commentCountText.getText().toString());

        TrendingWatchFragment post = page(0);
        // formatCount keeps plain digits below a thousand and from 1000 writes one decimal with a
        // suffix: 1000 gives 1.0k, 15300 gives 15.3k and 2_500_000 gives 2.5M, while 999 and 0
        // stay as written.
        assertEquals("15.3k", post.formatCount(15300));
        assertEquals("1.0k", post.formatCount(1000));
        assertEquals("999", post.formatCount(999));
        assertEquals("2.5M", post.formatCount(2_500_000));
        assertEquals("0", post.formatCount(0));
    }

    @Test
    public void shareOpensAChooserWithTheVideoAndStoreLinks() throws Exception {
        openTrendingTab();
        // The share action sits on menuButton; the chooser is read back from the started intents,
        // and the wrapped ACTION_SEND text must hold both the video address and the store page for
        // this app's package name.
        page(0).getBinding().menuButton.performClick();
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://img-9gag-fun.9cache.com/photo/aGm1XwQ_460sv.mp4"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + controller.get().getPackageName()));
    }

    /**
     * Shared path for the download tests: it opens the tab, clicks actionButton on page 0 and
     * drains the looper so the bottom sheet is the latest dialog. The sheet must offer exactly one
     * option, labelled 480P, and show a thumbnail drawable before it is returned.
     */
    private BottomSheetDialog openDownloadSheet() throws Exception {
        openTrendingTab();
        page(0).getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        LinearLayout options = sheet.findViewById(R.id.optionsContainer);
        assertEquals(1, options.getChildCount());
        assertEquals("480P", ((TextView) options.getChildAt(0).findViewById(R.id.resolutionText)).getText().toString());
        assertNotNull(((ImageView) sheet.findViewById(R.id.thumbnail)).getDrawable());
        return sheet;
    }

    @Test
    public void downloadStartsTheVideoWithAToastAndAsksForAnInterstitial() throws Exception {
        BottomSheetDialog sheet = openDownloadSheet();
        // The active network is given Wi-Fi capabilities and the ad-loading flag is cleared before
        // the click, so the asserts after it see only what the click itself changed.
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        InterstitialHelper.INSTANCE.setAdLoading(false);

        sheet.findViewById(R.id.downloadButton).performClick();
        // The click must flag an interstitial as loading, close the sheet and toast. The download
        // row is written off the main thread, so the test polls until getAllDownloads is non-empty
        // before checking the first row's platform and url.
        assertTrue(InterstitialHelper.INSTANCE.isAdLoading());
        assertFalse(sheet.isShowing());
        assertEquals("Fast downloading started", ShadowToast.getTextOfLatestToast());
        ListsApp.waitFor(() -> !DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().isEmpty());
        DownloadFile row = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().get(0);
        assertEquals("trending", row.platform);
        assertEquals("https://img-9gag-fun.9cache.com/photo/aGm1XwQ_460sv.mp4", row.url);
    }

    @Test
    public void downloadWithStorageRefusedSaysSoAndStartsNothing() throws Exception {
        BottomSheetDialog sheet = openDownloadSheet();
        // Write permission is withdrawn after the sheet is open, so the click starts
        // PermissionsActivity instead of a download. The test builds that activity from the last
        // started intent and hands it a denied result directly. The outcome must be a toast, a
        // closed sheet and no download row.
        shadowOf(controllerApp()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sheet.findViewById(R.id.downloadButton).performClick();
        Intent ask = lastStarted();
        PermissionsActivity asking = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        asking.onRequestPermissionsResult(6937, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertTrue(DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().isEmpty());
    }

    @Test
    public void hotVideosCardOpensTheTrendingTabPlaying() throws Exception {
        // Starts the app without tapping the tab: the hotVideoLayout card in the browser must by
        // itself select the Trending item, make TrendingFragment current and start page 0.
        SiteServer.start();
        controller = ListsApp.start();
        trending = ListsApp.find(((FragmentActivity) controller.get()).getSupportFragmentManager(), TrendingFragment.class);
        ListsApp.waitFor(() -> trending.binding.i.getAdapter() != null);
        MainFragment browser = ListsApp.find(((FragmentActivity) controller.get()).getSupportFragmentManager(), MainFragment.class);
        browser.binding.hotVideoLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(trending, HomeFragment.instance.currentFragment());
        assertEquals(R.id.bottomNavigationtrendingMenuId, HomeFragment.instance.getBinding().bottomNavigation.getSelectedItemId());
        assertTrue(plays(0));
    }
}
