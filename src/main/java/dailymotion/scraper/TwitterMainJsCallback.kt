/*
 * Turns a tweet id into a list of MP4 download links by chaining three asynchronous HTTP steps.
 * TwitterMainJsCallback finds the web client's main script address in a fetched page and requests
 * that script. BearerTokenCallback pulls a bearer token out of the script and posts to the guest
 * activation endpoint. GuestTokenCallback reads the guest token and calls the statuses/show API
 * through Retrofit, passing down the target object whose toString() is the tweet id. Outcomes go
 * through shared SearchState: unless timerFinished is set, found is set, timeoutTimer is
 * cancelled, and on the main thread the dialog is dismissed and videoFoundListener gets the
 * result.
 */
package dailymotion.scraper

import android.util.Log
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import sdm.video.downloader.allvideodownloader.api.twitterApi.RetrofitServiceForTwitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.androidnetworking.interfaces.StringRequestListener
import dialogs.ProgressDialogHolder as MainActivity
import network.RetrofitclientTwitter.retrofit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dailymotion.scraper.SearchState.bearerToken
import dailymotion.scraper.SearchState.timerFinished as cancelled
import dailymotion.scraper.SearchState.found as finished
import dailymotion.scraper.SearchState.guestToken
import dailymotion.scraper.SearchState.timeoutTimer
import dailymotion.scraper.SearchState.videoFoundListener
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * First link of the chain, listening for the page body; callbackTarget is not read here, only
 * handed to BearerTokenCallback so it reaches the final API call.
 */
class TwitterMainJsCallback(private val callbackTarget : Any) : StringRequestListener{
    /**
     * Common failure path for this step, also called directly by onResponse with a null error when
     * the page lacks the script address.
     */
    override fun onError(error: ANError?) {
        Log.i("twitterapi", "bearerToken url onError: $error")
        // Runs only while the shared timer flag is unset, so a failure arriving after the timer
        // has fired adds no second report; found is set and the timer cancelled and cleared before
        // anything is shown.
        if (!cancelled) {
            finished = true
            timeoutTimer?.cancel()
            timeoutTimer = null
            // The dialog and the listener are touched only inside a coroutine on Dispatchers.Main,
            // which keeps UI work on the main thread whichever thread delivered the network
            // callback.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Any exception from dismissing the dialog is swallowed, so the listener below
                    // is still called.
                    MainActivity.dialog?.dismiss()
                } catch (e:java.lang.Exception){}
                // The failure result carries status "error", an empty link list, the message
                // "Request timeout" and success false; every failure in this chain uses this same
                // message, not only timeouts.
                videoFoundListener.videoFound(
                    VideoApiData(
                        "error",
                        "twitter",
                        "twitter",
                        ",",
                        "",
                        "",
                        "",
                        arrayListOf()
                    ), "Request timeout", false
                )
            }
        }
    }

    override fun onResponse(response: String?) {
        // The script address is rebuilt from this fixed prefix, the varying middle cut from the
        // page, and the ".js" suffix.
        val urlF = "https://abs.twimg.com/responsive-web/client-web-legacy/main."
        val urlL = ".js"
        // A page without the script's marker, or no page, has no script to fetch: an error.
        if (response == null || !response.contains(urlF)) {
            // Passing null keeps the failure handling in one place; the return stops any request
            // from being built.
            onError(null)
            return
        }
        // substringAfter and substringBefore return the whole string when the marker is missing.
        // For "…/main.ab12.js" urlM is "ab12"; the check above keeps the marker present, so the
        // part between it and ".js" is spliced into the URL.
        val urlM = response?.substringAfter(urlF)?.substringBefore(urlL)
        val url  = urlF +"$urlM" +urlL
            // A GET at immediate priority for the script; its text is delivered to
            // BearerTokenCallback, which receives the same target so the tweet id travels on.
            val httpReq = ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url).apply { setPriority(Priority.IMMEDIATE) })
            httpReq.getAsString(BearerTokenCallback(callbackTarget))

    }
    /**
     * Second link: extracts the bearer token from the script text and starts guest token
     * activation, carrying the target object through as call.
     */
    class BearerTokenCallback(private val call:Any) : StringRequestListener {
        /**
         * Same failure handling as the outer onError: guarded by the timer flag, then found set,
         * timer cleared and an error result sent on the main thread.
         */
        override fun onError(error: ANError?) {
            Log.i("twitterapi", " bearertoken onError: $error")
            if (!cancelled){
                finished = true
                timeoutTimer?.cancel()
                timeoutTimer = null
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        MainActivity.dialog?.dismiss()
                    } catch (e:java.lang.Exception){}
                    videoFoundListener.videoFound(
                        VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                        "Request timeout", false
                    )
                }
            }
        }
        override fun onResponse(response: String?) {

            // Matches a single- or double-quoted run that starts with "AAA", uses only letters,
            // digits, "%" and "-", and contains at least one "%" after the first character past
            // "AAA"; a quoted run with no "%" does not match.
            val pattern = Pattern.compile("[\"\\'](AAA[a-zA-Z0-9%-]+%[a-zA-Z0-9%-]+)[\"\\']")
            val matcher = pattern.matcher(response)

            // Only the first match in the script is used; later candidates are ignored.
            if (matcher.find()) {
                // group(1) is the token without its surrounding quote characters, whichever quote
                // the script used.
                bearerToken = matcher.group(1)
                Log.i("twitterapi", "bearerToken found")
                // POST to the guest activation endpoint with the token as a Bearer Authorization
                // header; no body is added, and the reply goes to GuestTokenCallback with the same
                // target.
                val httpReq = ANRequest<ANRequest<*>>(ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://api.twitter.com/1.1/guest/activate.json").apply {
                    addHeaders("Authorization", "Bearer " + bearerToken)
                    addHeaders("content-type", "application/json")
                    setPriority(Priority.IMMEDIATE)
                })
                httpReq.getAsString(GuestTokenCallback(call))

            } else {
                // No token in the script means no later step can be authorised, so the chain ends
                // with the usual error report.
                Log.i("twitterapi", "BearerToken: " + "notfound ")
                if (!cancelled) {
                    finished = true
                    timeoutTimer?.cancel()
                    timeoutTimer = null
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            MainActivity.dialog?.dismiss()
                        } catch (e:java.lang.Exception){}
                        videoFoundListener.videoFound(
                            VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                            "Request timeout", false
                        )
                    }
                }
            }
        }
    }

    /**
     * Last link: reads the guest token, fetches the tweet and reports either the MP4 links or an
     * error; callback is the object whose toString() supplies the tweet id.
     */
    class GuestTokenCallback(private val callback: Any) : StringRequestListener {
        /**
         * Logs the error body and detail for diagnosis, then reports failure under the same
         * timer-flag guard as the other steps.
         */
        override fun onError(error: ANError?) {
            error?.printStackTrace()
            Log.i("twitterapi", "guesttoken onError==" + error?.errorBody + " ")
            Log.i("twitterapi", "guesttoken onError==" + error?.errorDetail + " ")
            if (!cancelled){
                finished = true
                timeoutTimer?.cancel()
                timeoutTimer = null
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        MainActivity.dialog?.dismiss()
                    } catch (e:java.lang.Exception){}
                    videoFoundListener.videoFound(
                        VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                        "Request timeout", false
                    )
                }
            }
        }

        override fun onResponse(response: String?) {
            // The key check ignores case, but the extraction below needs the exact text
            // {"guest_token":" before the value.
            if(response!!.contains("guest_token",true)) {
                // For a body of {"guest_token":"12345"} this gives 12345, stored in SearchState so
                // the API call can use it.
                guestToken =
                    response.substringAfter("{\"guest_token\":\"").substringBefore("\"}")
                Log.i(
                    "twitterapi",
                    "guesttoken found"
                )

                // The Retrofit instance lives in RetrofitclientTwitter and is built only while it
                // is still null, with a Gson converter; later calls reuse it.
                if (retrofit == null) {
                    retrofit = Retrofit.Builder().baseUrl("https://api.twitter.com/1.1/statuses/")
                        .addConverterFactory(GsonConverterFactory.create()).build()
                }
                val retrofitService = retrofit!!.create(RetrofitServiceForTwitter::class.java)
                // The API call and the parsing run in a coroutine on the IO dispatcher; every
                // report below switches back to Main before touching the dialog or the listener.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // The tweet id is the callback object's toString(), put into the show.json
                        // query with tweet_mode=extended; the bearer token, prefixed "Bearer ",
                        // and the guest token from SearchState are passed alongside.
                        val result = retrofitService.getvideos("https://api.twitter.com/1.1/statuses/show.json?id=${callback.toString()}&cards_platform=Web-12&include_cards=1&include_reply_count=1&include_user_entities=0&tweet_mode=extended", "Bearer $bearerToken", guestToken)
                        Log.i("twitterapi", "result===>" + result)
                        // A null result skips all parsing and goes to the error report at the end
                        // of this block.
                        if (result != null) {
                            // Quoted tweets go to the else branch; only a non-quoted tweet has its
                            // own media examined here.
                            if (!result.is_quote_status) {
                                Log.i("twitterapi", "not a qouted status")
                                // Only the first media entry of extended_entities is used, so a
                                // tweet with several videos yields links for the first one.
                                if (result.extended_entities.media.isNotEmpty()) {
                                    val videoVariants = result.extended_entities.media[0].video_info.variants
                                    if (videoVariants.isNotEmpty()) {
                                        val arrayList: ArrayList<VideoUrls> =
                                            arrayListOf<VideoUrls>()
                                        // Keeps only variants whose content_type contains "mp4",
                                        // ignoring case, and whose url is non-null; other formats
                                        // are dropped.
                                        videoVariants.forEach {
                                            if (it.content_type != null && (it.content_type).contains(
                                                    "mp4",
                                                    true
                                                )
                                            ) {
                                                if (it.url != null) {
                                                    // For ".../vid/640x360/a.mp4" this gives "640". If
                                                    // "vid/" is absent, the default label below is
                                                    // used.
                                                    var vid = it.url.substringAfter("vid/")
                                                        .substringBefore("x")
                                                    // No resolution in the URL: fall back to a default label
                                                    if (!it.url.contains("vid/")) {
                                                        // URLs without "vid/" get this default label;
                                                        // through "$vid " it is stored with two trailing
                                                        // spaces, while "640" from a normal URL is stored as
                                                        // "640 ".
                                                        vid = "360 "
                                                    }
                                                    arrayList.add(
                                                        VideoUrls(
                                                            "$vid ",
                                                            "$vid ",
                                                            "mp4",
                                                            it.url
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        // Zero MP4 variants leads to the error report in the else
                                        // branch.
                                        if (arrayList.isNotEmpty()) {
                                            try {
                                                // Two or more links are sorted with
                                                // UrlResolutionComparator and the list is then
                                                // reversed; an exception in either step is swallowed
                                                // and the list keeps whatever order it then has.
                                                if (arrayList.size > 1) arrayList.sortWith(
                                                    UrlResolutionComparator()
                                                )
                                                arrayList.reverse()
                                            } catch (e:Exception){}
                                            // The thumbnail is the first entities media image over
                                            // HTTPS, otherwise the first video link's URL.
                                            val thumb = if (result.entities.media.isNotEmpty()) {
                                                result.entities.media[0].media_url_https
                                            } else if (arrayList.isNotEmpty()){ arrayList[0].url } else ""
                                            // The duration is read from the same first media entry
                                            // whose variants gave the links.
                                            val duration = result.extended_entities.media[0].video_info.duration_millis
                                            // A null thumbnail or duration becomes an empty
                                            // string, so the result never carries null for them.
                                            val data = VideoApiData("success", "twitter", "twitter", "twitter-video", thumb ?: "", duration ?: "", " ", arrayList)
                                            if (!cancelled) {
                                                finished = true
                                                timeoutTimer?.cancel()
                                                timeoutTimer = null
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    try {
                                                        MainActivity.dialog?.dismiss()
                                                    } catch (e:java.lang.Exception){}
                                                    // The only report with success true; the message is
                                                    // empty and data holds the sorted links.
                                                    videoFoundListener.videoFound(data, "", true)
                                                }
                                            }
                                        } else {
                                            // Variants existed but none passed the MP4 and url
                                            // filter.
                                            if (!cancelled) {
                                                finished = true
                                                timeoutTimer?.cancel()
                                                timeoutTimer = null
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    try {
                                                        MainActivity.dialog?.dismiss()
                                                    } catch (e:java.lang.Exception){}
                                                    videoFoundListener.videoFound(
                                                        VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                                                        "Request timeout", false
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        // The first media entry had no variants at all.
                                        if (!cancelled) {
                                            finished = true
                                            timeoutTimer?.cancel()
                                            timeoutTimer = null
                                            CoroutineScope(Dispatchers.Main).launch {
                                                try {
                                                    MainActivity.dialog?.dismiss()
                                                } catch (e:java.lang.Exception){}
                                                videoFoundListener.videoFound(
                                                    VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                                                    "Request timeout", false
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // The tweet has no media in extended_entities.
                                    if (!cancelled) {
                                        finished = true
                                        timeoutTimer?.cancel()
                                        timeoutTimer = null
                                        CoroutineScope(Dispatchers.Main).launch {
                                            try {
                                                MainActivity.dialog?.dismiss()
                                            } catch (e:java.lang.Exception){}
                                            videoFoundListener.videoFound(
                                                VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                                                "Request timeout", false
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A quoted tweet with quoted_status set is reported as an error;
                                // the quoted tweet's own media is not fetched.
                                if (result.quoted_status != null) {
                                    Log.i("twitterapi", "is a qouted status")
                                    if (!cancelled) {
                                        finished = true
                                        timeoutTimer?.cancel()
                                        timeoutTimer = null
                                        CoroutineScope(Dispatchers.Main).launch {
                                            try {
                                                MainActivity.dialog?.dismiss()
                                            } catch (e:java.lang.Exception){}
                                            videoFoundListener.videoFound(
                                                VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                                                "Request timeout", false
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // The API call returned null.
                            if (!cancelled) {
                                finished = true
                                timeoutTimer?.cancel()
                                timeoutTimer = null
                                CoroutineScope(Dispatchers.Main).launch {
                                    try {
                                        MainActivity.dialog?.dismiss()
                                    } catch (e:java.lang.Exception){}
                                    videoFoundListener.videoFound(
                                        VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                                        "Request timeout", false
                                    )
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception from the call or from reading the result lands here, for
                        // example a missing nested field while parsing; it is logged and then
                        // reported like the other failures.
                        Log.i(
                            "twitterapi", "onError: " + ex.message + " "
                        )
                        Log.i(
                            "twitterapi", "onError: " + ex.stackTrace + " "
                        )
                        // Same guard as every other ending: nothing is reported once the timer
                        // flag is set, and otherwise the timer is stopped before the error reaches
                        // the listener.
                        if (!cancelled) {
                            finished = true
                            timeoutTimer?.cancel()
                            timeoutTimer = null
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    MainActivity.dialog?.dismiss()
                                } catch (e:java.lang.Exception){}
                                videoFoundListener.videoFound(
                                    VideoApiData("error", "twitter", "twitter", ",", "", "", "", arrayListOf()),
                                    "Request timeout", false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
