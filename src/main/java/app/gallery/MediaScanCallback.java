/*
 * Second step of FileHelper.deleteFile: when the media scanner finishes the deleted path, it
 * passes the scanner's uri and the original path to deleteMediaFile.
 */
package app.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final String path;

    public MediaScanCallback(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // If the scanner reports a null uri, deleteMediaFile returns without deleting anything.
        AdConfig.FileHelper.deleteMediaFile(this.context, this.path, uri);
    }
}
