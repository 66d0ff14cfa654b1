package apiclient

import retrofit2.Retrofit

/** The 9gag feed's Retrofit, built once by the first trending screen. */
object RetrofitclientExploreApi {
    /**
     * Null until first set; readers must handle null, and any writer may replace it.
     */
    var retrofit: Retrofit? = null
}
