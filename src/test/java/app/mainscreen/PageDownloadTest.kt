/*
 * Runs a page download end to end against SiteServer, which is started before and stopped after
 * each test. getData is called with no direct video URL, so the app's resolver fetches the page
 * and fills the bottom sheet with option cards and the target path. The Download button then saves
 * a row in the download table.
 */
package app.mainscreen

import android.os.Environment
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.mainscreen.BrowserHost.await
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import standin.SiteServer

/** A page's download button calls getData; the platform's resolver fills the sheet and Download starts the download. */
@RunWith(RobolectricTestRunner::class)
class PageDownloadTest {
    @Before fun server() = SiteServer.start()
    @After fun stop() = SiteServer.stop()

    /**
     * Waits until the resolver has opened the bottom sheet as the latest dialog.
     */
    private fun sheet(): BottomSheetDialog = await { ShadowDialog.getLatestDialog() as? BottomSheetDialog }

    @Test
    fun vimeoPageOffersItsProgressiveFilesAndDownloads() {
        val (_, main) = BrowserHost.open()
        main.getData("https://vimeo.com/123456", "", "Vimeo", "clip", "")
        val dialog = sheet()
        val options = dialog.findViewById<LinearLayout>(R.id.optionsContainer)!!
        assertEquals(3, options.childCount)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        assertEquals("Path: $folder/All Video Downloader videos/", dialog.findViewById<TextView>(R.id.pathText)!!.text.toString())
        dialog.findViewById<Button>(R.id.downloadButton)!!.performClick()
        val row = await { DownloadDatebase.instance?.downloadFileDao?.allDownloads?.firstOrNull() }
        // The row's platform is stored in lower case, although getData was passed Vimeo.
        assertEquals("vimeo", row.platform)
        assertEquals("Stand-in clip 123456", row.title)
    }
}
