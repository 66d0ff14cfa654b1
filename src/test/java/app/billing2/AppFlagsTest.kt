/*
 * Robolectric tests of AppFlags' purchase handling, driven through a fake BillingClient that
 * records acknowledged tokens. One test sends the purchase listener a cancelled result, then an OK
 * result with a pending Pro purchase and a purchase of another product. It checks that neither the
 * static flag nor the stored preference becomes premium and that no toast or activity follows. The
 * other test has the fake connect and report a bought Pro item, and checks that both flags end
 * true. Static AppFlags state is reset around each test so no test leaks into the next.
 */
package app.billing2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The purchase check behind the premium flag: only the Pro product bought through Play passes it. */
@RunWith(RobolectricTestRunner::class)
class AppFlagsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The preferences file and ispremium key are read to check the premium flag as persisted, not
     * only the static field.
     */
    private val prefs = app.getSharedPreferences("Downloader2021_sharedpref", Context.MODE_PRIVATE)
    /**
     * In the billing library, response code 0 is OK and 1 is user-cancelled.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    /**
     * Builds a Purchase from its JSON form. Through getPurchaseState, a raw state of 4 reads as
     * pending and 0 reads as purchased.
     */
    private fun purchase(product: String, state: Int, token: String) = Purchase(
        """{"productId":"$product","purchaseState":$state,"purchaseToken":"$token","acknowledged":false}""", "")

    /**
     * Runs both before and after each test, so static billing state from one test never reaches
     * the next.
     */
    @Before
    @After
    fun reset() {
        AppFlags.billingClient = null
        AppFlags.billingReady = false
        AppFlags.isPremium = false
    }

    @Test
    fun cancelledPendingOrOtherPurchasesLeaveTheAppUnpaid() {
        AppFlags(app)
        val play = object : RecordingClient() {}
        AppFlags.billingClient = play

        // A cancelled result (1) must leave the app unpaid even though the product is the Pro one.
        AppFlags.listener.onPurchasesUpdated(result(1), listOf(purchase("sdm_pro_downloader", 0, "t1")))
        // With OK, the Pro purchase is pending and the bought one is another product. Only t3 may
        // be acknowledged, so a non-pending purchase is acknowledged even when it does not unlock
        // premium.
        AppFlags.listener.onPurchasesUpdated(result(0),
            listOf(purchase("sdm_pro_downloader", 4, "t2"), purchase("other_product", 0, "t3")))

        // Checks the static flag and the preference together, so setting either one fails the
        // test.
        assertFalse(AppFlags.isPremium || prefs.getBoolean("ispremium", false))
        assertEquals(listOf("t3"), play.acknowledged)
        // A rejected purchase must produce no toast and start no activity.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun playsRecordOfTheProPurchaseIsReadBackOnConnect() {
        AppFlags(app)
        // Overrides only the two calls the connect path needs. Setup finishes OK at once, and the
        // query returns a bought Pro item synchronously, so nothing needs idling before the
        // assert.
        AppFlags.billingClient = object : RecordingClient() {
            override fun startConnection(l: com.android.billingclient.api.BillingClientStateListener) =
                l.onBillingSetupFinished(result(0))
            override fun queryPurchasesAsync(t: String, l: com.android.billingclient.api.PurchasesResponseListener) =
                l.onQueryPurchasesResponse(result(0), listOf(purchase("sdm_pro_downloader", 0, "t1")))
        }

        // This relies on connect using the billingClient set above; the passing assert shows no
        // other client is used.
        AppFlags(app).connect(app)

        assertTrue(AppFlags.isPremium && prefs.getBoolean("ispremium", false))
    }

    /** A client with no Play behind it that records acknowledgements; tests override the rest they play. */
    abstract class RecordingClient : BillingClient() {
        /**
         * Holds tokens in the order they were acknowledged, read by the first test.
         */
        val acknowledged = mutableListOf<String>()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
            acknowledged.add(p.purchaseToken)
            // Answers OK on the calling thread, so the acknowledgement has finished before
            // acknowledgePurchase returns.
            l.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(0).build())
        }
        /**
         * The remaining members return fixed values or do nothing, so only the overridden calls
         * have any effect. State 0 is DISCONNECTED, and isReady returns false.
         */
        override fun getConnectionState() = 0
        override fun isFeatureSupported(feature: String) = BillingResult()
        override fun launchBillingFlow(a: android.app.Activity, p: com.android.billingclient.api.BillingFlowParams) = BillingResult()
        override fun showInAppMessages(a: android.app.Activity, p: com.android.billingclient.api.InAppMessageParams,
                                       l: com.android.billingclient.api.InAppMessageResponseListener) = BillingResult()
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) {}
        override fun endConnection() {}
        override fun launchPriceChangeConfirmationFlow(a: android.app.Activity, p: com.android.billingclient.api.PriceChangeFlowParams,
                                                       l: com.android.billingclient.api.PriceChangeConfirmationListener) {}
        override fun queryProductDetailsAsync(p: com.android.billingclient.api.QueryProductDetailsParams,
                                              l: com.android.billingclient.api.ProductDetailsResponseListener) {}
        override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams,
                                               l: com.android.billingclient.api.PurchaseHistoryResponseListener) {}
        override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) {}
        override fun queryPurchasesAsync(p: com.android.billingclient.api.QueryPurchasesParams,
                                         l: com.android.billingclient.api.PurchasesResponseListener) {}
        override fun queryPurchasesAsync(t: String, l: com.android.billingclient.api.PurchasesResponseListener) {}
        override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams,
                                          l: com.android.billingclient.api.SkuDetailsResponseListener) {}
        override fun startConnection(l: com.android.billingclient.api.BillingClientStateListener) {}
        override fun isReady() = false
    }
}
