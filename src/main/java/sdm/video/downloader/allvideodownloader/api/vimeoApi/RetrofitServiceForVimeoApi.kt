package sdm.video.downloader.allvideodownloader.api.vimeoApi

import retrofit2.http.GET
import retrofit2.http.Url
import sdm.video.downloader.allvideodownloader.api.vimeoApi.dataclass.VimeoVideoData

/** A Vimeo player's config (title, progressive files) by "<id>/config". */
interface RetrofitServiceForVimeoApi {
    @GET
    suspend fun extractVimeoVideoUrls(@Url url: String): VimeoVideoData?
}
