/*
 * Takes the hash from an Aparat video URL and requests its embed page as a string at immediate
 * priority. It passes the body to AparatResponseCallback with the original URL and title.
 */
package app.mainscreen

import android.util.Log

suspend fun MainFragment.fetchAparatEmbed(videoUrl: String, title: String) {
    // For ".../v/abc12?x=1" the hash is "abc12". Without "/v/", the whole URL is used.
    val videoHash = videoUrl.substringAfter("/v/").substringBefore("?")
    Log.i("aparat", "onResponse: $videoUrl $videoHash ")
    val url =
        "http://www.aparat.com/video/video/embed/vt/frame/showvideo/yes/videohash/" + videoHash
    val config = com.androidnetworking.common.ANRequest.GetRequestBuilder<com.androidnetworking.common.ANRequest.GetRequestBuilder<*>>(url)
    config.setPriority(com.androidnetworking.common.Priority.IMMEDIATE)
    val request = com.androidnetworking.common.ANRequest<com.androidnetworking.common.ANRequest<*>>(config)
    request.getAsString(AparatResponseCallback(videoUrl, title, this))
}
