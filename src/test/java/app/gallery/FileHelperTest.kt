/*
 * Checks the gallery's file helper under Robolectric. Deleting a downloaded video removes the file
 * and asks the media scanner to scan its path; once the scan callback reports the row, that
 * MediaStore row is dropped. The size formatter is checked for a fraction of a kilobyte and for
 * zero.
 */
package app.gallery

import android.app.Application
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileHelperTest {

    @Test fun deletingADownloadedFileRemovesItAndItsMediaRow() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Video Downloader videos")
        val file = File(folder.apply { mkdirs() }, "VID-1.mp4").apply { writeBytes(ByteArray(10)) }
        val row = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Video.Media.DISPLAY_NAME, file.name); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4") })!!
        // deleteFile removes the file and hands its absolute path to the media scanner; the
        // MediaStore row goes only when the scan callback below reports it.
        AdConfig.fileHelper.deleteFile(app, file)
        assertFalse(file.exists())
        assertTrue(file.absolutePath in ShadowMediaScannerConnection.getSavedPaths())
        // The host's part: Robolectric's scanner calls nobody back, so the test reports the file's media row.
        MediaScanCallback(app, file.absolutePath).onScanCompleted(file.absolutePath, row)
        assertEquals(0, app.contentResolver.query(row, null, null, null, null)!!.use { it.count })
    }

    @Test fun sizesReadAsTheFormatterWritesThem() {
        // 1536 bytes is 1536 / 1024 = 1.5, shown as 1.5 KB; zero comes back as a bare 0 with no
        // unit.
        assertEquals("1.5 KB", AdConfig.FileHelper.formatFileSize(1536))
        assertEquals("0", AdConfig.FileHelper.formatFileSize(0))
    }
}
