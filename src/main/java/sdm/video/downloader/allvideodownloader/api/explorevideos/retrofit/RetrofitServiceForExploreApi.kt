package sdm.video.downloader.allvideodownloader.api.explorevideos.retrofit

import retrofit2.http.GET
import retrofit2.http.Url
import sdm.video.downloader.allvideodownloader.api.explorevideos.model.ExploreVideo

/** The 9gag video feed: the fresh list, then each page after it by its cursor. */
interface RetrofitServiceForExploreApi {
    @GET
    suspend fun getvideos(@Url url: String): ExploreVideo?
}
