package sdm.video.downloader.allvideodownloader.api.vimeoApi

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Gives the Vimeo player service; its base is the player's video path, so callers pass "<id>/config". */
object CommonVimeoApi {
    private var retrofit: Retrofit? = null

    fun extractVimeoVideoUrls(): RetrofitServiceForVimeoApi {
        // Built once and then reused; the base must end in "/", so "123/config" resolves to
        // .../video/123/config.
        val r = retrofit ?: Retrofit.Builder().baseUrl("https://player.vimeo.com/video/")
            .addConverterFactory(GsonConverterFactory.create()).build().also { retrofit = it }
        return r.create(RetrofitServiceForVimeoApi::class.java)
    }
}
