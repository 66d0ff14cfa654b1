package download.utils;

import ac.f_2;

import ae.d_2;

import android.content.Context;
import android.os.Environment;

import c2.o_2;

import d2.k_2;

import da.b0_2;

import downloader.DownloadRequest;
import downloader.DownloadStatusHelper;

import java.io.File;

import ke.l_2;

import model.DownloadFile;

import re.h_2;

import sdm.video.downloader.allvideodownloader.DownloadUtils.NotificationWorkerClass;
import sdm.video.downloader.allvideodownloader.activities.App;
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData;

import se.g0_2;

public final class DownloadingUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Starts the download into the public Downloads folder, enqueues a NotificationWorkerClass
         * job carrying its details, then hands a DownloadFile record to SaveDownloadLambda.
         */
        public final void Downloadfile(Context context, String baseurl, String url, String quality, VideoApiData file) {
            DownloadStatusHelper.initialize(context.getApplicationContext());
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + "/All Video Downloader videos/";
            if (!new File(folder).exists()) {
                try {
                    new File(folder).mkdirs();
                } catch (Exception e) {
                    // mkdir creates only the last level, so this fallback works only if the
                    // Downloads folder itself exists.
                    new File(folder).mkdir();
                }
            }
            // Names the file VID-<millis>, with .jpg when either h_2.B check on url for ".jpg" or
            // "-jpg" holds, else .mp4.
            String fileName = "VID-" + System.currentTimeMillis()
                    + (!h_2.B(url, ".jpg", true) && !h_2.B(url, "-jpg", true) ? ".mp4" : ".jpg");
            String filePath = folder + "/" + fileName;
            String cookie = file.getCookie();
            // A null cookie becomes empty so it can go into the worker data and the saved record.
            if (cookie == null) {
                cookie = "";
            }
            DownloadRequest request;
            // The cookie is set on the request only when it is non-empty.
            if (!cookie.equals("")) {
                request = new DownloadRequest(url);
                request.setCookie(cookie);
            } else {
                request = new DownloadRequest(url);
            }
            request.setFilePath(filePath);
            request.fileName = fileName;
            // The returned id is stored as a string in both the worker data and the record.
            int downloadId = request.start();

            // Input data handed to the notification worker
            d_2[] pairs = new d_2[8];
            int i = 0;
            pairs[0] = new d_2<>("downloadid", String.valueOf(downloadId));
            pairs[1] = new d_2<>("path", filePath);
            pairs[2] = new d_2<>("Url", url);
            pairs[3] = new d_2<>("platform", file.getExtractor().toString());
            pairs[4] = new d_2<>("filename", fileName);
            pairs[5] = new d_2<>("tag", fileName);
            pairs[6] = new d_2<>("cookies", cookie);
            pairs[7] = new d_2<>("quality", quality);
            androidx.work.b_2.a_2 dataBuilder = new androidx.work.b_2.a_2();
            while (i < 8) {
                d_2 pair = pairs[i];
                i++;
                dataBuilder.b((String) pair.s, pair.t);
            }
            androidx.work.b_2 inputData = dataBuilder.a();
            // The file path is given to the builder and to the enqueue call, as well as to the
            // input data.
            o_2 workRequest = new o_2.a_2(NotificationWorkerClass.class).c(inputData).a(filePath).b();
            try {
                App.Companion.getWorkManager().b(filePath, workRequest);
            } catch (ae.h_2 e) {
                // Work manager was not set yet: set it and enqueue again
                e.printStackTrace();
                // The retry sits outside any try, so a second failure propagates to the caller.
                App.Companion companion = App.Companion;
                k_2 workManager = k_2.c(context.getApplicationContext());
                // Assigned before the retry, which reads the manager back through
                // getWorkManager().
                App.workManager = workManager;
                companion.getWorkManager().b(filePath, workRequest);
            }
            l_2<DownloadFile> downloadRef = new l_2<>();
            // fileName is passed twice, matching the "filename" and "tag" entries in the worker
            // data.
            downloadRef.s = new DownloadFile(0, file.getExtractor(), file.getTitle(), url, baseurl, file.getVideo_image_url(), fileName,
                    quality, cookie, String.valueOf(downloadId), filePath, fileName);
            file.getExtractor();
            file.getTitle();
            file.getVideo_image_url();
            // The record reaches SaveDownloadLambda through the holder, together with the context.
            b0_2.e(f_2.a(g0_2.b), new SaveDownloadLambda(context, downloadRef, null));
        }
    }
}
