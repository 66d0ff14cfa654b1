/*
 * Writes small files with chosen modification times into the downloads folder, then drives the app
 * to its downloads section to check the downloaded list and the player. One test checks three
 * things: the adapter's order (newer, older, then the ad marker), that a ".temp" file is left out,
 * and that tapping the first row opens the player on that file. The other two tests share
 * playClip, which saves one clip and opens it. One sends synthetic swipes to the player's touch
 * listener and reads window brightness and stream volume. The other clicks the orientation button,
 * feeds a landscape configuration and expects the same activity and fragment to survive.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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

import app.ui.handlers.DownloadsFragment;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.VideoPlayerFragment;

/** The Downloads tab lists the saved videos newest first without partial ones, and a tap opens the player. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {

    /**
     * Four bytes are enough for a listed file. The modification time decides the expected order:
     * 1_700_000_000_000L is later than 1_600_000_000_000L, so "newer.mp4" must come before
     * "older.mp4".
     */
    private static File saved(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});
        file.setLastModified(modified);
        return file;
    }

    /**
     * Selecting the bottom navigation item moves the home screen to the downloads section; callers
     * wait for the page fragments themselves.
     */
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
        // The ".temp" file has the latest time of all, so if partial files were listed it would
        // come first; the list asserted below rules that out.
        saved(dir, "partial.mp4.temp", 1_800_000_000_000L);
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            FragmentManager fm = openDownloads(controller.get());
            ListsApp.waitFor(() -> ListsApp.find(fm, DownloadedFragment.class) != null);
            ListsApp.find(fm, DownloadsFragment.class).binding.downloadViewpager.setCurrentItem(1);
            DownloadedFragment downloaded = ListsApp.find(fm, DownloadedFragment.class);
            // The first folder read must hold both files before the observer is attached, so the
            // observer records only the reload that setTabSelected starts.
            ListsApp.waitFor(() -> downloaded.myAdapter.files.containsAll(Arrays.asList(newer, older)));
            // The ad row is dropped again once the ad answers no fill, so the list the page hands
            // over is read when it arrives: the page reads the folder again each time the tab is shown.
            List<List<File>> handed = new ArrayList<>();
            // onChanged fires on a full data-set change. A copy is taken because the adapter's
            // list changes again afterwards, when the ad row is removed.
            downloaded.myAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    handed.add(new ArrayList<>(downloaded.myAdapter.files));
                }
            });
            ListsApp.find(fm, DownloadsFragment.class).setTabSelected(true);
            ListsApp.waitFor(() -> !handed.isEmpty());
            // Not premium with two files: the ad row goes in at index 2.
            assertEquals(Arrays.asList(newer, older, new File("/ad/")), handed.get(0));

            RecyclerView list = downloaded.binding.recyclerView;
            // Position 0 holds newer.mp4 after the sort. The click goes to the row's inner view
            // with that id, not to the row itself.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.maindownlaodedComplete).performClick();
            NavController nav = NavHostFragment.findNavController(downloaded);
            ListsApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.videoPlayerFragment);
            assertEquals(R.id.videoPlayerFragment, nav.getCurrentDestination().getId());
            // currentFile is read statically from the class, so no player instance is needed for
            // this check.
            assertEquals(newer, VideoPlayerFragment.currentFile);
        }
    }

    /**
     * One finger from (x, fromY) straight to (x, toY) in a single move, then up, handed to the
     * screen's touch listener as Android does when no child takes the touch.
     */
    private static void swipe(View view, float x, float fromY, float toY) throws Exception {
        // shadowOf returns the listener set with setOnTouchListener, so the events go straight to
        // it and skip view dispatch and children.
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        // All three events share downTime t. The move is stamped 300 ms later and the up 400 ms
        // later, so fromY 200 to toY 400 is a 200 px downward swipe in one step.
        long t = SystemClock.uptimeMillis();
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        touch.onTouch(view, MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, toY, 0));
        touch.onTouch(view, MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, toY, 0));
        ListsApp.waitFor(() -> true);
    }

    /** Saves one clip, opens it from the Downloads tab and returns the player once its view is there. */
    private static VideoPlayerFragment playClip(Activity activity) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "All Video Downloader videos");
        dir.mkdirs();
        saved(dir, "clip.mp4", 1_700_000_000_000L);
        FragmentManager fm = openDownloads(activity);
        ListsApp.waitFor(() -> ListsApp.find(fm, DownloadedFragment.class) != null);
        ListsApp.find(fm, DownloadsFragment.class).binding.downloadViewpager.setCurrentItem(1);
        DownloadedFragment downloaded = ListsApp.find(fm, DownloadedFragment.class);
        ListsApp.waitFor(() -> !downloaded.myAdapter.files.isEmpty());
        ListsApp.find(fm, DownloadsFragment.class).setTabSelected(true);
        // The view holder exists only once the list has been laid out after the tab is selected;
        // clicking earlier would hit null.
        ListsApp.waitFor(() -> downloaded.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        downloaded.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.maindownlaodedComplete).performClick();
        ListsApp.waitFor(() -> ListsApp.find(fm, VideoPlayerFragment.class) != null
                && ListsApp.find(fm, VideoPlayerFragment.class).getView() != null);
        return ListsApp.find(fm, VideoPlayerFragment.class);
    }

    @Test
    public void swipingDownInThePlayerLowersBrightnessOnTheLeftAndVolumeOnTheRight() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            VideoPlayerFragment player = playClip(controller.get());
            View screen = player.getBinding().root;
            AudioManager audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
            // Volume starts at 5 so that the right-side swipe can be checked as 4, and so that the
            // left-side swipes can be shown to leave it unchanged.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

            // Left side: each swipe down takes the screen one step darker.
            swipe(screen, 100, 200, 400);
            swipe(screen, 100, 200, 400);
            // After two left swipes the window brightness must read 0.98, within 0.001.
            assertEquals(0.98f, controller.get().getWindow().getAttributes().screenBrightness, 0.001f);
            assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

            // Right side: a swipe down lowers the volume one step and leaves the brightness.
            swipe(screen, 700, 200, 400);
            // x = 700 falls on the right side here, while x = 100 fell on the left.
            assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals(0.98f, controller.get().getWindow().getAttributes().screenBrightness, 0.001f);
        }
    }

    @Test
    public void rotateButtonTurnsThePlayerWithoutRestartingTheScreen() throws Exception {
        try (ActivityController<? extends Activity> controller = ListsApp.start()) {
            VideoPlayerFragment player = playClip(controller.get());
            Activity activity = controller.get();

            player.getBinding().orientationButton.performClick();
            // The click only requests landscape; the new configuration has to be built and
            // delivered by the test.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            // Android turns the screen: the new configuration reaches the running activity.
            Configuration landscape = new Configuration(Resources.getSystem().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            landscape.screenWidthDp = 640;
            landscape.screenHeightDp = 360;
            // configurationChange recreates the activity unless the activity handles the change
            // itself, so the assertSame checks below show that it was handled without a restart.
            controller.configurationChange(landscape);
            ListsApp.waitFor(() -> true);
            assertSame(activity, controller.get());
            assertSame(player, ListsApp.find(((FragmentActivity) activity).getSupportFragmentManager(), VideoPlayerFragment.class));
            // The player must also still be resumed, not only still attached.
            assertTrue(player.isResumed());
        }
    }
}
