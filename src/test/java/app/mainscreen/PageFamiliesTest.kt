/*
 * Covers one page-download path per platform family against SiteServer. Each test opens the host
 * and either calls getData as a page's script would, or loads a URL whose own handling opens the
 * sheet. It then reads the bottom sheet's option cards through sheet and presses Download through
 * download, which waits for the first download row. The teardown stops the server; when the
 * downloader was set up, it also cancels queued work and unbinds, so nothing carries into the next
 * test. The last tests cover failures that end in a toast, and the scripts injected into pages.
 */
package app.mainscreen

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mainscreen.BrowserHost.await
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.nabinbhandari.android.permissions.PermissionsActivity
import dailymotion.scraper.DailymotionWebClient
import dailymotion.scraper.VideoLinkFetcher
import dialogs.ProgressDialogHolder
import download.DownloadFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.App
import standin.SiteServer

/** One page-download path per platform family: getData as the page's button calls it, the sheet, Download, the row. */
@RunWith(RobolectricTestRunner::class)
class PageFamiliesTest {
    @Before fun server() = SiteServer.start()
    @After fun stop() {
        SiteServer.stop()
        // The download queue and its pollers belong to one process: the next test starts without them.
        if (FileDownloadHelper.getAppContext() == null) return
        // get() blocks until WorkManager has cancelled all work, so no poller outlives the test.
        App.workManager.cancelAllWork().result.get()
        FileDownloader.getImpl().pauseAll()
        FileDownloader.getImpl().unBindService()
    }

    /**
     * Set by open, so toast can resolve string resources through the fragment.
     */
    private lateinit var main: MainFragment

    private fun open() = BrowserHost.open().second.also { main = it }

    /** The sheet the last getData opened: its option cards' (resolution, type) texts. */
    private fun sheet(before: Any? = null): Pair<BottomSheetDialog, List<Pair<String, String>>> {
        // Passing the previous sheet skips it while it is still the latest dialog, so a second
        // getData waits for its own sheet.
        val dialog = await { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== before } }
        val options = dialog.findViewById<LinearLayout>(R.id.optionsContainer)!!
        return dialog to (0 until options.childCount).map {
            val card = options.getChildAt(it)
            card.findViewById<TextView>(R.id.resolutionText)!!.text.toString() to card.findViewById<TextView>(R.id.typeText)!!.text.toString()
        }
    }

    private fun download(dialog: BottomSheetDialog): DownloadFile {
        dialog.findViewById<android.view.View>(R.id.downloadButton)!!.performClick()
        // The row is written after the click returns, so this polls until the download table has a
        // first row.
        return await { DownloadDatebase.instance?.downloadFileDao?.allDownloads?.firstOrNull() }
    }

    /**
     * Polls until the latest toast's text equals the given string; two checks in a row for the
     * same string would both be met by the earlier toast.
     */
    private fun toast(res: Int) = await { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(res) } }

    @Test
    fun dailymotionManifestFromThePlayerGivesItsQualities() {
        open()
        // Cleared first, so the await below can tell when this getData has started the fetcher's
        // timer.
        VideoLinkFetcher.timeoutTimer = null
        main.getData("https://www.dailymotion.com/video/x8abc", "", "dailymotion", "clip", "")
        await { VideoLinkFetcher.timeoutTimer }
        // The embedded player's manifest request, as the WebView reports it to the scraper's client.
        val web = WebView(ApplicationProvider.getApplicationContext())
        DailymotionWebClient("x8abc", "https://www.dailymotion.com/video/x8abc", web)
            .onLoadResource(web, "https://www.dailymotion.com/cdn/manifest/video/x8abc.m3u8?sec=s&dmTs=123&dmV1st=v1")
        val (dialog, options) = sheet()
        // The manifest yields four qualities, listed from 1080P down to 240P, and the download row
        // gets the 1080 file.
        assertEquals(listOf("1080P", "720P", "480P", "240P"), options.map { it.first })
        val row = download(dialog)
        assertEquals("dailymotion", row.platform)
        assertEquals("https://proxy-01.dailymotion.com/sec(st)/video/x8abc/1080.mp4", row.url)
        // The cookie string comes from the manifest URL's query: dmV1st=v1 gives v1st=v1 and
        // dmTs=123 gives ts=123, followed by a dmvk value.
        assertTrue(row.cookies, row.cookies.startsWith("v1st=v1; ts=123; dmvk="))
    }

    @Test
    fun tweetLinkInTheBrowserGivesItsMp4s() {
        // Loading a tweet link is enough: the page handling opens the sheet with no explicit
        // getData call.
        open().loadUrl("https://twitter.com/standin/status/1298765432101234567?s=20")
        val (dialog, options) = sheet()
        assertEquals(3, options.size)
        val row = download(dialog)
        // The download row gets the 1280x720 file.
        assertEquals("https://video.twimg.com/ext_tw_video/1298765432101234567/pu/vid/1280x720/large.mp4", row.url)
    }

    @Test
    fun veohPageVideoIsOfferedUnderTheCleanedTitle() {
        open()
        val video = "https://vod-progressive.akamaized.net/veoh/v1.mp4"
        // The site text around the pipes is dropped from the page title: Watch Videos Online | A
        // clip | Veoh.com becomes A clip.
        main.getData("https://www.veoh.com/watch/v1", video, "veoh", "Watch Videos Online | A clip | Veoh.com", "")
        val (dialog, options) = sheet()
        assertEquals(listOf("480P" to "MP4"), options)
        val row = download(dialog)
        assertEquals(video, row.url)
        assertEquals("A clip", row.title)
    }

    @Test
    fun facebookDirectLinkIsOffered() {
        open()
        val video = "https://vod-progressive.akamaized.net/fb/clip.mp4"
        main.getData("https://m.facebook.com/watch/?v=1", video, "facebook", "Facebook Watch", "")
        val (dialog, options) = sheet()
        // A direct link gets one card whose resolution text is SD with a trailing space. The title
        // is the page title with its space turned into an underscore, followed by more text.
        assertEquals(listOf("SD " to "MP4"), options)
        val row = download(dialog)
        assertEquals("facebook", row.platform)
        assertEquals(video, row.url)
        assertTrue(row.title, row.title.startsWith("Facebook_Watch_"))

    }

    @Test
    fun downloadWithoutStorageAsksForItAndStartsOnceGranted() {
        open()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With write storage denied, Download does not start and instead launches the permissions
        // activity.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.getData("https://www.tiktok.com/@a/video/1", "https://vod-progressive.akamaized.net/tt/v.mp4", "tiktok", "", "")
        sheet().first.findViewById<android.view.View>(R.id.downloadButton)!!.performClick()
        // Started activities are drained in order until the permissions activity's intent comes
        // up; first throws if none does.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == PermissionsActivity::class.java.name }
        val ask = Robolectric.buildActivity(PermissionsActivity::class.java, intent).setup().get()
        val request = shadowOf(ask).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Granting and reporting the result lets the held download go ahead, which writes the
        // tiktok row.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val row = await { DownloadDatebase.instance?.downloadFileDao?.allDownloads?.firstOrNull() }
        assertEquals("tiktok", row.platform)
    }

    @Test
    fun instagramImageIsSavedAsJpgAndVideoAsMp4() {
        open()
        main.getData("https://www.instagram.com/p/B2/", "https://vod-progressive.akamaized.net/ig/reel.mp4", "instagram", "Instagram", "")
        val (video, videoOptions) = sheet()
        assertEquals(listOf("480P" to "MP4"), videoOptions)

        main.getData("https://www.instagram.com/p/A1/", "https://i.pinimg.com/ig/photo.jpg", "instagram", "Instagram", "")
        // The image sheet is awaited past the video's sheet, which would otherwise still be the
        // latest dialog.
        val (dialog, options) = sheet(video)
        assertEquals(listOf("jpg" to "JPG"), options)
        val row = download(dialog)
        // The .jpg link gives one jpg card, a filename ending in .jpg and a title starting with
        // Instagram_image_.
        assertTrue(row.filename, row.filename.endsWith(".jpg"))
        assertTrue(row.title, row.title.startsWith("Instagram_image_"))
    }

    @Test
    fun tedTalkFileIsReadFromThePageJson() {
        open()
        // playerData is itself a JSON string inside the page JSON, so its quotes are escaped; its
        // single h264 entry becomes one 480P MP4 card.
        val json = """{"props":{"playerData":"{\"resources\":{\"h264\":[{\"bitrate\":320,\"file\":\"https://vod-progressive.akamaized.net/ted/talk.mp4\"}]},\"thumb\":\"https://i.vimeocdn.com/ted.jpg\",\"x\":1}"}}"""
        main.getData("https://www.ted.com/talks/a_talk", "", "ted", "A talk", json)
        val (dialog, options) = sheet()
        assertEquals(listOf("480P" to "MP4"), options)
        assertEquals("https://vod-progressive.akamaized.net/ted/talk.mp4", download(dialog).url)
    }

    @Test
    fun imdbPlaybackUrlsFromNextDataKeepOnlyMp4() {
        open()
        val json = """{"props":{"pageProps":{"viconst":"vi1","videoPlaybackData":{"video":{"thumbnail":{"url":"https://i.vimeocdn.com/imdb.jpg"},
            "playbackURLs":[{"mimeType":"application/x-mpegurl","url":"https://vod-progressive.akamaized.net/imdb/a.m3u8","displayName":{"value":"Auto"}},
            {"mimeType":"video/mp4","url":"https://vod-progressive.akamaized.net/imdb/1080.mp4","displayName":{"value":"1080p"}},
            {"mimeType":"video/mp4","url":"https://vod-progressive.akamaized.net/imdb/480.mp4","displayName":{"value":"480p"}}]}}}}}"""
        // The blob: video URL is not used. The options come from playbackURLs, where the m3u8
        // entry is dropped and the two mp4 entries remain as 1080P and 480P.
        main.getData("https://www.imdb.com/title/tt1/", "blob:https://www.imdb.com/1", "imdb", "Trailer", json)
        val (dialog, options) = sheet()
        assertEquals(listOf("1080P", "480P"), options.map { it.first })
        val row = download(dialog)
        assertEquals("imdb", row.platform)
        assertEquals("https://vod-progressive.akamaized.net/imdb/1080.mp4", row.url)
    }

    @Test
    fun ninegagVideoIsCutFromTheElementSource() {
        open()
        // The video source arrives as element markup with its quotes encoded as %22; the URL
        // between src=%22 and the next %22 is cut out.
        val src = "<video poster=%22x.jpg%22 src=%22https://img-9gag-fun.9cache.com/photo/aB1_460sv.mp4%22>"
        main.getData("https://9gag.com/gag/aB1", src, "9gag", "", "")
        val row = download(sheet().first)
        assertEquals("9gag", row.platform)
        assertEquals("https://img-9gag-fun.9cache.com/photo/aB1_460sv.mp4", row.url)
    }

    @Test
    fun pinterestPinResourceGivesThe720pVideo() {
        open()
        // With no video URL the pin is resolved through the server, whose pin 4242 gives the title
        // checked below.
        main.getData("https://www.pinterest.com/pin/4242/", "", "pinterest", "", "")
        val row = download(sheet().first)
        assertEquals("pinterest", row.platform)
        assertEquals("Stand-in pin 4242", row.title)
    }

    @Test
    fun aparatEmbedGivesItsMp4Sources() {
        open()
        main.getData("https://www.aparat.com/v/h4sh", "", "aparat", "Aparat clip", "")
        val (dialog, options) = sheet()
        assertEquals(listOf("720P", "480P"), options.map { it.first })
        // each card's size comes from the media's content length
        await { dialog.findViewById<TextView>(R.id.sizeText)!!.text.takeIf { it.isNotEmpty() } }
        val row = download(dialog)
        assertEquals("aparat", row.platform)
        assertEquals("https://hw10.asset.aparat.com/aparat-video/h4sh-720p.mp4", row.url)
    }

    @Test
    fun noNetworkAFailedResolverAnUnavailableVideoOrALiveStreamEndsWithAToast() {
        open()
        val cm = main.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        // With no active network, getData stops at the connectivity check and shows its toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        main.getData("https://www.aparat.com/v/h4sh", "", "aparat", "", "")
        toast(R.string.no_internet_connection)

        shadowOf(cm).setActiveNetworkInfo(network)
        // An id the server does not know makes the resolver fail; the progress dialog must be
        // dismissed before the next call.
        main.getData("https://www.aparat.com/v/no-such", "", "aparat", "", "")
        toast(R.string.some_error_occured)
        await { ProgressDialogHolder.dialog?.isShowing?.not()?.takeIf { it } }

        // The id 404 is answered as an unavailable video.
        main.getData("https://vimeo.com/404", "", "Vimeo", "", "")
        toast(R.string.video_not_avaliale)

        // An m3u8 link on a live path is refused as a live stream, and no progress dialog is left
        // showing.
        main.getData("https://m.facebook.com/watch/?v=2", "https://x.fbcdn.net/live/playlist.m3u8", "facebook", "live", "")
        toast(R.string.live_video_cannnot_be_played)
        assertTrue(ProgressDialogHolder.dialog?.isShowing == false)
    }

    @Test
    fun finishedOrVisitedPageOfASiteWithAnInjectorGetsItsScript() {
        open().loadUrl("https://vimeo.com/123456")
        val web = main.requireView().findViewById<WebView>(R.id.webview_websites)
        val client = shadowOf(web).webViewClient
        // A finished page on a site with an injector loads a javascript: URL whose script calls
        // back through mJava.getData.
        client.onPageFinished(web, "https://vimeo.com/123456")
        val script = await { shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith("javascript:") } }
        assertTrue(script.contains("mJava.getData("))
        // Utreon's button comes with the visited-history callback
        client.doUpdateVisitedHistory(web, "https://utreon.com/v/abc", false)
        await { shadowOf(web).lastLoadedUrl?.takeIf { it.contains("\"utreon\"") } }
    }
}
