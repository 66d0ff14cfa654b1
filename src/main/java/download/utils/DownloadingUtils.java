/*
 * Starts a file download, schedules a notification worker for it, and stores a record of it in a
 * local database in the background. Downloadfile prepares FileDownloader, builds a timestamped
 * path in the public Downloads folder, and starts the transfer, adding a Cookie header only when
 * one is known. It then enqueues a one-time work request that carries the download id and
 * metadata, and launches SaveDownloadLambda on an IO coroutine to insert a DownloadFile record.
 * The file path ties the three parts together: it is the work name, the work tag and part of the
 * stored record.
 */
package download.utils;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Pair;

import android.content.Context;
import android.os.Environment;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import kotlinx.coroutines.BuildersKt;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import kotlin.jvm.internal.Ref;

import download.DownloadFile;

import kotlin.text.StringsKt;

import sdm.video.downloader.allvideodownloader.DownloadUtils.NotificationWorkerClass;
import sdm.video.downloader.allvideodownloader.activities.App;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

import kotlinx.coroutines.Dispatchers;

public final class DownloadingUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * url is the address fetched and stored, while baseurl only goes into the saved record;
         * file must supply a non-null extractor, since its toString is called without a check.
         */
        public final void Downloadfile(Context context, String baseurl, String url, String quality, VideoApiData file) {
            FileDownloader.setup(context.getApplicationContext());
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + "/All Video Downloader videos/";
            if (!new File(folder).exists()) {
                try {
                    new File(folder).mkdirs();
                } catch (Exception e) {
                    new File(folder).mkdir();
                }
            }
            // The extension is chosen from the url's ending, ignoring case: ".../a.JPG" or
            // ".../a-jpg" gives ".jpg", and anything else, such as ".../v.webm", gives ".mp4".
            String fileName = "VID-" + System.currentTimeMillis()
                    + (!StringsKt.endsWith(url, ".jpg", true) && !StringsKt.endsWith(url, "-jpg", true) ? ".mp4" : ".jpg");
            String filePath = folder + "/" + fileName;
            String cookie = file.getCookie();
            // A null cookie becomes "", so the header check, the worker data and the saved record
            // never see null.
            if (cookie == null) {
                cookie = "";
            }
            BaseDownloadTask request;
            if (!cookie.equals("")) {
                request = FileDownloader.getImpl().create(url);
                request.addHeader("Cookie", cookie);
            } else {
                request = FileDownloader.getImpl().create(url);
            }
            request.setPath(filePath);
            request.setTag(fileName);
            // start() returns the task id, which is passed to the worker and stored as a string.
            int downloadId = request.start();

            // Input data handed to the notification worker
            Pair[] pairs = new Pair[8];
            int i = 0;
            pairs[0] = new Pair<>("downloadid", String.valueOf(downloadId));
            pairs[1] = new Pair<>("path", filePath);
            pairs[2] = new Pair<>("Url", url);
            pairs[3] = new Pair<>("platform", file.getExtractor().toString());
            pairs[4] = new Pair<>("filename", fileName);
            pairs[5] = new Pair<>("tag", fileName);
            pairs[6] = new Pair<>("cookies", cookie);
            pairs[7] = new Pair<>("quality", quality);
            Data.Builder dataBuilder = new Data.Builder();
            while (i < 8) {
                Pair pair = pairs[i];
                i++;
                dataBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            Data inputData = dataBuilder.build();
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorkerClass.class).setInputData(inputData).addTag(filePath).build();
            try {
                // With KEEP, if unfinished work already exists under this file path, WorkManager
                // keeps it and drops the new request.
                App.Companion.getWorkManager().enqueueUniqueWork(filePath, ExistingWorkPolicy.KEEP, workRequest);
            } catch (kotlin.UninitializedPropertyAccessException e) {
                // Work manager was not set yet: set it and enqueue again
                e.printStackTrace();
                App.Companion companion = App.Companion;
                WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
                App.workManager = workManager;
                companion.getWorkManager().enqueueUniqueWork(filePath, ExistingWorkPolicy.KEEP, workRequest);
            }
            // The record is wrapped in a Ref so the coroutine body can read it after this method
            // has returned.
            Ref.ObjectRef<DownloadFile> downloadRef = new Ref.ObjectRef<>();
            downloadRef.element = new DownloadFile(0, file.getExtractor(), file.getTitle(), url, baseurl, file.getVideo_image_url(), fileName,
                    quality, cookie, String.valueOf(downloadId), filePath, fileName);
            file.getExtractor();
            file.getTitle();
            file.getVideo_image_url();
            // The new scope is not tied to any lifecycle, so the insert runs on the IO dispatcher
            // after Downloadfile has returned.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveDownloadLambda(context, downloadRef, null));
        }
    }
}
