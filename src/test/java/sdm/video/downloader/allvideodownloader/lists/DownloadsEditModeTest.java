/*
 * Robolectric test for the only edit-mode exit in the Downloads tab, the one taken when storage is
 * lost. It writes one file into the downloads folder, opens the downloads tab and checks that the
 * tab is active and visible. It then denies storage and pauses and resumes the activity. After
 * resume, the tab is inactive and hidden, home's main fragment is current and shown, the bottom
 * navigation is back on home, and navigation has reached permissionFragment.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.handlers.DownloadsFragment;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

/**
 * The Downloads tab's edit mode: the code has no selection or delete-selected, only its leaving
 * (setEditMode(false)) when the app comes back without storage and the permission screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsEditModeTest {
    @Test
    public void resumingWithoutStorageLeavesTheDownloadsTabForThePermissionScreen() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader videos");
        dir.mkdirs();
        File clip = new File(dir, "clip.mp4");
        // Gives the Downloaded page a file to list when the tab opens. It is deleted at the end,
        // and assertTrue checks that the delete succeeded.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24});
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            FragmentManager fm = ((FragmentActivity) controller.get()).getSupportFragmentManager();
            HomeFragment home = ListsApp.find(fm, HomeFragment.class);
            home.binding.bottomnavigation.setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
            ListsApp.waitFor(() -> ListsApp.find(fm, DownloadedFragment.class) != null);
            DownloadsFragment downloads = ListsApp.find(fm, DownloadsFragment.class);
            assertTrue(downloads.active && downloads.isVisible());

            // The host's part: the user took the storage permission away while the app was away.
            shadowOf((Application) ApplicationProvider.getApplicationContext())
                    .denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Pausing and resuming runs the resume-time storage check, and idling the main looper
            // lets any work it posted finish before the assertions.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(downloads.active);
            assertTrue(downloads.isHidden());
            assertTrue(home.getCurrentFragment() == home.getMainFragment() && !home.getMainFragment().isHidden());
            assertEquals(R.id.bottomNavigationhomeMenuId, home.binding.bottomnavigation.getSelectedItemId());
            assertEquals(R.id.permissionFragment, ListsApp.destination(controller.get()));
            assertTrue(clip.delete());
        }
    }
}
