/*
 * Touch handler for the cancel control of an in-progress download row. On a press it logs an
 * event, starts a background coroutine for the row, pauses the download, deletes its data and
 * files, and reloads the list.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import download.DownloadFile;

public final class DeleteDownloadTouchListener implements View.OnTouchListener {
    public final DownloadProgressAdapter holder;
    public final DownloadFile data;

    public DeleteDownloadTouchListener(DownloadProgressAdapter holder, DownloadFile data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent){
        // A tap brings a down, maybe moves, and an up; the cancel runs once, on the down.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            // Returning true consumes every event of the gesture, not only the down that triggers
            // the work.
            return true;
        }
        ProgressFragment fragment = holder.fragment;
        if (fragment != null) {
            fragment.logEvent("downloads_in_progress_cancel");
        }
        // Runs ProgressSetdataCoroutine on the IO dispatcher, so it proceeds alongside the pause
        // and file deletion below rather than before them.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ProgressSetdataCoroutineKt.ProgressSetdataCoroutine(holder, data, continuation));
        FileDownloader downloader = FileDownloader.getImpl();
        // The id is stored as a string; a non-numeric value makes parseInt throw
        // NumberFormatException before anything is paused.
        int downloadId = Integer.parseInt(data.downloadid);
        String filePath = data.filepath;
        // Pausing comes first so the downloader stops working on the task before its data and
        // files are cleared.
        downloader.pause(downloadId);
        // Delete the files belonging to the cancelled download
        if (FileDownloadServiceProxy.getImpl().clearTaskData(downloadId)) {
            // The temp file's path is derived from the final path by
            // FileDownloadUtils.getTempPath; both files are removed only if they exist.
            File derivedFile = new File(com.liulishuo.filedownloader.util.FileDownloadUtils.getTempPath(filePath));
            if (derivedFile.exists()) {
                derivedFile.delete();
            }
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
        try {
            // Reloads the fragment's list so the cancelled row disappears; any exception during
            // the reload is ignored.
            holder.fragment.loadRecylerview();
        } catch (Exception e) {
        }
        return true;
    }
}
