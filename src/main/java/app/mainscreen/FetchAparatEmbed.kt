package app.mainscreen

import android.util.Log

private suspend fun MainFragment.fetchAparatEmbed(videoUrl: String, title: String) {
    // Takes the text between "/v/" and any query string; a URL without "/v/" passes through whole
    // up to "?".
    val videoHash = videoUrl.substringAfter("/v/").substringBefore("?")
    Log.i("aparat", "onResponse: $videoUrl $videoHash ")
    val url =
        "http://www.aparat.com/video/video/embed/vt/frame/showvideo/yes/videohash/" + videoHash
    // g3 members are named by letters only; config.a is set before the request is built from it.
    val config = g3.a_2.c_2(url)
    config.a = 4
    val request = g3.a_2(config)
    request.e(AparatResponseCallback(videoUrl, title, this))
}
