package ads

import app.billing2.AppFlags

/** MainActivity's name for the premium check: ads are off for a premium user (AppFlags.isPremium). */
object AdsController {
    /**
     * Returns the object itself, so instance-style calls reach the same singleton.
     */
    val instance get() = this

    /**
     * Reads AppFlags.isPremium on every call; nothing is cached here.
     */
    fun isAdFree() = AppFlags.isPremium
}
