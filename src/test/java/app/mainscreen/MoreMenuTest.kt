/*
 * Opens the browser's More popup from a real app start and triggers its entries. It covers privacy
 * policy, share, exit, dark mode, language and rating, checking the intents each starts, the
 * preferences each writes, and whether the activity is recreated or finishes. menuEntry clicks the
 * menu button every time, so each entry is taken from a freshly opened popup.
 */
package app.mainscreen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import app.mainscreen.BrowserHost.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.MainActivity

/** The browser's More menu entries that change the app itself: dark mode and the language. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    private fun menuEntry(main: MainFragment, id: Int): View {
        main.binding.menuButton.performClick()
        // The popup is not among the fragment's views, so the entry is looked up through the
        // application shadow's latest popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)
    }

    @Test
    fun privacyPolicyAndShareAppStartTheirIntentsAndExitEndsTheTask() {
        val (controller, main) = BrowserHost.open()
        val app = RuntimeEnvironment.getApplication()
        menuEntry(main, R.id.main_popuo_privacy_button).performClick()
        assertEquals("https://privacy-policy.example/privacy-policy.html", shadowOf(app).nextStartedActivity.dataString)
        menuEntry(main, R.id.main_popuo_share_button).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose text ends with the store listing for this
        // package.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=" + app.packageName))
        menuEntry(main, R.id.main_popuo_exit_button).performClick()
        // The exit entry finishes the activity that hosts the screen.
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun darkModeIsStoredAndTheActivityComesBackDark() {
        val (controller, main) = BrowserHost.open()
        val before = controller.get()
        menuEntry(main, R.id.darkmode_switch).performClick()
        assertTrue(before.getSharedPreferences("Downloader2021_sharedpref", 0).getBoolean("darkmode", false))
        // The switch recreates the activity, so controller.get() returns a new instance once the
        // looper has run; await polls until it differs from the one before.
        val after: Activity = await { controller.get().takeIf { it !== before } }
        assertEquals(R.style.Theme_VideoDownloader2021_Dark, shadowOf(after).callGetThemeResId())
    }

    @Test
    fun theDarkModeSwitchsInterstitialIsOfferedOnceOnTheRecreatedHome() {
        val (controller, main) = BrowserHost.open()
        val before = controller.get()
        menuEntry(main, R.id.darkmode_switch).performClick()
        // The switch sets the flag at once, before the activity is recreated.
        assertTrue(MainFragment.pendingRefresh)
        await { controller.get().takeIf { it !== before } }
        // the recreated home spends the flag, so a later home view shows no interstitial
        await { true.takeIf { !MainFragment.pendingRefresh } }
    }

    @Test
    fun theStoredLanguageIsPreselectedAndAChoiceIsSavedAndRestartsTheApp() {
        val (controller, main) = BrowserHost.open { app ->
            app.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putString("language", "fr").commit()
        }
        menuEntry(main, R.id.main_popuo_lngugaes_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.select_language_rv)
        // Position 3 is checked because the stored code is fr; picking index 4 should then save
        // de.
        assertEquals(3, list.checkedItemPosition) // French
        list.performItemClick(list, 4, 4L) // German
        // The change button saves the chosen code, finishes this activity and starts MainActivity
        // again.
        dialog.findViewById<Button>(R.id.changelanguage).performClick()
        val activity = controller.get()
        assertEquals("de", activity.getSharedPreferences("Downloader2021_sharedpref", 0).getString("language", ""))
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rateUsThanksLowStarsIntoFeedbackAndSendsHighStarsToTheStore() {
        val (controller, main) = BrowserHost.open()
        menuEntry(main, R.id.main_popuo_rate_button).performClick()
        // Five stars open the store page for this package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.star5).performClick()
        assertEquals("market://details?id=" + main.requireContext().packageName, shadowOf(controller.get()).nextStartedActivity.dataString)
        menuEntry(main, R.id.main_popuo_rate_button).performClick()
        // One star thanks the user with a toast and then navigates to the feedback destination.
        // The navigation lands later, so await polls until the destination is no longer
        // homeFragment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.star1).performClick()
        assertEquals(main.getString(R.string.thanks_for_rateus), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.feedbackFragment, await { NavHostFragment.findNavController(main).currentDestination?.id?.takeIf { it != R.id.homeFragment } })
    }
}
