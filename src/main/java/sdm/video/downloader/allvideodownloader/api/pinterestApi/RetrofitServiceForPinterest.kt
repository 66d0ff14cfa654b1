package sdm.video.downloader.allvideodownloader.api.pinterestApi

import retrofit2.http.GET
import retrofit2.http.Url
import sdm.video.downloader.allvideodownloader.api.pinterestApi.pinterestmodel.PinterestVideo

/** A pin's resource (title, image, video renditions) by its resource URL. */
interface RetrofitServiceForPinterest {
    @GET
    suspend fun getvideos(@Url url: String): PinterestVideo?
}
