/*
 * Handles the search IME action or the Enter key in MainFragment's search field. It hides the
 * keyboard and routes input that is not blank: text mentioning youtube or youtu.be shows an info
 * dialog, text containing facebook or fb opens that URL or the Facebook home page, and anything
 * else opens the URL or a Google video search. After a load the field is cleared and loses focus.
 * Every call logs an event and returns true, so the action is always consumed.
 */
package app.mainscreen

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.TextView
import sdm.video.downloader.allvideodownloader.activities.MainActivity

class SearchEditorActionListener(private val fragment: MainFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // event is null for plain IME actions, so the safe call lets a software Search key or a
        // hardware Enter pass this check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            //  force to close keyboard
            if (fragment.activity != null) {
                val imm: InputMethodManager = (fragment.activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(((fragment.activity as MainActivity).currentFocus ?: View(fragment.activity)).windowToken, 0)
            }
            // The trim check means input made only of spaces is ignored.
            if (fragment.binding.searchInput.text.toString() != "" && fragment.binding.searchInput.text.toString().trim() != "") {
                var newUrl = ""
                // For YouTube input no URL is loaded and the text stays in the field.
                if (fragment.binding.searchInput.text.toString().contains("youtube", true) || fragment.binding.searchInput.text.toString().contains("youtu.be", true)) {
                    //  Update the UI to show the info dialog
                    fragment.showInfoDialog()
                } else if (fragment.binding.searchInput.text.toString().contains("facebook", true) || fragment.binding.searchInput.text.toString().contains("fb", true)) {
                    newUrl = if ((URLUtil.isValidUrl(fragment.binding.searchInput.text.toString()))) {
                        fragment.binding.searchInput.text.toString()
                    } else "https://facebook.com/"
                    fragment.loadUrl(newUrl)
                    fragment.binding.searchInput.setText("")
                    fragment.binding.searchInput.clearFocus()
                } else {
                    newUrl = if ((URLUtil.isValidUrl(fragment.binding.searchInput.text.toString()))) {
                        fragment.binding.searchInput.text.toString()
                    } else "https://www.google.com/search?q=" + Uri.encode(fragment.binding.searchInput.text.toString()) + "&tbm=vid"
                    fragment.loadUrl(newUrl)
                    fragment.binding.searchInput.setText("")
                    fragment.binding.searchInput.clearFocus()
                }
            }
        }
        // This runs for every editor action, including ones that triggered no search.
        try {
            fragment.logEvent("Main_screen_website_search_by_keyboard_done_button")
        } catch (e: Exception) {
        }
        return true
    }
}
