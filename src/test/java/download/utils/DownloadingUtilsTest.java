package download.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import download.DownloadFile;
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
import org.robolectric.shadows.ShadowStatFs;

import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;
import sdm.video.downloader.allvideodownloader.activities.App;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;
import sdm.video.downloader.allvideodownloader.start.AppStarter;

/** A download started as the sheet's Download buttons start it, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingUtilsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();
    /**
     * 64 * 1024 = 65536 bytes, which the progress notification shows as "64 KB".
     */
    private final byte[] video = new byte[64 * 1024];
    /**
     * The download is expected in this folder; the first test reads the file back from here.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader videos");

    @Before
    public void start() throws Exception {
        AppStarter.settle();
        // a new process: no database handle is left from an earlier test's application
        DownloadDatebase.instance = null;
        // (byte) keeps the low 8 bits, e.g. i = 9 gives 279, stored as 23. The repeating pattern
        // makes a misplaced range fail the byte comparison.
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31);
        openDownloadHost(app, folder);
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        closeDownloadHost();
    }

    /** The host's part of a download, as a fresh process has it; the download tests from the screens share it. */
    public static void openDownloadHost(Application app, File folder) throws Exception {
        // The device's storage has room (Robolectric reports none).
        ShadowStatFs.registerStats(folder.getParentFile(), 100_000, 100_000, 100_000);
        // WorkManager is one per process; each test's Application gets its own, as a fresh process would.
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate makes WorkManager.getInstance return this instance for the rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        App.workManager = WorkManager.getInstance(app);
        // FileDownloader's database marks the files folder once per process, and here the process
        // outlives each test's Application: give this one the mark its database would have made.
        FileDownloadUtils.markConverted(app);
        // ... and FileDownloader caches whether it saw the mark once per process: a download of an
        // earlier test that ran without the mark would leave "no" there, and a finished file would
        // then read as unknown rather than completed. Forget it, as a new process would.
        java.lang.reflect.Field converted = FileDownloadUtils.class.getDeclaredField("filenameConverted");
        converted.setAccessible(true);
        // The field is static, so set(null, null) clears it for the whole process.
        converted.set(null, null);
    }

    /** Ends what openDownloadHost set up: WorkManager, FileDownloader's service and the database belong to one process. */
    public static void closeDownloadHost() {
        // Clearing the delegate lets the next test's openDownloadHost install a WorkManager for
        // its own application.
        WorkManagerImpl.setDelegate(null);
        // The next test's Application starts its own FileDownloader service.
        FileDownloader.getImpl().unBindService();
        // The database may not have been opened, e.g. if the download never started.
        if (DownloadDatebase.instance != null) DownloadDatebase.instance.close();
        DownloadDatebase.instance = null;
    }

    @Test
    public void downloadWritesTheFileAndTheWorkerReportsItsEnd() throws Exception {
        serve(request -> {
            // A media server: answers byte ranges, slowly enough for the worker to see the progress.
            String[] range = request.getHeader("Range").replace("bytes=", "").split("-", -1);
            int from = Integer.parseInt(range[0]);
            int to = range[1].isEmpty() ? video.length - 1 : Integer.parseInt(range[1]);
            // For example, "bytes 0-65535/65536". At 8 KiB per second the whole file takes about 8
            // s, well under waitUntil's 30 s.
            return new MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + video.length)
                    .setBody(new Buffer().write(video, from, to - from + 1)).throttleBody(8 * 1024, 1000, TimeUnit.MILLISECONDS);
        });
        // The row is deleted once the download completes, so it is collected while waiting.
        startDownload();
        List<DownloadFile> rows = new ArrayList<>();
        List<Notification> progress = new ArrayList<>();
        waitUntil(() -> {
            if (DownloadDatebase.instance != null) rows.addAll(DownloadDatebase.instance.getDownloadFileDao().getAllDownloads());
            for (Notification n : notifications()) if (n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) > 0) progress.add(n);
            return completion() != null;
        });

        // Assumes the folder holds only this download's file.
        File file = folder.listFiles()[0];
        assertTrue(file.getName().matches("VID-\\d+\\.mp4"));
        assertTrue(Arrays.equals(video, java.nio.file.Files.readAllBytes(file.toPath())));
        DownloadFile row = rows.get(0);
        assertEquals(Arrays.asList(server.url("/video.mp4").toString(), "720p", file.getPath(), "vimeo"),
                Arrays.asList(row.url, row.quality, new File(row.filepath).getPath(), row.platform));
        assertEquals(file.getName(), title(progress.get(0)));
        // 65536 bytes / 1024 = 64, the total shown after the slash.
        assertTrue(progress.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().endsWith("/64 KB"));
        assertEquals(file.getName(), completion().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(DownloadDatebase.instance.getDownloadFileDao().getAllDownloads().isEmpty());
    }

    @Test
    public void failedDownloadKeepsItsRowAndReportsNoCompletion() throws Exception {
        // Every request fails with 404, so the worker has to end without a completion
        // notification.
        serve(request -> new MockResponse().setResponseCode(404));
        startDownload();
        DownloadFile[] row = new DownloadFile[1];
        waitUntil(() -> {
            if (row[0] == null && DownloadDatebase.instance != null) {
                List<DownloadFile> all = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads();
                if (!all.isEmpty()) row[0] = all.get(0);
            }
            if (row[0] == null) return false;
            try {
                // The work is tagged with the row's filepath; isFinished holds for succeeded,
                // failed and cancelled.
                List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(row[0].filepath).get();
                return !work.isEmpty() && work.get(0).getState().isFinished();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        List<DownloadFile> left = DownloadDatebase.instance.getDownloadFileDao().getAllDownloads();
        assertEquals(1, left.size());
        assertEquals(row[0].downloadid, left.get(0).downloadid);
        assertNull(completion());
        // A failed download leaves its row but no file at that path.
        assertFalse(new File(row[0].filepath).exists());
    }

    private void serve(Function<RecordedRequest, MockResponse> answer) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer.apply(request);
            }
        });
    }

    private void startDownload() {
        // Downloadfile sits in a Kotlin companion object, so Java reaches it through Companion.
        DownloadingUtils.Companion.Downloadfile(app, "https://vimeo.com/42", server.url("/video.mp4").toString(), "720p",
                new VideoApiData("ok", "", "vimeo", "Clip", "https://i.vimeocdn.com/video/42", "10", "", Collections.emptyList()));
    }

    /** The host's part: Robolectric records the start of FileDownloader's service but does not create it. */
    private void createStartedServices() {
        // Drains every recorded start; only FileDownloader's shared service is created, and the
        // others are dropped.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())) {
                // startCommand(0, 1): no flags, start id 1.
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started).create().startCommand(0, 1);
            }
        }
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Completion is recognised only by the title "Download Complete"; null if no such notification
     * exists.
     */
    private Notification completion() {
        for (Notification n : notifications()) if ("Download Complete".equals(title(n))) return n;
        return null;
    }

    private static String title(Notification n) {
        CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
        return title == null ? null : title.toString();
    }

    /**
     * Each pass creates services started since the last pass, runs 50 ms of main-looper time and
     * sleeps 20 ms for background threads. Fails after 30 s.
     */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            createStartedServices();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
