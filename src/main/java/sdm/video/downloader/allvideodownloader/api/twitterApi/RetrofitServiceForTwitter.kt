package sdm.video.downloader.allvideodownloader.api.twitterApi

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import sdm.video.downloader.allvideodownloader.api.twitterApi.model.TwitterVideoData

/** A tweet by id, asked with the web client's bearer token and a guest token. */
interface RetrofitServiceForTwitter {
    /**
     * A null guestToken leaves out the x-guest-token header, since Retrofit omits null header
     * values.
     */
    @GET
    suspend fun getvideos(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("x-guest-token") guestToken: String?
    ): TwitterVideoData?
}
