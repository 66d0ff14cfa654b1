/*
 * Drives MainFragment's search field and checks three results: the address the WebView last
 * loaded, the latest dialog, and whether the home layout is visible. search() types the text and
 * then fires the keyboard's search action. tapEndIcon() waits until the field is enabled and then
 * sends it a single lift. In the third test the order of steps matters, because each tap leaves
 * the state that decides what the next tap does.
 */
package app.mainscreen

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.mainscreen.BrowserHost.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The browser's search bar from the app's start: the keyboard's search action and the field's end icon. */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest {
    /**
     * setText alone loads nothing. Only the editor action makes the field act, so every search
     * needs both calls.
     */
    private fun search(main: MainFragment, text: String) {
        main.binding.searchEditText.setText(text)
        main.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** A tap lifted on the field's end icon; the field takes touches once its start-up pause is over. */
    private fun tapEndIcon(main: MainFragment) {
        val field = main.binding.searchEditText
        // Touches sent before the field is enabled would be dropped, and the page assertions that
        // follow would then fail.
        await { field.takeIf { it.isEnabled } }
        val now = SystemClock.uptimeMillis()
        // Only ACTION_UP is sent, with no DOWN before it, so the field must react to the lift
        // alone. An x of 100000 lies past the right edge of any field width, so the lift falls on
        // the end side.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100_000f, 1f, 0))
    }

    @Test
    fun aUrlLoadsAndOtherTextBecomesAGoogleVideoSearch() {
        val (_, main) = BrowserHost.open()
        search(main, "https://vimeo.com/")
        // A full URL is loaded unchanged.
        assertEquals("https://vimeo.com/", shadowOf(main.binding.webView).lastLoadedUrl)
        search(main, "cat videos")
        // Plain text becomes a query with the space encoded as %20 and tbm=vid appended.
        assertEquals("https://www.google.com/search?q=cat%20videos&tbm=vid", shadowOf(main.binding.webView).lastLoadedUrl)
        // The field is emptied after a search.
        assertEquals("", main.binding.searchEditText.text.toString())
    }

    @Test
    fun youTubeTextGetsTheNotSupportedDialogAndFacebookTextOpensFacebook() {
        val (_, main) = BrowserHost.open()
        search(main, "youtube funny cats")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing is loaded for the refused text, so the home layout stays on screen.
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
        search(main, "fb reels")
        assertEquals("https://facebook.com/", shadowOf(main.binding.webView).lastLoadedUrl)
        // The page is loaded through the app's own client, BrowserWebViewClient.
        assertTrue(shadowOf(main.binding.webView).webViewClient is BrowserWebViewClient)
    }

    @Test
    fun theEndIconOpensGoogleWhenEmptyClearsTextOnTheGridAndGoesHomeFromAPage() {
        val (_, main) = BrowserHost.open()
        tapEndIcon(main)
        // The first tap, on an empty field, loads the Google start page and hides the home grid.
        assertEquals("https://www.google.com/", shadowOf(main.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, main.binding.homeLayout.visibility)
        tapEndIcon(main) // the page's address is in the field: the icon is the home icon
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
        // Typed text changes the icon's role, so this tap clears the text and keeps the grid.
        main.binding.searchEditText.setText("cats")
        tapEndIcon(main)
        assertEquals("", main.binding.searchEditText.text.toString())
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
    }
}
