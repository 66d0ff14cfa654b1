/*
 * Runs a real FileDownloader download against a throttled MockWebServer and checks the In progress
 * page's row for it. start opens the download host through DownloadingUtilsTest, then starts the
 * server and the app, begins a download through DownloadingUtils and switches to the downloads
 * section. stop pauses everything, waits for FileDownloader to drop the task and for a short
 * settling time, then closes the activity, the server and the host. Tests read the first row
 * through row and shown, and the WorkManager unique work named by the file path through work.
 * waitUntil polls their conditions while starting FileDownloader's service by hand.
 */
package sdm.video.downloader.allvideodownloader.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import download.DownloadFile;
import download.utils.DownloadingUtilsTest;
import download.utils.DownloadingUtils;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ui.handlers.DownloadsFragment;
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment;

/** The In progress page: a running download's row, pause, resume and the app's own cancel. */
@RunWith(RobolectricTestRunner.class)
public class InProgressTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();
    /**
     * 64 * 1024 = 65536 bytes. At the 2 KiB per second throttle the full body takes about 32 s,
     * longer than waitUntil's 30 s limit, so the download is still running during each test.
     */
    private final byte[] video = new byte[64 * 1024];
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader videos");
    private ActivityController<? extends Activity> controller;
    private ProgressFragment progress;
    /**
     * Stays -1 until a test reads the id from the database; stop waits on FileDownloadList only
     * when it was set.
     */
    private int downloadId = -1;

    @Before
    public void start() throws Exception {
        // The host's part, as DownloadingUtilsTest plays it.
        DownloadingUtilsTest.openDownloadHost(app, folder);
        // A slow media server: the download is still running while the page is used.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A header of "bytes=2048-" splits into "2048" and "", the limit of -1 keeping the
                // trailing empty part. Only the start offset is used.
                String[] range = request.getHeader("Range").replace("bytes=", "").split("-", -1);
                int from = Integer.parseInt(range[0]);
                // For from = 2048, the reply is "bytes 2048-65535/65536" with a body of the last
                // 63488 bytes.
                return new MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + (video.length - 1) + "/" + video.length)
                        .setBody(new Buffer().write(video, from, video.length - from)).throttleBody(2 * 1024, 1000, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        controller = ListsApp.start();
        // Downloads the server's /video.mp4 at 720p with the title "Clip", which the row must
        // show.
        DownloadingUtils.Companion.Downloadfile(app, "https://vimeo.com/42", server.url("/video.mp4").toString(), "720p",
                new VideoApiData("ok", "", "vimeo", "Clip", "https://i.vimeocdn.com/video/42", "10", "", Collections.emptyList()));
        ListsApp.find(((FragmentActivity) controller.get()).getSupportFragmentManager(), HomeFragment.class).binding.bottomnavigation
                .setSelectedItemId(R.id.bottomNavigationDownloadMenuId);
        // The progress page is taken from the pager adapter right after navigation, before it may
        // be laid out; row and shown allow for that.
        progress = ListsApp.find(((FragmentActivity) controller.get()).getSupportFragmentManager(), DownloadsFragment.class).adapter.progressFragment;
    }

    @After
    public void stop() throws Exception {
        FileDownloader.getImpl().pauseAll();
        // FileDownloader hands its messages to the main thread in batches, one batch at a time;
        // the last ones arrive before this process ends, or the next test's would wait behind a
        // batch its main thread never runs.
        if (downloadId != -1) waitUntil(() -> FileDownloadList.getImpl().get(downloadId) == null);
        // A fixed 1.5 s of polling after the task is gone lets the remaining messages arrive while
        // the main looper still runs.
        long settled = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        controller.close();
        server.shutdown();
        DownloadingUtilsTest.closeDownloadHost();
    }

    @Test
    public void runningDownloadShowsItsRowPausesAndResumesWithTheSameWorker() throws Exception {
        // While running, the speed text starts with " - " and lacks the pause string, and the size
        // ends with "/64 KB", the 65536-byte total.
        waitUntil(() -> shown(R.id.download_speed).startsWith(" - ") && !shown(R.id.download_speed).contains(app.getString(R.string.pause))
                && shown(R.id.downloadind_progress_size).endsWith("/64 KB"));
        assertEquals("Clip", shown(R.id.download_video_titile));
        assertFalse(progress.binding.actionButton.isShown());
        DownloadFile download = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().get(0);
        // The stored id is a string and is parsed for the FileDownloadList lookup in stop.
        downloadId = Integer.parseInt(download.downloadid);
        WorkInfo first = work(download).get(0);

        // A click on the progress bar pauses. The worker must finish, the speed text must become "
        // - " plus the pause string, and the icon's tag must turn to the play drawable.
        row().findViewById(R.id.downloadProgressBar).performClick();
        waitUntil(() -> shown(R.id.download_speed).equals(" - " + app.getString(R.string.pause)) && work(download).get(0).getState().isFinished());
        assertEquals(R.drawable.downlaoded_play_cion, row().findViewById(R.id.playPause).getTag());

        // A second click resumes with new unique work under a different id, tagged with the
        // notification worker's class name.
        row().findViewById(R.id.downloadProgressBar).performClick();
        waitUntil(() -> !work(download).isEmpty() && !work(download).get(0).getState().isFinished());
        WorkInfo again = work(download).get(0);
        assertNotEquals(first.getId(), again.getId());
        assertTrue(again.getTags().contains("sdm.video.downloader.allvideodownloader.DownloadUtils.NotificationWorkerClass"));
        waitUntil(() -> !shown(R.id.download_speed).contains(app.getString(R.string.pause)));
        assertEquals(R.drawable.pause_downlaoded, row().findViewById(R.id.playPause).getTag());
    }

    @Test
    public void cancelRemovesTheRowAndTheFilesAndPostsNoCompletion() throws Exception {
        waitUntil(() -> shown(R.id.downloadind_progress_size).endsWith("/64 KB"));
        DownloadFile download = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().get(0);
        downloadId = Integer.parseInt(download.downloadid);

        // The temp file exists while downloading; after cancel neither it nor the final file may
        // remain.
        assertTrue(new File(FileDownloadUtils.getTempPath(download.filepath)).exists());
        View cancel = row().findViewById(R.id.download_cancel);
        // Only ACTION_DOWN is sent, at (0, 0), so the cancel must act on the touch going down.
        cancel.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitUntil(() -> progress.binding.emptyView.getVisibility() == View.VISIBLE && work(download).get(0).getState().isFinished());
        assertTrue(DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().isEmpty());
        assertEquals(View.GONE, progress.binding.recyclerView.getVisibility());
        assertFalse(new File(download.filepath).exists());
        assertFalse(new File(FileDownloadUtils.getTempPath(download.filepath)).exists());
        // Every posted notification is checked so that none has the "Download Complete" title.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            assertNotEquals("Download Complete", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
    }

    @Test
    public void aTapOnCancelRunsTheCancelOnce() throws Exception {
        waitUntil(() -> shown(R.id.downloadind_progress_size).endsWith("/64 KB"));
        DownloadFile download = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().get(0);
        downloadId = Integer.parseInt(download.downloadid);

        View cancel = row().findViewById(R.id.download_cancel);
        // The log is cleared just before the tap, so only this down/up pair's "REcyclerview"
        // entries are counted; acting on both events would give two.
        ShadowLog.clear();
        long now = SystemClock.uptimeMillis();
        cancel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        cancel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 0, 0));
        // each cancel refreshes the list once, at once
        assertEquals(1, ShadowLog.getLogsForTag("REcyclerview").size());
        waitUntil(() -> progress.binding.emptyView.getVisibility() == View.VISIBLE && work(download).get(0).getState().isFinished());
        assertTrue(DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().isEmpty());
    }

    private View row() {
        // binding is null before the page's view exists or after it is destroyed.
        if (progress.binding == null) return null;
        RecyclerView.ViewHolder holder = progress.binding.recyclerView.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /** The text a view of the first row shows, or "" while there is no row. */
    private String shown(int id) {
        View row = row();
        // A row that is attached but not shown also yields "", so string checks such as startsWith
        // simply fail until it appears.
        return row == null || !row.isShown() ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<WorkInfo> work(DownloadFile download) {
        try {
            // The unique work name is the file path; get blocks on the future, and checked
            // exceptions are rethrown unchecked.
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(download.filepath).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The 30 s limit is wall-clock time, and running past it fails the test with an
        // AssertionError.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            // The host's part: Robolectric records the start of FileDownloader's service but does not create it.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                // Each recorded start intent is drained. Only SharedMainProcessService is built
                // and given startCommand(0, 1); other services are skipped.
                if (started.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())) {
                    Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started).create().startCommand(0, 1);
                }
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round gives the main looper 50 ms and sleeps 20 ms real time, so both
            // main-thread messages and the background download can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
