/*
 * Turns a finger lift over the search field's end icon into a submit. It hides the keyboard, then
 * either closes an open video list or routes the text the same way the keyboard action does; empty
 * text opens the Google home page. Touches elsewhere return false, so the field keeps its normal
 * focus and cursor handling.
 */
package app.mainscreen

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import sdm.video.downloader.allvideodownloader.activities.MainActivity

class SearchTouchListener(private val fragment: MainFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_UP is examined, so a press and drag is judged where the finger lifts.
        if (event!!.action == MotionEvent.ACTION_UP) {

            try {
                // if click was on clear button (x); 50px is used when there is no end drawable
                val x = event.x + fragment.binding.searchInput.left
                // x is taken relative to the parent, like right, so the hit area is the end icon
                // wherever the field sits.
                val clearButton: Int = fragment.binding.searchInput.right - (fragment.binding.searchInput.compoundDrawables[2]?.bounds?.width() ?: 50)
                if (x >= clearButton) {
                    try {
                        fragment.logEvent("Main_screen_website_search_by_searchView_done_button")
                    } catch (e: Exception) {
                    }
                    //  force to close keyboard
                    if (fragment.activity != null) {
                        val imm: InputMethodManager =
                            (fragment.activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            ((fragment.activity as MainActivity).currentFocus ?: View(fragment.activity)).windowToken, 0
                        )
                    }
                    // While a video list is shown, a tap only hides the list and clears the text,
                    // and nothing is searched. The flag is reset, so the next tap searches.
                    if (fragment.hasVideoList) {
                        // if the video list is opened, then close video list opened, next time again click will close searchview
                        if (fragment.binding.videoListView.visibility == View.VISIBLE) {
                            fragment.setHomeMode(false)
                        }
                        fragment.binding.searchInput.setText("")
                        fragment.hasVideoList = false
                        return true
                    }
                    // Unlike the keyboard path there is no trim here, so text made only of spaces
                    // is sent as a Google video search.
                    if (fragment.binding.searchInput.text.toString() != "") {
                        if (fragment.binding.searchInput.text.toString().contains("youtube", true) || fragment.binding.searchInput.text.toString().contains(
                                "youtu.be",
                                true
                            )
                        ) {
                            // For YouTube input no URL is loaded and the text stays in the field.
                            fragment.showInfoDialog()
                        } else if (fragment.binding.searchInput.text.toString().contains("facebook", true) || fragment.binding.searchInput.text.toString().contains(
                                "fb",
                                true
                            )
                        ) {
                            fragment.loadUrl(
                                if ((URLUtil.isValidUrl(fragment.binding.searchInput.text.toString()))) fragment.binding.searchInput.text.toString() else "https://facebook.com/"
                            )
                            fragment.binding.searchInput.setText("")
                            fragment.binding.searchInput.clearFocus()
                        } else {
                            fragment.loadUrl(
                                if ((URLUtil.isValidUrl(fragment.binding.searchInput.text.toString()))) fragment.binding.searchInput.text.toString() else "https://www.google.com/search?q=" + Uri.encode(fragment.binding.searchInput.text.toString()) + "&tbm=vid"
                            )
                            fragment.binding.searchInput.setText("")
                            fragment.binding.searchInput.clearFocus()
                        }

                    } else {
                        // An empty field opens the search home page and leaves the field as it is.
                        fragment.loadUrl("https://www.google.com/")
                    }
                    return true
                }
            } catch (e: Exception) {
                // Any exception during hit testing or routing is logged and the touch is still
                // consumed.
                Log.i("touchlistner", "onViewCreated: $e")
                return true
            }
        }
        // Returning false for touches outside the icon lets the EditText handle them as usual.
        return false
    }

}
