package ads

import app.ads.InterstitialHelper

/** MainActivity's name for the interstitial loader: InterstitialHelper. */
object InterstitialController {
    /**
     * Each read returns the InterstitialHelper object; nothing is stored here.
     */
    val instance get() = InterstitialHelper
}
