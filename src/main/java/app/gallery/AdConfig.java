/*
 * Holds process-wide mutable state and file helpers. RemoteConfigCallback overwrites the ad design
 * numbers and call-to-action strings below, and DebouncedClickListener reads and writes the shared
 * click time. Deleting a file takes two steps. FileHelper.deleteFile removes the file from disk
 * and starts a media scan of its path. MediaScanCallback then hands the scanned uri to
 * deleteMediaFile, which removes the matching media store row.
 */
package app.gallery;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public final class AdConfig {
    public static boolean isLoaded;
    public static boolean isRefreshing;
    /**
     * Milliseconds from SystemClock.elapsedRealtime(), starting at 0. Every DebouncedClickListener
     * shares it, so an accepted click on one view also blocks clicks on other views during the
     * window.
     */
    public static long lastClickTime;
    /**
     * Each design number stays 0 until RemoteConfigCallback assigns it.
     */
    public static int bookmarkNativeAdDesign;
    public static int downloadNativeAdDesign;
    public static int historyNativeAdDesign;
    public static int homeNativeAdDesign;
    public static int recyclerNativeAdDesign;
    /**
     * These colour and rounding defaults apply only until a remote config fetch succeeds.
     */
    public static String nativeHomeAdCtaColorTop = "#F22518";
    public static String nativeHomeAdCtaColorBottom = "#F22518";
    public static String nativeHomeAdCtaRound = "1";
    public static String nativeRecyclerAdCtaRound = "1";
    public static String nativeRecyclerAdCtaColorTop = "#F22518";
    public static String nativeRecyclerAdCtaColorBottom = "#F22518";

    public static final class FileHelper {
        /**
         * Does nothing when uri is null. If deleting by uri throws RecoverableSecurityException,
         * it falls back to deleting rows in the external video collection whose _data column
         * equals the file's absolute path.
         */
        public static void deleteMediaFile(Context context, String paths, Uri uri) {
            if (uri != null) {
                try {
                    context.getContentResolver().delete(uri, null, null);
                } catch (RecoverableSecurityException e) {
                    // Fall back to deleting the video row matched by its file path.
                    File file = new File(paths);
                    String[] selectionArgs = {file.getAbsolutePath()};
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri contentUri = MediaStore.Video.Media.getContentUri("external");
                    contentResolver.delete(contentUri, "_data=?", selectionArgs);
                    if (file.exists()) {
                        contentResolver.delete(contentUri, "_data=?", selectionArgs);
                    }
                    file.exists();
                } catch (NullPointerException e) {
                    // The exception is logged and swallowed, so callers never see a failure.
                    Log.i("info", String.valueOf(e));
                }
            }
        }

        /**
         * The media scan starts whether or not file.delete() succeeded. The scan is asynchronous,
         * so the media store row is removed later, from MediaScanCallback.
         */
        public final void deleteFile(final Context context, final File file) {
            Log.i("file", String.valueOf(file.getPath()));
            try {
                if (file.exists()) {
                    boolean delete = file.delete();
                    final String absolutePath = file.getAbsolutePath();
                    try {
                        MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, new MediaScanCallback(context, absolutePath));
                    } catch (NullPointerException e) {
                        Log.i("info", String.valueOf(e));
                    } catch (RecoverableSecurityException e) {
                        Log.i("info", String.valueOf(e));
                    }
                    // The result of delete is only logged and is not returned.
                    Log.i("file", String.valueOf(delete));
                }
            } catch (Exception e) {
                Log.i("info", "$e");
            }
        }

        /**
         * The log ratio is truncated to pick the power of 1024. For example, 1536 gives 1.06, so
         * index 1, and 1536/1024 formats as "1.5 KB". 1023 gives index 0 and returns "1,023 B". A
         * size of zero or less returns "0" with no unit.
         */
        public static String formatFileSize(long size) {
            if (size <= 0) {
                return "0";
            }
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            double value = size;
            int unitIndex = (int) (Math.log10(value) / Math.log10(1024.0d));
            return new DecimalFormat("#,##0.#").format(value / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
        }
    }

    /**
     * Shared instance, because deleteFile is an instance method.
     */
    public static final FileHelper fileHelper = new FileHelper();

    /** The size text, under the name the quality sheet uses. */
    public static String formatSize(long size) {
        return FileHelper.formatFileSize(size);
    }
    public static String lastPath = "";
}
