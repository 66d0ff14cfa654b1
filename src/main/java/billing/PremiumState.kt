package billing

import app.ads.InterstitialHelper

/**
 * MainActivity's name for the "activity paused" flag (not the premium flag): the one that
 * InterstitialHelper.isAppFullyVerified and app.ads.Statics.activityResumed read.
 */
object PremiumState {
    var isPremium: Boolean
        get() = InterstitialHelper.isAppFullyVerified
        set(value) {
            InterstitialHelper.isAppFullyVerified = value
        }
}
