/*
 * Declares the download-record operations: insert, delete by row key or by download id, list every
 * row, and observe the row count.
 */
package app.store;

import androidx.lifecycle.LiveData;

import java.util.List;

import download.DownloadFile;

public interface DownloadDao {
    void deleteDownload(DownloadFile download);

    void deleteByDownloadId(String id);

    List<DownloadFile> getAllDownloads();

    void insertDownloads(DownloadFile... downloadFiles);

    LiveData<Integer> countDownloads();
}
