/*
 * Checks the help slides and the feedback form that the browser's More menu opens; each test
 * launches through PremiumApp.start and reaches its screen with openMoreMenu. Leaving help is
 * checked by looking HelpFragment up again and expecting null. The feedback tests work on
 * FeedbackFragment's binding. The send button's clickability follows whether any box is ticked or
 * text is typed. Sending starts a chooser wrapping an ACTION_SENDTO mail whose decoded data
 * carries the ticked items and the text.
 */
package sdm.video.downloader.allvideodownloader.premium

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment
import sdm.video.downloader.allvideodownloader.premium.PremiumApp.app

/** Help and feedback from the browser's More menu. */
@RunWith(RobolectricTestRunner::class)
class HelpFeedbackTest {

    @Test
    fun helpShowsThreeSlidesAndIAmReadyGoesBack() {
        val activity = PremiumApp.start()
        PremiumApp.openMoreMenu(activity, R.id.main_popup_how_to_download_button)
        val help = PremiumApp.find(activity, HelpFragment::class.java)!!
        assertEquals(3, help.binding.viewPager.adapter!!.count)
        assertEquals(3, help.binding.dotsLayout.childCount)

        repeat(2) { help.binding.nextButton.performClick(); PremiumApp.idle() }
        assertEquals(2, help.binding.viewPager.currentItem)
        assertEquals("I am ready", help.binding.nextButton.text.toString())
        help.binding.nextButton.performClick()
        PremiumApp.idle()

        assertNull(PremiumApp.find(activity, HelpFragment::class.java))
    }

    @Test
    fun helpBackArrowGoesBack() {
        val activity = PremiumApp.start()
        PremiumApp.openMoreMenu(activity, R.id.main_popup_how_to_download_button)
        PremiumApp.find(activity, HelpFragment::class.java)!!.binding.backButton.performClick()
        PremiumApp.idle()

        assertNull(PremiumApp.find(activity, HelpFragment::class.java))
    }

    @Test
    fun feedbackMailsTheTickedIssuesAndTheText() {
        val activity = PremiumApp.start()
        PremiumApp.openMoreMenu(activity, R.id.main_popuo_feedback_button)
        val binding = PremiumApp.find(activity, FeedbackFragment::class.java)!!.binding
        assertFalse(binding.sendButton.isClickable)

        binding.check3.performClick()
        binding.feedbackTextview.setText("Slow downloads")
        binding.sendButton.performClick()

        // The started intent is a chooser whose EXTRA_INTENT is the mail. Its data is decoded
        // first, so the newline-prefixed item text can be matched literally.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val body = Uri.decode(mail.data.toString())
        // Each ticked item appears on its own line after a dash; check1 was never ticked, so its
        // line must be absent.
        assertTrue(body.contains("\n-${binding.check3.text}") && body.contains("Slow downloads"))
        assertFalse(body.contains("\n-${binding.check1.text}"))
    }

    @Test
    fun eachIssueBoxOrTextTurnsSendOnAndNothingChosenSendsNothing() {
        val activity = PremiumApp.start()
        PremiumApp.openMoreMenu(activity, R.id.main_popuo_feedback_button)
        val binding = PremiumApp.find(activity, FeedbackFragment::class.java)!!.binding
        val boxes = listOf(binding.check1, binding.check2, binding.check3, binding.check4, binding.check5,
            binding.check6, binding.check7, binding.check8, binding.check9)
        // Each of the nine boxes is ticked and unticked in turn, so each box alone must enable
        // send, and clearing it must disable send again; the text field is then tried the same
        // way.
        for (box in boxes) {
            box.performClick()
            assertTrue(box.text.toString(), binding.sendButton.isClickable)
            box.performClick()
            assertFalse(box.text.toString(), binding.sendButton.isClickable)
        }
        binding.feedbackTextview.setText("x")
        assertTrue(binding.sendButton.isClickable)
        binding.feedbackTextview.setText("")
        assertFalse(binding.sendButton.isClickable)

        // With nothing chosen, the click must only show the missing-feedback toast, and no
        // activity is started.
        binding.sendButton.performClick()
        assertEquals(app.getString(R.string.feedback_missing_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
