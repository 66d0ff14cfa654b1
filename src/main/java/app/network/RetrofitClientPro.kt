package app.network

import retrofit2.Retrofit

/** The Dailymotion REST API's Retrofit, built once by the browser screen. */
object RetrofitClientPro {
    /**
     * Null until the browser screen builds it, so readers must check first.
     */
    var retrofit: Retrofit? = null
}
