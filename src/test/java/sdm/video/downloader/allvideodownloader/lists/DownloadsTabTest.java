package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.handlers.DownloadsFragmentBinding;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

/** The Downloads tab lists the saved videos newest first without partial ones, and a tap opens the player. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {

    private static File saved(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        file.setLastModified(modified);
        return file;
    }

    private static FragmentManager openDownloads(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ListsApp.find(fm, HomeFragment.class).binding.bottomnavigation
                .setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
        return fm;
    }

    @Test
    public void downloadedFilesNewestFirstAndTapOpensPlayer() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "All Video Downloader videos");
        dir.mkdirs();
        File older = saved(dir, "older.mp4", 1_600_000_000_000L);
        File newer = saved(dir, "newer.mp4", 1_700_000_000_000L);
        saved(dir, "partial.mp4.temp", 1_800_000_000_000L);
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            FragmentManager fm = openDownloads(controller.get());
            ListsApp.waitFor(() -> ListsApp.find(fm, DownloadedFragment.class) != null);
            ListsApp.find(fm, DownloadsFragmentBinding.class).binding.downloadViewpager.setCurrentItem(1);
            DownloadedFragment downloaded = ListsApp.find(fm, DownloadedFragment.class);
            ListsApp.waitFor(() -> downloaded.myAdapter.files.containsAll(Arrays.asList(newer, older)));
            // The ad row is dropped again once the ad answers no fill, so the list the page hands
            // over is read when it arrives: the page reads the folder again each time the tab is shown.
            List<List<File>> handed = new ArrayList<>();
            downloaded.myAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    handed.add(new ArrayList<>(downloaded.myAdapter.files));
                }
            });
            ListsApp.find(fm, DownloadsFragmentBinding.class).setTabSelected(true);
            ListsApp.waitFor(() -> !handed.isEmpty());
            // Not premium with two files: the ad row goes in at index 2.
            assertEquals(Arrays.asList(newer, older, new File("/ad/")), handed.get(0));

            RecyclerView list = downloaded.binding.recyclerView;
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.maindownlaodedComplete).performClick();
            NavController nav = NavHostFragment.findNavController(downloaded);
            ListsApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.videoPlayerFragment);
            assertEquals(R.id.videoPlayerFragment, nav.getCurrentDestination().getId());
            assertEquals(newer, VideoPlayerFragment.currentFile);
        }
    }
}
