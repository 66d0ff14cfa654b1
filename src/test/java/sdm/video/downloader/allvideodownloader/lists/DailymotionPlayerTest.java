/*
 * Robolectric tests of the Dailymotion player, opened from the empty in-progress downloads page.
 * Each test calls onLoadResource on the WebView's client with a manifest url, as the embedded
 * player would, which makes the Download button visible. The button opens a bottom sheet of the
 * manifest's qualities. The sheet's Download either stores a row in the download table or, when
 * storage is refused, shows a toast and stores nothing. SiteServer is started before every test
 * and stopped after it, and the order is fixed: open the player, feed the manifest, then work the
 * sheet.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import download.DownloadFile;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import standin.SiteServer;

/** The Dailymotion player: the manifest its page asks for shows Download, which lists that manifest's qualities and downloads one. */
@RunWith(RobolectricTestRunner.class)
public class DailymotionPlayerTest {
    @Before
    public void server() throws Exception {
        SiteServer.start();
    }

    @After
    public void stop() throws Exception {
        SiteServer.stop();
    }

    /** Opens the Dailymotion player from the empty in-progress page's button. */
    private static DailymotionPlayerFragment openPlayer(Activity activity) throws Exception {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // Switching the bottom navigation to downloads shows ProgressFragment. The wait requires
        // its empty view to be shown, because the actionButton that opens the player belongs to
        // that empty page.
        ListsApp.find(fm, HomeFragment.class).binding.bottomnavigation.setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
        ListsApp.waitFor(() -> ListsApp.find(fm, ProgressFragment.class) != null && ListsApp.find(fm, ProgressFragment.class).binding.emptyView.isShown());
        ListsApp.find(fm, ProgressFragment.class).binding.actionButton.performClick();
        ListsApp.waitFor(() -> ListsApp.find(fm, DailymotionPlayerFragment.class) != null);
        return ListsApp.find(fm, DailymotionPlayerFragment.class);
    }

    @Test
    public void caughtManifestOffersItsQualitiesAndDownloads() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            DailymotionPlayerFragment player = openPlayer(controller.get());
            // No manifest has been seen yet, so the Download button is still hidden.
            assertEquals(View.GONE, player.binding.downloadButton.getVisibility());

            // The host's part: the embedded player asks for its manifest.
            shadowOf(player.binding.webView).getWebViewClient().onLoadResource(player.binding.webView,
                    "https://www.dailymotion.com/cdn/manifest/video/x7zw51n.m3u8?sec=Zq9&dmTs=771204&dmV1st=a1b2c3d4");
            // A single onLoadResource call with the manifest url is enough for the fragment to
            // show the button.
            assertEquals(View.VISIBLE, player.binding.downloadButton.getVisibility());
            player.binding.downloadButton.performClick();
            // The sheet is built after the click, so the latest dialog is polled until it is a
            // BottomSheetDialog.
            ListsApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            Dialog sheet = ShadowDialog.getLatestDialog();
            LinearLayout options = sheet.findViewById(R.id.optionsContainer);
            // One option row per quality offered by the manifest, four in all, with the first
            // labelled 1080P.
            assertEquals(4, options.getChildCount());
            assertEquals("1080P", ((TextView) options.getChildAt(0).findViewById(R.id.resolutionText)).getText().toString());

            sheet.findViewById(R.id.downloadButton).performClick();
            // DownloadDatebase.instance is checked for null before the DAO is used, and polled
            // until the download has written a row.
            ListsApp.waitFor(() -> DownloadDatebase.instance != null && !DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().isEmpty());
            List<DownloadFile> rows = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads();
            // The stored url is the 1080 mp4 for video x7zw51n on the proxy host. baseurl is the
            // public video page, not the manifest url.
            assertEquals("https://proxy-01.dailymotion.com/sec(st)/video/x7zw51n/1080.mp4", rows.get(0).url);
            assertEquals("https://www.dailymotion.com/video/x7zw51n", rows.get(0).baseurl);
        }
    }

    @Test
    public void storageRefusedInTheSheetSaysSoAndDownloadsNothing() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            DailymotionPlayerFragment player = openPlayer(controller.get());
            shadowOf(player.binding.webView).getWebViewClient().onLoadResource(player.binding.webView,
                    "https://www.dailymotion.com/cdn/manifest/video/x7zw51n.m3u8?sec=Zq9&dmTs=771204&dmV1st=a1b2c3d4");
            player.binding.downloadButton.performClick();
            ListsApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            Dialog sheet = ShadowDialog.getLatestDialog();

            // Storage not held: the sheet's Download asks for it, and the user refuses.
            Application app = ApplicationProvider.getApplicationContext();
            // Denied before the click, so the sheet's Download finds storage missing and starts
            // the permission activity instead of downloading.
            shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            sheet.findViewById(R.id.downloadButton).performClick();
            // The started intent is built into a real PermissionsActivity so its result callback
            // can be driven directly. It receives request code 6937 and a denial.
            PermissionsActivity ask = Robolectric.buildActivity(PermissionsActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            ask.onRequestPermissionsResult(6937, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[] {PackageManager.PERMISSION_DENIED});
            // After the denial the sheet closes, the toast carries the not-granted string, and the
            // download table stays empty.
            ListsApp.waitFor(() -> !sheet.isShowing());

            assertEquals(player.getString(R.string.permiision_not_granted), ShadowToast.getTextOfLatestToast());
            assertTrue(DownloadDatebase.getInstance(app).getDownloadFileDao().getAllDownloads().isEmpty());
        }
    }
}
