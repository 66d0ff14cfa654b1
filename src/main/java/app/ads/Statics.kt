package app.ads

/** Read by the browser screen: true while the activity is paused (InterstitialHelper's flag). */
object Statics {
    val activityResumed: Boolean
        get() = InterstitialHelper.isAppFullyVerified
}
