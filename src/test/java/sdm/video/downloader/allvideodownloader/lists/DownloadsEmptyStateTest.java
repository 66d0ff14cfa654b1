/*
 * Clears the downloads folder, starts the app and switches its bottom navigation to the downloads
 * section to check both pager pages while nothing exists. The in-progress page is reached first.
 * Its empty view, buttons and images must be shown and its list gone. The pager then moves to the
 * downloaded page, which must show its own empty view and two buttons. Clicking that page's action
 * button must navigate to the DailymotionPlayerFragment destination, which shows a fixed title and
 * loads a fixed embed URL in its WebView.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.handlers.DownloadsFragment;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

/** With nothing downloading or downloaded, both pages show their promo cards; a card opens its video in the Dailymotion player. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsEmptyStateTest {

    @Test
    public void emptyPagesShowPromoCardsAndATapOpensTheDailymotionPlayer() throws Exception {
        // The folder is emptied first so files left by another test cannot fill the lists.
        // listFiles returns null when the folder does not exist, hence the empty-array fallback.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader videos");
        File[] left = dir.listFiles();
        for (File f : left == null ? new File[0] : left) f.delete();
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            FragmentManager fm = ((FragmentActivity) controller.get()).getSupportFragmentManager();
            ListsApp.find(fm, HomeFragment.class).binding.bottomnavigation.setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
            // The pager's fragments appear only after the navigation change is processed, so the
            // test waits before reading them from the adapter.
            ListsApp.waitFor(() -> ListsApp.find(fm, ProgressFragment.class) != null);
            DownloadsFragment downloads = ListsApp.find(fm, DownloadsFragment.class);
            ProgressFragment progress = downloads.adapter.progressFragment;
            // isShown is true only when the view and every ancestor are visible and attached to a
            // window, so this also waits for the page to be laid out.
            ListsApp.waitFor(() -> progress.binding.emptyView.isShown());
            for (View v : Arrays.asList(progress.binding.actionButton, progress.binding.feedbackButton, progress.binding.thumbnailImage, progress.binding.bannerImage)) {
                assertTrue(v.isShown());
            }
            assertEquals(View.GONE, progress.binding.recyclerView.getVisibility());

            // Index 1 is the downloaded page; index 0 is the in-progress page checked above.
            downloads.binding.downloadViewpager.setCurrentItem(1);
            DownloadedFragment downloaded = downloads.adapter.downloadedFragment;
            ListsApp.waitFor(() -> downloaded.binding.emptyView.isShown());
            assertTrue(downloaded.binding.actionButton.isShown() && downloaded.binding.mainScreenButton.isShown());
            assertEquals(View.GONE, downloaded.binding.recyclerView.getVisibility());

            downloaded.binding.actionButton.performClick();
            // The controller is found from the downloaded fragment, so its current destination
            // reflects the navigation that the click started.
            NavController nav = NavHostFragment.findNavController(downloaded);
            ListsApp.waitFor(() -> ListsApp.find(fm, DailymotionPlayerFragment.class) != null);
            assertEquals(R.id.dailymotionPlayerFragment, nav.getCurrentDestination().getId());
            DailymotionPlayerFragment player = ListsApp.find(fm, DailymotionPlayerFragment.class);
            assertEquals("New shark species could reach UK waters by 2050", player.binding.titleText.getText().toString());
            // Robolectric's shadow WebView records the last URL passed to it without fetching it,
            // so this checks what the player asked to load.
            assertEquals("https://www.dailymotion.com/embed/video/x8cgexp?autoplay=1", shadowOf(player.binding.webView).getLastLoadedUrl());
        }
    }
}
