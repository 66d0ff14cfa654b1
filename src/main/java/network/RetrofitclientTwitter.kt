package network

import retrofit2.Retrofit

/** The Twitter API's Retrofit, built once by the first tweet lookup. */
object RetrofitclientTwitter {
    /**
     * Null until the first lookup sets it; nothing here ever clears it.
     */
    var retrofit: Retrofit? = null
}
