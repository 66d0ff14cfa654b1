/*
 * Loads a JSON resource, passes it through the response-body converter from Retrofit's
 * GsonConverterFactory, and checks the VimeoVideoData it produces. The assertions cover the
 * progressive files' qualities in order, the first file's url and height, the thumbnail base and
 * the title.
 */
package sdm.video.downloader.allvideodownloader.api

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass.VimeoVideoData
import okhttp3.MediaType
import okhttp3.ResponseBody

/** The Vimeo player config, read through Retrofit's Gson converter as the Vimeo service does. */
class VimeoConfigJsonTest {

    @Test
    fun configBecomesTheModelTheExtractionReads() {
        val json = javaClass.getResource("/api/vimeo-config.json")!!.readText()
        val converter = GsonConverterFactory.create(Gson())
            .responseBodyConverter(VimeoVideoData::class.java, emptyArray(), Retrofit.Builder().baseUrl("https://player.vimeo.com/").build())!!
        val data = converter.convert(ResponseBody.create(MediaType.get("application/json"), json)) as VimeoVideoData

        val files = data.request.files.progressive
        // Gson keeps JSON array order, so index 0 must be the 720p entry for the url and height
        // checks below.
        assertEquals(listOf("720p", "360p"), files.map { it.quality })
        assertEquals("https://player.vimeo.com/play/175.mp4", files[0].url)
        assertEquals(720, files[0].height)
        assertEquals("https://i.vimeocdn.com/video/42", data.video.thumbs.base)
        assertEquals("Sample clip", data.title)
    }
}
