/*
 * Builds each site service the way its screen builds it: Retrofit with a Gson converter for 9gag
 * and Pinterest, CommonVimeoApi for Vimeo, and a raw ANRequest for Aparat. SiteServer answers
 * every request. Each test then reads the fields its screen uses from the parsed models. The
 * Retrofit calls are suspend functions run under runBlocking. The Aparat page is delivered by
 * callback, so it is awaited on the main looper.
 */
package sdm.video.downloader.allvideodownloader.api

import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.gson.Gson
import dailymotion.scraper.awaitOnMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdm.video.downloader.allvideodownloader.api.explorevideos.model.Posts
import sdm.video.downloader.allvideodownloader.api.explorevideos.retrofit.RetrofitServiceForExploreApi
import sdm.video.downloader.allvideodownloader.api.pinterestApi.RetrofitServiceForPinterest
import sdm.video.downloader.allvideodownloader.api.vimeoApi.CommonVimeoApi
import sdm.video.downloader.allvideodownloader.modelClasses.aparat.Aparatvideo
import standin.SiteServer

/** The site services, built as their screens build them, answer into the models the screens read. */
@RunWith(RobolectricTestRunner::class)
class SiteServicesTest {
    @Before
    fun setUp() = SiteServer.start()

    @After
    fun tearDown() = SiteServer.stop()

    /**
     * The base URL must end in a slash, or Retrofit's builder throws. The full URLs passed to the
     * calls below are the ones actually requested.
     */
    private fun retrofit(base: String) =
        Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()

    @Test
    fun nineGagFeedPagesThroughNextCursor() = runBlocking {
        val service = retrofit("https://9gag.com/v1/").create(RetrofitServiceForExploreApi::class.java)
        val feed = "https://9gag.com/v1/group-posts/group/video/type/fresh"
        val pages = mutableListOf<List<Posts>>()
        // Each page's nextCursor is appended after "?" to fetch the next page. The loop stops at
        // the first page with no posts.
        var page = service.getvideos(feed)!!
        while (page.data.posts.isNotEmpty()) {
            pages += page.data.posts
            page = service.getvideos(feed + "?" + page.data.nextCursor)!!
        }
        // Three filled pages of 5, 5 and 2 are followed by an empty fourth page that ends the
        // loop.
        assertEquals(listOf(5, 5, 2), pages.map { it.size })
        val posts = pages.flatten()
        // Twelve distinct ids show that the cursor moved forward and no page came back twice.
        assertEquals(12, posts.map { it.id }.toSet().size)
        // Types are compared ignoring case, so any casing of "Animated" counts.
        val animated = posts.filter { it.type.equals("Animated", ignoreCase = true) }
        assertEquals(8, animated.size)
        assertEquals("https://img-9gag-fun.9cache.com/photo/aGm1XwQ_460sv.mp4", animated[0].images.image460sv.url)
    }

    @Test
    fun pinterestPinGivesIts720pVideo() = runBlocking {
        val service = retrofit("https://www.pinterest.com/resource/PinResource/get/").create(RetrofitServiceForPinterest::class.java)
        val id = "815714607826593710"
        // The pin id appears twice: in source_url and in the options JSON carried in data.
        val pin = service.getvideos("https://www.pinterest.com/resource/PinResource/get/?source_url=/pin/$id/&data={\"options\" : {\"field_set_key\" : \"unauth_react_main_pin\",\"id\" : \"$id\"}}")!!
        val data = pin.resource_response.data
        // video_list is a map keyed by quality name; a missing key would make the !! throw.
        assertEquals("https://v1.pinimg.com/videos/mc/720p/$id.mp4", data.videos.video_list["V_720P"]!!.url)
        assertEquals("https://i.pinimg.com/236x/$id.jpg", data.image_medium_url)
    }

    @Test
    fun vimeoConfigListsProgressiveFiles() = runBlocking {
        val config = CommonVimeoApi.extractVimeoVideoUrls().extractVimeoVideoUrls("76979871/config")!!
        // The progressive files keep the order of the answer, 540p, 720p, 360p, unsorted.
        assertEquals(listOf("540p", "720p", "360p"), config.request.files.progressive.map { it.quality })
        assertEquals("https://vod-progressive.akamaized.net/exp=1/vimeo-prod-skyfire-std-us/01/76979871/720p.mp4", config.request.files.progressive[1].url)
        // The parsed config leaves title null.
        assertNull(config.title)
    }

    @Test
    fun aparatEmbedPageCarriesTheOptionsJson() {
        // Either callback sets page. An error turns into text, so the await ends there and the
        // failure then shows up in the parsing steps.
        var page: String? = null
        val url = "http://www.aparat.com/video/video/embed/vt/frame/showvideo/yes/videohash/Xk3pQ"
        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url))
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) { page = response }
                override fun onError(error: ANError) { page = "error ${error.errorDetail}" }
            })
        // The JSON is taken between "var options =" and the first ";" after it, so the options
        // must contain no semicolon.
        val json = awaitOnMain { page }.substringAfter("var options =").substringBefore(";")
        val video = Gson().fromJson(json, Aparatvideo::class.java)
        // multiSRC is a list of lists. It is flattened, and only entries of type video/mp4 are
        // kept.
        val mp4 = video.multiSRC.flatten().filter { it.type == "video/mp4" }
        assertEquals(listOf("480p", "720p"), mp4.map { it.label })
        assertTrue(mp4[1].src.endsWith("/Xk3pQ-720p.mp4"))
    }
}
