package sdm.video.downloader.allvideodownloader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.mainscreen.MainFragment;
import app.store.TabsFile;
import download.DownloadFile;
import model.TabModel;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.activities.MainActivity;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import tabs.TabManager;

/** Home after a returning user's start: the bottom bar, the downloads badge, shared URLs and the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeSharesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void returningUser() {
        HomeFragment.instance = null;
        MainFragment.languageChanging = false;
        DownloadDatebase.instance = null;
        TabManager.tabs.clear();
        TabManager.fragments.clear();
        TabManager.currentFragment = new TabModel("", new MainFragment());
        TabManager.selectedIndex = 0;
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putBoolean("introscreenvalue", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        shadowOf(app.getPackageManager()).installPackage(webView);
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T got = value.get();
            if (got != null) return got;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** What the browser on screen last loaded. */
    private static String loaded() {
        MainFragment main = (MainFragment) HomeFragment.instance.currentFragment();
        return shadowOf(main.binding.webView).getLastLoadedUrl();
    }

    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    @Test
    public void bottomBarSwitchesTheChildrenAndTheDownloadsTabCountsRunningDownloads() throws Exception {
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            HomeFragment home = HomeFragment.instance;
            BottomNavigationView bar = home.binding.bottomNavigation;
            assertTrue(bar.findViewById(R.id.bottomNavigationDownloadMenuId).performLongClick());

            bar.setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.extraFragment, home.currentFragment());
            assertTrue(home.mainFragment.isHidden());
            assertTrue(shadowOf(home.mainFragment.binding.webView).wasOnPauseCalled());
            bar.setSelectedItemId(R.id.bottomNavigationtrendingMenuId);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.trendingFragment, home.currentFragment());
            assertTrue(home.extraFragment.isHidden());
            bar.setSelectedItemId(R.id.bottomNavigationhomeMenuId);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.mainFragment, home.currentFragment());
            assertFalse(home.mainFragment.isHidden());

            DownloadDatebase.getInstance(app).getDownloadFileDao().insertDownloads(new DownloadFile(0, "vimeo", "Clip",
                    "https://vimeo.com/42", "https://vimeo.com/42", "", "VID-1.mp4", "720p", "", "7", "/sdcard/VID-1.mp4", "t"));
            BadgeDrawable badge = await(() -> bar.getBadge(R.id.bottomNavigationDownloadMenuId));
            assertEquals(1, badge.getNumber());
            assertTrue(badge.isVisible());
        }
    }

    @Test
    public void urlSharedIntoTheRunningAppOpensAtOnceAndAnInvalidOneIsRefused() throws Exception {
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            controller.newIntent(share("https://vimeo.com/42"));
            assertEquals("https://vimeo.com/42", loaded());
            controller.newIntent(share("not a link"));
            assertEquals(app.getString(R.string.copy_url_is_not_valid), ShadowToast.getTextOfLatestToast());
            assertEquals("https://vimeo.com/42", loaded());
        }
    }

    @Test
    public void urlSharedAtAColdStartOpensOnceHomeIsUp() throws Exception {
        // One tab is in memory already, so no restore swaps the browser while the share waits
        // its 500 ms (on this test's clock the splash runs faster than real time).
        TabManager.currentFragment = new TabModel("t1", new MainFragment());
        TabManager.fragments.add(TabManager.currentFragment);
        TabManager.tabs.add(new TabsFile(0, "t1", "1", "New_Tab", "about:blank", "", false));
        // An earlier test's browser may still have its own 500 ms share check pending on the IO
        // threads, which this JVM shares: let it pass before this start sets the shared URL.
        Thread.sleep(1000);
        try (ActivityController<? extends Activity> controller = AppStarter.start(share("https://vimeo.com/42"))) {
            await(() -> "https://vimeo.com/42".equals(loaded()) ? loaded() : null);
            assertFalse(MainActivity.urlReceived);
        }
    }

    @Test
    public void clipboardUrlOpensOnResumeOnceUnlessACheckIsSkipped() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        try (ActivityController<? extends Activity> controller = AppStarter.start()) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://vimeo.com/42"));
            String before = loaded();
            MainActivity.skipClipboardCheck = true;
            controller.pause().resume();
            assertEquals(before, loaded());
            assertFalse(MainActivity.skipClipboardCheck);
            controller.pause().resume();
            assertEquals("https://vimeo.com/42", loaded());
            assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }
}
