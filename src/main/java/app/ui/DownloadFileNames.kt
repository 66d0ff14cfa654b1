package app.ui

import download.DownloadFile

// The progress rows' pause/resume reads the stored download under these names.
internal val DownloadFile.downloadId: String get() = downloadid
/**
 * Each name reads the stored field directly, with no conversion.
 */
internal val DownloadFile.path: String get() = filepath
internal val DownloadFile.fileName: String get() = filename
