package sdm.video.downloader.allvideodownloader.Retrofit

/** The Dailymotion REST service the browser screen builds; the app calls none of its requests. */
interface RetrofitServiceForVideosPro
