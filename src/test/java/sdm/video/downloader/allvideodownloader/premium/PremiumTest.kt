/*
 * Checks the Go Premium flow against a scripted billing client, and checks the premium flag read
 * at start. PlayStore is installed as AppFlags.billingClient; it records connection requests,
 * product queries and launched purchase screens, and answers each query at once. tearDown removes
 * the security manager and resets AppFlags' billing fields, so a client or premium state does not
 * carry into the next test. The purchase test blocks process exit with a security manager, so the
 * restart after a purchase surfaces as an exception instead of ending the run.
 */
package sdm.video.downloader.allvideodownloader.premium

import android.app.Activity
import android.view.View
import app.billing2.AppFlags
import app.billing2.AppFlagsTest.RecordingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment
import sdm.video.downloader.allvideodownloader.premium.PremiumApp.app
import java.security.Permission

/** Go Premium from the browser's More menu: the Pro screen, Play's purchase, and premium at start. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val prefs get() = app.getSharedPreferences("Downloader2021_sharedpref", 0)
    /**
     * Response code 0, the success result handed to the billing callbacks.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(0).build()

    @After
    fun tearDown() {
        System.setSecurityManager(null)
        AppFlags.isPremium = false
        AppFlags.billingReady = false
        AppFlags.billingClient = null
    }

    @Test
    fun continueBuysTheProProductAndTheDeliveredPurchaseMakesThePremiumApp() {
        val activity = PremiumApp.start()
        PremiumApp.openMoreMenu(activity, R.id.main_popuo_gopremium_button)
        val pro = PremiumApp.find(activity, ProFragment::class.java)!!
        // Play's part: it connects when asked, knows the product and opens its purchase screen.
        val play = PlayStore()
        // Set after the Pro screen opens and before Continue is clicked, so that click goes to
        // this client.
        AppFlags.billingClient = play

        pro.binding.continueButton.performClick()
        // The first click only asks for a connection; finishing setup by hand is what lets the
        // query and the purchase screen follow.
        play.connection!!.onBillingSetupFinished(ok)

        // Repeats are folded with distinct, so this checks which query ran, not how often: only
        // the inapp query for sdm_pro_downloader.
        assertEquals(listOf("inapp:[sdm_pro_downloader]"), play.queried.distinct())
        assertEquals(listOf<Activity>(activity), play.launched)
        // Once connected, Continue asks for the product straight away.
        pro.binding.continueButton.performClick()
        assertEquals(listOf<Activity>(activity, activity), play.launched)
        assertFalse(AppFlags.isPremium)

        // Only this call delivers a purchase.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // An unacknowledged purchase of the pro product with token t1 and an empty signature.
        val purchase = Purchase("""{"productId":"sdm_pro_downloader","purchaseState":0,"purchaseToken":"t1","acknowledged":false}""", "")
        val exit = runCatching { AppFlags.listener.onPurchasesUpdated(ok, listOf(purchase)) }.exceptionOrNull()

        // The listener must acknowledge t1, set the flag and the stored ispremium, toast, relaunch
        // MainActivity and exit with status 1.
        assertEquals("exit 1", exit?.message)
        assertEquals(listOf("t1"), play.acknowledged)
        assertTrue(AppFlags.isPremium && prefs.getBoolean("ispremium", false))
        assertEquals("Thanks for purchase. App restarting to get premium feature", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutPlayContinueKeepsTheAppUnpaidAndLaterGoesBackToTheBrowser() {
        val activity = PremiumApp.start()
        PremiumApp.openMoreMenu(activity, R.id.main_popuo_gopremium_button)
        val pro = PremiumApp.find(activity, ProFragment::class.java)!!

        // No PlayStore is installed in this test, so Continue must leave premium, billingReady and
        // the stored flag all false.
        pro.binding.continueButton.performClick()
        PremiumApp.idle()
        assertFalse(AppFlags.isPremium || AppFlags.billingReady || prefs.getBoolean("ispremium", false))
        assertTrue(MainActivity.permissionGranted)

        pro.binding.closeButton.performClick()
        PremiumApp.idle()
        assertNull(PremiumApp.find(activity, ProFragment::class.java))
        assertNotNull(PremiumApp.find(activity, HomeFragment::class.java)!!.view)
        // Back at the browser the pending interstitial is asked for; with no ad to show it lets go.
        PremiumApp.waitFor { !MainActivity.permissionGranted }
        assertFalse(MainActivity.permissionGranted)
        // The close mark and the back key go back too.
        for (back in listOf<(ProFragment) -> Unit>({ it.binding.subscribeButton.performClick() },
                { activity.onBackPressedDispatcher.onBackPressed() })) {
            PremiumApp.openMoreMenu(activity, R.id.main_popuo_gopremium_button)
            back(PremiumApp.find(activity, ProFragment::class.java)!!)
            PremiumApp.idle()
            assertNull(PremiumApp.find(activity, ProFragment::class.java))
        }
    }

    @Test
    fun savedPurchaseIsReadAtStartSoGoPremiumIsHidden() {
        // Only the stored ispremium flag differs from a normal start, so the true isPremium and
        // the hidden menu entry come from reading it at launch.
        val activity = PremiumApp.start(savedPurchase = true)

        assertTrue(AppFlags.isPremium)
        val menu = PremiumApp.moreMenu(activity)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.main_popuo_gopremium_button).visibility)
    }

    /** Play Billing as the store would answer: the product exists; the purchase comes back later. */
    class PlayStore : RecordingClient() {
        /**
         * Non-null once startConnection has been called; isReady depends only on it, so the client
         * reports ready as soon as a connection is asked for, before setup finishes.
         */
        var connection: BillingClientStateListener? = null
        val queried = mutableListOf<String>()
        val launched = mutableListOf<Activity>()

        override fun isReady() = connection != null
        override fun startConnection(l: BillingClientStateListener) {
            connection = l
        }

        /**
         * Records the type and sku list as one string, then answers synchronously with one
         * SkuDetails per requested sku, built from that sku's id and the request type.
         */
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {
            queried.add("${p.skuType}:${p.skusList}")
            val details = p.skusList.map { SkuDetails("""{"productId":"$it","type":"${p.skuType}","price":"$1"}""") }
            l.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), details)
        }

        /**
         * Records the activity and reports success without delivering a purchase; the test
         * delivers one through AppFlags.listener itself.
         */
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult {
            launched.add(a)
            return BillingResult.newBuilder().setResponseCode(0).build()
        }
    }
}
