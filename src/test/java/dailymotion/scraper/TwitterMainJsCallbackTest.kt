/*
 * Runs the Twitter path that the browser uses. It resets the shared SearchState, starts the
 * timeout timer, sends the tweet page request with TwitterMainJsCallback, and reads the outcome
 * from SearchState.videoFoundListener. SiteServer answers every request, and can be told to hang
 * so that only the timer decides the outcome. Each result is posted to the main looper, so tests
 * wait with awaitOnMain or advance the looper clock.
 */
package dailymotion.scraper

import android.os.Looper
import com.androidnetworking.common.ANRequest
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

/** Twitter: a tweet link goes page, main.js, bearer token, guest token, status, and gives its mp4s. */
@RunWith(RobolectricTestRunner::class)
class TwitterMainJsCallbackTest {
    /**
     * Result declares no equals, so the assertEquals at the end compares references.
     */
    private class Result(val data: VideoApiData, val message: String, val success: Boolean)

    /**
     * This is set only by the listener. It stays null until an answer or the timeout reaches the
     * main thread.
     */
    private var result: Result? = null

    @Before
    fun setUp() = SiteServer.start()

    @After
    fun tearDown() = SiteServer.stop()

    /** What the browser screen does for a twitter link (MainFragment.fetchTwitterVideo). */
    private fun fetch(tweetUrl: String, videoId: String) {
        // SearchState is static and outlives each test, so the timer and both flags are reset
        // before every fetch.
        SearchState.timeoutTimer = TwitterTimeoutTimer().start()
        SearchState.found = false
        SearchState.timerFinished = false
        val builder = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(tweetUrl)
            .addHeaders("User-agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64; rv:76.0) Gecko/20100101 Firefox/76.0")
        // The callback is given the tweet id; it carries the chain on from the page to main.js,
        // the tokens and the status.
        ANRequest<ANRequest<*>>(builder).getAsString(TwitterMainJsCallback(videoId))
        // The listener is set after the request starts. It still catches the answer because
        // results land only when the test runs the main looper.
        SearchState.videoFoundListener = object : SearchState.VideoFoundListener {
            override fun onVideoResult(videList: VideoApiData, message: String, success: Boolean) {
                result = Result(videList, message, success)
            }
        }
    }

    @Test
    fun tweetGivesItsMp4sLabelledBySizeWithTheThumbnail() {
        fetch("https://twitter.com/standin/status/1298765432101234567?s=20", "1298765432101234567")

        val r = awaitOnMain { result }
        assertTrue(r.message, r.success)
        // Each label is the width followed by a space; the largest comes first.
        assertEquals(listOf("1280 ", "640 ", "480 "), r.data.video_urls.map { it.resolution })
        assertEquals("https://video.twimg.com/ext_tw_video/1298765432101234567/pu/vid/1280x720/large.mp4", r.data.video_urls[0].url)
        assertEquals("https://pbs.twimg.com/ext_tw_video_thumb/1298765432101234567/pu/img/thumb.jpg", r.data.video_image_url)
        // The duration is passed on as the text the status gave.
        assertEquals("14833", r.data.duration)
        assertTrue(SearchState.found)
    }

    @Test
    fun quoteTweetIsAnErrorBeforeTheTimer() {
        fetch("https://twitter.com/standin/status/1298765432101234568", "1298765432101234568")

        val r = awaitOnMain { result }
        assertFalse(r.success)
        // A quote tweet fails with the same message as a timeout. timerFinished stays false, which
        // shows the error came before the timer fired.
        assertEquals("Request timeout", r.message)
        assertFalse(SearchState.timerFinished)
    }

    @Test
    fun noAnswerWithinTenSecondsIsRequestTimeout() {
        SiteServer.hang(true)
        fetch("https://twitter.com/standin/status/1298765432101234567", "1298765432101234567")

        // Moving the looper clock 10 seconds makes the timer fire. The failure is then already in
        // result, without awaiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val r = result!!
        assertFalse(r.success)
        assertEquals("Request timeout", r.message)
        // the hung request fails when the server goes; its callback must land here, silenced
        SiteServer.stop()
        // After the server stops, the sleep gives the network thread time to fail the hung request
        // and post its callback. idle() runs that callback.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The same Result instance must remain: the late error must not reach the listener again.
        assertEquals(r, result)
    }
}
