/*
 * Runs VideoLinkFetcher.startScraping on a Dailymotion video page and its manifest link.
 * SiteServer serves the manifest and can drop its Set-Cookie or hang. The answer comes back
 * through the static VideoFoundListener: the quality list, the download cookie and the thumbnail.
 * The cookie is assembled from values in the manifest link plus a dmvk value, so the tests vary
 * which of these exist. A timeout is checked against the main-looper clock.
 */
package dailymotion.scraper

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import standin.SiteServer
import java.time.Duration

/** Dailymotion: a player's manifest link becomes the list of qualities the download sheet shows. */
@RunWith(RobolectricTestRunner::class)
class VideoLinkFetcherTest {
    private class Result(val data: VideoApiData, val message: String, val success: Boolean)

    /**
     * This stays null until the listener fires; the timeout test relies on that.
     */
    private var result: Result? = null
    private val video = "https://www.dailymotion.com/video/x8k2q1z?playlist=x6hynp"
    /**
     * dmTs and dmV1st reappear in the cookie as ts=771204 and v1st=a1b2c3d4.
     */
    private val manifest = "https://www.dailymotion.com/cdn/manifest/video/x8k2q1z.m3u8?sec=Zq9&dmTs=771204&dmV1st=a1b2c3d4"

    @Before
    fun setUp() {
        SiteServer.start()
        // The listener is static, so every test replaces the previous test's listener before
        // starting.
        VideoLinkFetcher.videoFoundListener = object : VideoLinkFetcher.VideoFoundListener {
            override fun onVideosFound(result: VideoApiData, message: String, success: Boolean) {
                this@VideoLinkFetcherTest.result = Result(result, message, success)
            }
        }
    }

    @After
    fun tearDown() = SiteServer.stop()

    @Test
    fun manifestGivesQualitiesBestFirstWithTheDownloadCookie() {
        VideoLinkFetcher.startScraping(ApplicationProvider.getApplicationContext(), video, manifest)

        val r = awaitOnMain { result }
        assertTrue(r.success)
        assertEquals("Videos Founded", r.message)
        // a repeated name keeps its last link; "#cell=sg1" is cut from every link
        assertEquals(listOf("1080 ", "720 ", "480 ", "240 "), r.data.video_urls.map { it.resolution })
        assertEquals("https://proxy-01.dailymotion.com/sec(st)/video/x8k2q1z/480.mp4", r.data.video_urls[2].url)
        assertTrue(r.data.video_urls.none { it.url.contains("#") })
        // The cookie's form is v1st, then ts, then a hex dmvk. The message argument shows the
        // actual cookie if the match fails.
        assertTrue(r.data.cookie, r.data.cookie.matches(Regex("v1st=a1b2c3d4; ts=771204; dmvk=[0-9a-f]+")))
        assertEquals("https://www.dailymotion.com/thumbnail/video/x8k2q1z", r.data.video_image_url)
    }

    @Test
    fun manifestWithoutSetCookieStillGivesItsQualities() {
        // With no Set-Cookie in the answer, the qualities are still built.
        SiteServer.cookies(false)
        VideoLinkFetcher.startScraping(ApplicationProvider.getApplicationContext(), video, manifest)

        val r = awaitOnMain { result }
        assertTrue(r.message, r.success)
        assertEquals(listOf("1080 ", "720 ", "480 ", "240 "), r.data.video_urls.map { it.resolution })
        // Only the prefix is checked here; the part after ts is not.
        assertTrue(r.data.cookie, r.data.cookie.startsWith("v1st=a1b2c3d4; ts=771204;"))
    }

    @Test
    fun linkWithoutTheCookieValuesAndNoStoredCookiesStillGivesItsQualities() {
        // The link has no dmTs or dmV1st, so nothing is taken from it for the cookie.
        VideoLinkFetcher.startScraping(ApplicationProvider.getApplicationContext(), video,
            "https://www.dailymotion.com/cdn/manifest/video/x8k2q1z.m3u8?sec=Zq9")

        val r = awaitOnMain { result }
        assertTrue(r.message, r.success)
        assertEquals(listOf("1080 ", "720 ", "480 ", "240 "), r.data.video_urls.map { it.resolution })
        // With neither link values nor stored cookies, the whole cookie is the dmvk part.
        assertTrue(r.data.cookie, r.data.cookie.matches(Regex("dmvk=[0-9a-f]+")))
    }

    @Test
    fun noAnswerWithinThirtySecondsIsRequestTimeout() {
        SiteServer.hang(true)
        VideoLinkFetcher.startScraping(ApplicationProvider.getApplicationContext(), video, manifest)

        // At 29 seconds no result exists yet. One more second triggers the failure, which places
        // the timeout exactly at 30 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(null, result)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val r = result!!
        assertFalse(r.success)
        assertEquals("Request timeout", r.message)
        // A timeout still delivers a VideoApiData, with an empty quality list.
        assertTrue(r.data.video_urls.isEmpty())
    }
}
