package app.billing2

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import java.security.Permission

/** The premium flag that every ad gate reads, and the purchase that sets it. */
@RunWith(RobolectricTestRunner::class)
class AppFlagsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("Downloader2021_sharedpref", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        AppFlags.billingClient = null
        AppFlags.billingReady = false
        AppFlags.isPremium = false
    }

    @After
    fun tearDown() {
        System.setSecurityManager(null)
    }

    @Test
    fun unpaidByDefaultAndNothingIsBoughtWithoutPlay() {
        AppFlags(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AppFlags.isPremium)
        assertFalse(AppFlags.billingReady)
        assertFalse(prefs.getBoolean("ispremium", false))
    }

    @Test
    fun savedPurchaseIsReadBack() {
        prefs.edit().putBoolean("ispremium", true).commit()
        AppFlags(app)
        assertTrue(AppFlags.isPremium)
    }

    @Test
    fun deliveredPurchaseSetsPremiumIsAcknowledgedThenRestarts() {
        AppFlags(app)
        val acknowledged = mutableListOf<String>()
        AppFlags.billingClient = object : RecordingClient() {
            override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
                acknowledged.add(p.purchaseToken)
                l.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(0).build())
            }
        }
        val purchase = Purchase(
            """{"productId":"sdm_pro_downloader","purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })

        val exit = runCatching {
            AppFlags.listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        }.exceptionOrNull()

        assertEquals("exit 1", exit?.message)
        assertEquals(listOf("token-1"), acknowledged)
        assertTrue(AppFlags.isPremium)
        assertTrue(prefs.getBoolean("ispremium", false))
        assertEquals("Thanks for purchase. App restarting to get premium feature", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** A client with no Play behind it; the test overrides what it watches. */
    abstract class RecordingClient : BillingClient() {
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
